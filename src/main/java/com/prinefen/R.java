package com.prinefen;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int card_padding = 2131165962;
        public static int elevation = 2131166067;
        public static int mt_card_padding = 2131166558;
    }

    public static final class drawable {
        private drawable() {}

        public static int correct = 2131230937;
        public static int fab_refund = 2131230989;
        public static int ic_bookmark_24dp = 2131231019;
        public static int ic_circle_sm1 = 2131231030;
        public static int ic_correct_transparent = 2131231034;
        public static int ic_paysuccess = 2131231065;
        public static int ic_rupee_xlarge = 2131231067;
        public static int rupee_navy_green = 2131231278;
        public static int shape_line = 2131231307;
    }

    public static final class id {
        private id() {}

        public static int SenderAddr1 = 2131361809;
        public static int SenderArea = 2131361812;
        public static int SenderCity = 2131361813;
        public static int SenderDistrict = 2131361814;
        public static int SenderPincode = 2131361818;
        public static int acno = 2131361863;
        public static int action_submit = 2131361890;
        public static int add_recepient = 2131361897;
        public static int amount = 2131361912;
        public static int autoCompleteBank = 2131361929;
        public static int benlist_lv = 2131361960;
        public static int btnCancel = 2131361995;
        public static int btnSend = 2131362003;
        public static int btnSubmit = 2131362004;
        public static int btnVerify = 2131362006;
        public static int btn_PaySuccessBack = 2131362007;
        public static int btn_PaySuccessHome = 2131362008;
        public static int btn_Submit = 2131362009;
        public static int btn_cancel = 2131362013;
        public static int btn_kyc = 2131362020;
        public static int btn_otp_resend = 2131362025;
        public static int btn_otp_submit = 2131362026;
        public static int btn_send = 2131362033;
        public static int btn_submit = 2131362038;
        public static int btn_trn_cancel = 2131362040;
        public static int btnadd = 2131362045;
        public static int btnoldbeneficiary = 2131362048;
        public static int cancel_recepient = 2131362065;
        public static int cardTable2 = 2131362069;
        public static int cardView = 2131362070;
        public static int card_view = 2131362073;
        public static int changemob_smspin = 2131362096;
        public static int chkbx_hvt = 2131362108;
        public static int container1 = 2131362135;
        public static int container_otp = 2131362137;
        public static int containerprofilepic = 2131362138;
        public static int containerpurpose = 2131362139;
        public static int cust_mobile = 2131362168;
        public static int cust_mobno = 2131362170;
        public static int cust_name = 2131362171;
        public static int cust_photo = 2131362173;
        public static int customdialog = 2131362178;
        public static int edit_mobno = 2131362247;
        public static int edit_otp = 2131362248;
        public static int edit_pin_pwd = 2131362249;
        public static int edit_proofvalue = 2131362250;
        public static int edit_ucn = 2131362253;
        public static int et_otp = 2131362311;
        public static int fromDate = 2131362355;
        public static int head_text = 2131362378;
        public static int hvt_recepient = 2131362401;
        public static int ifsc = 2131362407;
        public static int img_PaySuccessConfirm = 2131362423;
        public static int impsSchedule = 2131362432;
        public static int inpsenderAddr1 = 2131362444;
        public static int inpsenderArea = 2131362447;
        public static int inpsenderCity = 2131362448;
        public static int inpsenderDistrict = 2131362449;
        public static int inpsenderPincode = 2131362452;
        public static int inputlayoutId = 2131362457;
        public static int intIFSC = 2131362460;
        public static int intMob = 2131362461;
        public static int intMobNo = 2131362462;
        public static int intName = 2131362463;
        public static int linearLayout3 = 2131362552;
        public static int list_recepients = 2131362563;
        public static int ll_PaySuccess = 2131362571;
        public static int ll_PaySuccessAmount = 2131362572;
        public static int ll_PaySuccessAmountCont = 2131362573;
        public static int ll_PaySuccessStatus = 2131362574;
        public static int ll_PaySuccessStatusCont = 2131362575;
        public static int ll_paymentSuccss = 2131362582;
        public static int loading_btn = 2131362588;
        public static int m_mobileno = 2131362594;
        public static int mtStatus = 2131362657;
        public static int mtTrnId = 2131362658;
        public static int mt_amount = 2131362659;
        public static int mt_bank_ac_mode = 2131362660;
        public static int mt_cust_name = 2131362661;
        public static int mt_inquiry_trnid = 2131362662;
        public static int mt_rec_name = 2131362663;
        public static int mt_remark = 2131362664;
        public static int mt_smspin = 2131362665;
        public static int mt_status = 2131362666;
        public static int mt_trndate = 2131362667;
        public static int mt_trnfee = 2131362668;
        public static int mt_trnid = 2131362669;
        public static int mtransferConfirm = 2131362670;
        public static int nofound = 2131362720;
        public static int otp = 2131362770;
        public static int otp_resend = 2131362774;
        public static int proof1Layout = 2131362847;
        public static int proof2Layout = 2131362848;
        public static int proof3Layout = 2131362849;
        public static int proof_1 = 2131362850;
        public static int proof_2 = 2131362851;
        public static int radio1 = 2131362873;
        public static int radio2 = 2131362874;
        public static int radioGroup1 = 2131362876;
        public static int rec_mobno = 2131362945;
        public static int rec_name = 2131362946;
        public static int recepientMob = 2131362950;
        public static int recepient_acno = 2131362951;
        public static int recepient_bank = 2131362952;
        public static int recepient_id = 2131362953;
        public static int recepient_ifsc = 2131362954;
        public static int recepient_mobno = 2131362955;
        public static int recepient_name = 2131362956;
        public static int relLayout = 2131362967;
        public static int resend_otp = 2131362980;
        public static int rl_PaySuccessAmountprofile = 2131362999;
        public static int rl_PaySuccessHome = 2131363000;
        public static int scrollView4 = 2131363023;
        public static int scroll_PaySuccess = 2131363024;
        public static int selectDate = 2131363040;
        public static int senderMob = 2131363048;
        public static int senderState = 2131363050;
        public static int sender_dob = 2131363051;
        public static int smspin = 2131363080;
        public static int spinner_proof = 2131363093;
        public static int textView = 2131363171;
        public static int til_opt = 2131363204;
        public static int trn_charge = 2131363268;
        public static int tv_PaySuccessAmount = 2131363315;
        public static int tv_PaySuccessDetail = 2131363316;
        public static int tv_PaySuccessHeader = 2131363317;
        public static int tv_PaySuccessName = 2131363318;
        public static int tv_PaySuccessText1 = 2131363319;
        public static int tv_PaySuccessText3 = 2131363320;
        public static int tv_PaySuccessTime = 2131363321;
        public static int txtAccNo = 2131363400;
        public static int txtBankName = 2131363401;
        public static int txtBeneficiaryName = 2131363402;
        public static int txtBeneficiaryNo = 2131363403;
        public static int txtCurrency = 2131363404;
        public static int txtIFSCCode = 2131363407;
        public static int txtStatus = 2131363411;
        public static int txtVerified = 2131363424;
        public static int txt_amount = 2131363426;
        public static int txt_from = 2131363435;
        public static int txt_name = 2131363441;
        public static int txt_profile = 2131363444;
        public static int txt_proof1 = 2131363445;
        public static int txt_proof2 = 2131363446;
        public static int txt_proof3 = 2131363447;
        public static int txt_senderbank = 2131363448;
        public static int txt_senname = 2131363449;
        public static int txt_to = 2131363450;
        public static int txt_trn = 2131363451;
        public static int txt_trn_charge = 2131363452;
        public static int txt_trnmode = 2131363453;
        public static int txt_verifycharge = 2131363456;
        public static int txt_youaresending = 2131363457;
        public static int txtlasttrndate = 2131363462;
        public static int updateBank = 2131363472;
        public static int valBcLimit = 2131363480;
        public static int valCurrency = 2131363481;
        public static int valLimit = 2131363482;
        public static int valStatus = 2131363483;
        public static int viewPager = 2131363490;
    }

    public static final class layout {
        private layout() {}

        public static int add_kyc_detail = 2131558459;
        public static int card_mtreport = 2131558471;
        public static int customdilog_otp = 2131558493;
        public static int customdilogmtransfer = 2131558494;
        public static int moneytransfer_addrecepients = 2131558596;
        public static int moneytransfer_registration = 2131558597;
        public static int moneytransfer_send = 2131558598;
        public static int moneytransfer_send_confirm = 2131558599;
        public static int moneytransfer_send_detail = 2131558600;
        public static int moneytransfer_success = 2131558601;
        public static int mt_card_fragment_adapter = 2131558604;
        public static int mt_custom_inquiry = 2131558605;
        public static int mt_custom_refund = 2131558606;
        public static int mt_oldbeneficiary_list = 2131558608;
        public static int mt_report_status_row = 2131558609;
        public static int mtoldbenlist = 2131558610;
        public static int mtreportinput = 2131558611;
        public static int recepient_list_row = 2131558729;
    }

    public static final class menu {
        private menu() {}

        public static int menu_mt_refund = 2131689477;
    }

    public static final class string {
        private string() {}

        public static int addkyc = 2131951756;
        public static int beneficiary_name = 2131951785;
        public static int beneficiary_no = 2131951786;
        public static int btn_search = 2131951804;
        public static int button_back = 2131951813;
        public static int button_home = 2131951814;
        public static int common_error = 2131951849;
        public static int htv_txt = 2131951992;
        public static int mt_refund = 2131952124;
        public static int mt_report = 2131952125;
        public static int mtransfer = 2131952130;
        public static int paysuccess_header = 2131952241;
        public static int paysuccess_to = 2131952242;
        public static int paysuccess_txn_id = 2131952243;
        public static int paysuccess_youpaid = 2131952244;
        public static int text_1 = 2131952493;
        public static int title_1 = 2131952497;
        public static int title_2 = 2131952498;
        public static int title_3 = 2131952499;
        public static int title_4 = 2131952500;
        public static int txt_youaresending = 2131952529;
        public static int ucn = 2131952531;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017166;
        public static int AppTheme_NoActionBar = 2132017169;
        public static int DialogAnimation = 2132017463;
        public static int DialogSlideAnim = 2132017464;
        public static int DrawerArrowStyle = 2132017465;
    }
}
