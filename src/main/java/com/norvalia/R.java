package com.norvalia;

public final class R {
    private R() {}

    public static final class anim {
        public static int alpha = 2130771980;
        public static int blink = 2130771983;
        public static int grow_from_bottom = 2130772001;
        public static int grow_from_top = 2130772002;
        public static int pop_win_content_fade_in = 2130772018;
        public static int pop_win_content_fade_out = 2130772019;
        public static int pull_in_left = 2130772020;
        public static int pull_in_right = 2130772021;
        public static int push_out_left = 2130772022;
        public static int push_out_right = 2130772023;
        public static int rubber_band = 2130772024;
        public static int slide_out_down = 2130772027;
        public static int slide_up_dialog = 2130772028;
        public static int textanimation = 2130772029;
        public static int translate = 2130772030;

        private anim() {
        }
    }

    public static final class attr {
        public static int completionHighlightColor = 2130968890;
        public static int completionIgnoreCase = 2130968891;
        public static int completionTextColor = 2130968892;
        public static int completionTextSize = 2130968893;
        public static int mrlRippleAlpha = 2130969513;
        public static int mrlRippleColor = 2130969514;
        public static int mrlRippleDelayClick = 2130969515;
        public static int mrlRippleDiameter = 2130969516;
        public static int mrlRippleDuration = 2130969517;
        public static int mrlRippleFadeDuration = 2130969518;
        public static int mrlRippleHighlightColor = 2130969519;
        public static int mrlRippleInAdapter = 2130969520;
        public static int mrlRippleOverlay = 2130969521;
        public static int mrlRipplePersistent = 2130969522;
        public static int mrlRippleRoundedCorners = 2130969523;
        public static int mtIndicatorColor = 2130969524;
        public static int mtIndicatorHeight = 2130969525;
        public static int mtMrlRippleAlpha = 2130969526;
        public static int mtMrlRippleColor = 2130969527;
        public static int mtMrlRippleDelayClick = 2130969528;
        public static int mtMrlRippleDiameter = 2130969529;
        public static int mtMrlRippleDuration = 2130969530;
        public static int mtMrlRippleFadeDuration = 2130969531;
        public static int mtMrlRippleHighlightColor = 2130969532;
        public static int mtMrlRippleInAdapter = 2130969533;
        public static int mtMrlRippleOverlay = 2130969534;
        public static int mtMrlRipplePersistent = 2130969535;
        public static int mtMrlRippleRoundedCorners = 2130969536;
        public static int mtPaddingMiddle = 2130969537;
        public static int mtSameWeightTabs = 2130969538;
        public static int mtTabPaddingLeftRight = 2130969539;
        public static int mtTextAllCaps = 2130969540;
        public static int mtTextColorSelected = 2130969541;
        public static int mtUnderlineColor = 2130969542;
        public static int mtUnderlineHeight = 2130969543;

        private attr() {
        }
    }

    public static final class color {
        public static int background_tab_pressed = 2131099682;
        public static int bg_all = 2131099685;
        public static int bg_login = 2131099686;
        public static int bkg_card = 2131099687;
        public static int black = 2131099688;
        public static int btn_text = 2131099698;
        public static int btn_text_shadow = 2131099699;
        public static int chat_company_reply_background_color = 2131099708;
        public static int chat_user_reply_background_color = 2131099709;
        public static int colorAccentn = 2131099711;
        public static int colorDeviderSendMoney = 2131099715;
        public static int colorDialogText = 2131099716;
        public static int colorPrimary = 2131099718;
        public static int colorPrimaryDarkn = 2131099721;
        public static int colorPrimaryn = 2131099724;
        public static int colorVerifyTextBottom = 2131099726;
        public static int colorVerifylineview = 2131099727;
        public static int dialogErrorBackgroundColor = 2131099781;
        public static int dialogInfoBackgroundColor = 2131099782;
        public static int dialogNoticeBackgroundColor = 2131099783;
        public static int dialogProgressBackgroundColor = 2131099784;
        public static int dialogSuccessBackgroundColor = 2131099785;
        public static int dialogWarningBackgroundColor = 2131099786;
        public static int dialog_top_color = 2131099787;
        public static int fall = 2131099795;
        public static int gray = 2131099805;
        public static int green = 2131099806;
        public static int greyed_out = 2131099813;
        public static int heading_text = 2131099815;
        public static int input_login = 2131099818;
        public static int lightgray = 2131099823;
        public static int lightgray02 = 2131099824;
        public static int orange = 2131100483;
        public static int sky_blue = 2131100549;
        public static int spring = 2131100550;
        public static int statusBarColor = 2131100551;
        public static int summer = 2131100552;
        public static int textview_all = 2131100561;
        public static int today = 2131100563;
        public static int transparent = 2131100566;
        public static int white = 2131100586;
        public static int winter = 2131100589;
        public static int yellow = 2131100590;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165928;
        public static int activity_vertical_margin = 2131165930;
        public static int app_bar_height = 2131165931;
        public static int big_margin = 2131165938;
        public static int big_margin_dialog = 2131165939;
        public static int big_margin_login = 2131165940;
        public static int btn_text = 2131165950;
        public static int btn_text_size = 2131165951;
        public static int card_item_textview = 2131165955;
        public static int cb_fourteen = 2131165971;
        public static int claim_share_button_height = 2131165972;
        public static int default_textSize = 2131165982;
        public static int drawer_layout_width = 2131166064;
        public static int edit_text_size = 2131166065;
        public static int expanded_toolbar_title_margin_start = 2131166068;
        public static int fab_margin = 2131166069;
        public static int gift_name_margin_bottom = 2131166077;
        public static int gift_name_margin_top = 2131166078;
        public static int header_height = 2131166079;
        public static int header_text = 2131166080;
        public static int image_height_slot = 2131166091;
        public static int input_address_height = 2131166092;
        public static int input_dialog_margin = 2131166093;
        public static int input_text = 2131166094;
        public static int ld_side_cb_margin = 2131166099;
        public static int ld_side_margin = 2131166100;
        public static int margin_start = 2131166510;
        public static int margintop_space = 2131166512;
        public static int max_width = 2131166550;
        public static int menu_item = 2131166552;
        public static int message_spin_font = 2131166553;
        public static int mid_margin = 2131166554;
        public static int mid_margin_dialog = 2131166555;
        public static int min_width = 2131166556;
        public static int nav_header_height = 2131166757;
        public static int nav_header_vertical_spacing = 2131166758;
        public static int navheader_width = 2131166759;
        public static int navigation_drawer_width = 2131166760;
        public static int navigation_header_text_size = 2131166761;
        public static int next_btn_height = 2131166762;
        public static int next_btn_txt_size = 2131166763;
        public static int no_account_text = 2131166764;
        public static int offer_desc_text = 2131166780;
        public static int offer_devide = 2131166781;
        public static int offer_list_bigimage = 2131166782;
        public static int offer_list_image = 2131166783;
        public static int padding_small = 2131166790;
        public static int recyclerview_margintop = 2131166837;
        public static int report_marginleft = 2131166838;
        public static int report_marginleft_big = 2131166839;
        public static int report_marginleft_medium = 2131166840;
        public static int report_marginleft_verybig = 2131166841;
        public static int report_textview_size = 2131166842;
        public static int report_textview_size_big = 2131166843;
        public static int reports_padding = 2131166844;
        public static int seekbar_image_height = 2131166845;
        public static int seekbar_width = 2131166846;
        public static int seekbar_width_invisible = 2131166847;
        public static int slod_machine_height = 2131166849;
        public static int small_margin = 2131166850;
        public static int small_margin_dialog = 2131166851;
        public static int small_margin_login = 2131166852;
        public static int small_textview_size = 2131166853;
        public static int spin_image_height = 2131166865;
        public static int spin_image_width = 2131166866;
        public static int spin_text_right_margin = 2131166867;
        public static int spin_welcome_margin = 2131166868;
        public static int tab_padding = 2131166870;
        public static int textview_size = 2131166879;
        public static int third_wheel_right_margin = 2131166880;
        public static int thirtysix = 2131166882;
        public static int txt_amount = 2131166900;
        public static int txt_profile_width_success = 2131166901;
        public static int txt_send_details = 2131166902;
        public static int txt_to = 2131166903;
        public static int txt_verify_btn_textsize = 2131166904;
        public static int txt_youaresending = 2131166905;
        public static int userBackground_layout_height = 2131166925;
        public static int userData_layout_height = 2131166926;
        public static int userData_layout_marginBottom = 2131166927;
        public static int userEmail_layout_marginLeft = 2131166928;
        public static int userName_layout_marginLeft = 2131166929;
        public static int userName_textSize = 2131166930;
        public static int userPhotoTree_layout_height = 2131166931;
        public static int userPhotoTree_layout_marginRight = 2131166932;
        public static int userPhotoTree_layout_width = 2131166933;
        public static int userPhotoTwo_layout_height = 2131166934;
        public static int userPhotoTwo_layout_marginRight = 2131166935;
        public static int userPhotoTwo_layout_width = 2131166936;
        public static int userPhoto_layout_height = 2131166937;
        public static int userPhoto_layout_marginLeft = 2131166938;
        public static int userPhoto_layout_marginTop = 2131166939;
        public static int userPhoto_layout_width = 2131166940;
        public static int wheel_dep_height = 2131166941;
        public static int wheel_height = 2131166942;
        public static int width_Amountdetails = 2131166943;
        public static int width_details = 2131166944;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int abc_ic_ab_back_material = 2131230782;
        public static int addmoney = 2131230840;
        public static int aeps = 2131230841;
        public static int background_tab = 2131230851;
        public static int bus = 2131230884;
        public static int buttonshape = 2131230891;
        public static int buttonshape2 = 2131230892;
        public static int buttonshape_wrap = 2131230893;
        public static int calendar = 2131230894;
        public static int ccbill = 2131230898;
        public static int chat = 2131230904;
        public static int circle_background = 2131230909;
        public static int cms = 2131230914;
        public static int complaint_registration = 2131230934;
        public static int complaint_status = 2131230935;
        public static int confirmation = 2131230936;
        public static int ctc = 2131230941;
        public static int dialog_btn_rounded = 2131230960;
        public static int dialog_circle = 2131230961;
        public static int dialog_round = 2131230962;
        public static int drawer_chat = 2131230966;
        public static int drawer_contactus = 2131230967;
        public static int drawer_homepage = 2131230968;
        public static int drawer_ministatement = 2131230969;
        public static int drawer_notification = 2131230970;
        public static int drawer_signout = 2131230971;
        public static int drawer_synchronize = 2131230972;
        public static int drawer_trnstatus = 2131230973;
        public static int drawer_wallet = 2131230974;
        public static int dth = 2131230975;
        public static int dth_activation = 2131230977;
        public static int ecommerce = 2131230979;
        public static int electricity_selected = 2131230985;
        public static int electricity_unselected = 2131230986;
        public static int enquiry = 2131230987;
        public static int error = 2131230988;
        public static int fastag = 2131230990;
        public static int fastag_unselected = 2131230991;
        public static int flight = 2131230994;
        public static int gas_selected = 2131231000;
        public static int gas_unselected = 2131231001;
        public static int green_bg = 2131231006;
        public static int hotel = 2131231009;
        public static int ic_circle_lar = 2131231029;
        public static int ic_dialog_error = 2131231035;
        public static int ic_dialog_info = 2131231036;
        public static int ic_dialog_warning = 2131231037;
        public static int ic_download = 2131231040;
        public static int ic_notice = 2131231063;
        public static int ic_success = 2131231086;
        public static int imagenotavailable = 2131231093;
        public static int information = 2131231095;
        public static int insurance_selected = 2131231099;
        public static int insurance_unselected = 2131231100;
        public static int internal_circle_background = 2131231101;
        public static int internet_selected = 2131231103;
        public static int internet_unselected = 2131231104;
        public static int irctc = 2131231105;
        public static int landline_selected = 2131231106;
        public static int landline_unselected = 2131231107;
        public static int lower_arrow = 2131231116;
        public static int matm = 2131231139;
        public static int memberdebit = 2131231140;
        public static int mn = 2131231143;
        public static int moneytransfer = 2131231145;
        public static int movie_booking = 2131231148;
        public static int offlineservices = 2131231205;
        public static int plus = 2131231213;
        public static int postpaid = 2131231224;
        public static int prepaid = 2131231242;
        public static int refund = 2131231262;
        public static int registration = 2131231263;
        public static int reports = 2131231267;
        public static int right_arrow = 2131231269;
        public static int rounded_editbox = 2131231276;
        public static int send_money = 2131231302;
        public static int setting = 2131231303;
        public static int shape_btn_rounded = 2131231306;
        public static int signout = 2131231308;
        public static int success = 2131231316;
        public static int theme1_bus_rtlr = 2131231321;
        public static int theme1_chat = 2131231322;
        public static int theme1_complaint_entry_rtlr = 2131231323;
        public static int theme1_complaint_status_rtlr = 2131231324;
        public static int theme1_dth_rtlr = 2131231325;
        public static int theme1_flight_rtlr = 2131231326;
        public static int theme1_hotel_rtlr = 2131231327;
        public static int theme1_moneytransfer_rtlr = 2131231328;
        public static int theme1_offlineservices_rtlr = 2131231329;
        public static int theme1_postpaid_rtlr = 2131231330;
        public static int theme1_prepaid_rtlr = 2131231331;
        public static int theme1_redeem = 2131231332;
        public static int theme1_report_rtlr = 2131231333;
        public static int theme1_setting_rtlr = 2131231334;
        public static int theme1_topuprequest = 2131231335;
        public static int theme1_trnstatus_rtlr = 2131231336;
        public static int theme2_bus_rtlr = 2131231337;
        public static int theme2_chat = 2131231338;
        public static int theme2_complaint_entry_rtlr = 2131231339;
        public static int theme2_complaint_status_rtlr = 2131231340;
        public static int theme2_dth_rtlr = 2131231341;
        public static int theme2_flight_rtlr = 2131231342;
        public static int theme2_hotel_rtlr = 2131231343;
        public static int theme2_moneytransfer_rtlr = 2131231344;
        public static int theme2_offlineservices_rtlr = 2131231345;
        public static int theme2_postpaid_rtlr = 2131231346;
        public static int theme2_prepaid_rtlr = 2131231347;
        public static int theme2_redeem = 2131231348;
        public static int theme2_report_rtlr = 2131231349;
        public static int theme2_setting_rtlr = 2131231350;
        public static int theme2_topuprequest = 2131231351;
        public static int theme2_trnstatus_rtlr = 2131231352;
        public static int theme3_bus_rtlr = 2131231353;
        public static int theme3_chat = 2131231354;
        public static int theme3_complaint_entry_rtlr = 2131231355;
        public static int theme3_complaint_status_rtlr = 2131231356;
        public static int theme3_dth_rtlr = 2131231357;
        public static int theme3_flight_rtlr = 2131231358;
        public static int theme3_hotel_rtlr = 2131231359;
        public static int theme3_moneytransfer_rtlr = 2131231360;
        public static int theme3_offlineservices_rtlr = 2131231361;
        public static int theme3_postpaid_rtlr = 2131231362;
        public static int theme3_prepaid_rtlr = 2131231363;
        public static int theme3_redeem = 2131231364;
        public static int theme3_report_rtlr = 2131231365;
        public static int theme3_setting_rtlr = 2131231366;
        public static int theme3_topuprequest = 2131231367;
        public static int theme3_trnstatus_rtlr = 2131231368;
        public static int topup = 2131231375;
        public static int topuprequestlist = 2131231378;
        public static int trnstatus = 2131231383;
        public static int upi = 2131231401;
        public static int upload_kyc = 2131231402;
        public static int voucher = 2131231408;
        public static int voucher_summary = 2131231410;
        public static int wallet = 2131231411;
        public static int water_selected = 2131231412;
        public static int water_unselected = 2131231413;
        public static int welcome_intro_4 = 2131231414;
        public static int white_background_border = 2131231416;
        public static int white_bg = 2131231417;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_recharge_status = 2131361887;
        public static int action_signout = 2131361889;
        public static int activity_container = 2131361894;
        public static int activity_content = 2131361895;
        public static int btDialogDone = 2131361983;
        public static int btDialogNo = 2131361984;
        public static int btDialogOk = 2131361985;
        public static int btDialogYes = 2131361986;
        public static int btnCancel = 2131361995;
        public static int btnLayout = 2131361997;
        public static int btnReferesh = 2131361999;
        public static int btnSubmit = 2131362004;
        public static int cardTable2 = 2131362069;
        public static int cardreceivelist = 2131362076;
        public static int cmplnt_image = 2131362119;
        public static int colored_circle = 2131362122;
        public static int container = 2131362134;
        public static int containerList = 2131362136;
        public static int customdialog = 2131362178;
        public static int desc = 2131362191;
        public static int detail_container = 2131362198;
        public static int dialog_body = 2131362203;
        public static int dialog_icon = 2131362205;
        public static int dialog_message = 2131362206;
        public static int dialog_title = 2131362208;
        public static int disc_P = 2131362217;
        public static int disc_R = 2131362218;
        public static int disc_layout = 2131362219;
        public static int downloadrecip = 2131362228;
        public static int drawer_list = 2131362237;
        public static int footer = 2131362340;
        public static int head1 = 2131362377;
        public static int header_userBal = 2131362382;
        public static int header_userDisc = 2131362383;
        public static int header_userName = 2131362384;
        public static int header_userOutstanding = 2131362385;
        public static int heading = 2131362386;
        public static int icon = 2131362402;
        public static int img = 2131362420;
        public static int layoutDados = 2131362516;
        public static int ld_color_area = 2131362531;
        public static int ld_icon = 2131362532;
        public static int ld_message = 2131362533;
        public static int ld_title = 2131362534;
        public static int ld_top_title = 2131362535;
        public static int listLastRecharge = 2131362554;
        public static int list_report = 2131362564;
        public static int mobNo = 2131362642;
        public static int mobileno = 2131362646;
        public static int navigationView = 2131362699;
        public static int number_spinner = 2131362730;
        public static int opr_image = 2131362764;
        public static int oprid = 2131362765;
        public static int pager = 2131362786;
        public static int patternList = 2131362802;
        public static int pattern_text = 2131362803;
        public static int report_layout = 2131362976;
        public static int service_not_found = 2131363057;
        public static int srl_main = 2131363107;
        public static int statusmsg = 2131363125;
        public static int tab_title = 2131363138;
        public static int tabs = 2131363143;
        public static int title = 2131363207;
        public static int toolbar = 2131363219;
        public static int trnNo = 2131363264;
        public static int trnamount = 2131363276;
        public static int trndate = 2131363277;
        public static int trnno = 2131363278;
        public static int trnstatus = 2131363280;
        public static int txttrnNo = 2131363464;
        public static int userBal = 2131363475;
        public static int userDisc = 2131363476;
        public static int userOutstanding = 2131363477;
        public static int utilityservice_list = 2131363479;

        private id() {
        }
    }

    public static final class integer {
        public static int acno_length = 2131427330;
        public static int amount_length = 2131427331;
        public static int btn_text_shadowradius = 2131427334;
        public static int mobile_length = 2131427378;
        public static int smspin_length = 2131427403;

        private integer() {
        }
    }

    public static final class layout {
        public static int basexml = 2131558467;
        public static int custom_complaint_dialog = 2131558490;
        public static int dialog_error = 2131558514;
        public static int dialog_info = 2131558515;
        public static int dialog_notice = 2131558516;
        public static int dialog_progress = 2131558518;
        public static int dialog_success = 2131558519;
        public static int dialog_warning = 2131558520;
        public static int drawer_listview = 2131558523;
        public static int drawer_listview_item = 2131558524;
        public static int lastrecharge_report = 2131558556;
        public static int listview_raw = 2131558563;
        public static int main = 2131558572;
        public static int nav_header = 2131558647;
        public static int oser_detail_layout = 2131558673;
        public static int report_status_row = 2131558731;
        public static int reportlist = 2131558732;
        public static int row_layout = 2131558734;
        public static int tab = 2131558749;
        public static int trnreport_custom_row = 2131558762;
        public static int utilityservices = 2131558771;
        public static int utilityservices_fragment = 2131558772;
        public static int view_color_area = 2131558773;
        public static int view_title_and_message = 2131558775;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_rt = 2131689480;
        public static int menu_signout = 2131689481;

        private menu() {
        }
    }

    public static final class string {
        public static int NoRecent = 2131951620;
        public static int addmoney = 2131951757;
        public static int aeps = 2131951766;
        public static int aeps2 = 2131951767;
        public static int aeps_report = 2131951768;
        public static int amount = 2131951774;
        public static int bal = 2131951781;
        public static int balance = 2131951782;
        public static int bbps = 2131951784;
        public static int book_ticket = 2131951789;
        public static int btn_logout = 2131951802;
        public static int btn_submit = 2131951805;
        public static int btn_verify = 2131951806;
        public static int bus_private = 2131951808;
        public static int bus_st = 2131951810;
        public static int c_drawer = 2131951815;
        public static int cancel = 2131951823;
        public static int ccbill = 2131951829;
        public static int checkinternet = 2131951836;
        public static int cms = 2131951844;
        public static int com_crashlytics_android_build_id = 2131951846;
        public static int comingsoon = 2131951848;
        public static int common_error = 2131951849;
        public static int connection_error = 2131951870;
        public static int contactus = 2131951875;
        public static int ctc_tequest = 2131951885;
        public static int dialog_no_button = 2131951916;
        public static int dialog_ok_button = 2131951917;
        public static int dialog_yes_button = 2131951918;
        public static int disc = 2131951919;
        public static int dth_activation = 2131951929;
        public static int dthserviceid = 2131951930;
        public static int ecommerce = 2131951932;
        public static int enquiry = 2131951939;
        public static int error_occured = 2131951957;
        public static int flightbooking = 2131951966;
        public static int footer = 2131951967;
        public static int gemailto = 2131951974;
        public static int home_page = 2131951990;
        public static int hotelbooking = 2131951991;
        public static int inconvinience = 2131951997;
        public static int irctc_booking = 2131952000;
        public static int kyc_upload = 2131952006;
        public static int lbl_dth = 2131952015;
        public static int lbl_fromdate = 2131952022;
        public static int lbl_mobile = 2131952032;
        public static int lbl_name = 2131952034;
        public static int lbl_operator = 2131952037;
        public static int lbl_postpaid = 2131952040;
        public static int lbl_prepaid = 2131952042;
        public static int lbl_todate = 2131952049;
        public static int location_permission_dialog_message = 2131952064;
        public static int location_permission_dialog_title = 2131952065;
        public static int location_services_off = 2131952066;
        public static int mantra = 2131952085;
        public static int microatm = 2131952112;
        public static int ministatement = 2131952113;
        public static int mobilelength = 2131952115;
        public static int morpho = 2131952116;
        public static int movie_booking = 2131952119;
        public static int mtransfer = 2131952130;
        public static int mtransfer2 = 2131952131;
        public static int mydetails = 2131952196;
        public static int networkAuth = 2131952198;
        public static int networkError = 2131952199;
        public static int nothing = 2131952209;
        public static int notification_txt = 2131952210;
        public static int numberformaterror = 2131952218;
        public static int o_drawer = 2131952219;
        public static int offlineservices = 2131952220;
        public static int open_location_settings = 2131952224;
        public static int os = 2131952225;
        public static int pick_image_intent_text = 2131952247;
        public static int pin_pwd = 2131952248;
        public static int pinentercorrect = 2131952250;
        public static int plsdigitsmspin = 2131952253;
        public static int plsenteramnt = 2131952257;
        public static int plsentercity = 2131952260;
        public static int plsentercrectamnt = 2131952263;
        public static int plsenterdate = 2131952267;
        public static int plsenterdigitmobno = 2131952268;
        public static int plsenteremailformat = 2131952271;
        public static int plsenteridno = 2131952275;
        public static int plsentermobileno = 2131952277;
        public static int plsentermobno = 2131952278;
        public static int plsentername = 2131952279;
        public static int plsentersmspin = 2131952287;
        public static int plsselectbank = 2131952291;
        public static int plsselectpaymethod = 2131952294;
        public static int plsselid = 2131952298;
        public static int postpaidserviceid = 2131952302;
        public static int ppiWallet = 2131952303;
        public static int prepaidserviceid = 2131952304;
        public static int prrof_value = 2131952307;
        public static int redeem = 2131952342;
        public static int refresh = 2131952345;
        public static int secgun = 2131952363;
        public static int serverError = 2131952372;
        public static int setting = 2131952373;
        public static int smspin = 2131952381;
        public static int startek = 2131952384;
        public static int status = 2131952386;
        public static int syncuser = 2131952484;
        public static int timeout = 2131952496;
        public static int topuplist = 2131952501;
        public static int topuprcv = 2131952502;
        public static int topuprequest = 2131952503;
        public static int topuprequestlist = 2131952504;
        public static int trnstatus = 2131952508;
        public static int tryAgain = 2131952509;
        public static int txt_Registration = 2131952514;
        public static int txt_complaint = 2131952518;
        public static int txt_complaint_status = 2131952519;
        public static int txt_mdebit = 2131952523;
        public static int txt_pin = 2131952524;
        public static int txt_reports = 2131952525;
        public static int txt_topup = 2131952526;
        public static int txt_voucher = 2131952527;
        public static int txt_vouchersummary = 2131952528;
        public static int type_your_message = 2131952530;
        public static int waitMsg = 2131952550;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialog_AppCompat_CircleBackground = 2132017153;
        public static int RoundedDialog = 2132017505;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] KMPAutoComplTextView = new int[]{2130968890, 2130968891, 2130968892, 2130968893};
        public static int KMPAutoComplTextView_completionHighlightColor = 0;
        public static int KMPAutoComplTextView_completionIgnoreCase = 1;
        public static int KMPAutoComplTextView_completionTextColor = 2;
        public static int KMPAutoComplTextView_completionTextSize = 3;
        public static int[] MaterialRippleLayout = new int[]{2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
        public static int MaterialRippleLayout_mrlRippleAlpha = 0;
        public static int MaterialRippleLayout_mrlRippleColor = 1;
        public static int MaterialRippleLayout_mrlRippleDelayClick = 2;
        public static int MaterialRippleLayout_mrlRippleDiameter = 3;
        public static int MaterialRippleLayout_mrlRippleDuration = 4;
        public static int MaterialRippleLayout_mrlRippleFadeDuration = 5;
        public static int MaterialRippleLayout_mrlRippleHighlightColor = 6;
        public static int MaterialRippleLayout_mrlRippleInAdapter = 7;
        public static int MaterialRippleLayout_mrlRippleOverlay = 8;
        public static int MaterialRippleLayout_mrlRipplePersistent = 9;
        public static int MaterialRippleLayout_mrlRippleRoundedCorners = 10;
        public static int[] MaterialTabs = new int[]{2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543};
        public static int MaterialTabs_mtIndicatorColor = 0;
        public static int MaterialTabs_mtIndicatorHeight = 1;
        public static int MaterialTabs_mtMrlRippleAlpha = 2;
        public static int MaterialTabs_mtMrlRippleColor = 3;
        public static int MaterialTabs_mtMrlRippleDelayClick = 4;
        public static int MaterialTabs_mtMrlRippleDiameter = 5;
        public static int MaterialTabs_mtMrlRippleDuration = 6;
        public static int MaterialTabs_mtMrlRippleFadeDuration = 7;
        public static int MaterialTabs_mtMrlRippleHighlightColor = 8;
        public static int MaterialTabs_mtMrlRippleInAdapter = 9;
        public static int MaterialTabs_mtMrlRippleOverlay = 10;
        public static int MaterialTabs_mtMrlRipplePersistent = 11;
        public static int MaterialTabs_mtMrlRippleRoundedCorners = 12;
        public static int MaterialTabs_mtPaddingMiddle = 13;
        public static int MaterialTabs_mtSameWeightTabs = 14;
        public static int MaterialTabs_mtTabPaddingLeftRight = 15;
        public static int MaterialTabs_mtTextAllCaps = 16;
        public static int MaterialTabs_mtTextColorSelected = 17;
        public static int MaterialTabs_mtUnderlineColor = 18;
        public static int MaterialTabs_mtUnderlineHeight = 19;

        private styleable() {
        }
    }
}
