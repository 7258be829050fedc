/*
 * Builds the home-screen grid of menu tiles and decides what happens when a tile is tapped. Each
 * HomepageGeSe item becomes a cell with a title and a Picasso-loaded image. A tap compares the
 * item's name with localized menu labels: most matches start a screen and finish the hosting
 * Activity, so the constructor's context must be an Activity. The ppiWallet tile goes to the
 * OnClickMenuListener and the aeps2 tile to the clearControl listener, while the cms, aeps and
 * top-up request list tiles call helpers that check connectivity, run a server request and route
 * on the returned status code.
 */
package com.belnevik.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.trlCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommBasePage;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.belnevik.Chat_main_Activity;
import com.belnevik.ComplaintRegister;
import com.belnevik.ComplaintStatus;
import com.belnevik.CustomDialogRedeemActivity;
import com.belnevik.DTH;
import com.belnevik.DTHActivation_connection;
import com.belnevik.Interfaces.clearControl;
import com.belnevik.MoneyTransferHome;
import com.belnevik.New_KYCUpload;
import com.belnevik.OfflineServicesOption;
import com.belnevik.OnlineTopup;
import com.belnevik.PSAeps;
import com.belnevik.PSCreditcardPayment;
import com.belnevik.PSMATM;
import com.belnevik.PSMTHomePage;
import com.belnevik.PS_Aeps2FA;
import com.belnevik.Postpaid;
import com.belnevik.Prepaid;
import com.belnevik.R;
import com.belnevik.Registration;
import com.belnevik.ReportList;
import com.belnevik.TopupRequest;
import com.belnevik.TopupRequestList;
import com.belnevik.TopupTransfer;
import com.belnevik.TransactionStatus;
import com.belnevik.VoucherEntry;
import com.belnevik.VoucherReportsInput;
import com.belnevik.memberdebit;
import com.belnevik.settingList;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ArrayAdapter over a list of HomepageGeSe items, inflating layoutResourceId for each cell. It
 * keeps its own reference to the list so click handlers can read item names at tap time.
 */
public class GridviewAdapter extends ArrayAdapter<HomepageGeSe> {
    Context context;
    /**
     * Shared view holder, reassigned on every getView call. It only points at the cell currently
     * being bound, never at a particular row.
     */
    RecordHolder holder = null;
    ArrayList<HomepageGeSe> data = null;
    /**
     * Anchor view for the "Coming Soon" snackbars; Snackbar.make needs a view inside the screen's
     * hierarchy.
     */
    private RelativeLayout rootlayout;
    int layoutResourceId;
    /**
     * Stays null until setOnMenuClickListener is called. The ppiWallet branch calls it without a
     * null check, so it must be set before that tile can be tapped.
     */
    OnClickMenuListener onClickMenuListener;
    /**
     * Receives onClearControl when the aeps2 tile is tapped. The host screen decides what that
     * does.
     */
    private clearControl listener;

    /**
     * The same list is passed to super and kept in data, so both the adapter's count and the click
     * lookups see the same items. The context is later cast to Activity for finish, the fragment
     * manager and transitions, so it must be an Activity.
     */
    public GridviewAdapter(Context context, int layoutResourceId, ArrayList<HomepageGeSe> data, RelativeLayout rootlayout, clearControl listener) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.rootlayout = rootlayout;
    }

    /**
     * Registers the receiver for tiles the adapter does not handle itself. Currently that is only
     * ppiWallet.
     */
    public void setOnMenuClickListener(OnClickMenuListener listener) {
        this.onClickMenuListener = listener;
    }

    /**
     * Callback for the host screen. It is given the tile's label text, which is the localized
     * ppiWallet string.
     */
    public interface OnClickMenuListener {
        void onClick(String menuText);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the grid adds the returned row itself.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = row.findViewById(R.id.item_text);
            holder.imageItem = row.findViewById(R.id.item_image);
            // Storing the holder in the tag avoids repeated findViewById calls when the row is
            // recycled.
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        final HomepageGeSe item = data.get(position);
        holder.txtTitle.setText(item.getName());

        // A drawable id of 0 hides both title and image, leaving an empty cell in the grid; a
        // recycled row shows them again for an item with a drawable.
        if (item.getDrawableId() != 0) {
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.imageItem.setVisibility(View.VISIBLE);
            // Picasso scales the image to 100x100 and shows the imagenotavailable drawable both
            // while loading and if loading fails. noFade keeps recycled cells from animating in.
            Picasso.get().load(item.getDrawableId()).resize(100, 100).noFade().placeholder(com.norvalia.R.drawable.imagenotavailable).error(com.norvalia.R.drawable.imagenotavailable).into(holder.imageItem);
        } else {
            holder.txtTitle.setVisibility(View.GONE);
            holder.imageItem.setVisibility(View.GONE);
        }


        // A new listener is set on every bind, replacing any listener left on a recycled row. It
        // looks the name up through data.get(position) at tap time rather than using the item
        // captured during binding.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The name is compared against each label in order, and only the first match acts.
                // A name that matches no label does nothing. For example, a tile titled with the
                // lbl_dth string skips the postpaid, prepaid and ppiWallet tests and opens DTH.
                String nameOfItem = data.get(position).getName();

                if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.lbl_postpaid))) {
                    intent = new Intent(context, Postpaid.class);
                    // The new screen is started before the home Activity is finished, so back
                    // navigation from it does not return to this grid.
                    context.startActivity(intent);
                    ((Activity) context).finish();


                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.lbl_prepaid))) {
                    intent = new Intent(context, Prepaid.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.ppiWallet))) {
                    // The label resource is passed rather than nameOfItem, but the two are equal
                    // here because the branch was chosen by that equality.
                    onClickMenuListener.onClick(context.getString(com.norvalia.R.string.ppiWallet));
                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.lbl_dth))) {
                    intent = new Intent(context, DTH.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(R.string.txt_reports))) {
                    intent = new Intent(context, ReportList.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_complaint))) {
                    intent = new Intent(context, ComplaintRegister.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_mdebit))) {
                    intent = new Intent(context, memberdebit.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_complaint_status))) {
                    intent = new Intent(context, ComplaintStatus.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_Registration))) {
                    intent = new Intent(context, Registration.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_topup))) {
                    intent = new Intent(context, TopupTransfer.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_voucher))) {
                    intent = new Intent(context, VoucherEntry.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.trnstatus))) {
                    intent = new Intent(context, TransactionStatus.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.cms))) {
                    // Does not navigate directly. getCMS fetches a URL from the server and opens
                    // it in a browser only on success.
                    getCMS();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.ccbill))) {
                    intent = new Intent(context, PSCreditcardPayment.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.txt_vouchersummary))) {
                    intent = new Intent(context, VoucherReportsInput.class);
                    // Tells VoucherReportsInput that it was opened from the home page.
                    intent.putExtra("activity_name", "Homepage");
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.offlineservices))) {
                    intent = new Intent(context, OfflineServicesOption.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else if (nameOfItem.equals(context.getResources().getString(R.string.microatm))) {
                    intent = new Intent(context, PSMATM.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.setting))) {
                    intent = new Intent(context, settingList.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.topuprequest))) {
                    intent = new Intent(context, TopupRequest.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else if (nameOfItem.equals(ResponseString.getChatTitle())) {
                    intent = new Intent(context, Chat_main_Activity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else if (nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.redeem))) {
                    // Shows the redeem dialog on top of the home screen without finishing it,
                    // using the framework FragmentManager.
                    Activity activity = (Activity) context;
                    FragmentManager fm = activity.getFragmentManager();
                    CustomDialogRedeemActivity dialog = new CustomDialogRedeemActivity();
                    dialog.show(fm, "dialog");
                } else if (nameOfItem.equalsIgnoreCase(context.getResources().getString(com.norvalia.R.string.topuprequestlist))) {
                    TRLcallwebService((context));
                } else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.bus_st))) {
                    // These tiles only show a short snackbar on rootlayout and leave the home
                    // screen open.
                    Snackbar.make(rootlayout,"Coming Soon",Snackbar.LENGTH_SHORT).show();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.bus_private))){

                    Snackbar.make(rootlayout,"Coming Soon",Snackbar.LENGTH_SHORT).show();
                }else if(nameOfItem.equals(context.getResources().getString(R.string.dth_activation))){
                    intent = new Intent(context, DTHActivation_connection.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.flightbooking))){

                    Snackbar.make(rootlayout,"Coming Soon",Snackbar.LENGTH_SHORT).show();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.hotelbooking))){

                    Snackbar.make(rootlayout,"Coming Soon",Snackbar.LENGTH_SHORT).show();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.mtransfer))){
                    intent = new Intent(context, MoneyTransferHome.class);
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                    ((Activity) context).finish();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.mtransfer2))){
                    intent = new Intent(context, PSMTHomePage.class);
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                    ((Activity) context).finish();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.irctc_booking))){
                    Snackbar.make(rootlayout,"Coming Soon",Snackbar.LENGTH_SHORT).show();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.movie_booking))){
                    Snackbar.make(rootlayout,"Coming Soon",Snackbar.LENGTH_SHORT).show();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.ecommerce))){
                    // The ecommerce module starts its own home screen. This branch does not finish
                    // the current Activity.
                    EcommBasePage.startHomeActivity((Activity) context);
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.aeps))){
                    // Whether PSAeps or PS_Aeps2FA opens depends on the server's 2FA status, so
                    // navigation waits for the response.
                    GetAeps_2fa();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.aeps2))){
                    // No screen is started here. The host reacts through the clearControl
                    // callback.
                    listener.onClearControl();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.addmoney))){
                    intent = new Intent(context, OnlineTopup.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }else if(nameOfItem.equals(context.getResources().getString(com.norvalia.R.string.kyc_upload))){
                    intent = new Intent(context, New_KYCUpload.class);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            }
        });

        return row;
    }

    /**
     * Caches the two child views of a cell so they are not looked up again when the row is
     * recycled.
     */
    private static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem;
    }

    /**
     * Asks the server for a CMS link and opens it in a browser. It checks connectivity, shows the
     * shared progress dialog, posts a SOAP-wrapped XML request and handles the reply on the
     * callback. Every response path closes the dialog.
     */
    private void getCMS() {
        String requestData, strURL;
        try {
            if (!BasePage.isInternetConnected(context)) {
                // Without a connection it only shows a toast, and no progress dialog is opened.
                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            } else {

                BasePage.showProgressDialog(context);

                // The request XML carries the stored mobile number, SMS password and current
                // latitude and longitude from ResponseString. Values are inserted as they are,
                // without escaping.
                requestData = "<MRREQ><REQTYPE>PSAC</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                        + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><LAT>" + ResponseString.getLatitude() + "</LAT><LONG>" + ResponseString.getLongitude() + "</LONG></MRREQ>";

                // Wraps the XML in a SOAP envelope for the PS_AirtelCMS operation before it is
                // posted as a byte body.
                requestData = BasePage.soapRequestdata(requestData, "PS_AirtelCMS");
                strURL = "https://www.service-host.example/mRechargeWSA/OtherService.asmx";

                AndroidNetworking.post(strURL)
                        .setContentType("application/soap+xml")
                        .addByteBody(requestData.getBytes()/* what to post */)
                        .setTag("GetEKOQRCode")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // An empty body only closes the progress dialog.
                                if (!response.isEmpty()) {
                                    JSONObject json = null;
                                    try {
                                        // The JSON is taken from the first "{" to the last "}" of
                                        // the raw reply, which strips any XML wrapper. For
                                        // example, <r>{"MRRESP":{"STCODE":0}}</r> yields
                                        // {"MRRESP":{"STCODE":0}}. A reply with no braces makes
                                        // substring throw, and the catch shows the generic error.
                                        json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                        JSONObject mrResp = json.getJSONObject("MRRESP");

                                        int stcode = mrResp.getInt("STCODE");

                                        BasePage.closeProgressDialog();
                                        String stmsg;
                                        // STCODE 0 means success, and STMSG then holds a URL that
                                        // is opened with ACTION_VIEW. Any other code shows STMSG
                                        // as the error text.
                                        if (stcode == 0) {
                                            stmsg = mrResp.getString("STMSG");
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(stmsg));
                                            context.startActivity(browserIntent);
                                        } else {
                                            stmsg = mrResp.getString("STMSG");
                                            BasePage.toastValidationMessage(context, stmsg, com.norvalia.R.drawable.error);
                                        }
                                        // The dialog is closed again after the branch. Both closes
                                        // run on the success path.
                                        BasePage.closeProgressDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                        BasePage.closeProgressDialog();
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {

                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                            }

                        });

            }
        } catch (Exception e) {
            // Catches failures thrown before or while the request is queued. The callback's own
            // exceptions are handled inside the listener.
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for the user's AEPS two-factor status and opens the matching screen. The
     * connectivity check, progress dialog and SOAP post follow the same pattern as getCMS.
     */
    private void GetAeps_2fa() {
        String requestData, strURL;
        try {
            if (!BasePage.isInternetConnected(context)) {
                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            } else {

                BasePage.showProgressDialog(context);
                // Unlike getCMS, the mobile number and password are trimmed, and no location is
                // sent.
                requestData = "<MRREQ><REQTYPE>PSG2FAS</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim()
                        + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";

                // Wraps the request for the PS_Get2FAStatus operation.
                requestData = BasePage.soapRequestdata(requestData, "PS_Get2FAStatus");
                strURL = "https://www.service-host.example/mRechargeWSA/OtherService.asmx";

                AndroidNetworking.post(strURL)
                        .setContentType("application/soap+xml")
                        .addByteBody(requestData.getBytes()/* what to post */)
                        .setPriority(Priority.HIGH)
                        .setTag("PS_Get2FAStatus")
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // JSON parsing is split from field handling: if extraction fails,
                                // json stays null and the second block is skipped. An empty reply
                                // also lands here, because indexOf returns -1 and substring
                                // throws.
                                JSONObject json = null;
                                try {
                                    // Same brace extraction as getCMS. A parse failure leaves json
                                    // null and shows the generic error.
                                    json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                                if (json!= null) {
                                    try {
                                        JSONObject mrResp = json.getJSONObject("MRRESP");
                                        int stcode = mrResp.getInt("STCODE");
                                        BasePage.closeProgressDialog();
                                        String stmsg;
                                        // STCODE 0 is the only success code. TFAS and AANO are
                                        // read only in this case, so a missing TFAS or AANO goes
                                        // to the catch block's generic error.
                                        if (stcode == 0) {
                                            stmsg = mrResp.getString("STMSG");
                                            String tfas = mrResp.getString("TFAS");
                                            String aano = mrResp.getString("AANO");
                                            // A TFAS of exactly "0" opens PSAeps. Any other value,
                                            // for example "1", opens PS_Aeps2FA, which receives
                                            // both TFAS and AANO as extras.
                                            if (tfas.equals("0")) {
                                                Intent intent = new Intent(context, PSAeps.class);
                                                context.startActivity(intent);
                                                ((Activity) context).finish();
                                            } else {
                                                Intent intent = new Intent(context, PS_Aeps2FA.class);
                                                intent.putExtra("AANO",aano);
                                                intent.putExtra("TFAS",tfas);
                                                context.startActivity(intent);
                                                ((Activity)context).finish();
                                            }
                                        } else {
                                            stmsg = mrResp.getString("STMSG");
                                            BasePage.toastValidationMessage(context, stmsg, com.norvalia.R.drawable.error);
                                        }
                                        BasePage.closeProgressDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.common_error), com.norvalia.R.drawable.error);
                                BasePage.closeProgressDialog();
                            }

                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the top-up request list through AsynctaskTopupRequestList and, on success, opens
     * TopupRequestList. The callback receives the parsed list but routes only on the status that
     * ResponseString holds when it runs.
     */
    private void TRLcallwebService(final Context homePage) {

        try {
            if (BasePage.isInternetConnected(homePage)) {
                // The trailing strings are the field names passed to the task for each list entry.
                // The callback ignores arr_firm, so TopupRequestList must obtain its data
                // elsewhere.
                AsynctaskTopupRequestList topupRequestListTask = new AsynctaskTopupRequestList(homePage, new trlCallback() {
                    @Override
                    public void run(ArrayList<TRLDefaultGeSe> arr_firm) {
                        // A status of "0" opens the list screen and finishes the home Activity.
                        // Any other status shows the server's STMSG text in a toast.
                        if (ResponseString.getStcode().equals("0")) {
                            Intent intent = new Intent(homePage, TopupRequestList.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            BasePage.toastValidationMessage(homePage, ResponseString.getStmsg(), com.norvalia.R.drawable.error);

                        }
                    }
                }, "FIRMNAME", "ORDERID", "ORDERAMT", "MEMBERCODE", "TOPUPAMT", "BANKNAME", "PAYMENTMODE", "DISCPER", "DISCRS", "ORDERDATE", "WT", "WTN");
                // The task is started by calling onPreExecute directly with the service method
                // name, not through execute.
                topupRequestListTask.onPreExecute("GetTopupRequestList");
            } else {
                BasePage.toastValidationMessage(homePage, homePage.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while creating or starting the task are printed and also reported
            // to Crashlytics, which the other helpers do not do.
            Crashlytics.logException(e);
        }
    }

}
