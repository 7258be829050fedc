package com.belnevik

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norvalia.BeansLib.ResponseString
import com.norvalia.permissionmadeeasy.enums.Permission
import com.norvalia.permissionmadeeasy.helper.PermissionHelper
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback
import com.paysprint.onboardinglib.activities.HostActivity
import com.belnevik.Beans.MINIStatemntGese
import com.belnevik.adapter.MinistatementAdapter
import com.belnevik.adapter.SelfBankAdapter

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements PermissionListener so that requestPermission can pass this activity to
 * PermissionHelper as its result callback.
 */
class PSAeps : BaseActivity(), PermissionListener {

    /**
     * IIN of the chosen bank, copied from the clicked bank list item. A value of 0 means no bank
     * is chosen, and the confirm button stops while it is 0 or bankname is empty. A successful
     * checkout sets it back to 0.
     */
    var BankId: Long = 0
    private lateinit var PERMISSIONS: Array<String>
    private var Spinner_position = 0
    var adapter: SpinnerAdapter? = null
    /**
     * Amount parsed from etamt when the confirm button runs, sent as <AMT> and shown in the
     * success message. It changes only when etamt is non-empty, and a successful checkout sets it
     * back to 0.
     */
    var amnt = 0

    /**
     * Null until setBanklistResponse sees STCODE 0, which replaces it with a fresh list. The
     * add-money button and the bank reveal in onRDServiceInfoResponse both need it to be non-null
     * and non-empty.
     */
    var bankArray: ArrayList<SelfBankGese>? = null
    var builder: AlertDialog.Builder? = null
    var canGetLocation = false
    /**
     * Positions in sp_trntype that onRadioButtonClicked and the confirm button compare against: 0
     * here for Cash Withdraw, balanceinqpos 1 for Balance Enquiry and Ministatementpos 2 for Mini
     * Statement, counted after "All Type" is removed from the list.
     */
    var cashwithdrawpos = 0
    private var criteria: Criteria? = null
    /**
     * Adapter behind bankList. The item-click listener reads BankId and bankname from its items,
     * and setBanklistResponse replaces it each time a list arrives.
     */
    var dadapter: SelfBankAdapter? = null
    var isGPSEnabled = false
    var isNetworkEnabled = false
    var location: Location? = null
    protected var locationManager: LocationManager? = null
    /**
     * Created in getlocation only when no last known fix exists. requestPermission dereferences it
     * with !!, so it has to be set before that call.
     */
    var locationUtility: EasyLocationUtility? = null
    /**
     * Holds the WebView built for printing until onPageFinished passes it to createWebPrintJob and
     * clears the field.
     */
    var mWebView: WebView? = null
    var permissionHelper: PermissionHelper? = null
    var provider: String? = null
    /**
     * Package of the RD service app picked in psserviceOption, looked up in detailservice by the
     * shown name. It is set on every INFO and CAPTURE intent, which ties those intents to that
     * package. It stays at its initial value until a device type other than position 0 is
     * selected.
     */
    var PSRD_SERVICE_PACKAGE = ""
    /**
     * Request codes for the INFO (7001) and CAPTURE (7000) round trips. onActivityResult tells
     * them apart, and 999 is used separately for the onboarding screen.
     */
    private val PSRD_CUSERVICE_INFO = 7001
    private val PSRD_CUSERVICE_CAPTURE = 7000
    /**
     * Code sent as <MT> in checkout. onRadioButtonClicked sets "9" for Cash Withdraw, "10" for
     * Balance Enquiry and "11" for Mini Statement, and a successful checkout leaves it at "11".
     */
    var methodtype: String = ""
    var bankname: String = ""
    /**
     * HTML-encoded PID data from a capture, with empty meaning no fingerprint. It is cleared
     * whenever the transaction type changes and whenever a checkout response with a readable
     * status arrives.
     */
    var PSCURDCI: String = ""
    var balanceinqpos = 1
    var Ministatementpos = 2
    /**
     * Chooses what the next INFO result does. It starts true, onRDServiceInfoResponse clears it
     * once the bank section is shown, and a successful checkout sets it true again.
     */
    var revealBankOnInfo = true
    /**
     * Device type names from R.array.RDserviceTypeMT shown in psserviceOption. Index i lines up
     * with the package at index i of R.array.RDservicePackageMT.
     */
    var statusOption = ArrayList<String>()
    /**
     * Reference number returned by the onboarding parameters call and echoed back as <REFNO> in
     * UpdateMemberOnboard.
     */
    var Refno: String = ""
    /**
     * JSON copy of the extras handed to HostActivity. It is built just after launch and sent as
     * <REQUEST> in UpdateMemberOnboard.
     */
    var requestpera: String = ""

    lateinit var etamt: EditText
    lateinit var pset_mobile: EditText
    lateinit var bankList: AutoCompleteTextView
    lateinit var pset_uid: EditText
    lateinit var tvcustcap: TextView
    lateinit var txnbank: TextView
    lateinit var llbank: LinearLayout
    lateinit var txnaction: TextView
    lateinit var psserviceOption: Spinner
    lateinit var sp_trntype: Spinner
    lateinit var txt_memberonboard: TextView
    lateinit var txtUpdateLocation: TextView
    lateinit var buttonConfirm: Button
    lateinit var aepsaddmoney_btn: Button
    lateinit var trbankdetails: TableRow

    private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L
    private val MIN_TIME_BW_UPDATES = 60000 * 1L
    /**
     * Binds the views, fills both spinners, restores the last device package, asks for location
     * when none is stored and wires every button. It ends by starting fetchBankList, whose reply
     * arrives later on the networking callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ps_aeps)
        etamt = findViewById(R.id.pset_walletamount)
        psserviceOption = findViewById(R.id.psserviceOption)

        sp_trntype = findViewById(R.id.sp_trntype)
        tvcustcap = findViewById(R.id.tvcustcap)

        bankList = findViewById(R.id.bankList)
        txnbank = findViewById(R.id.txnbank)
        txnaction = findViewById(R.id.txnaction)
        txt_memberonboard = findViewById(R.id.txt_memberonboard)
        buttonConfirm = findViewById(R.id.buttonConfirm)
        aepsaddmoney_btn = findViewById(R.id.aepsaddmoney_btn)
        pset_uid = findViewById(R.id.pset_uid)
        pset_mobile = findViewById(R.id.pset_mobile)
        llbank = findViewById(R.id.llbank)
        trbankdetails = findViewById(R.id.trbankdetails)
        txtUpdateLocation = findViewById(R.id.txt_update_location)

        var detailservice = HashMap<String, String>()

        // Read as parallel lists: the name at index i pairs with the package at index i. The loop
        // below indexes serviceValue by servicelist's indices, so the package array must be at
        // least as long as the name array.
        var servicelist = resources.getStringArray(R.array.RDserviceTypeMT)
        var serviceValue = resources.getStringArray(R.array.RDservicePackageMT)

        statusOption = ArrayList(servicelist.toList())
        var opttranType = resources.getStringArray(R.array.AepsTrnOption)
        var arraytransType: ArrayList<String> = ArrayList(
            opttranType.toList()
        )
        // remove drops the first entry equal to "All Type" if present and shifts the rest down, so
        // the position fields above refer to the list after this removal.
        arraytransType.remove("All Type")

        val actionBar = supportActionBar
        // supportActionBar is dereferenced with !!, so this screen needs a theme that provides an
        // action bar.
        actionBar!!.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(com.norvalia.R.color.statusBarColor)
            )
        )
        // The title string is wrapped in a font tag and parsed as HTML, so it renders in white
        // whatever title colour the theme uses.
        actionBar.title = Html.fromHtml(
            "<font color='#FFFFFF'>" + getResources().getString(
                com.norvalia.R.string.aeps
            ) + "</font>"
        )

        // Maps each shown name to its package. If a name appears twice, the later index wins
        // because its assignment overwrites the earlier one.
        for (i in servicelist.indices) {
            detailservice[servicelist[i]] = serviceValue[i]
        }

        // Both spinners use the same row layout and text view id. psserviceOption shows the device
        // names and sp_trntype shows the transaction types; the second adapter is also kept in the
        // adapter field.
        var dropDownadapter =
            com.belnevik.adapter.SpinnerAdapter(
                this@PSAeps,
                com.norvalia.R.layout.listview_raw,
                com.norvalia.R.id.desc,
                statusOption
            )
        psserviceOption.adapter = dropDownadapter
        adapter =
            com.belnevik.adapter.SpinnerAdapter(
                this@PSAeps,
                com.norvalia.R.layout.listview_raw,
                com.norvalia.R.id.desc,
                arraytransType
            )
        sp_trntype.adapter = adapter

        // Fetches location only when longitude, latitude and accuracy are all empty, so one stored
        // value is enough to skip this. Without both permissions it requests them with code 1;
        // with them, getlocation reads a fix at once.
        if (ResponseString.getLongitude().length == 0 &&
            ResponseString.getLatitude().length == 0 &&
            ResponseString.getAccuracy()
                .length == 0
        ) {
            var permissions = arrayOf<String>(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (!hasPermissions(this@PSAeps, *permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1)
            } else {
                getlocation()
            }
        }

        // This check uses OR, so either coordinate being empty starts a fetch. When both are
        // present, a dialog shows longitude then latitude, and Confirm calls onLocationupdate.
        txtUpdateLocation.setOnClickListener {
            if (ResponseString.getLongitude().length == 0 ||
                ResponseString.getLatitude().length == 0
            ) {
                var permissions = arrayOf<String>(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (!hasPermissions(this@PSAeps, *permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, 1)
                } else {
                    getlocation()
                }
                // The toast appears in this branch even when getlocation fills the values at once,
                // so a second tap is needed to reach the confirm dialog.
                Toast.makeText(this@PSAeps, "Location Not Fetched, Please try again", Toast.LENGTH_SHORT).show()

            } else {
                var builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle("Confirm Location!")
                var msg = StringBuilder()
                msg.append("Are you sure you want to update your location?")
                msg.append("\n${ResponseString.getLongitude()} | ${ResponseString.getLatitude()}")
                builder.setMessage(msg.toString())
                builder.setPositiveButton(
                    "Confirm"
                ) { di, which ->
                    di.dismiss()
                    onLocationupdate()
                }
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog, which -> dialog.dismiss() }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
        }

        // Restores the saved device type by comparing each package with the stored one and
        // selecting the matching index; if several match, the last one wins. When the spinner
        // later reports that selection, onItemSelected sets PSRD_SERVICE_PACKAGE and writes the
        // same value back.
        for (i in serviceValue.indices) {
            var chkequal = getPreferences(MODE_PRIVATE).getString(getString(R.string.selectedservies), "")
            if (chkequal.equals((serviceValue[i]).toString())) {
                psserviceOption.setSelection(i)
            }
        }

        intent = getIntent()


        Spinner_position = getIntent().getIntExtra("Spinnerposition", 1)

        // Starts device discovery. The result comes back as PSRD_CUSERVICE_INFO and leads to a
        // capture once revealBankOnInfo is false.
        tvcustcap.setOnClickListener(View.OnClickListener {
            try {
                val rdserviceInfoIntent = Intent(
                    "in.gov.uidai.rdservice.fp.INFO"
                )
                rdserviceInfoIntent.setPackage(PSRD_SERVICE_PACKAGE)
                val chooser = Intent.createChooser(
                    rdserviceInfoIntent,
                    "Select app for fingerprint capture"
                )
                startActivityForResult(chooser, PSRD_CUSERVICE_INFO)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // Takes the bank from the adapter item at the clicked position and mirrors its name into
        // bankList and txnbank. bankid and bankName are dereferenced with !!, so every list item
        // needs both. If the adapter is empty, both views are cleared instead.
        bankList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (dadapter!!.count > 0) {
                    BankId = dadapter!!.getItem(position)!!.bankid!!
                    bankname = dadapter!!.getItem(position)!!.bankName!!
                    bankList.setText(bankname)
                    txnbank.setText(bankname)
                } else {
                    bankList.setText("")
                    txnbank.setText("")
                }
            }


        // Starts member onboarding only when some location value is stored. If all three values
        // are empty, it fetches location and the user has to tap again.
        txt_memberonboard.setOnClickListener(View.OnClickListener {
            if (ResponseString.getLongitude().length == 0 &&
                ResponseString.getLatitude().length == 0 &&
                ResponseString.getAccuracy()
                    .length == 0
            ) {
                var permissions: Array<String> = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (!hasPermissions(this@PSAeps, *permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, 1)
                } else {
                    getlocation()
                }
            } else {
                GetMemberOnboardpera()
            }
        })

        psserviceOption.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View,
                position: Int,
                id: Long
            ) {
                // Position 0 counts as no device chosen: it clears txnbank and leaves
                // PSRD_SERVICE_PACKAGE as it was. Any other position looks up the package by the
                // shown name, which always comes from statusOption and so is always a key of
                // detailservice, and saves it for the restore loop on the next launch.
                if (position > 0) {
                    val selectedItem: String = psserviceOption.selectedItem.toString()
                    PSRD_SERVICE_PACKAGE = detailservice[selectedItem]!!
                    val service_directori_pref =
                        getPreferences(MODE_PRIVATE) ?: return
                    val editor = service_directori_pref.edit()
                    editor.putString(
                        getString(R.string.selectedservies),
                        PSRD_SERVICE_PACKAGE
                    )
                    editor.apply()

                } else {
                    txnbank.setText("")
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        sp_trntype.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View,
                position: Int,
                id: Long
            ) {
                // Every selection, including the one the spinner reports after its first layout,
                // runs onRadioButtonClicked. That call clears PSCURDCI, so changing the
                // transaction type discards any captured fingerprint.
                onRadioButtonClicked(position)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        // Checks run in a fixed order and stop at the first failure: UID, device type, mobile
        // number, action, amount for cash withdrawal, fingerprint, then bank. Only when all of
        // them pass does a confirmation dialog appear.
        buttonConfirm.setOnClickListener(View.OnClickListener {

            if (!etamt.getText().toString().isEmpty()) {
                // amnt is parsed before any check, so the amount rule below tests this value. An
                // empty field leaves amnt at whatever it held before.
                amnt = etamt.getText().toString().toInt()
            }
            if (pset_uid.getText().toString().length == 0) {
                toastValidationMessage(
                    this,
                    resources
                        .getString(R.string.plsenteraaharno),
                    com.norvalia.R.drawable.error
                )
                pset_uid.requestFocus()
                return@OnClickListener
            }
            if (psserviceOption.getSelectedItemPosition()
                == 0
            ) {
                toastValidationMessage(this, "Please Select Device Type", com.norvalia.R.drawable.error)
                psserviceOption.requestFocus()
                return@OnClickListener
            }
            // Only the length is tested: exactly 10 characters passes, and 9 or 11 fail.
            if (pset_mobile.getText().toString().length == 0 || pset_mobile.getText().toString().length != 10) {
                toastValidationMessage(
                    this,
                    resources
                        .getString(com.norvalia.R.string.plsentermobileno),
                    com.norvalia.R.drawable.error
                )
                pset_uid.requestFocus()
                return@OnClickListener
            }
            // getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1) when nothing is
            // selected, and this check rejects that case.
            if (sp_trntype.getSelectedItemPosition() < 0) {
                toastValidationMessage(this, "Please Select Action", com.norvalia.R.drawable.error)
                return@OnClickListener
            }
            // Amount rules apply only to cash withdrawal. The field must be non-empty and the
            // parsed value above 0, so "0" fails and "500" passes.
            if (sp_trntype.getSelectedItemPosition() == cashwithdrawpos) {
                if (etamt.text.toString().length == 0) {
                    toastValidationMessage(
                        this,
                        resources
                            .getString(com.norvalia.R.string.plsenteramnt),
                        com.norvalia.R.drawable.error
                    )
                    etamt.requestFocus()
                    return@OnClickListener
                }
                if (amnt <= 0) {
                    toastValidationMessage(
                        this,
                        resources
                            .getString(com.norvalia.R.string.plsentercrectamnt),
                        com.norvalia.R.drawable.error
                    )
                    etamt.requestFocus()
                    return@OnClickListener
                }
            }
            // PSCURDCI is filled only by a capture result, so this blocks checkout until the
            // INFO-then-capture round trip from tvcustcap has run since the last type change or
            // checkout response.
            if (PSCURDCI == "") {

                toastValidationMessage(this, "Please Provide Customer FingerPrint", com.norvalia.R.drawable.error)
                return@OnClickListener
            }
            if (bankname == "" || BankId == 0L) {
                toastValidationMessage(this, "Please Select Bank", com.norvalia.R.drawable.error)
                return@OnClickListener
            } else {
                // Builds the confirmation text from the action label and bank name, and adds the
                // amount line only for cash withdrawal. The indentation inside the literals shows
                // up in the dialog.
                var bankTrnAlertmsg = ""
                try {
                    bankTrnAlertmsg += "Please Confirm Transaction \n" +
                            "                Type : " + txnaction.text + "\n" +
                            "                Bank : " + bankname + "\n" + "                 "
                    if (sp_trntype.getSelectedItemPosition() == cashwithdrawpos) {
                        bankTrnAlertmsg += "Amount : $amnt"
                    }
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                    toastValidationMessage(
                        this,
                        getResources().getString(com.norvalia.R.string.error_occured),
                        com.norvalia.R.drawable.error
                    )
                }
                builder = AlertDialog.Builder(this)
                builder!!.setTitle(R.string.app_name)
                builder!!.setIcon(com.norvalia.R.drawable.confirmation)
                builder!!.setMessage(bankTrnAlertmsg)
                builder!!.setPositiveButton(
                    "CONFIRM"
                ) { dialog, which ->
                    dialog.dismiss()
                    // CONFIRM dismisses the dialog before starting the checkout request; the empty
                    // argument is the only value this class passes to AepsCheckout.
                    AepsCheckout("")
                }
                builder!!.setNegativeButton(
                    "CANCEL"
                ) { dialog, which -> dialog.dismiss() }
                val alertDialog: AlertDialog = builder!!.create()
                alertDialog.show()
            }
        })
        // The bank list is requested once per onCreate. Until the reply arrives, bankArray is
        // null, and both the add-money button and the bank reveal refuse to go on.
        fetchBankList()

        // Checks UID, mobile number, device type and a loaded bank list, then whitens tvcustcap
        // and starts the INFO request. While revealBankOnInfo is true, that result only reveals
        // the bank section and does not capture.
        aepsaddmoney_btn.setOnClickListener(View.OnClickListener {

            if (pset_uid.getText().toString().length == 0) {
                toastValidationMessage(
                    this,
                    resources
                        .getString(R.string.plsenteraaharno),
                    com.norvalia.R.drawable.error
                )
                pset_uid.requestFocus()
                return@OnClickListener
            }

            if (pset_mobile.getText().toString().length == 0 || pset_mobile.getText().toString().length != 10) {
                toastValidationMessage(
                    this,
                    resources
                        .getString(com.norvalia.R.string.plsentermobileno),
                    com.norvalia.R.drawable.error
                )
                pset_uid.requestFocus()
                return@OnClickListener
            }

            if (psserviceOption.getSelectedItemPosition()
                == 0
            ) {
                toastValidationMessage(this, "Please Select Device Type", com.norvalia.R.drawable.error)
                psserviceOption.requestFocus()
                return@OnClickListener
            }
            // isNullOrEmpty covers a bank fetch that failed or has not answered yet (null) as well
            // as a reply that yielded no banks.
            if (bankArray.isNullOrEmpty()) {
                toastValidationMessage(
                    this,
                    "Bank List is Not Found Please Try After Some time",
                    com.norvalia.R.drawable.error
                )
                psserviceOption.requestFocus()
                return@OnClickListener
            }


            try {
                tvcustcap.setBackground(getDrawable(com.norvalia.R.drawable.white_bg))
                val rdserviceInfoIntent = Intent(
                    "in.gov.uidai.rdservice.fp.INFO"
                )
                rdserviceInfoIntent.setPackage(PSRD_SERVICE_PACKAGE)
                val chooser = Intent.createChooser(
                    rdserviceInfoIntent,
                    "Select app for fingerprint capture"
                )
                startActivityForResult(chooser, PSRD_CUSERVICE_INFO)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

    }

    /**
     * On STCODE 0 it replaces bankArray with a fresh list filled from STMSG, which may be an array
     * of banks or a single bank object; any other STMSG value is shown as an error toast. A
     * non-zero STCODE shows STMSG and leaves bankArray as it was. A missing IIN or BANKNAME
     * throws, and the catch toasts the exception message. Banks added before the failing entry
     * stay in bankArray, but no new adapter is set.
     */
    private fun setBanklistResponse(jsonObject: JSONObject) {
        try {
            var statusCode: Int = jsonObject.getInt("STCODE")
            var statusMsg: String = jsonObject.getString("STMSG")
            if (statusCode == 0) {
                bankArray = ArrayList()
                if (jsonObject.get("STMSG") is JSONArray) {
                    val banks =
                        jsonObject.getJSONArray("STMSG")
                    for (i in 0 until banks.length()) {
                        val bank =
                            banks.getJSONObject(i)
                        val spItem = SelfBankGese()
                        spItem.bankid = bank.getLong("IIN")
                        spItem.bankName = bank.getString("BANKNAME")
                        bankArray!!.add(spItem)
                    }
                } else if (jsonObject.get("STMSG") is JSONObject) {
                    val bank = jsonObject.getJSONObject("STMSG")
                    val spItem = SelfBankGese()
                    spItem.bankid = bank.getLong("IIN")
                    spItem.bankName = bank.getString("BANKNAME")
                    bankArray!!.add(spItem)
                } else {
                    toastValidationMessage(
                        this,
                        jsonObject.getString("STMSG"),
                        com.norvalia.R.drawable.error
                    )
                }
                // bankArray was assigned just above, so this branch always runs on STCODE 0. The
                // adapter is replaced even when STMSG held no bank and the list is empty.
                if (bankArray != null) {
                    dadapter = SelfBankAdapter(
                        this,
                        com.norvalia.R.layout.listview_raw, bankArray!!
                    )
                    bankList.setAdapter(dadapter)
                }
            } else {
                toastValidationMessage(this, statusMsg, com.norvalia.R.drawable.error)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            toastValidationMessage(this, ex.message.toString(), com.norvalia.R.drawable.error)
        }
    }

    /**
     * Returns without effect unless both fine and coarse permissions are granted. It reads the
     * last known fix from the best provider for coarse, cost-free criteria, counting disabled
     * providers too, and stores the values as strings, so 12.5 becomes "12.5". With no last fix,
     * it falls back to EasyLocationUtility, which fills the values later.
     */
    private fun getlocation() {
        if (ActivityCompat.checkSelfPermission(
                this@PSAeps, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return

        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        val locationCriteria = Criteria()
        locationCriteria.accuracy = Criteria.ACCURACY_COARSE
        locationCriteria.isCostAllowed = false
        val lastKnownLocation =
            manager.getLastKnownLocation(checkNotNull(manager.getBestProvider(locationCriteria, false)))
        if (lastKnownLocation != null) {
            ResponseString.setLongitude("" + lastKnownLocation.longitude)
            ResponseString.setLatitude("" + lastKnownLocation.latitude)
            ResponseString.setAccuracy("" + lastKnownLocation.accuracy)
        } else {
            // locationUtility is created before requestPermission, which dereferences it. Both
            // permissions are already granted on this path, so requestPermission goes straight to
            // its second branch.
            locationUtility = EasyLocationUtility(this@PSAeps)
            PERMISSIONS = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            requestPermission(PERMISSIONS)
        }
    }

    /**
     * Without the permissions, it asks through PermissionHelper with request code 5000. With them,
     * and when the utility also reports permission, it checks device settings and subscribes to
     * updates. The first fix is stored and updates stop, so only one fix is kept. A failed request
     * is ignored and the stored values stay as they were.
     */
    private fun requestPermission(permissions: Array<String>) {
        if (!hasPermissions(this, *permissions)) {
            permissionHelper = PermissionHelper.Buildernew()
                .with(this)
                .requestCode(5000)
                .setPermissionResultCallback(this)
                .askFor(Permission.LOCATION)
                .rationalMessage("Permissions are required for app to work properly")
                .build()
            permissionHelper!!.requestPermissions()
        } else if (locationUtility!!.permissionIsGranted()) {
            locationUtility!!.checkDeviceSettings(1)
            locationUtility!!
                .getCurrentLocationUpdates(object : LocationRequestCallback() {
                    override fun onLocationResult(location: Location) {
                        ResponseString.setLatitude(location.latitude.toString())
                        ResponseString.setLongitude(location.longitude.toString())
                        ResponseString.setAccuracy(location.accuracy.toString())
                        locationUtility!!.stopLocationUpdates()
                    }


                    override fun onFailedRequest(result: String) {}
                })
        }
    }

    /**
     * STCODE and STMSG are read first. Once both parse, PSCURDCI is cleared and tvcustcap whitened
     * whatever the status, so every answered checkout needs a fresh fingerprint. On STCODE 0,
     * STMSG is an object whose MSG, TRID, TRDATE, RRN and AAB form the result text.
     */
    private fun setAEPSCheckoutResponse(jsonObject: JSONObject) {
        try {
            var statusCode: Int = jsonObject.getInt("STCODE")
            var statusMsg: String = jsonObject.getString("STMSG")
            PSCURDCI = ""
            tvcustcap.setBackground(ContextCompat.getDrawable(this, com.norvalia.R.drawable.white_bg))
            if (statusCode == 0) {
                var finalmsg = ""
                val result = jsonObject.getJSONObject("STMSG")
                try {
                    // The amount line uses the local amnt, not a value from the response.
                    // JSONObject.getString throws JSONException for a missing key, which this
                    // NullPointerException catch does not take. Such a failure reaches the outer
                    // catch, which toasts the message and skips the form reset below.
                    finalmsg = ("Message :" + result.getString("MSG")
                            + " \nTrn ID :" + result.getString("TRID")
                            + " \nTrn Date :   " + result.getString(
                        "TRDATE"
                    )
                            + "  \nRRN :  " + result.getString("RRN")
                            + "   \nAMOUNT :  " + amnt
                            + "   \nAccount Bal : " + result.getString(
                        "AAB"
                    )
                            + "  ")
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                    toastValidationMessage(
                        this,
                        resources.getString(com.norvalia.R.string.error_occured),
                        com.norvalia.R.drawable.error
                    )
                }
                // A MINI entry sends the text and the rows to the dialog; otherwise the text alone
                // is shown as a success toast. A row missing a field throws inside the dialog, and
                // that also ends in the outer catch before the reset.
                if (result.has("MINI")) {
                    ministatementdialog(finalmsg, result)
                } else {
                    toastValidationMessage(this, finalmsg, com.norvalia.R.drawable.success)
                }

                // Success resets the form to its starting state: bank section hidden, add-money
                // button shown and revealBankOnInfo true. The next transaction repeats the device
                // info step before the bank section appears again.
                pset_uid.setText("")
                pset_mobile.setText("")
                amnt = 0
                methodtype = "11"
                bankList.setText("")

                llbank.setVisibility(View.GONE)
                aepsaddmoney_btn.setVisibility(View.VISIBLE)
                bankname = ""
                BankId = 0
                revealBankOnInfo = true
            } else {
                toastValidationMessage(this, statusMsg, com.norvalia.R.drawable.error)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            toastValidationMessage(this, ex.message.toString(), com.norvalia.R.drawable.error)
        }
    }

    /**
     * Shows msg above a list of MINI rows. MINI may be an array of rows or a single row object,
     * and each row needs DATE, TXNTYP, AMT and NAR. With no rows, the list gets no adapter and
     * only the message shows. The dialog can be cancelled, and the close image dismisses it.
     */
    private fun ministatementdialog(msg: String, jsonObject: JSONObject) {
        var dialog = Dialog(this@PSAeps, R.style.DialogSlideAnim)
        var mslist = ArrayList<MINIStatemntGese>()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.ministm_fragment_layout)
        dialog.setCancelable(true)
        val productListView = dialog.findViewById<ListView>(R.id.product_listview)
        val imageClose = dialog.findViewById<ImageView>(R.id.image_close)
        var tv_msg = dialog.findViewById<TextView>(R.id.tv_msg)
        productListView.setDividerHeight(1)
        if (jsonObject.get("MINI") is JSONArray) {
            val rows = jsonObject.getJSONArray("MINI")
            for (i in 0 until rows.length()) {
                val row = rows.getJSONObject(i)
                val spItem = MINIStatemntGese()
                spItem.date = row.getString("DATE")
                spItem.txntyp = row.getString("TXNTYP")
                spItem.amount = row.getString("AMT")
                spItem.narration = row.getString("NAR")
                mslist.add(spItem)
            }
        } else if (jsonObject.get("MINI") is JSONObject) {
            val row = jsonObject.getJSONObject("MINI")
            val spItem = MINIStatemntGese()
            spItem.date = row.getString("DATE")
            spItem.txntyp = row.getString("TXNTYP")

            spItem.amount = row.getString("AMT")
            spItem.narration = row.getString("NAR")
            mslist.add(spItem)
        }
        if (mslist.size > 0) {
            val productListAdapter: MinistatementAdapter =
                MinistatementAdapter(this, R.layout.ledger_custom_row, mslist)
            productListView.setAdapter(productListAdapter)
        }
        tv_msg.setText(msg)
        imageClose.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        productListView.setTextFilterEnabled(true)
        dialog.show()
    }

    override fun onBackPressed() {
        // Starts HomePage with FLAG_ACTIVITY_CLEAR_TOP and backpage set to home. If HomePage
        // already sits in the task, the activities above it are finished. The slide animation is
        // set before super.onBackPressed finishes this screen.
        val intentSkip = Intent(this@PSAeps, HomePage::class.java)
        intentSkip.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentSkip.putExtra("backpage", "home")
        startActivity(intentSkip)
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right)
        super.onBackPressed()
    }

    /**
     * Each branch sets the action label, methodtype and field visibility for the chosen position,
     * clears PSCURDCI and whitens tvcustcap so the old capture no longer counts. Only cash
     * withdrawal shows etamt; balance enquiry and mini statement hide it and clear its text.
     */
    private fun onRadioButtonClicked(checkedId: Int) {
        if (checkedId == cashwithdrawpos) {
            txnaction.setText("Cash Withdraw")
            etamt.setVisibility(View.VISIBLE)
            trbankdetails.setVisibility(View.VISIBLE)
            bankList.setVisibility(View.VISIBLE)
            methodtype = "9"
            PSCURDCI = ""
            tvcustcap.setBackground(ContextCompat.getDrawable(this, com.norvalia.R.drawable.white_bg))
            bankList.requestFocus()
        } else if (checkedId == balanceinqpos) {
            txnaction.setText("Balance Enquiry")
            etamt.setVisibility(View.GONE)
            trbankdetails.setVisibility(View.VISIBLE)
            bankList.setVisibility(View.VISIBLE)
            methodtype = "10"
            PSCURDCI = ""
            tvcustcap.setBackground(ContextCompat.getDrawable(this, com.norvalia.R.drawable.white_bg))
            etamt.setText("")
            bankList.requestFocus()
        } else if (checkedId == Ministatementpos) {
            txnaction.setText("Mini Statement")
            etamt.setVisibility(View.GONE)
            trbankdetails.setVisibility(View.VISIBLE)
            bankList.setVisibility(View.VISIBLE)

            methodtype = "11"
            PSCURDCI = ""
            tvcustcap.setBackground(ContextCompat.getDrawable(this, com.norvalia.R.drawable.white_bg))
            etamt.setText("")
            bankList.requestFocus()
        } else if (checkedId == 0) {
            methodtype = "9"
            etamt.setText("")
            sp_trntype.setSelection(0)
            aepsaddmoney_btn.setVisibility(View.VISIBLE)
            buttonConfirm.setVisibility(View.GONE)
            pset_uid.setText("")
            pset_mobile.setText("")
            bankList.setText("")
            bankname = ""
            BankId = 0
            amnt = 0
            PSCURDCI = ""
            tvcustcap.setBackground(ContextCompat.getDrawable(this, com.norvalia.R.drawable.white_bg))
            pset_mobile.setText("")
            psserviceOption.setSelection(0)
            llbank.setVisibility(View.GONE)
            pset_uid.requestFocus()
            revealBankOnInfo = true
        }
    }

    /**
     * Handle RD CUSTOMER service capture response
     *
     * @param data Intent passed from RDService containing capture response details
     */

    private fun onRDCUServiceCaptureResponse(data: Intent) {
        // An intent without extras is ignored and PSCURDCI keeps its previous value.
        val extras = data.extras
        if (extras != null) {
            // PID_DATA without errCode "0" (empty, or a failed capture) is not taken; the confirm
            // button treats an empty PSCURDCI as no fingerprint captured.
            PSCURDCI = extras.getString("PID_DATA", "")
            // On success, a missing location is fetched again. The PID XML is then HTML-encoded so
            // it can sit inside <RDCI> of the checkout request; for example, <PidData> becomes
            // &lt;PidData&gt;. The green background marks a stored capture.
            if (PSCURDCI.contains("errCode=\"0\"")) {
                if (ResponseString.getLatitude() == "" || ResponseString.getLongitude() == "") {
                    getlocation()
                }
                PSCURDCI = TextUtils.htmlEncode(PSCURDCI)
                tvcustcap.setBackground(ContextCompat.getDrawable(this, com.norvalia.R.drawable.green_bg))
                toastValidationMessage(
                    this,
                    "Customer Finger Print Data Access Successfully.",
                    com.norvalia.R.drawable.success
                )
            } else {
                toastValidationMessage(
                    this,
                    "Empty data capture , please try again",
                    com.norvalia.R.drawable.error
                )
            }
        }
    }


    /**
     * Handle RD AGENT service capture response
     *
     * @param data Intent passed from RDService containing capture response details
     */
    private fun onRDAGTServiceCaptureResponse(data: Intent) {
        // Only fetches a missing location and shows a toast; nothing from the intent is kept.
        val extras = data.extras
        if (extras != null) {
            if (ResponseString.getLatitude() == "" || ResponseString.getLongitude() == "") {
                getlocation()
            }
            toastValidationMessage(this, "Agent Finger Print Data Access Successfully.", com.norvalia.R.drawable.success)
        }
    }

    /**
     * This method is called when rdservice or rdservice info  returns response
     *
     * @param requestCode Code initially supplied to startActivityForResult(), allowing you to identify who this result came from.
     * @param resultCode Code returned by the child activity through its setResult().
     * @param data An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK results go by request code: a capture goes to onRDCUServiceCaptureResponse,
        // INFO goes to onRDServiceInfoResponse with PSRD_CUSERVICE_CAPTURE as the code for any
        // capture it starts, and 999 goes to onmerchantonboardResponse. A null data skips the
        // first two.
        if (resultCode == RESULT_OK) {
            if (requestCode == PSRD_CUSERVICE_CAPTURE) {
                data?.let { onRDCUServiceCaptureResponse(it) }
            } else if (requestCode == PSRD_CUSERVICE_INFO) {
                data?.let { onRDServiceInfoResponse(it, PSRD_CUSERVICE_CAPTURE) }
            } else if (requestCode == 999) {
                onmerchantonboardResponse(data)
            }
        } else {
            // Other result codes show an error for the request that failed, except 999. That code
            // is forwarded the same way, so an unsuccessful onboarding is still reported through
            // UpdateMemberOnboard.
            if (requestCode == PSRD_CUSERVICE_CAPTURE) {
                toastValidationMessage(
                    this,
                    "Fingerprint capture failed! , please try again",
                    com.norvalia.R.drawable.error
                )
            } else if (requestCode == PSRD_CUSERVICE_INFO) {
                toastValidationMessage(this, "Service Discovery Failed! , please try again", com.norvalia.R.drawable.error)
            } else if (requestCode == 999) {
                onmerchantonboardResponse(data)
            } else {
                toastValidationMessage(
                    this,
                    "Something went wrong! , please try again",
                    com.norvalia.R.drawable.error
                )
            }
        }
    }

    /**
     * Reads status, the response code (default 0) and the message from the onboarding result. A
     * success toast shows only when status is true, but UpdateMemberOnboard runs either way. With
     * no data, it reports false, 1 and "Empty Data".
     */
    private fun onmerchantonboardResponse(data: Intent?) {
        if (data != null) {
            val status = data.getBooleanExtra("status", false)
            val response = data.getIntExtra("response", 0)
            val message = data.getStringExtra("message")

            if (status) {
                toastValidationMessage(this, message, com.norvalia.R.drawable.success)
            }
            UpdateMemberOnboard(status, response, message!!)
        } else {
            UpdateMemberOnboard(false, 1, "Empty Data")
        }
    }

    /**
     * Posts the onboarding outcome as REQTYPE PSAMOU, echoing the Refno and requestpera saved by
     * setGetMemberOnboardperaResponse, so that call is expected to have run first. Free text is
     * HTML-encoded, so a<b&c is sent as a&lt;b&amp;c.
     */
    private fun UpdateMemberOnboard(status: Boolean, rc: Int, msg: String) {
        // check Internet connection
        if (!isInternetConnected(this)) {
            toastValidationMessage(
                this,
                resources
                    .getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error
            )
        } else {
            showProgressDialog(this)

            // The trim predicate removes every leading and trailing character at or below the
            // space character, so tabs and newlines go too: " \tabc\n" becomes "abc".
            val mobno = ResponseString.getMobno().trim { it <= ' ' }
            val smspwd = ResponseString.getSmspwd().trim { it <= ' ' }
            val req = ("<MRREQ>" +
                    "<REQTYPE>PSAMOU</REQTYPE>" +
                    "<MOBILENO>" +
                    mobno +
                    "</MOBILENO>" +
                    "<SMSPWD>" +
                    smspwd +
                    "</SMSPWD>" +
                    "<STATUS>" +
                    status +
                    "</STATUS>" +
                    "<RC>" +
                    rc +
                    "</RC>" +
                    "<MSG>" +
                    TextUtils.htmlEncode(msg) +
                    "</MSG>" +
                    "<REFNO>" +
                    TextUtils.htmlEncode(Refno) +
                    "</REFNO>" +
                    "<REQUEST>" +
                    TextUtils.htmlEncode(requestpera) +
                    "</REQUEST>" +
                    "</MRREQ>")
            // The body is sent as application/soap+xml in UTF-8 bytes; soapRequestdata wraps req
            // for the named operation. The tag names this request inside AndroidNetworking, which
            // allows cancelling it by tag.
            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(
                    soapRequestdata(
                        req,
                        "PSAadharpay_MemberOnboardUpdate"
                    ).toByteArray(charset("UTF-8"))
                )
                .setTag("PSAadharpay_MemberOnboardUpdate")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        // An empty body only closes the progress dialog and shows nothing to the
                        // user.
                        if (response.length == 0) {
                            closeProgressDialog()
                            return
                        }
                        try {
                            // The JSON is cut from the first '{' to the last '}' inclusive, which
                            // drops the surrounding envelope: <r>{"MRRESP":{}}</r> yields
                            // {"MRRESP":{}}. With no '{', indexOf gives -1, substring throws, and
                            // the catch shows the generic error.
                            val strJSON = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                            val jsonObject = JSONObject(strJSON)
                            setUpdateMemberOnboardResponse(
                                jsonObject.getJSONObject(
                                    "MRRESP"
                                )
                            )
                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@PSAeps,
                                this@PSAeps.resources.getString(com.norvalia.R.string.error_occured),
                                com.norvalia.R.drawable.error
                            )
                        }
                    }

                    override fun onError(anError: ANError) {
                        // Only errors with a non-zero code are logged with body and detail. Every
                        // error closes the progress dialog and shows the same generic message.
                        if (anError.errorCode != 0) {
                            Log.d(
                                TAG,
                                anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                            )
                        }
                        closeProgressDialog()
                        toastValidationMessage(
                            this@PSAeps,
                            this@PSAeps.resources.getString(com.norvalia.R.string.error_occured),
                            com.norvalia.R.drawable.error
                        )
                    }
                })

        }
    }

    /**
     * STCODE 0 shows STMSG as a long plain toast, and any other code shows it as an error toast. A
     * parse failure is only printed, so the user sees nothing in that case.
     */
    private fun setUpdateMemberOnboardResponse(jObj: JSONObject) {
        try {
            val statuscode = jObj.getInt("STCODE")
            val statusmsg = jObj.getString("STMSG")


            if (statuscode == 0) {
                val toastTrue = Toast.makeText(this@PSAeps, jObj.getString("STMSG"), Toast.LENGTH_LONG)
                toastTrue.show()

            } else {
                toastValidationMessage(
                    this,
                    jObj.getString("STMSG"),
                    com.norvalia.R.drawable.error
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Asks for onboarding parameters with REQTYPE PSAMO, sending only the stored mobile number and
     * SMSPWD value. The reply goes to setGetMemberOnboardperaResponse, which launches
     * HostActivity.
     */
    private fun GetMemberOnboardpera() {
        // check Internet connection
        if (!isInternetConnected(this)) {
            toastValidationMessage(
                this,
                resources.getString(com.norvalia.R.string.checkinternet),
                com.norvalia.R.drawable.error
            )
        } else {
            showProgressDialog(this)

            val mobno = ResponseString.getMobno().trim { it <= ' ' }
            val smspwd = ResponseString.getSmspwd().trim { it <= ' ' }
            val req = ("<MRREQ>" +
                    "<REQTYPE>PSAMO</REQTYPE>" +
                    "<MOBILENO>" +
                    mobno +
                    "</MOBILENO>" +
                    "<SMSPWD>" +
                    smspwd +
                    "</SMSPWD>" +
                    "</MRREQ>")
            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(
                    soapRequestdata(
                        req,
                        "PSAadharpay_MemberOnboard"
                    ).toByteArray(charset("UTF-8"))
                )
                .setTag("PSAadharpay_MemberOnboard")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        if (response.length == 0) {
                            closeProgressDialog()
                            return
                        }
                        try {
                            // Extracts the JSON the same way as in UpdateMemberOnboard, then
                            // passes MRRESP on. A reply without MRRESP throws, and the catch shows
                            // the generic error.
                            val strJSON = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                            val jsonObject = JSONObject(strJSON)
                            setGetMemberOnboardperaResponse(
                                jsonObject.getJSONObject(
                                    "MRRESP"
                                )
                            )
                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@PSAeps,
                                this@PSAeps.resources.getString(com.norvalia.R.string.error_occured),
                                com.norvalia.R.drawable.error
                            )
                        }
                    }

                    override fun onError(anError: ANError) {
                        if (anError.errorCode != 0) {
                            Log.d(TAG,
                                anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail)
                        }
                        closeProgressDialog()
                        toastValidationMessage(
                            this@PSAeps,
                            this@PSAeps.resources.getString(com.norvalia.R.string.error_occured),
                            com.norvalia.R.drawable.error
                        )
                    }
                })

        }
    }

    /**
     * On STCODE 0, STMSG is an object holding REFNO, PID and JWTKEY. REFNO is kept for the later
     * update call. PID and JWTKEY go to HostActivity, together with member code, mobile number,
     * location, firm and email, under request code 999, whose result comes back through
     * onActivityResult.
     */
    private fun setGetMemberOnboardperaResponse(jObj: JSONObject) {
        try {
            val statuscode = jObj.getInt("STCODE")
            val statusmsg = jObj.getString("STMSG")


            if (statuscode == 0) {

                val onboardData = jObj.getJSONObject("STMSG")
                Refno = onboardData.getString("REFNO")
                val intent = Intent(this@PSAeps, HostActivity::class.java)
                intent.putExtra("pId", onboardData.getString("PID"))
                intent.putExtra("pipe", "bank2")
                intent.putExtra("pApiKey", onboardData.getString("JWTKEY"))
                intent.putExtra("mCode", ResponseString.getMemberCode())
                intent.putExtra("mobile", ResponseString.getMobno())
                intent.putExtra("lat", ResponseString.getLatitude())
                intent.putExtra("lng", ResponseString.getLongitude())
                intent.putExtra("firm", ResponseString.getFirm())
                intent.putExtra("email", ResponseString.getCUemail())
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivityForResult(intent, 999)
                // Extras are read back after the launch and copied key by key into JSON, for
                // example {"pipe":"bank2",...}. A key that put rejects is skipped with a toast.
                // The resulting text is what UpdateMemberOnboard sends as <REQUEST>.
                val bundle = intent.extras!!
                val requestJson = JSONObject()
                for (key in bundle.keySet()) {
                    try {
                        requestJson.put(key, bundle[key])
                    } catch (e: java.lang.Exception) {
                        toastValidationMessage(this, "Data Passing Error", com.norvalia.R.drawable.error)
                        e.printStackTrace()
                    }
                }
                requestpera = requestJson.toString()

            } else {
                toastValidationMessage(
                    this,
                    jObj.getString("STMSG"),
                    com.norvalia.R.drawable.error
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toastValidationMessage(this, e.message.toString(), com.norvalia.R.drawable.error)
        }
    }

    /**
     * Handle RD service info response: shows the bank section on the first call,
     * afterwards starts the fingerprint capture.
     *
     * @param data Intent passed from RDService containing response details
     */
    private fun onRDServiceInfoResponse(data: Intent, captureid: Int) {
        // The same INFO result serves two steps, chosen by revealBankOnInfo. While it is true, a
        // ready device only reveals the bank section and no capture starts. Once it is false, each
        // INFO result launches a fingerprint capture. revealBankOnInfo goes back to true after a
        // successful checkout response.
        val extras = data.extras
        if (extras != null) {
            // Device and RD service info are logged before any check, so the raw INFO reply is
            // visible even when it is rejected.
            Log.i("",
                "onRDServiceInfoResponse: Device Info: \n" +
                        "                    Device = " + extras.getString(
                    "DEVICE_INFO",
                    ""
                ) + "    \n" +
                        "                    RDService = " + extras.getString(
                    "RD_SERVICE_INFO",
                    ""
                )
            )
            if (extras.getString("RD_SERVICE_INFO", "") != null) {
                // A value containing NOTREADY anywhere shows R.string.rdservicestatus, and an
                // empty value shows R.string.rdservicestatusother. Neither case changes
                // revealBankOnInfo or starts a capture.
                if (extras.getString(
                        "RD_SERVICE_INFO",
                        ""
                    )
                        .contains("NOTREADY")
                ) {
                    //device not ready to process
                    toastValidationMessage(this, getString(R.string.rdservicestatus), com.norvalia.R.drawable.error)
                } else if (extras.getString("RD_SERVICE_INFO", "").equals("") ||
                    extras.getString("RD_SERVICE_INFO", "").length == 0
                ) {
                    //device not ready to process
                    toastValidationMessage(this, getString(R.string.rdservicestatusother), com.norvalia.R.drawable.error)
                } else if (revealBankOnInfo) {
                    // This only acts while the bank section is hidden and the bank list has
                    // entries. With an empty list revealBankOnInfo stays true, so the next INFO
                    // result lands here again instead of starting a capture.
                    if (llbank.getVisibility() == View.GONE) {
                        if (!bankArray.isNullOrEmpty()) {
                            // Swaps the add-money button for the confirm button and shows the
                            // transaction type spinner and the bank section.
                            aepsaddmoney_btn.setVisibility(View.GONE)
                            buttonConfirm.setVisibility(View.VISIBLE)
                            sp_trntype.setVisibility(View.VISIBLE)
                            llbank.setVisibility(View.VISIBLE)

                            // The label, amount field and methodtype are also set here directly.
                            // That covers the case where the spinner already sits at this position
                            // and no selection callback follows.
                            sp_trntype.setSelection(cashwithdrawpos)
                            if (sp_trntype.getSelectedItemPosition() == cashwithdrawpos) {
                                txnaction.setText("Cash Withdraw")
                                etamt.setVisibility(View.VISIBLE)
                                methodtype = "9"
                            }
                            // Clearing revealBankOnInfo means the next INFO result, started from
                            // tvcustcap, goes straight to capture.
                            revealBankOnInfo = false
                        }
                    }
                } else {
                    //device is ready to process
                    try {
                        val captureIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                        // The CAPTURE intent is tied to the same package as the INFO request, so
                        // the capture goes to the device app the user picked.
                        captureIntent.setPackage(PSRD_SERVICE_PACKAGE)
                        val packageInfoList =
                            packageManager.queryIntentActivities(
                                captureIntent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                        // With no <additional_info> tag in DEVICE_INFO, customOpt stays empty and
                        // the options carry an empty <CustOpts></CustOpts>.
                        var customOpt: String? = ""
                        try {
                            val deviceInfo = extras.getString("DEVICE_INFO", "")
                            if (deviceInfo.contains("<additional_info>")) {
                                try {
                                    // 17 is the length of "<additional_info>", so the text starts
                                    // right after the tag: x<additional_info>k=v</additional_info>
                                    // gives k=v. If the closing tag is missing, indexOf returns
                                    // -1, the inner substring throws, and customOpt keeps
                                    // everything after the opening tag.
                                    customOpt =
                                        deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17)
                                    try {
                                        customOpt = customOpt.substring(
                                            0,
                                            customOpt.indexOf("</additional_info>")
                                        )
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                } catch (e: java.lang.Exception) {
                                    customOpt = deviceInfo
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // PID_OPTIONS is the XML request that the RD service app reads. Every
                        // attribute is fixed here, and only CustOpts varies with the device.
                        captureIntent.putExtra(
                            "PID_OPTIONS", "<PidOptions ver=\"1.0\">" +
                                    "<Opts fCount=\"1\" " +
                                    "fType=\"2\" " +
                                    "iCount=\"0\" " +
                                    "iType=\"0\" " +
                                    "pCount=\"0\" " +
                                    "pType=\"0\" " +
                                    "format=\"0\" " +
                                    "pidVer=" + "\"2.0\"" + " " +
                                    "timeout=\"20000\" " +
                                    "otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/>" +
                                    "<CustOpts>" + customOpt + "</CustOpts>" +
                                    "</PidOptions>"
                        )
                        //Start Device Capture
                        val chooserIntent = Intent.createChooser(
                            captureIntent,
                            "Select app for fingerprint capture"
                        )
                        // captureid arrives from onActivityResult as PSRD_CUSERVICE_CAPTURE, so
                        // the capture result is routed back to onRDCUServiceCaptureResponse.
                        startActivityForResult(chooserIntent, captureid)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // An INFO result without extras shows only a short toast, and nothing else changes.
            Toast.makeText(this@PSAeps, "b null ", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Wraps sTable in an HTML page with fixed styles and loads it into a new WebView that is never
     * added to a layout. Printing starts in onPageFinished, after the page has loaded, and the
     * field is cleared afterwards.
     */
    private fun npdoWebViewPrin(sTable: String) {
        mWebView = WebView(this)
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                createWebPrintJob(view)
                mWebView = null
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }

        val mHTML = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" +
                "<title></title><style type=\"text/css\">\n" +
                " body {" +
                "font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n" +
                " }" +
                "\n.auto-style2 { text-align: justify; }\n" +
                ".auto-style4 {" +
                "text-align: right;" +
                "height: 2px;" +
                "margin-top: 0px; }\n" +
                "tr { border-bottom: 1px solid black;" +
                "border-collapse: collapse; }\n" +
                "\u200B.newStyle1 {" +
                "font-family: Georgia, \"Times New Roman\", Times, serif \n" +
                "}" +
                "\n.newStyle2 {\n" +
                "border-collapse: collapse;\n }\n" +
                "</style>" +
                "<script type=\"text/javascript\"></script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" + sTable +
                "</body>\n" +
                "</html>"
        // The page is loaded with a null base URL as UTF-8 HTML. The finished page goes only to
        // print and is never shown on screen.
        mWebView!!.loadDataWithBaseURL(null, mHTML, "text/HTML", "UTF-8", null)
    }

    /**
     * Hands the loaded page to PrintManager under the job name "Document" with default attributes.
     * The system print dialog then takes over.
     */
    private fun createWebPrintJob(webView: WebView) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = "Document"
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }

    /**
     * Base64.DEFAULT wraps lines every 76 characters and ends with a newline.
     * Example: "abc" becomes "YWJj\n".
     */
    fun encodeBase64(encodeMe: String): String? {
        return Base64.encodeToString(encodeMe.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }

    /**
     * On STCODE 0 with an object STMSG, each receipt field is trimmed and passed in order to
     * doWebViewPrin. A non-object STMSG or a non-zero code is shown as an error toast. Any parse
     * failure, including a non-numeric amount, is only printed.
     */
    private fun setreceiptresponse(jsonObject: JSONObject) {
        try {
            val statuscode = jsonObject.getInt("STCODE")
            if (statuscode == 0) {
                if (jsonObject.get("STMSG") is JSONObject) {
                    val receipt = jsonObject.getJSONObject("STMSG")
                    // The total is AMT plus CCF as doubles, so "100" and "5" give 105.0, which is
                    // printed as "105.0". AMT and CCF are parsed here before trimming, while the
                    // printed copies are trimmed.
                    val totalamount =
                        receipt.getString("AMT").toDouble() + receipt.getString("CCF").toDouble()
                    doWebViewPrin(
                        receipt.getString("FRNM").trim { it <= ' ' },
                        receipt.getString("TRNID").trim { it <= ' ' },
                        receipt.getString("TRNTYP").trim { it <= ' ' },
                        receipt.getString("TRNDATE").trim { it <= ' ' },
                        receipt.getString("BKNM").trim { it <= ' ' },
                        receipt.getString("CMOBNO").trim { it <= ' ' },
                        receipt.getString("UIDVID").trim { it <= ' ' },
                        receipt.getString("BRNO").trim { it <= ' ' },
                        receipt.getString("STATUS").trim { it <= ' ' },
                        receipt.getString("AMT").trim { it <= ' ' },
                        receipt.getString("CCF").trim { it <= ' ' },
                        totalamount.toString(),
                        receipt.getString("ABL").trim { it <= ' ' }
                    )
                } else {
                    toastValidationMessage(this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error)
                }
            } else {
                toastValidationMessage(this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a receipt table with rows for member, transaction ID, type, date, bank, customer
     * number, UID, bank reference, balance, status, amount, fee and total. It prints the receipt
     * the same way as npdoWebViewPrin, and the logo is referenced from the app assets by file URL.
     */
    private fun doWebViewPrin(
        member: String, trid: String, trntype: String, date: String,
        bknm: String, custno: String, aadharno: String, rrn: String,
        status: String, amt: String, ccfee: String, totalamt: String, abl: String,
    ) {
        mWebView = WebView(this)
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                createWebPrintJob(view)
                mWebView = null
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }

        val mHTML = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" +
                "<title>AEPS</title><style type=\"text/css\">" +
                "body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}" +
                ".auto-style2 {text-align: justify;}" +
                ".auto-style4 {text-align: right;height: 2px;margin-top: 0px;}" +
                "tr {border-bottom: 1px solid black;border-collapse: collapse;}" +
                "\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}" +
                ".newStyle2 {border-collapse: collapse;}" +
                "</style></head>" +
                "<body >" +
                "<table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                "<tr><td style=\"border-bottom: none\"><table >" +
                "<tr><td class=\"auto-style2\">&nbsp;</td>" +
                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\">" +
                "<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" " +
                "style=\"height:70px;width:auto;\" /></td></tr>" +
                "</table></td></tr><tr><td>" +
                "<table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: " +
                "10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/>" +
                "</td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td>" +
                "<td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" + member + "</td></tr>" +
                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">" +
                "Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" + trid + "</td></tr>" +
                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">" +
                "Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" + trntype + "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td>" +
                "<td id=\"txtTrnDate\">" + date + "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" + bknm + "</td></tr>" +
                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">" +
                "Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" + custno + "</td></tr>" +
                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">" +
                "Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" + aadharno + "</td></tr>" +
                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" " +
                "style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" + rrn + "" +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" " +
                "style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" + abl + "" +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">" +
                "Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" + status + "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td>" +
                "</tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" + amt + "" +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">" +
                "Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" + ccfee + "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td>" +
                "</tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" + totalamt + "" +
                "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\">" +
                "<font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table>" +
                "</body></html>"
        mWebView!!.loadDataWithBaseURL(null, mHTML, "text/HTML", "UTF-8", null)
    }

    /**
     * Requests the bank list with REQTYPE PSAGBL and passes MRRESP to setBanklistResponse. Without
     * a connection, it only shows a toast. onCreate is its only caller, so bankArray then stays
     * null until the activity is created again.
     */
    private fun fetchBankList() {
        // check Internet connection
        if (!isInternetConnected(this)) {
            toastValidationMessage(
                this,
                resources
                    .getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error
            )
        } else {
            showProgressDialog(this)

            val mobno = ResponseString.getMobno().trim { it <= ' ' }
            val smspwd = ResponseString.getSmspwd().trim { it <= ' ' }
            val req = ("<MRREQ>" +
                    "<REQTYPE>PSAGBL</REQTYPE>" +
                    "<MOBILENO>" +
                    mobno +
                    "</MOBILENO>" +
                    "<SMSPWD>" +
                    smspwd +
                    "</SMSPWD>" +
                    "</MRREQ>")
            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(
                    soapRequestdata(
                        req,
                        "PSAadharpay_GetBankList"
                    ).toByteArray(charset("UTF-8"))
                )
                .setTag("PSAadharpay_GetBankList")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        if (response.length == 0) {
                            closeProgressDialog()
                            return
                        }
                        try {
                            val strJSON = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                            // Extracts the JSON the same way as the other requests. Any parse
                            // failure, and any exception that escapes setBanklistResponse, ends in
                            // the generic error toast.
                            val jsonObject = JSONObject(strJSON)
                            setBanklistResponse(
                                jsonObject.getJSONObject(
                                    "MRRESP"
                                )
                            )
                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@PSAeps,
                                resources
                                    .getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error
                            )
                        }
                    }

                    override fun onError(anError: ANError) {
                        if (anError.errorCode != 0) {
                            Log.d(
                                TAG,
                                anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                            )
                        }
                        closeProgressDialog()
                        toastValidationMessage(
                            this@PSAeps,
                            resources
                                .getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error
                        )
                    }
                })

        }
    }


    /**
     * Sends the transaction as REQTYPE PSACO with method type, PID data, UID, bank IIN and name,
     * amount, location and customer mobile. getlocation runs first when a coordinate is missing.
     * It fills the values at once only from a last known fix; otherwise the request goes out with
     * whatever is stored.
     */
    private fun AepsCheckout(agttrnid: String) {
        // check Internet connection
        if (!isInternetConnected(this)) {
            toastValidationMessage(
                this,
                resources
                    .getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error
            )
        } else {
            if (ResponseString.getLatitude() == "" || ResponseString.getLongitude() == "") {
                getlocation()
            }
            showProgressDialog(this)
            val mobno = ResponseString.getMobno().trim { it <= ' ' }
            val smspwd = ResponseString.getSmspwd().trim { it <= ' ' }
            val req = ("<MRREQ>"+
                    "<REQTYPE>PSACO</REQTYPE>" +
                    "<MOBILENO>" +
                    mobno +
                    "</MOBILENO>" +
                    "<SMSPWD>" +
                    smspwd +
                    "</SMSPWD>" +
                    "<MT>" + methodtype + "</MT>" +
                    "<RDCI>" + PSCURDCI + "</RDCI>" +
                    "<UID>" + TextUtils.htmlEncode(pset_uid.text.toString()) + "</UID>" +
                    "<BIIN>" + BankId + "</BIIN>" +
                    "<BNM>" + TextUtils.htmlEncode(bankname) + "</BNM>" +
                    "<AMT>" + amnt + "</AMT>" +
                    "<LAT>" + ResponseString.getLatitude() + " </LAT>" +
                    "<LNG>" + ResponseString.getLongitude() + "</LNG>" +
                    "<CUMOBILENO>" + TextUtils.htmlEncode(pset_mobile.text.toString()) + "</CUMOBILENO>" +
                    "</MRREQ>")

            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(
                    soapRequestdata(
                        req,
                        "PSAadharpay_Checkout"
                    ).toByteArray(charset("UTF-8"))
                )
                .setTag("PSAadharpay_Checkout")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String) {
                        if (response.length == 0) {
                            closeProgressDialog()
                            return
                        }
                        try {
                            val strJSON = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )
                            val jsonObject = JSONObject(strJSON)
                            // The parsed MRRESP drives the form reset in setAEPSCheckoutResponse.
                            // A reply that cannot be parsed leaves PSCURDCI and the form as they
                            // were.
                            setAEPSCheckoutResponse(
                                jsonObject.getJSONObject(
                                    "MRRESP"
                                )
                            )
                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@PSAeps,
                                resources
                                    .getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error
                            )
                        }
                    }

                    override fun onError(anError: ANError) {
                        if (anError.errorCode != 0) {
                            Log.d(
                                TAG,
                                anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                            )
                        }
                        closeProgressDialog()
                        toastValidationMessage(
                            this@PSAeps,
                            resources
                                .getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error
                        )
                    }
                })

        }
    }

    
    /**
     * Posts the stored latitude and longitude as REQTYPE PSUL under the PS_LocationUpdate
     * operation. It runs from the Confirm button of the location dialog, which opens only when
     * both values are present.
     */
    fun onLocationupdate() {
        val mobno = ResponseString.getMobno().trim { it <= ' ' }
        val smspwd = ResponseString.getSmspwd().trim { it <= ' ' }
        val req = ("<MRREQ>" +
                "<REQTYPE>PSUL</REQTYPE>" +
                "<MOBILENO>" +
                mobno +
                "</MOBILENO>" +
                "<SMSPWD>" +
                smspwd +
                "</SMSPWD>" +
                "<LT>" +
                ResponseString.getLatitude() +
                " </LT>" +
                "<LONG>" +
                ResponseString.getLongitude() +
                "</LONG>" +
                "</MRREQ>")

        AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(
                soapRequestdata(
                    req,
                    "PS_LocationUpdate"
                ).toByteArray(charset("UTF-8"))
            )
            .setTag("PS_LocationUpdate")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    if (response.length == 0) {
                        closeProgressDialog()
                        return
                    }
                    try {
                        val strJSON = response.substring(
                            response.indexOf("{"),
                            response.lastIndexOf("}") + 1
                        )
                        val mMsg =
                            JSONObject(strJSON).getJSONObject("MRRESP")
                        // STCODE 0 shows a fixed success text, and any other code shows the
                        // server's STMSG.
                        if (mMsg.getInt("STCODE") == 0) {
                            toastValidationMessage(
                                this@PSAeps,
                                "Location Updated Successfully",
                                com.norvalia.R.drawable.success
                            )
                        } else {
                            toastValidationMessage(
                                this@PSAeps,
                                mMsg.getString("STMSG"),
                                com.norvalia.R.drawable.error
                            )
                        }
                        closeProgressDialog()
                    } catch (e: Exception) {
                        closeProgressDialog()
                        e.printStackTrace()
                        toastValidationMessage(
                            this@PSAeps,
                            resources
                                .getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error
                        )
                    }
                }

                override fun onError(anError: ANError) {
                    if (anError.errorCode != 0) {
                        Log.d(
                            TAG,
                            anError.errorCode.toString() + "-" + anError.errorBody + "-" + anError.errorDetail
                        )
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@PSAeps,
                        resources
                            .getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error
                    )
                }
            })
    }


    /**
     * PermissionHelper reports its result here. Both callbacks do nothing, so after a grant the
     * user has to start a location fetch again, for example through txtUpdateLocation.
     */
    override fun onPermissionsGranted(requestCode: Int, acceptedPermissionList: ArrayList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, deniedPermissionList: ArrayList<String>) {}
}
