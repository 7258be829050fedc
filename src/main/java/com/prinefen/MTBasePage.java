/*
 * A base activity for the money-transfer screens, and a holder of static helpers they share. It
 * defines the label and icon arrays for a six-item grid menu. It reads the locally stored bank
 * table into EKOBankGeSe beans. It resets the static KYC fields in AddKYCDetailGeSe to their empty
 * state and opens the transfer screens with fixed request codes. It also converts dp values to
 * pixels.
 */
package com.prinefen;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.prinefen.MTBeans.AddKYCDetailGeSe;

import java.util.ArrayList;

public class MTBasePage extends AppCompatActivity {

    /**
     * The field is replaced by a new helper on each GetEKOBankList call and closed before that
     * call returns.
     */
    DatabaseHelper db;

    /**
     * The array is index-aligned with gridViewImages, so entry i of one pairs with entry i of the
     * other, and a change to the order or count in one must be made in the other.
     */
    public static String[] gridViewStrings = {
            "Sender Enroll", "Upload KYC", "Send Money",
            "Enquiry", "Refund",
            "Report"
    };

    public static int[] gridViewImages = {
            com.norvalia.R.drawable.registration, com.norvalia.R.drawable.upload_kyc, com.norvalia.R.drawable.send_money,
            com.norvalia.R.drawable.enquiry, com.norvalia.R.drawable.refund,
            com.norvalia.R.drawable.reports
    };

    /**
     * The method returns one bean per row of the bank table, in cursor order, and an empty list
     * (never null) when the cursor is null or has no rows.
     */
    public ArrayList<EKOBankGeSe> GetEKOBankList(Context ct) {
        EKOBankGeSe bank = null;
        db = new DatabaseHelper(ct);
        ArrayList<EKOBankGeSe> list = new ArrayList<EKOBankGeSe>();
        Cursor crs = db.getRecordList(DatabaseHelper.sqtable_EKOBank);
        // The count check and moveToFirst guard the do-while loop, which would otherwise read row
        // data before checking that a row exists.
        if ((crs != null) && (crs.getCount() > 0) && crs.moveToFirst()) {
            do {

                bank = new EKOBankGeSe();

                bank.setBankId(crs.getString(crs.getColumnIndex("BankID")));
                bank.setBankcode(crs.getString(crs.getColumnIndex("BankCode")));
                bank.setBankName(crs.getString(crs.getColumnIndex("BankName")));
                bank.setIFSCStatus(crs.getInt(crs.getColumnIndex("IFSCStatus")));
                bank.setChannels(crs.getInt(crs.getColumnIndex("Channels")));
                // The column holds an integer, and only the value 1 becomes true; 0 or any other
                // number becomes false.
                bank.setVerification((crs.getInt(crs.getColumnIndex("Verifications")) == 1 ? true : false));
                bank.setMasterIFSC(crs.getString(crs.getColumnIndex("MasterIFSC")));
                list.add(bank);

            } while (crs.moveToNext());
        }
        // The cursor is closed only when one was returned, and the database is closed in every
        // case.
        if (crs != null) crs.close();
        db.close();
        return list;
    }

    public static void nullKYCDetails() {
        // Making Kyc details null in global beans.
        AddKYCDetailGeSe.setKYC(Constants.withoutKYC_status);
        AddKYCDetailGeSe.setProof1Ext("");
        AddKYCDetailGeSe.setProof2Ext("");
        AddKYCDetailGeSe.setProof3Ext("");
        AddKYCDetailGeSe.setProof1("");
        AddKYCDetailGeSe.setProof2("");
        AddKYCDetailGeSe.setCustPhoto("");
        AddKYCDetailGeSe.setProofValue("");
        AddKYCDetailGeSe.setProofType("");
        AddKYCDetailGeSe.setPDFFileName1("");
        AddKYCDetailGeSe.setPDFFileName2("");
        AddKYCDetailGeSe.setPDFFileName3("");
        AddKYCDetailGeSe.setProofPinPwd("");
        AddKYCDetailGeSe.setUCN("");
        AddKYCDetailGeSe.setSelectedProofPosition(0);
    }

    public static void startRegistrationActivity(Activity a) {
        Intent intent = new Intent(a, MoneyTransferRegistration.class);
        // Each launcher uses its own request code (200 here, then kyc_code, 300, 500 and 400),
        // which lets the caller's onActivityResult tell apart which screen returned.
        a.startActivityForResult(intent, 200);
    }

    public static void startAddKYCActivity(Activity a) {
        Intent intent = new Intent(a, MoneyTransferAddKYCDetail.class);
        // The KYC screen receives "MTH" under the "from" extra key.
        intent.putExtra("from", "MTH");
        a.startActivityForResult(intent, Constants.kyc_code);
    }

    public static void startEnquiryActivity(Activity a) {
        // Despite its name, this shows a CustomDialogMTInquiry on the platform FragmentManager
        // under the tag "dialog" and starts no activity, so no result code comes back.
        FragmentManager fragmentmanager = a.getFragmentManager();
        CustomDialogMTInquiry customdilog = new CustomDialogMTInquiry();
        customdilog.show(fragmentmanager, "dialog");
    }

    public static void startMTReportActivity(Activity a, String type) {
        Intent intent = new Intent(a, MoneyTransferReport.class);
        // The report type reaches the report screen as the "tag" extra.
        intent.putExtra("tag", type);
        a.startActivityForResult(intent, 300);
    }

    public static void startMTRefundActivity(Activity a) {
        Intent intent = new Intent(a, MoneyTransferRefund.class);
        a.startActivityForResult(intent, 500);
    }

    public static void startMTSendActivity(Activity a) {
        Intent intent = new Intent(a, MoneyTransferSend.class);
        a.startActivityForResult(intent, 400);
    }

    /**
     * This method converts dip unit to equivalent pixels, depending on device density.
     *
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent px equivalent to dp depending on device density
     */
    static public float dpToPixels(int dp, Context context) {
        // For example, 360 dp on a screen of density 3.0 gives 1080.0 px, and on density 1.5 it
        // gives 540.0 px.
        return dp * (context.getResources().getDisplayMetrics().density);
    }


}
