/*
 * Builds a bill-payment form at runtime from a field list fetched from a SOAP service, then
 * verifies or submits the entered values. onCreate posts a UB_GetFieldList envelope through
 * Volley, and the response listener turns the MRRESP/STMSG payload into UBSerFieldGeSe rows held
 * in fieldArray. For each row it adds either a spinner, filled by its own UB_GetMasterList
 * request, or a length-limited text field, then an optional SMS PIN field, an optional Verify
 * button and a Submit button. Every input is tagged "spinner" or "txtField" plus its field id, and
 * the button handlers find the inputs again by those tags. Verify sends the string
 * GetFieldDatavery builds as UB_VerifyBill, and Submit builds its own "id|value$" string and hands
 * it to AsyncTaskCommon as UB_BillPayment.
 */
package com.norvalia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.akhgupta.easylocation.EasyLocationRequest;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.UBSerFieldGeSe;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OSerDynamicDetail extends LocationPermissionActivity {
    /**
     * Instance used for the helpers called on an object (ErrorChecking, checkSMSPin,
     * lastRechargeStatus); the other BasePage helpers are called statically.
     */
    BasePage base;
    /**
     * Rebuilt from scratch on each successful field-list response and kept in server order, which
     * is also the on-screen order. It is null until that response arrives, but the buttons that
     * read it are only created after it is filled.
     */
    ArrayList<UBSerFieldGeSe> fieldArray;
    /**
     * The whole generated form is added here as one LinearLayout, and every findViewWithTag lookup
     * for inputs starts from this view.
     */
    FrameLayout container;
    /**
     * Read from the "ServiceId" intent extra and sent with the field-list, verify and payment
     * requests.
     */
    String serviceId;
    /**
     * Request payload string, overwritten by the field-list request, by each master-list request
     * and by verify before each envelope is built.
     */
    String resStr;
    /**
     * Holds the raw STMSG value so instanceof can tell a JSONArray (several rows) from a single
     * JSONObject. The field-list and master-list callbacks both write it.
     */
    public Object objectType;
    /**
     * SOAP body read by getBody when Volley sends a request. Both the field-list request and the
     * verify request read this shared field, and verify overwrites it just before queuing its own
     * request.
     */
    String envelope;
    /**
     * Set only by GetFieldDatavery and used only as the verify payload; the Submit handler builds
     * a local StringBuilder of the same name instead.
     */
    private String fieldData;
    /**
     * True when the field-list response has ISVBE equal to 1; it decides whether the Verify button
     * is added.
     */
    private boolean IsVerifyButtonEnable = false;
    private EasyLocationRequest easyLocationRequest;


    /**
     * One spinner option: display_field (DF from the server) is the text shown and value_field
     * (VF) is what gets sent. The "--- Select ---" placeholder carries an empty value.
     */
    class MasterDataGeSe {
        String display_field;
        String value_field;

        String getValue_field() {
            return value_field;
        }

        void setValue_field(String value_field) {
            this.value_field = value_field;
        }

        String getDisplay_field() {
            return display_field;
        }

        void setDisplay_field(String display_field) {
            this.display_field = display_field;
        }
    }


    /**
     * Every input is built inside the field-list response callback, so detail_container stays
     * empty while the progress dialog is up and stays empty if that request fails.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oser_detail_layout);

        ActionBar actionBar = getSupportActionBar();

        // Gives the action bar the same colour as the status bar resource.
        ColorDrawable cd = new ColorDrawable(this.getResources().getColor(R.color.statusBarColor));

        actionBar.setBackgroundDrawable(cd);

        Intent intent = getIntent();
        serviceId = intent.getStringExtra("ServiceId");
        // The name is wrapped in a font tag so Html.fromHtml renders the title in white. A missing
        // extra is concatenated as the text "null".
        String txt = "<font color='#FFFFFF'>" + intent.getStringExtra("ServiceName") + "</font>";
        actionBar.setTitle(Html.fromHtml(txt));

        container = findViewById(R.id.detail_container);

        base = new BasePage();

        // Shown before the request is queued; the response and error handlers close it.
        BasePage.showProgressDialog(OSerDynamicDetail.this);


        try {
            // Endpoint is the configured base URL plus "service.asmx". The Verify handler reuses
            // this local later to post to the same address.
            String URL = CommonSettingGeSe.getURL() + "service.asmx";
            // UBGFL payload for this service, wrapped in a SOAP envelope as operation
            // UB_GetFieldList on the next line.
            resStr = sRequestClass.getServiceField("UBGFL", serviceId);
            envelope = BasePage.soapRequestdata(resStr, "UB_GetFieldList");
            // Anonymous StringRequest subclass, so the overrides at the end supply the SOAP body
            // and content type instead of form parameters.
            StringRequest servicefild_Req = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("581", response);
                    // Cancels anything still queued under the tag this request was added with.
                    AppController.getInstance().getRequestQueue().cancelAll("ServiceField_Req");
                    try {
                        // Takes the JSON out of the SOAP wrapper, from the first "{" to the last
                        // "}" inclusive, e.g. "<r>{"MRRESP":{..}}</r>" gives {"MRRESP":{..}}. With
                        // no braces, indexOf gives -1 and substring throws, which the generic
                        // catch below handles.
                        JSONObject jsonobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        // STCODE "0" means success; any other code shows the STMSG text instead of
                        // building the form.
                        ResponseString.setStcode(jsonobj.getString("STCODE"));
                        if (ResponseString.getStcode().equals("0")) {
                            fieldArray = new ArrayList<>();
                            // STMSG is a JSONArray when the service has several fields and a
                            // single JSONObject when it has one; the instanceof test picks the
                            // parse path.
                            objectType = jsonobj.get("STMSG");

                            if (objectType instanceof JSONArray) {
                                JSONArray jsonFieldArray = jsonobj.getJSONArray("STMSG");

                                for (int i = 0; i < jsonFieldArray.length(); i++) {

                                    JSONObject row = jsonFieldArray.getJSONObject(i);
                                    UBSerFieldGeSe fieldDetail = new UBSerFieldGeSe();

                                    fieldDetail.setFieldId(row.getString("FLDID"));
                                    fieldDetail.setFieldName(row.getString("FLDNAME"));
                                    fieldDetail.setFieldType(row.getString("FLDTYPE"));
                                    // MAXLEN becomes the text field's LengthFilter limit.
                                    fieldDetail.setMaxlength(row.getInt("MAXLEN"));
                                    // ISPF marks a primary field that Verify requires to be
                                    // filled; ISAF marks the amount field that Verify fills from
                                    // BAMT and sends as "1".
                                    fieldDetail.setPrimaryField(row.getInt("ISPF"));
                                    fieldDetail.setAmountField(row.getInt("ISAF"));

                                    // Only ISMND equal to 1 makes a field mandatory; any other
                                    // number leaves it optional. A missing key throws
                                    // JSONException and no form is built.
                                    if (row.getInt("ISMND") == 1)
                                        fieldDetail.setMandatory(true);
                                    else fieldDetail.setMandatory(false);

                                    fieldArray.add(fieldDetail);

                                }
                            } else {
                                // Single-field case, with the same key mapping as the array loop.
                                JSONObject jsonFieldObject = jsonobj.getJSONObject("STMSG");
                                UBSerFieldGeSe fieldDetail = new UBSerFieldGeSe();

                                fieldDetail.setFieldId(jsonFieldObject.getString("FLDID"));
                                fieldDetail.setFieldName(jsonFieldObject.getString("FLDNAME"));
                                fieldDetail.setFieldType(jsonFieldObject.getString("FLDTYPE"));
                                fieldDetail.setMaxlength(jsonFieldObject.getInt("MAXLEN"));
                                fieldDetail.setPrimaryField(jsonFieldObject.getInt("ISPF"));
                                fieldDetail.setAmountField(jsonFieldObject.getInt("ISAF"));

                                if (jsonFieldObject.getInt("ISMND") == 1)
                                    fieldDetail.setMandatory(true);
                                else fieldDetail.setMandatory(false);

                                fieldArray.add(fieldDetail);
                            }

                            // A missing ISVBE key throws here, after fieldArray is filled but
                            // before any view is added.
                            IsVerifyButtonEnable = jsonobj.getInt("ISVBE") == 1;

                            // Used as padding for the container. It is set again for every field,
                            // always to the same value.
                            final int margin_normal = getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
                            LinearLayout linearContainer = new LinearLayout(OSerDynamicDetail.this);
                            linearContainer.setOrientation(LinearLayout.VERTICAL);

                            // One label and spinner, or one text field, is added per row in server
                            // order.
                            for (int i = 0; i < fieldArray.size(); i++) {

                   /* -----------------------------------MasterData Spinner----------------------------------- */

                                if (fieldArray.get(i).getFieldType().equalsIgnoreCase("master") || fieldArray.get(i).getFieldType().equalsIgnoreCase("choice")) {
                                    TextView masterDescTxt = new TextView(OSerDynamicDetail.this);
                                    masterDescTxt.setText(fieldArray.get(i).getFieldName());
                                    // An argument of 0 gives match-parent width and wrap-content
                                    // height.
                                    LinearLayout.LayoutParams masterDescTxtPrm = setLayoutParam(0);
                                    masterDescTxt.setLayoutParams(masterDescTxtPrm);
                                    linearContainer.setPadding(margin_normal, margin_normal, margin_normal, margin_normal);
                                    linearContainer.addView(masterDescTxt, masterDescTxtPrm);


                                    Spinner masterDataSpinner = new Spinner(OSerDynamicDetail.this);
                                    // The tag is "spinner" plus FLDID, e.g. "spinner12". Submit
                                    // and Verify find the spinner by this tag, and findViewWithTag
                                    // returns the first match if two fields share an id.
                                    masterDataSpinner.setTag("spinner" + fieldArray.get(i).getFieldId());

                                    // Placeholder row kept at index 0. Submit treats position 0 as
                                    // "nothing selected", and a successful payment resets each
                                    // spinner to it.
                                    final MasterDataGeSe md = new MasterDataGeSe();
                                    md.setDisplay_field("--- Select ---");
                                    md.setValue_field("");

                                    // One list per spinner, captured by this field's own master
                                    // callback so concurrent responses fill the right spinner.
                                    final MasterDataList masterList = new MasterDataList();
                                    masterList.addMasterArray(0, md);
                                    AdapterOfflineMaster adapterOfflineMaster = new
                                            AdapterOfflineMaster
                                            (OSerDynamicDetail.this,
                                                    R.layout.listview_raw, masterList.getMasterArray());
                                    masterDataSpinner.setAdapter(adapterOfflineMaster);

                                    masterDataSpinner.setBackground(getResources().getDrawable(R.drawable.rounded_editbox, null));
                                    // 60 is passed straight through as a pixel height, not dp.
                                    LinearLayout.LayoutParams spinnerPrm = setLayoutParam(60);
                                    masterDataSpinner.setLayoutParams(spinnerPrm);
                                    linearContainer.setPadding(margin_normal, margin_normal, margin_normal, margin_normal);

                                    linearContainer.addView(masterDataSpinner, spinnerPrm);


                                    try {
                                        // Each master field sends its own request right away.
                                        // Responses can arrive in any order and after the form is
                                        // already on screen.
                                        resStr = sRequestClass.UB_GetMasterList(fieldArray.get(i).getFieldId());
                                        // Kept in a final local rather than the shared envelope
                                        // field, so each master request sends its own body.
                                        final String masterEnvelope = BasePage.soapRequestdata(resStr, "UB_GetMasterList");
                                        String master_URL = CommonSettingGeSe.getURL() + "service.asmx";
                                        StringRequest master_Req = new StringRequest(Request.Method.POST, master_URL, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                Log.d("581", response);
                                                // The tag is "master_Req" plus the spinner tag, e.g.
                                                // "master_Reqspinner12", matching the tag used when
                                                // queuing.
                                                AppController.getInstance().getRequestQueue().cancelAll("master_Req" + masterDataSpinner.getTag());
                                                // A null or empty response is ignored, which leaves
                                                // this spinner with no rows.
                                                if ((response != null) && !response.isEmpty()) {
                                                    try {

                                                        JSONObject jsonobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                                        Log.d("jsonObject", "" + jsonobj);

                                                        JSONObject result = jsonobj.getJSONObject("MRRESP");
                                                        ResponseString.setStcode(result.getString("STCODE"));

                                                        if (ResponseString.getStcode().equals("0")) {

                                                            objectType = result.get("STMSG");
                                                            if (objectType instanceof JSONArray) {
                                                                JSONArray jsonMasterArray = result.getJSONArray("STMSG");
                                                                // Rows are inserted at positions 1..n from array
                                                                // indexes 0..n-1, so the placeholder stays first;
                                                                // three rows end up at positions 1, 2 and 3.
                                                                for (int i = 1; i <= jsonMasterArray.length(); i++) {
                                                                    JSONObject masterRow = jsonMasterArray.getJSONObject(i - 1);
                                                                    MasterDataGeSe masterData = new MasterDataGeSe();
                                                                    masterData.setDisplay_field(masterRow.getString("DF"));
                                                                    masterData.setValue_field(masterRow.getString("VF"));

                                                                    masterList.addMasterArray(i, masterData);
                                                                }

                                                            } else if (objectType instanceof JSONObject) {

                                                                // A single option goes right after the placeholder
                                                                // at position 1.
                                                                JSONObject jsonMasterObject = result.getJSONObject("STMSG");
                                                                MasterDataGeSe masterData = new MasterDataGeSe();
                                                                masterData.setDisplay_field(jsonMasterObject.getString("DF"));
                                                                masterData.setValue_field(jsonMasterObject.getString("VF"));

                                                                masterList.addMasterArray(1, masterData);

                                                            }

                                                            // addAll copies this spinner's whole list,
                                                            // placeholder included, into the adapter's own list.
                                                            // Until this runs the adapter count is zero and the
                                                            // spinner shows no rows.
                                                            adapterOfflineMaster.addAll(masterList.getMasterArray());
                                                            adapterOfflineMaster.notifyDataSetChanged();


                                                        } else {
                                                            ResponseString.setStmsg(result.getString("STMSG"));
                                                            // A non-zero STCODE shows the server's STMSG and
                                                            // leaves the spinner empty.
                                                            BasePage.toastValidationMessage(OSerDynamicDetail.this, ResponseString.getStmsg(), R.drawable.error);
                                                        }
                                                    } catch (Exception e) {
                                                        // Any parse or key failure logs to Crashlytics and
                                                        // shows a "581" error toast; the spinner stays as it
                                                        // was.
                                                        e.printStackTrace();
                                                        Crashlytics.logException(e);
                                                        BasePage.closeProgressDialog();
                                                        BasePage.toastValidationMessage(
                                                                OSerDynamicDetail.this,
                                                                "581  " + getResources().getString(R.string
                                                                        .error_occured),
                                                                R.drawable.error);
                                                    }
                                                }
                                            }
                                        }, new Response.ErrorListener() {

                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // Volley network or timeout failure;
                                                // BasePage.ErrorChecking turns it into the toast
                                                // text with code 581.
                                                VolleyLog.d("581", "Error: " + error.getMessage());
                                                Crashlytics.logException(error);
                                                BasePage.closeProgressDialog();
                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, base.ErrorChecking(OSerDynamicDetail.this, "581", error), R.drawable.error);
                                            }
                                        }) {
                                            @Override
                                            public byte[] getBody() throws AuthFailureError {
                                                // String.getBytes() with no argument encodes using
                                                // the platform default charset.
                                                return masterEnvelope.getBytes();
                                            }

                                            @Override
                                            public String getBodyContentType() {
                                                // application/soap+xml is the SOAP 1.2 media type.
                                                return "application/soap+xml";
                                            }
                                        };
                                        // DefaultRetryPolicy arguments are the initial timeout,
                                        // the maximum number of retries (1, so at most two
                                        // attempts) and the backoff multiplier.
                                        master_Req.setRetryPolicy(new DefaultRetryPolicy(BasePage.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                        // Queued under the same tag that the response listener
                                        // cancels.
                                        AppController.getInstance().addToRequestQueue(master_Req, "master_Req" + masterDataSpinner.getTag());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Crashlytics.logException(e);
                                        BasePage.toastValidationMessage(
                                                OSerDynamicDetail.this,
                                                "581  " + getResources().getString(R.string.error_occured), R.drawable.error);
                                        // break leaves the field loop, so later fields get no
                                        // view. The code after the loop still adds the PIN field
                                        // and buttons.
                                        break;
                                    }

                                }
                                else {
                                    // The tag is "txtField" plus FLDID; Submit, Verify and the
                                    // BAMT fill-in look up the field by this tag.
                                    EditText txtField = new EditText(OSerDynamicDetail.this);
                                    txtField
                                            .setTag("txtField" + fieldArray.get(i).getFieldId());

                                    InputFilter[] FilterArray = new InputFilter[1];
                                    // LengthFilter caps typed or pasted input at MAXLEN
                                    // characters; a MAXLEN of 0 accepts nothing.
                                    FilterArray[0] = new InputFilter.LengthFilter(fieldArray.get(i).getMaxlength());


                                    txtField.setFilters(FilterArray);

                                    // TextInputLayout wraps the EditText so its hint floats above
                                    // the text once the user types.
                                    TextInputLayout textInputLayout = new TextInputLayout(OSerDynamicDetail.this);

                                    txtField.setHint(fieldArray.get(i).getFieldName());
                                    textInputLayout.setHintAnimationEnabled(true);
                                    LinearLayout.LayoutParams txtFieldPrm = setLayoutParam(0);

                                    linearContainer.setPadding(margin_normal, margin_normal, margin_normal, margin_normal);

                                    // Only the type "Numeric" (any case) gets TYPE_CLASS_NUMBER,
                                    // which allows digits only, with no sign or decimal point.
                                    // Every other type gets a plain text keyboard.
                                    if (fieldArray.get(i).getFieldType().equalsIgnoreCase("Numeric")) {
                                        txtField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    } else {
                                        txtField.setInputType(InputType.TYPE_CLASS_TEXT);
                                    }
                                    txtField.setLayoutParams(txtFieldPrm);
                                    textInputLayout.setLayoutParams(txtFieldPrm);

                                    // The same LayoutParams object is passed for the EditText and
                                    // its wrapper, so both use match-parent width and wrap-content
                                    // height.
                                    textInputLayout.addView(txtField, txtFieldPrm);
                                    linearContainer.addView(textInputLayout, txtFieldPrm);
                                }

                            }

                            // The PIN field is added only when getRequiredSmsPin is "TRUE" in any
                            // case. Submit reads the same flag again before looking up the
                            // "txtFieldSMSPin" view.
                            if (ResponseString.getRequiredSmsPin().equalsIgnoreCase("TRUE")) {
                                EditText txtField = new EditText(OSerDynamicDetail.this);
                                txtField
                                        .setTag("txtFieldSMSPin");

                                InputFilter[] FilterArray = new InputFilter[1];
                                // PIN length comes from the smspin_length integer resource, not
                                // from the server.
                                FilterArray[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.smspin_length));


                                txtField.setFilters(FilterArray);

                                TextInputLayout textInputLayout = new TextInputLayout(OSerDynamicDetail.this);

                                txtField.setHint(getResources().getString(R.string.smspin));
                                textInputLayout.setHintAnimationEnabled(true);
                                LinearLayout.LayoutParams txtFieldPrm = setLayoutParam(0);

                                linearContainer.setPadding(margin_normal, margin_normal, margin_normal, margin_normal);
                                txtField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                txtField.setLayoutParams(txtFieldPrm);
                                textInputLayout.setLayoutParams(txtFieldPrm);

                                textInputLayout.addView(txtField, txtFieldPrm);
                                linearContainer.addView(textInputLayout, txtFieldPrm);
                            }

                            int height = convertDpToPixels(51, OSerDynamicDetail.this);

                            /* Verify Button **/

                            if (IsVerifyButtonEnable) {
                                Button btnVerify = new Button(OSerDynamicDetail.this);
                                LinearLayout.LayoutParams btnVerifyPrm = setLayoutParam(height);
                                btnVerify.setTag("Verify");
                                btnVerify.setBackgroundResource(R.drawable.buttonshape);
                                btnVerify.setText(R.string.btn_verify);
                                // From here on height holds the 40dp margin, not the button
                                // height.
                                height = convertDpToPixels(40, OSerDynamicDetail.this);
                                btnVerifyPrm.setMargins(0, height, 0, 0);
                                btnVerifyPrm.gravity = Gravity.CENTER;
                                btnVerify.setGravity(Gravity.CENTER);
                                btnVerify.setTextColor(getResources().getColor(R.color.btn_text, null));
                                btnVerify.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // GetFieldDatavery checks the spinner and primary fields
                                        // and stores the payload in fieldData; a false result has
                                        // already shown its message.
                                        if (GetFieldDatavery()) {

                                            // All three location strings from ResponseString must
                                            // be non-empty before any request is made.
                                            if (!ResponseString.getLatitude().isEmpty()
                                                    && !ResponseString.getLongitude().isEmpty()
                                                    && !ResponseString.getAccuracy().isEmpty()) {
                                                try {

                                                    // The dialog opens before the connectivity check, so
                                                    // the no-internet branch below has to close it.
                                                    BasePage.showProgressDialog(OSerDynamicDetail.this);

                                                    if (BasePage.isInternetConnected(OSerDynamicDetail.this)) {

                                                        // UBVB payload with serviceId, the fieldData string,
                                                        // then longitude, latitude and accuracy, in that
                                                        // order.
                                                        resStr = sRequestClass.getUtilityBillPay("UBVB", serviceId, fieldData,
                                                                ResponseString.getLongitude(),
                                                                ResponseString.getLatitude(),
                                                                ResponseString.getAccuracy());
                                                        // Overwrites the shared envelope field; this
                                                        // request's getBody reads the new value when Volley
                                                        // sends it.
                                                        envelope = BasePage.soapRequestdata(resStr, "UB_VerifyBill");

                                                        StringRequest billVerifyReq = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

                                                            @Override
                                                            public void onResponse(String response) {
                                                                try {
                                                                    JSONObject jsonobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                                                                            .getJSONObject("MRRESP");

                                                                    ResponseString.setStcode(jsonobj.getString("STCODE"));

                                                                    if (ResponseString.getStcode().equals("0")) {

                                                                        // On success STMSG is an object of label/value
                                                                        // pairs. Each pair becomes one "label : value" line
                                                                        // with hyphens turned into spaces, e.g.
                                                                        // {"Due-Date":"X"} gives "Due Date : X".
                                                                        JSONObject jsonObject = jsonobj.getJSONObject("STMSG");

                                                                        StringBuilder billDetail = new StringBuilder();
                                                                        Iterator<String> iter = jsonObject.keys();
                                                                        while (iter.hasNext()) {
                                                                            String key = iter.next();
                                                                            String value = jsonObject.getString(key);
                                                                            billDetail.append(key.replace("-", " ")).append(" : ").append(value).append("\n");

                                                                        }

                                                                        // Every field flagged ISAF gets the BAMT value,
                                                                        // which is read from MRRESP itself, not from STMSG.
                                                                        for (int i = 0; i < fieldArray.size(); i++) {
                                                                            EditText txtField = container.findViewWithTag("txtField" + fieldArray.get(i).getFieldId());
                                                                            if (fieldArray.get(i).getAmountField() == 1) {
                                                                                txtField.setText(jsonobj.getString("BAMT"));
                                                                            }
                                                                        }

                                                                        // Shows the bill lines in an info dialog; the
                                                                        // positive button's closure takes no action of its
                                                                        // own.
                                                                        new AwesomeInfoDialog(OSerDynamicDetail.this)
                                                                                .setTitle(ResponseString.getAppName())
                                                                                .setMessage(billDetail.toString())
                                                                                .setColoredCircle(R.color
                                                                                        .dialogInfoBackgroundColor)
                                                                                .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                                                                .setCancelable(true)
                                                                                .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                                                .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                                                                .setPositiveButtonTextColor(R.color.white)
                                                                                .setPositiveButtonClick(new Closure() {
                                                                                    @Override
                                                                                    public void exec() {

                                                                                    }
                                                                                })
                                                                                .show();


                                                                    } else {
                                                                        // A non-zero STCODE shows the server's STMSG as an
                                                                        // error toast.
                                                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, jsonobj.getString("STMSG"), R.drawable.error);
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    // Code 582 sets verify failures apart from the 581
                                                                    // field-list and master-list failures.
                                                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, "582  " + getResources().getString(R.string.error_occured), R.drawable.error);
                                                                }
                                                                BasePage.closeProgressDialog();
                                                            }
                                                        }, new Response.ErrorListener() {

                                                            @Override
                                                            public void onErrorResponse(VolleyError error) {
                                                                VolleyLog.d("582", "Error: " + error.getMessage());
                                                                Crashlytics.logException(error);
                                                                BasePage.closeProgressDialog();
                                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, base.ErrorChecking(OSerDynamicDetail.this, "582", error), R.drawable.error);
                                                            }
                                                        }) {
                                                            @Override
                                                            public byte[] getBody() throws AuthFailureError {
                                                                return envelope.getBytes();
                                                            }

                                                            @Override
                                                            public String getBodyContentType() {
                                                                return "application/soap+xml";
                                                            }
                                                        };
                                                        billVerifyReq.setRetryPolicy(new DefaultRetryPolicy(BasePage.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                        // Queued under the "billVerify_req" tag.
                                                        AppController.getInstance().addToRequestQueue(billVerifyReq, "billVerify_req");

                                                    } else {
                                                        BasePage.closeProgressDialog();
                                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                                                    }

                                                } catch (Exception e) {
                                                    // Failures while building the verify request are
                                                    // logged to Crashlytics with no toast.
                                                    e.printStackTrace();
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", R.drawable.error);
                                            }
                                        }


                                    }
                                });
                                btnVerify.setLayoutParams(btnVerifyPrm);
                                linearContainer.addView(btnVerify, btnVerifyPrm);

                            }

                            // The Submit button gets a fixed resource id, while the inputs are
                            // found by tag.
                            Button btnSubmit = new Button(OSerDynamicDetail.this);
                            LinearLayout.LayoutParams btnPrm = setLayoutParam(height);
                            btnSubmit.setId(R.id.btnSubmit);
                            btnSubmit.setBackgroundResource(R.drawable.buttonshape);
                            btnSubmit.setText(R.string.btn_submit);
                            // 60dp top margin separates Submit from the view above it.
                            height = convertDpToPixels(60, OSerDynamicDetail.this);
                            btnPrm.setMargins(0, height, 0, 0);
                            btnPrm.gravity = Gravity.CENTER;
                            btnSubmit.setGravity(Gravity.CENTER);
                            btnSubmit.setTextColor(getResources().getColor(R.color.btn_text, null));
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onClick(View v) {

                                    // This local builder is what Submit sends; it does not use the
                                    // fieldData field that GetFieldDatavery fills.
                                    StringBuilder fieldData = new StringBuilder();

                                    // Same view as the container field, looked up again by id.
                                    ViewGroup viewGroup = findViewById(R.id.detail_container);

                                    for (int i = 0; i < fieldArray.size(); i++) {

                                        if (fieldArray.get(i).getFieldType().equalsIgnoreCase("master") || fieldArray.get(i).getFieldType().equalsIgnoreCase("choice")) {

                                            Spinner spinner = viewGroup.findViewWithTag("spinner" + fieldArray.get(i).getFieldId());


                                            // Position 0 is the "--- Select ---" placeholder and -1 a
                                            // spinner whose list never loaded, so a mandatory spinner
                                            // must be on a row of its list.
                                            if (fieldArray.get(i).isMandatory() && spinner.getSelectedItemPosition() <= 0) {
                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Select " + fieldArray.get(i).getFieldName(), R.drawable.error);
                                                return;
                                            }

                                            // Each field adds "id|value$"; a spinner that never
                                            // loaded (position -1) adds an empty value. Fields 5
                                            // (VF "A1") and 7 (typed "123") give "5|A1$7|123$".
                                            fieldData.append(fieldArray.get(i)
                                                    .getFieldId()).append("|")
                                                    .append(spinner.getSelectedItemPosition() < 0 ? "" : ((MasterDataGeSe) spinner
                                                            .getSelectedItem())
                                                            .getValue_field()).append("$");
                                        } else {
                                            // Text fields are matched by the "txtField" plus id
                                            // tag set when the form was built.
                                            EditText text = viewGroup.findViewWithTag("txtField" + fieldArray.get(i).getFieldId());

                                            // Only mandatory text fields are checked, and an empty
                                            // one stops the submit with "Enter <name>".
                                            if (fieldArray.get(i).isMandatory() && text.getText().toString().length() <= 0) {
                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, "Enter " + fieldArray.get(i).getFieldName(), R.drawable.error);
                                                return;
                                            }
                                            fieldData.append(fieldArray.get(i).getFieldId()).append("|").append(text.getText().toString()).append("$");
                                        }
                                    }

                                    if (ResponseString.getRequiredSmsPin().equalsIgnoreCase("TRUE")) {
                                        EditText smspintext = viewGroup.findViewWithTag("txtFieldSMSPin");
                                        String smspin = smspintext.getText().toString();

                                        // checkSMSPin decides whether the PIN is acceptable; on
                                        // failure it shows BasePage.ErrorSMSPin and moves focus to
                                        // the PIN field.
                                        if (!base.checkSMSPin(OSerDynamicDetail.this, smspin)) {
                                            BasePage.toastValidationMessage(OSerDynamicDetail.this, BasePage.ErrorSMSPin, R.drawable.error);
                                            smspintext.requestFocus();
                                            return;
                                        }
                                    }

                                    // Payment needs all three location values, the same condition
                                    // that Verify checks.
                                    if (!ResponseString.getLatitude().isEmpty()
                                            && !ResponseString.getLongitude().isEmpty()
                                            && !ResponseString.getAccuracy().isEmpty()) {

                                        // An empty string, which happens only when fieldArray is
                                        // empty, skips the payment without a message.
                                        if (fieldData.toString().length() > 0) {
                                            try {

                                                // Drops the final "$", so "5|A1$7|123$" becomes
                                                // "5|A1$7|123".
                                                String data = fieldData.toString().substring(0, fieldData.length() - 1);

                                                if (BasePage.isInternetConnected(OSerDynamicDetail.this)) {
                                                    // AsyncTaskCommon receives serviceId, the field
                                                    // string, longitude, latitude, accuracy and three
                                                    // empty strings. onPreExecute is called directly
                                                    // with the operation name UB_BillPayment, and the
                                                    // callback receives the resulting status.
                                                    new AsyncTaskCommon(OSerDynamicDetail.this, new callback() {
                                                        @Override
                                                        public void run(String status) {
                                                            // Status "0" resets the form: each spinner goes back
                                                            // to the placeholder, each text field and the PIN
                                                            // are cleared, and getStmsg is shown as a success
                                                            // toast. Any other status shows getStmsg as an
                                                            // error.
                                                            if (status.equals("0")) {
                                                                for (int i = 0; i < fieldArray.size(); i++) {
                                                                    if (fieldArray.get(i).getFieldType().equalsIgnoreCase("master") || fieldArray.get(i).getFieldType().equalsIgnoreCase("choice")) {

                                                                        Spinner spinner = viewGroup.findViewWithTag("spinner" + fieldArray.get(i).getFieldId());
                                                                        spinner.setSelection(0);
                                                                    } else {
                                                                        EditText text = viewGroup.findViewWithTag("txtField" + fieldArray.get(i).getFieldId());
                                                                        text.setText("");
                                                                    }
                                                                }
                                                                if (ResponseString.getRequiredSmsPin().equalsIgnoreCase("TRUE")) {
                                                                    EditText smspintext = viewGroup.findViewWithTag("txtFieldSMSPin");
                                                                    smspintext.setText("");
                                                                }
                                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, ResponseString.getStmsg(), R.drawable.success);

                                                            } else {
                                                                BasePage.toastValidationMessage(OSerDynamicDetail.this, ResponseString.getStmsg(), R.drawable.error);
                                                            }
                                                        }
                                                    }, serviceId, data, ResponseString.getLongitude(), ResponseString.getLatitude(), ResponseString.getAccuracy(), "", "", "").onPreExecute("UB_BillPayment");
                                                } else {
                                                    BasePage.toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                                                }

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                Crashlytics.logException(ex);
                                            }

                                        }
                                    } else {
                                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", R.drawable.error);
                                    }
                                }
                            });
                            btnSubmit.setLayoutParams(btnPrm);
                            linearContainer.addView(btnSubmit, btnPrm);


                            // The form is attached in one step after it is complete. The dialog
                            // closes now, although master-list requests may still be pending and
                            // fill their spinners later.
                            container.addView(linearContainer);
                            BasePage.closeProgressDialog();
                        } else {
                            // A non-zero field-list STCODE shows STMSG and adds no views.
                            ResponseString.setStmsg(jsonobj.getString("STMSG"));
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, ResponseString.getStmsg(), R.drawable.error);
                        }
                    } catch (JSONException e) {
                        // Missing keys or malformed JSON in the field-list response end up here
                        // with the generic 581 message.
                        BasePage.closeProgressDialog();
                        e.printStackTrace();

                        BasePage.toastValidationMessage(
                                OSerDynamicDetail.this,
                                "581  Sorry for the inconvenience. \n Please Try Later",
                                R.drawable.error);

                        Crashlytics.logException(e);
                    } catch (Exception ex) {
                        // Other runtime failures, such as substring on a response without braces,
                        // get the same message.
                        BasePage.closeProgressDialog();
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.toastValidationMessage(
                                OSerDynamicDetail.this,
                                "581  Sorry for the inconvenience. \n Please Try Later",
                                R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network, timeout or HTTP error on the field-list request; ErrorChecking
                    // builds the toast text.
                    VolleyLog.d("581", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(OSerDynamicDetail.this, base.ErrorChecking(OSerDynamicDetail.this, "581", error), R.drawable.error);
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Reads the shared envelope field when Volley sends the request, not when the
                    // request was created.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };
            // The initial timeout is BasePage.connectTimeout, with one retry.
            servicefild_Req.setRetryPolicy(new DefaultRetryPolicy(BasePage.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(servicefild_Req, "ServiceField_Req");

        } catch (Exception e) {
            // Failures while building or queuing the field-list request are only logged.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * TypedValue multiplies dp by the display density, and the cast truncates; 51dp at density
     * 2.625 is 133.875, giving 133px.
     */
    public static int convertDpToPixels(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Multiplies sp by the display's scaledDensity, which follows the user's font size setting,
     * and truncates to int.
     */
    public static int convertSpToPixels(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * A height of 0 means wrap content, any other value is an exact pixel height, and the width is
     * always match-parent. Because 0 is the wrap-content signal, a zero-pixel height cannot be
     * requested.
     */
    public LinearLayout.LayoutParams setLayoutParam(int height) {

        LinearLayout.LayoutParams prm = null;

        if (height != 0) {
            prm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);

        } else {
            prm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        return prm;
    }

    /**
     * Returning true makes the inflated menu_rt items show in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rt, menu);
        return true;
    }

    /**
     * Returns true for every item, including ids that neither branch handles.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.action_signout) {

            // Sign-out is sent as a local broadcast with action "drawer_menu" and the logout label
            // as menu_name; only receivers registered in this process get it.
            Intent signOutIntent = new Intent("drawer_menu");
            signOutIntent.putExtra("menu_name", getResources().getString(R.string.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(signOutIntent);

        } else if (itemId == R.id.action_recharge_status) {
            // Delegates the recharge-status item to the BasePage helper with this activity as
            // context.
            base.lastRechargeStatus(OSerDynamicDetail.this);
        }
        return true;
    }

    /**
     * Spinner adapter whose row count comes from ArrayAdapter's own list, which starts empty
     * because the list is not passed to super, while row text is read from masterData by the same
     * position. Counts and rows line up because addAll copies that same list, placeholder first.
     */
    public class AdapterOfflineMaster extends ArrayAdapter<MasterDataGeSe> {
        ArrayList<MasterDataGeSe> masterData;
        int resourceId;
        Context con;

        /**
         * Keeps a reference to the caller's list rather than a copy, so later inserts into
         * MasterDataList are visible here.
         */
        public AdapterOfflineMaster(Context context, int resource, ArrayList<MasterDataGeSe> data) {
            super(context, resource);
            masterData = data;
            con = context;
            resourceId = resource;
        }


        /**
         * The closed spinner and its drop-down rows both use getCustomView, so both look alike.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a fresh row from resourceId on every call, ignoring convertView, and puts the
         * option's display_field into the desc TextView.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            @SuppressLint("ViewHolder") View row = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resourceId, parent, false);

            listHolder holder = new listHolder();
            holder.txtTitle = row.findViewById(R.id.desc);

            // This local shadows the field of the same name; the lookup uses this.masterData
            // explicitly.
            MasterDataGeSe masterData = this.masterData.get(position);

            holder.txtTitle.setText(masterData.getDisplay_field());

            return row;
        }

        /**
         * The holder is created per call and never stored on the row, so it only names the
         * TextView locally.
         */
        class listHolder {
            TextView txtTitle;
        }

    }

    /**
     * Holds the MasterDataGeSe list of one master spinner. Entries are inserted by position, so
     * later elements shift right.
     */
    public class MasterDataList {

        /**
         * The live list that AdapterOfflineMaster also holds as masterData.
         */
        private ArrayList<MasterDataGeSe> masterArray;

        MasterDataList() {
            masterArray = new ArrayList<>();
        }

        /**
         * ArrayList.add(pos, ..) throws IndexOutOfBoundsException when pos exceeds the size. The
         * callers insert 0 first and then 1..n in order, so each position equals the current size
         * and every insert appends.
         */
        public void addMasterArray(int pos, MasterDataGeSe md) {
            this.masterArray.add(pos, md);
        }

        /**
         * Returns the list itself, not a copy.
         */
        public ArrayList<MasterDataGeSe> getMasterArray() {
            return masterArray;
        }
    }

    /**
     * Validation and payload for Verify, with rules that differ from Submit: a spinner fails only
     * at position -1, so the placeholder passes; text fields are required only when ISPF is 1; and
     * amount fields send the literal "1". Fields 5 (spinner "A1"), 7 (amount) and 9 (typed "X")
     * give "5|A1$7|1$9|X". Any exception, such as a missing view, shows "Error Occured - Get Field
     * Data" and returns false.
     */
    private boolean GetFieldDatavery() {
        StringBuilder data = new StringBuilder();

        try {
            for (int i = 0; i < fieldArray.size(); i++) {

                UBSerFieldGeSe fieldDetail = fieldArray.get(i);

                // Looked up for every row; for spinner rows it is null but only used in the text
                // branch.
                EditText text = container.findViewWithTag("txtField" + fieldDetail.getFieldId());

                if (fieldDetail.getFieldType().equalsIgnoreCase("master") || fieldDetail.getFieldType().equalsIgnoreCase("choice")) {

                    Spinner spinner = container.findViewWithTag("spinner" + fieldDetail.getFieldId());

                    // Only a spinner with no loaded list (position -1) fails here, with a toast.
                    if (fieldDetail.isMandatory() && spinner.getSelectedItemPosition() < 0) {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Select " + fieldDetail.getFieldName(), R.drawable.error);
                        return false;
                    }

                } else {

                    // Uses the primary-field flag, not the mandatory flag; the error is shown on
                    // the field itself and focus moves there.
                    if (fieldArray.get(i).getPrimaryField() == 1 && text.getText().toString().length() <= 0) {
                        text.setError("Enter " + fieldDetail.getFieldName());
                        text.requestFocus();
                        return false;
                    }

                }


                if (fieldDetail.getFieldType().equalsIgnoreCase("master") || fieldDetail.getFieldType().equalsIgnoreCase("choice")) {
                    Spinner spinner = container.findViewWithTag("spinner" + fieldDetail.getFieldId());

                    data.append(fieldDetail.getFieldId()).append("|").append(spinner.getSelectedItemPosition() < 0 ? "" : ((MasterDataGeSe) spinner.getSelectedItem()).getValue_field()).append("$");
                } else {

                    if (fieldDetail.getAmountField() == 1) {
                        // The amount is not sent for verification; its slot carries "1" and the
                        // real amount comes back as BAMT.
                        data.append(fieldArray.get(i).getFieldId()).append("|").append("1").append("$");
                    } else {
                        data.append(fieldArray.get(i).getFieldId()).append("|").append(text.getText().toString()).append("$");
                    }

                }
            }
            // Drops the trailing "$". With no fields, substring(0, -1) throws, and the catch turns
            // that into the error toast and false.
            fieldData = data.toString().substring(0, data.length() - 1);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Error Occured - Get Field Data", R.drawable.error);

        return false;
    }

}
