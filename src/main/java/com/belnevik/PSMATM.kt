/*
 * Runs a micro-ATM transaction screen. The user fills in a customer mobile number, an amount,
 * remarks and a type chosen from a radio group. The submit handler first makes sure a location is
 * stored in ResponseString, then posts a PSMP SOAP request; its MRRESP reply supplies REQID, PID
 * and JWTKEY, and setParamaters uses them to launch Hostnew. When Hostnew returns RESULT_OK,
 * onActivityResult packs its extras, and GetTransactionResponese posts them with the launch extras
 * in a PSMTU update whose reply is shown by setsuccesmrespons. A separate onboarding link posts
 * PSAMO and launches HostActivity, while trntype, refno, parentkey, apiid, requestpera and respera
 * carry state between these steps.
 */
package com.belnevik

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.norvalia.BeansLib.ResponseString
import com.norvalia.permissionmadeeasy.helper.PermissionHelper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.finopaytech.finosdk.helpers.FinoApplication
import com.google.android.material.textfield.TextInputLayout
import com.paysprint.onboardinglib.activities.HostActivity
import com.service.finopayment.Hostnew

import org.json.JSONObject

/**
 * Implements LocationListener itself, so fetchLocation registers this activity with both providers
 * and onDestroy removes it with a single call.
 */
class PSMATM : BaseActivity(), LocationListener {
    var btnSubmit: Button? = null
    var txtAmount: EditText? = null
    /**
     * Sent raw as the MT field in both PSMP and PSMTU. The radio listener sets it to "14" for
     * rb_cash and "13" for rb_bal, and setParamaters maps "14" to ATMCW and any other value to
     * ATMBE.
     */
    var trntype: String? = "14"
    /**
     * Request code 0 for the Bluetooth enable prompt; onActivityResult ignores it because it
     * differs from hostnewRequestCode.
     */
    private var REQUEST_ENABLE_BT = 0
    private var REQUEST_DISCOVERABLE_BT = 0
    var isGPSEnabled = false
    var isNetworkEnabled = false
    var canGetLocation = false
    /**
     * refno, parentkey and apiid are null until a successful PSMP reply fills them in
     * setnatmrespons; refno is also overwritten by REFNO from the onboarding reply and is sent
     * back as REFNO in PSMTU.
     */
    var refno: String? = null
    var parentkey: String? = null
    var apiid: String? = null
    var typeput = ""
    /**
     * JSON text of the extras of the last intent launched by setParamaters or
     * setGetMemberOnboardperaResponse, sent as REQ in the PSMTU update; it stays "" until a launch
     * happens.
     */
    var requestpera: String? = ""
    /**
     * JSON text of the extras Hostnew returns, after cleanup in onActivityResult, and sent as RES;
     * it keeps its previous value when Hostnew returns no data.
     */
    var respera: String? = ""
    /**
     * Lets onActivityResult tell a Hostnew return apart from the Bluetooth prompt (0 or 1) and the
     * onboarding screen (999).
     */
    var hostnewRequestCode = 9991
    /**
     * Assigned in onCreate before requestPermissions reads it; any access before onCreate would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var PERMISSIONS: Array<String>
    /**
     * Together with MIN_TIME_BW_UPDATES (1000 * 60 = 60000 ms), a provider delivers a new fix at
     * most about once a minute and only after a move of 10 metres.
     */
    private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L // 10 meters
    private val MIN_TIME_BW_UPDATES = (1000 * 60).toLong()
    var location: Location? = null // location
    var latitude = 0.0 // latitude
    var longitude = 0.0 // longitude
    /**
     * Accuracy in metres from Location.accuracy, widened from Float to Double before it is stored
     * as text in ResponseString.
     */
    var accurcy = 0.0
    /**
     * Stays null until fetchLocation runs, which is why onDestroy uses a safe call.
     */
    protected var locationManager: LocationManager? = null
    var backarrow: ImageView? = null
    var img_arrow: ImageView? = null
    var edtmobno: EditText? = null
    var edtremarks: EditText? = null
    var txtmemberonboard: TextView? = null

    var radiogroup: RadioGroup? = null
    var rbcash: RadioButton? = null
    var rbbal: RadioButton? = null
    var txt_amt: TextInputLayout? = null

    var locationUtility: EasyLocationUtility? = null
    var permissionHelper: PermissionHelper? = null
    var provider: String? = null
    /**
     * Request code 1; the location-only permission requests below use the same code.
     */
    val PERMISSION_ALL = 1
    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    /**
     * Steps run in this order: action bar styling, Fino SDK init, permission requests, an optional
     * location fetch, view lookups and then listeners. The listeners dereference the views with
     * !!, so the lookups must come before them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_psmatm)
        //actionbartoolbar
        val actionBar = supportActionBar
        // supportActionBar is null when the theme has no action bar, and this !! would then throw.
        actionBar!!.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    com.norvalia.R.color.statusBarColor
                )
            )
        )
        // The title is wrapped in an HTML font tag so that Html.fromHtml renders it in the given
        // colour on the coloured bar.
        val text = "<font color='#FFFFFF'>" +  resources.getString(R.string.microatm) + "</font>"
        actionBar.title = Html.fromHtml(text)
        // The Fino SDK is initialised here and again in setParamaters right before each Hostnew
        // launch.
        FinoApplication.init(this)

        locationUtility = EasyLocationUtility(this)

        // Android 13 and above use the media permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above media-image access replaces the storage permissions; both
            // branches are overwritten a few lines below.
            PERMISSIONS = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA

            )
        } else {
            PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA

            )
        }

        var allPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.NEARBY_WIFI_DEVICES,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // From here on PERMISSIONS holds this full list, and this is the list passed to
        // requestPermissions below.
        PERMISSIONS = allPermissions


        // When hasPermissions returns false for the list, the whole list is requested at once
        // under PERMISSION_ALL.
        if (!hasPermissions(this, *allPermissions)) {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                PERMISSION_ALL
            )
        }


        // Location is fetched only when both stored latitude and longitude are empty; a value
        // already held in ResponseString skips the fetch.
        if (ResponseString.getLatitude().length == 0 && ResponseString.getLongitude().length == 0) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Without location permission this only asks for it; with permission, fetchLocation
            // runs at once.
            if (!hasPermissions(this, *permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1)
            } else {
                fetchLocation()
            }
        }
        txtAmount = findViewById(R.id.edt_amt)
        txt_amt = findViewById(R.id.txt_amt)
        btnSubmit = findViewById(R.id.btn_submint)
        txtmemberonboard = findViewById(R.id.txtmemberonboard)
        edtmobno = findViewById(R.id.edt_mob)
        edtremarks = findViewById(R.id.edt_remarks)

        radiogroup = findViewById(R.id.radiogroup)
        rbcash = findViewById(R.id.rb_cash)
        rbbal = findViewById(R.id.rb_bal)


        // Despite its name, this checks the two location permissions and INTERNET and requests
        // them under code 200.
        isStoragePermissionGranted()
        // Both buttons are tested on every change, so the checked one sets trntype, its highlight
        // colour and the amount field's visibility.
        radiogroup!!.setOnCheckedChangeListener { group, checkedId ->
            if (rbcash!!.isChecked) {
                rbcash!!.setTextColor(Color.parseColor("#0D47A1"))
                rbbal!!.setTextColor(Color.BLACK)
                trntype = "14"
                txtAmount!!.visibility = View.VISIBLE
                txt_amt!!.visibility = View.VISIBLE
            }
            if (rbbal!!.isChecked) {
                rbbal!!.setTextColor(Color.parseColor("#0D47A1"))
                rbcash!!.setTextColor(Color.BLACK)
                // For "13" the amount is forced to "0" and hidden. The PSMP AMT field then carries
                // 0, and the empty-amount check, which applies only to "14", cannot block it.
                trntype = "13"
                txtAmount!!.setText("0")
                txtAmount!!.visibility = View.GONE
                txt_amt!!.visibility = View.GONE
            }
        }

        // The location is fetched only when longitude, latitude and accuracy are all empty; if any
        // one is stored, the onboarding request goes ahead.
        txtmemberonboard!!.setOnClickListener {
            if (ResponseString.getLongitude().length == 0 && ResponseString.getLatitude().length == 0 && ResponseString.getAccuracy().length == 0) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (!hasPermissions(
                        this,
                        *permissions
                    )
                ) {
                    ActivityCompat.requestPermissions(this, permissions, 1)
                } else {
                    fetchLocation()
                }
            } else {
                // Member onboarding
                GetMemberOnboardpera()
            }
        }

        // Submission needs Bluetooth, a stored location, an amount for type "14" and a customer
        // mobile number, and is only then sent as PSMP.
        btnSubmit!!.setOnClickListener(View.OnClickListener {


            // enable bluethooth
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                // With Bluetooth off, the enable prompt starts under REQUEST_ENABLE_BT. Without
                // BLUETOOTH_CONNECT the handler returns early; otherwise it goes on to the
                // location and request steps while the prompt is open.
                Toast.makeText(this, "Please enable bluethooth", Toast.LENGTH_LONG).show()
                val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@OnClickListener
                }
                startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT)
            }


            // When no coordinates are stored, this tap only fetches a location and sends nothing,
            // so the user must tap submit again once a fix is stored.
            if (ResponseString.getLatitude().length == 0 && ResponseString.getLongitude().length == 0 ) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (!hasPermissions(
                        this,
                        *permissions
                    )
                ) {
                    ActivityCompat.requestPermissions(this, permissions, 1)
                } else {
                    fetchLocation()
                }
            } else {

                if (trntype == "14") {
                    // Only an empty field stops the request; a value such as "0" or " " passes
                    // through to AMT.
                    if (txtAmount!!.text.toString() == "")
                    {
                        Toast.makeText(
                            applicationContext,
                            resources.getString(
                                com.norvalia.R.string.plsenteramnt
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@OnClickListener
                    }

                }

                // The mobile field is checked only for emptiness, not for length or digits.
                if (edtmobno!!.text.length == 0) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(
                            R.string.plsentercustmobileno
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener

                }


                // The agent mobile and SMS password are trimmed of every char at or below a space.
                // The customer fields go through xmlText, so "98<1" is sent as "98&lt;1", while
                // trntype is sent as it is.
                val soapRequest = soapRequestdata(
                    "<MRREQ><REQTYPE>PSMP</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                        .trim { it <= ' ' } + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd()
                        .trim { it <= ' ' } + "</SMSPWD><MT>" + trntype + "</MT><CUMOBNO>" + xmlText(edtmobno!!.text) + "</CUMOBNO><AMT>" + xmlText(txtAmount!!.text) + "</AMT></MRREQ>",
                    "PSMATM_Parameters"
                )
                // The tag matches the SOAP method name, so AndroidNetworking can cancel this
                // request by tag.
                AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest!!.toByteArray())
                    .setTag("PSMATM_Parameters")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String) {
                            // An empty body is ignored with no message.
                            if (response.isNotEmpty()) {
                                try {
                                    // Takes the text from the first "{" to the last "}". For
                                    // "<r>{\"MRRESP\":{...}}</r>" that yields the JSON object. A
                                    // body with no braces gives substring(-1, 0), which throws,
                                    // and the catch shows the generic error.
                                    val soap =
                                        response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                                    val jsonRootObject = JSONObject(soap)
                                    val mrresp = jsonRootObject.getJSONObject("MRRESP")
                                    setnatmrespons(mrresp);


                                    // setnatmrespons has already run by this point and may have
                                    // launched Hostnew.
                                    closeProgressDialog()

                                } catch (e: Exception) {
                                    // hide the progress dialog
                                    closeProgressDialog()
                                    e.printStackTrace()
                                    toastValidationMessage(
                                        this@PSMATM, resources.getString(
                                            com.norvalia.R.string.error_occured
                                        ), com.norvalia.R.drawable.error
                                    )
                                }
                            }
                        }

                        override fun onError(anError: ANError) {
                            // handle error
                            if (anError.errorCode != 0) {
                                // received error from server
                                // error.getErrorCode() - the error code from server
                                // error.getErrorBody() - the error body from server
                                // error.getErrorDetail() - just an error detail
                                Log.d(
                                    TAG,
                                    anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                                )
                            }
                            // Every failed request, logged or not, ends with the dialog closed and
                            // the generic error shown.
                            closeProgressDialog()
                            toastValidationMessage(
                                this@PSMATM, resources.getString(
                                    com.norvalia.R.string.error_occured
                                ), com.norvalia.R.drawable.error
                            )
                        }
                    })

            }
        })
    }




    /**
     * Called only from the PSMP response handler; on success it stores the three keys and hands
     * off to setParamaters, which reads them.
     */
    internal fun setnatmrespons(jsonObject: JSONObject){
        try {

            val code = jsonObject.getInt("STCODE")
            // STCODE decides what STMSG holds. When STCODE is non-zero, STMSG is a plain message
            // string. When it is zero, STMSG is an object with REQID, PID and JWTKEY. A missing
            // key throws, and the outer catch shows the generic error.
            if (code != 0) {
                toastValidationMessage(this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error)
                return
            }

            val msgObject  =  jsonObject.getJSONObject("STMSG")
                 // These three must be assigned before setParamaters runs, because it puts them
                 // into the launch intent and refno later goes into PSMTU.
                 refno  =  msgObject.getString("REQID")
                 parentkey  = msgObject.getString("PID")
                 apiid  = msgObject.getString("JWTKEY")

            setParamaters()
        } catch (e: Exception) {

            e.printStackTrace()
            toastValidationMessage(this, resources.getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error)
        }

    }


    /**
     * Builds the Hostnew launch from the values stored by setnatmrespons together with the form
     * fields, and launches it under hostnewRequestCode.
     */
    private fun setParamaters() {

        FinoApplication.init(this);
        val i = Intent(this, Hostnew::class.java)
        //lets set mandetory parameters
        i.putExtra("partnerId", parentkey);
        i.putExtra("apiKey", apiid);
        i.putExtra("merchantCode", ResponseString.getMemberCode());
        // For "14" the typed amount is sent, for example "500". Every other type sends ATMBE with
        // "0", whatever the field holds.
        if (trntype == "14") {
            i.putExtra("transactionType", "ATMCW");
            i.putExtra("amount", txtAmount!!.text.toString());
        } else {
            i.putExtra("transactionType", "ATMBE");
            i.putExtra("amount", "0");
        }

        //set remarks
        i.putExtra("remarks", edtremarks!!.text.toString());
        // Remarks and mobile number are read from the form at launch time, not at the time of the
        // PSMP request.
        i.putExtra("mobileNumber", edtmobno!!.text.toString());
        i.putExtra("referenceNumber", refno);
        i.putExtra("latitude", ResponseString.getLatitude())
        i.putExtra("longitude", ResponseString.getLongitude())


        i.putExtra("subMerchantId", ResponseString.getMemberCode())
        i.putExtra("deviceManufacturerId", "3")


        // The extras are read back after the launch only to build requestpera; the launch itself
        // does not depend on this loop.
        startActivityForResult(i, hostnewRequestCode);
        val json = JSONObject()
        val extras = i.extras

        for (key in extras!!.keySet()) {
            try {
                // org.json removes a key whose value is null, so a null refno or PID leaves
                // referenceNumber or partnerId out of requestpera. A key that fails to convert is
                // toasted and skipped, and the rest are kept.
                json.put(key, extras.get(key))
            } catch (e: Exception) {
                toastValidationMessage(
                    this,
                    "Data Passing Error",
                    com.norvalia.R.drawable.error
                )
                e.printStackTrace()
            }
        }
        requestpera = json.toString()


    }


    /**
     * Shows the same enable prompt as the submit handler, but under request code 1, and only when
     * BLUETOOTH_CONNECT is granted; otherwise it does nothing.
     */
    fun enableBT() {
        val mBtAdapter = BluetoothAdapter.getDefaultAdapter()

        if (!mBtAdapter.isEnabled) {
            val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)


            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivityForResult(enableBTIntent, 1)
            }
        }

    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK return from the Hostnew screen opened with hostnewRequestCode reports
        // back to the server. A cancelled run, the Bluetooth prompt (code 0) and the onboarding
        // screen (code 999) send nothing.
        if (requestCode == hostnewRequestCode && resultCode == Activity.RESULT_OK) {
            // With data, every returned extra is copied into respera. Without data, the update
            // still goes out with the previous respera.
            if (data != null) {
                val extras = data.extras
                val json = JSONObject()
                for (key in extras!!.keySet()) {
                    try {
                        json.put(key, extras.get(key))
                    } catch (e: Exception) {
                        toastValidationMessage(
                            this,
                            "Data Passing Error",
                            com.norvalia.R.drawable.error
                        )
                        e.printStackTrace()
                    }
                }
                respera = json.toString()
                // JSONObject.toString escapes "/" as "\/" and a newline as "\n", so a returned
                // value containing "<br />" plus a newline appears as <br \/>\n in the text. That
                // sequence is stripped here before it is sent as RES.
                respera = respera!!.replace("<br \\/>\\n", "")
                GetTransactionResponese(resultCode)

            } else {

                GetTransactionResponese(resultCode)
            }
        }

    }


    /**
     * Reports the Hostnew outcome as PSMTU. RC carries resultCode, which is always RESULT_OK (-1)
     * given the caller's check, and REQ, RES and REFNO are escaped by xmlText so the JSON text
     * stays inside its tags.
     */
    private fun GetTransactionResponese(resultCode: Int) {

        val soapRequest = soapRequestdata(
            "<MRREQ><REQTYPE>PSMTU</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                .trim { it <= ' ' } + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd()
                .trim { it <= ' ' } + "</SMSPWD><MT>" + trntype + "</MT><RC>" + resultCode + "</RC><RES>" + xmlText(respera) + "</RES><REFNO>" + xmlText(refno) + "</REFNO><REQ>" + xmlText(requestpera) + "</REQ></MRREQ>",
            "PSMATM_TransactionUpdate"
        )
        AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(soapRequest!!.toByteArray())
            .setTag("PSMATM_TransactionUpdate")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // The reply is parsed the same way as the PSMP reply: the text from the first
                    // "{" to the last "}", then MRRESP.
                    if (response.isNotEmpty()) {
                        try {
                            val soap =
                                response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                            val jsonRootObject = JSONObject(soap)
                            val mrresp = jsonRootObject.getJSONObject("MRRESP")
                            // The progress dialog is closed after the result toast has been shown.
                            setsuccesmrespons(mrresp);

                            closeProgressDialog()

                        } catch (e: Exception) {
                            // hide the progress dialog
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@PSMATM, resources.getString(
                                    com.norvalia.R.string.error_occured
                                ), com.norvalia.R.drawable.error
                            )
                        }
                    }
                }

                override fun onError(anError: ANError) {
                    // handle error
                    if (anError.errorCode != 0) {
                        // received error from server
                        // error.getErrorCode() - the error code from server
                        // error.getErrorBody() - the error body from server
                        // error.getErrorDetail() - just an error detail
                        Log.d(
                            TAG,
                            anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                        )
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@PSMATM, resources.getString(
                            com.norvalia.R.string.error_occured
                        ), com.norvalia.R.drawable.error
                    )
                }
            })
    }

    /**
     * TextUtils.htmlEncode escapes <, >, &, ' and ", so typed text cannot open or close tags in
     * the request XML; "a<b" is sent as "a&lt;b". A null value is sent as the text "null".
     */
    private fun xmlText(value: Any?): String {
        return TextUtils.htmlEncode(value.toString())
    }

    /**
     * A non-zero STCODE shows STMSG as text. A zero STCODE reads STMSG as an object and shows its
     * four fields as a single success message.
     */
    private fun setsuccesmrespons(jsonObject: JSONObject) {
        try {

            var code = jsonObject.getInt("STCODE")
            if (code != 0) {
                toastValidationMessage(this@PSMATM, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error)
                return
            }


            val msgObject  =  jsonObject.getJSONObject("STMSG")

           // For MSG "Success", TRDATE "x", RRN "y" and AAB "100", the message reads "Message
           // :Success", then " \nTrn Date : x", and so on, one field per line.
           var resp =  ""
            // A missing MSG, TRDATE, RRN or AAB throws JSONException; the handler shows the
            // generic error instead of the result.
            try {
                resp = "Message :" + msgObject.getString("MSG")+
                        " \nTrn Date : " + msgObject.getString("TRDATE") +
                        "  \nRRN :  " + msgObject.getString("RRN") +
                        "   \nAccount Bal : " + msgObject.getString("AAB")+
                        "  "
            } catch (e: Exception) {

                e.printStackTrace();
                toastValidationMessage(this@PSMATM, resources.getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error)
                return
            }

            toastValidationMessage(
                this@PSMATM,
                resp,
                com.norvalia.R.drawable.success
            );
        } catch (e: Exception) {
            // This outer catch only prints the stack trace. A missing STCODE or a text STMSG with
            // STCODE 0 therefore shows no message at all.
            e.printStackTrace()
        }

    }

    private fun isStoragePermissionGranted() {


        // Returns without a request only when all three permissions are already granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET
            ), 200
        )
    }


    /**
     * Requires the GPS provider to be enabled even when the network provider alone could give a
     * fix. It registers for updates, copies any last known fix into ResponseString, and leaves
     * later fixes to onLocationChanged. Exceptions such as SecurityException are caught and only
     * printed.
     */
    fun fetchLocation() {
        try {
            val lm = getSystemService(LOCATION_SERVICE) as LocationManager
            locationManager = lm
            isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // With GPS off, the settings dialog is shown and nothing is registered; the user has
            // to trigger the fetch again after changing the setting.
            if (isGPSEnabled == false) {
                // GPS provider is disabled
                showSettingsAlert()
                return
            } else {
                canGetLocation = true
            }
            // First get location from Network Provider
            if (isNetworkEnabled) {
                // The request goes ahead if either fine or coarse location is granted; only when
                // both are denied is it aborted with a permission request.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf<String>(
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 1
                    )
                    Toast.makeText(this, "Please grant location permission", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Registers this activity for network fixes using the 60000 ms and 10-metre
                // thresholds.
                locationManager!!.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                    this
                )
                Log.d("Network", "Network")
                if (locationManager != null) {
                    location = locationManager!!
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null) {
                        latitude = location!!.latitude
                        longitude = location!!.longitude
                        accurcy = location!!.accuracy.toDouble()
                        ResponseString.setLongitude(longitude.toString())
                        ResponseString.setLatitude(latitude.toString())
                        ResponseString.setAccuracy(accurcy.toString())
                    }
                }
            }
            // if GPS Enabled get lat/long using GPS Services
            if (isGPSEnabled) {
                // GPS is used only when the network provider gave no last known fix, for example
                // when the network provider is disabled or has no cached location.
                if (location == null) {
                    locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                        this
                    )
                    Log.d("GPS Enabled", "GPS Enabled")
                    if (locationManager != null) {
                        location = locationManager!!
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (location != null) {
                            latitude = location!!.latitude
                            longitude = location!!.longitude
                            accurcy = location!!.accuracy.toDouble()
                            ResponseString.setLongitude(longitude.toString())
                            ResponseString.setLatitude(latitude.toString())
                            ResponseString.setAccuracy(accurcy.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Function to show settings alert dialog On pressing Settings button will
     * lauch Settings Options
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(this)

        // Setting Dialog Title
        alertDialog.setTitle("GPS settings")

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?")

        // On pressing Settings button
        alertDialog.setPositiveButton(
            "Settings"
        ) { dialog, which ->
            val intent =
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Opens the system location settings; no result is read back, so the fetch is not
            // retried automatically.
            startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }

        // Showing Alert Message
        alertDialog.show()
    }


    /**
     * Latitude, longitude and accuracy reach ResponseString.
     */
    override fun onLocationChanged(location: Location) {
        // Each delivered fix overwrites the stored values, so ResponseString always holds the
        // latest fix from either provider.
        longitude = location.longitude
        latitude = location.latitude
        accurcy = location.accuracy.toDouble()
        ResponseString.setLatitude(latitude.toString())
        ResponseString.setLongitude(longitude.toString())
        ResponseString.setAccuracy(accurcy.toString())
    }

    /**
     * On API 31 and above the interface default is called, which hands each fix in the batch to
     * the single-fix overload; below that the batch is ignored.
     */
    override fun onLocationChanged(locations: List<Location>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super<LocationListener>.onLocationChanged(locations)
        }
    }

    /**
     * This and the provider and status callbacks only forward to the LocationListener defaults.
     */
    override fun onFlushComplete(requestCode: Int) {
        super<LocationListener>.onFlushComplete(requestCode)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        super<LocationListener>.onStatusChanged(provider, status, extras)
    }

    override fun onProviderEnabled(provider: String) {
        super<LocationListener>.onProviderEnabled(provider)
    }

    override fun onProviderDisabled(provider: String) {
        super<LocationListener>.onProviderDisabled(provider)
    }

    override fun onDestroy() {
        // Stops the updates registered by fetchLocation for both providers before the activity is
        // torn down.
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    public override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    override fun onBackPressed() {

        // Returns to HomePage, clearing activities above it if it is already in the stack, and
        // passes "backpage" = "home".
        val i = Intent(this, HomePage::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.putExtra("backpage", "home")
        this.startActivity(i)
        overridePendingTransition(
            com.norvalia.R.anim.pull_in_left,
            com.norvalia.R.anim.push_out_right
        )
        // super.onBackPressed finishes this activity after the home screen has been started and
        // the slide animation set.
        super.onBackPressed()
    }


    /**
     * Runs only with an internet connection and shows the progress dialog that the handlers close.
     * The PSAMO request carries only the agent mobile and SMS password.
     */
    private fun GetMemberOnboardpera() {
        if (!isInternetConnected(this@PSMATM)) {
            toastValidationMessage(
                this@PSMATM, resources.getString(
                    com.norvalia.R.string.checkinternet
                ), com.norvalia.R.drawable.error
            )
            return
        }
        showProgressDialog(this@PSMATM)
        val soapRequest = soapRequestdata(
            "<MRREQ><REQTYPE>PSAMO</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                .trim { it <= ' ' } + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd()
                .trim { it <= ' ' } + "</SMSPWD></MRREQ>",
            "PSAadharpay_MemberOnboard"
        )
        AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(soapRequest!!.toByteArray())
            .setTag("PSAadharpay_MemberOnboard")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // Unlike the submit paths, an empty body here also closes the progress dialog.
                    if (response.isEmpty()) {
                        closeProgressDialog()
                        return
                    }
                    try {
                        val soap =
                            response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)
                        val jsonRootObject = JSONObject(soap)
                        val mrresp = jsonRootObject.getJSONObject("MRRESP")
                        setGetMemberOnboardperaResponse(mrresp)
                        closeProgressDialog()
                    } catch (e: Exception) {
                        // hide the progress dialog
                        closeProgressDialog()
                        e.printStackTrace()
                        toastValidationMessage(
                            this@PSMATM, resources.getString(
                                com.norvalia.R.string.error_occured
                            ), com.norvalia.R.drawable.error
                        )
                    }
                }

                override fun onError(anError: ANError) {
                    // handle error
                    if (anError.errorCode != 0) {
                        // received error from server
                        // error.getErrorCode() - the error code from server
                        // error.getErrorBody() - the error body from server
                        // error.getErrorDetail() - just an error detail
                        Log.d(
                            TAG,
                            anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                        )
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@PSMATM, resources.getString(
                            com.norvalia.R.string.error_occured
                        ), com.norvalia.R.drawable.error
                    )
                }
            })
    }
    /**
     * Reads the PSAMO reply. A non-zero STCODE shows STMSG, and zero launches HostActivity under
     * request code 999 with the returned PID and JWTKEY.
     */
    private fun setGetMemberOnboardperaResponse(responseObject: JSONObject?) {
        try {
            val code = responseObject!!.getInt("STCODE")
            // org.json getString converts a non-string value to its JSON text, so this succeeds
            // whether STMSG is a message or an object.
            val message = responseObject.getString("STMSG")
            if (code != 0) {
                toastValidationMessage(
                    this, responseObject.getString("STMSG"),
                    com.norvalia.R.drawable.error
                )
                return
            }

            val jsonObject = responseObject.getJSONObject("STMSG")

            // Overwrites the refno set by any earlier PSMP reply, and a later PSMTU update sends
            // this value.
            refno = jsonObject.getString("REFNO")

            val i = Intent(this, HostActivity::class.java);
            i.putExtra("pId", jsonObject.getString("PID"));
            i.putExtra("pApiKey", jsonObject.getString("JWTKEY"));
            i.putExtra("mCode", ResponseString.getMemberCode());
            i.putExtra("mobile", ResponseString.getMobno());
            i.putExtra("lat", ResponseString.getLatitude());
            i.putExtra("lng", ResponseString.getLongitude());
            i.putExtra("firm", ResponseString.getFirm());
            i.putExtra("email", ResponseString.getCUemail());
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // onActivityResult ignores request code 999, so the onboarding screen's result is not
            // reported to the server.
            startActivityForResult(i, 999);

            val extras = i.extras

            val json = JSONObject()
            for (key in extras!!.keySet()) {
                try {
                    json.put(key, extras.get(key))
                } catch (e: Exception) {
                    toastValidationMessage(
                        this,
                        "Data Passing Error",
                        com.norvalia.R.drawable.error
                    )
                    e.printStackTrace()
                }
            }
            // Replaces requestpera with the onboarding launch extras, built the same way as in
            // setParamaters.
            requestpera = json.toString()

        } catch (e: Exception) {
            e.printStackTrace()

            // The exception's own message is shown; a null message appears as the text "null".
            toastValidationMessage(this, e.message.toString(), com.norvalia.R.drawable.error)
        }
    }


}
