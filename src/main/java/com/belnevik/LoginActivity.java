/*
 * Runs the sign-in screen. onCreate stores shared app settings in CommonSettingGeSe, opens
 * DatabaseHelper, pre-fills a remembered user ID and theme from stored rows, asks for runtime
 * permissions and tries to put the device's coordinates into ResponseString. The login button
 * checks the fields, updates the remembered-user table, builds a request through sRequestClass
 * with those coordinates and passes it to LoginRequest. That callback refreshes the push token,
 * then opens either the LoginOTP dialog or HomePage. When there is no last known fix, getlocation
 * falls back to requestPermission and EasyLocationUtility; the PERMISSIONS field is reassigned
 * along this path and read again by onPermissionsGranted.
 */
package com.belnevik;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.LoginLib;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.norvalia.sRequestClass;
import com.crashlytics.android.Crashlytics;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belnevik.CrashingReport.ExceptionHandler;

import java.io.File;
import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements PermissionListener {
    SessionManage session;
    BaseActivity ba;
    /**
     * Static cursors over the user-info and theme tables; onCreate reads each one once and closes
     * it there.
     */
    public static Cursor c, c2;
    String PhoneModel, AndroidVersion, AppVersion, user, pwd, stcode;
    EditText txtUserId, txtPassword;
    Button loginButton, SMSButton;
    TextView forgot_pwd, footer;
    CheckBox chkRem;
    File extBaseDir, tempFile;
    /**
     * Characters a password may not contain: single quote, double quote and space. Both the live
     * text watcher and the login button check against this array, so changing it changes both
     * checks.
     */
    char[] chars = new char[]{'\'', '"', ' '};
    DatabaseHelper db = null;

    private static final String TAG = "121";
    /**
     * Reassigned several times: the full runtime list in onCreate, the two location permissions
     * when coordinates are missing, and fine location alone in getlocation. onPermissionsGranted
     * compares against whichever list was set last.
     */
    String[] PERMISSIONS;

    /* Users current location variables */
    private EasyLocationUtility locationUtility;
    private PermissionHelper permissionHelper;

    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    boolean canGetLocation = false;

    Location location;
    protected LocationManager locationManager;

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 * 60 * 1 = 60,000 milliseconds, one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;

    @SuppressLint({"SetTextI18n", "MissingPermission"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // Installs the crash handler only if one is not already in place, so a handler set earlier
        // in the process is kept.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(LoginActivity.this, "LoginActivity"));
        }

        ResponseString.setAppName(getString(R.string.app_name));

        // These shared settings are written before anything below reads them; the footer text, for
        // example, reads the version back through CommonSettingGeSe.getVersion().
        CommonSettingGeSe.setDatabaseVersion(21);
        CommonSettingGeSe.setDatabaseName(BaseActivity.DBNAME);
        CommonSettingGeSe.setDatabasePath(BaseActivity.DB_PATH);
        CommonSettingGeSe.setApplicationID("com.belnevik");
        CommonSettingGeSe.setAppName(getResources().getString(R.string.app_name));
        CommonSettingGeSe.setURL("https://www.rechargeservice.example/mRechargeWSA/");
        CommonSettingGeSe.setAppIcon(R.drawable.icon);
        CommonSettingGeSe.setVersion("3.47");

        db = new DatabaseHelper(LoginActivity.this);

        /*** Delete old chat records from database */
        db.deleteChatRecords(DatabaseHelper.sqtable_OldChat, -24);

        // Both cursors are read further down, after the views exist, and closed straight after.
        c = db.getRecordList(DatabaseHelper.sqtable_UserInfo);
        c2 = db.getRecordList(DatabaseHelper.sqtable_ThemeInfo);

        /*** Request required permissions, or get current location if they are already granted */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, notification and media-image access are requested in place of
            // the older storage permissions.
            PERMISSIONS = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            PERMISSIONS = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // Request code 1 sends the answer to onRequestPermissionsResult, which calls getlocation
        // whether or not everything was granted.
        if (!BasePage.hasPermissions(LoginActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(LoginActivity.this,
                    PERMISSIONS, 1);
        } else {
            getlocation();
        }

        // This instance is used here only to get the external storage base directory.
        ba = new BaseActivity();

        PhoneModel = Build.MODEL;
        AndroidVersion = Build.VERSION.RELEASE;
        // Matches the version given to CommonSettingGeSe above and is sent with each login
        // request.
        AppVersion = "3.47";

        loginButton = findViewById(R.id.btn);
        SMSButton = findViewById(R.id.btn_sms);

        txtUserId = findViewById(R.id.username);
        txtPassword = findViewById(R.id.password);
        forgot_pwd = findViewById(R.id.forgot_password);

        chkRem = findViewById(R.id.chkRem);

        footer = findViewById(R.id.footer_login);
        // Appends the version to the footer string, e.g. "Footer (Ver: 3.47)".
        footer.setText(getResources().getString(com.norvalia.R.string.footer) + " (Ver: " + CommonSettingGeSe.getVersion() + ")");

        BaseActivity.required1 = true;
        BaseActivity.required = true;

        session = new SessionManage(LoginActivity.this);

        txtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the error toast as soon as any forbidden character appears while typing.
                // For example, typing "ab c" warns on the space. The text itself is left
                // unchanged, so the login button checks again.
                Boolean flag = false;
                String input = s.toString();
                for (char c : chars) {
                    if (input.contains(Character.toString(c))) {
                        flag = true;
                    }
                }

                if (flag) {
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(R.string.pwd_errormsg), com.norvalia.R.drawable.error);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        extBaseDir = ba.GetExternalStorage();

        // Creates an app-named folder under the external storage base. If mkdirs returns false, it
        // is tried once more.
        File fileDir = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName());
        boolean success;
        if (!fileDir.exists()) {
            success = fileDir.mkdirs();
            if (!success) {
                fileDir.mkdirs();
            }
        }

        // Pre-fills the form from the first stored user row and ticks "remember". The login button
        // stores the ID with an empty password, so the password field normally receives an empty
        // string.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            user = c.getString(c.getColumnIndex("UserID"));
            pwd = c.getString(c.getColumnIndex("Password"));
            txtUserId.setText(user);
            txtPassword.setText(pwd);
            chkRem.setChecked(true);
        }
        c.close();

        // Copies the stored theme name into Constants.themeDetail. With no row, the existing value
        // stays.
        if (c2 != null && c2.moveToFirst()) {
            Constants.themeDetail = c2.getString(c2.getColumnIndex("Themename"));
        }
        c2.close();

        // Toggles password visibility through the end-side compound drawable (index 2). Pressing
        // inside it shows plain text, and lifting restores masking. The hit test compares getRawX
        // with getRight minus the drawable width: with a right edge of 900 and a width of 60, a
        // touch at X 840 or more counts. Returning true consumes the event so the field does not
        // also treat it as a normal tap.
        txtPassword.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (txtPassword.getRight() - txtPassword.getCompoundDrawables()[2].getBounds().width())) {
                        txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getRawX() >= (txtPassword.getRight() - txtPassword.getCompoundDrawables()[2].getBounds().width())) {
                        txtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        return true;
                    }
                }
                return false;
            }
        });


        // request current location of the device...
        if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()) {

            PERMISSIONS = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

            if (!BasePage.hasPermissions(LoginActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(LoginActivity.this,
                        PERMISSIONS, 1);
            } else {
                getlocation();
            }
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty user ID, empty
                // password, forbidden password character, then any user ID character that is not a
                // letter or digit (e.g. "abc_1" fails on the underscore).
                if (txtUserId.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(R.string.plsenteruseid), com.norvalia.R.drawable.error);
                    txtUserId.requestFocus();
                    return;
                }
                if (txtPassword.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(R.string.plsenterpassword), com.norvalia.R.drawable.error);
                    txtPassword.requestFocus();
                    return;
                }

                int len = txtPassword.getText().toString().length();
                // len is already above zero because the empty-password check returned earlier.
                if (len > 0) {
                    for (char c : chars) {
                        if (txtPassword.getText().toString().contains(Character.toString(c))) {
                            BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(R.string.pwd_errormsg), com.norvalia.R.drawable.error);
                            return;
                        }
                    }
                }

                if (txtUserId.getText().toString().length() != 0) {
                    Boolean flag = false;

                    for (int i = 0; i < txtUserId.getText().toString().length(); i++) {
                        if (!Character.isLetterOrDigit(txtUserId.getText().toString().charAt(i))) {
                            flag = true;
                        }
                    }

                    if (flag) {
                        BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(R.string.uid_error), com.norvalia.R.drawable.error);
                        txtUserId.requestFocus();
                        return;
                    }
                }

                // The stored row is replaced or removed before every login, so at most one
                // remembered user exists. Only the ID is saved, with an empty password.
                if (chkRem.isChecked()) {
                    db.deleteData(DatabaseHelper.sqtable_UserInfo);
                    db.insertLoginDetail(txtUserId.getText().toString(), "");
                } else {
                    db.deleteData(DatabaseHelper.sqtable_UserInfo);
                }
                user = txtUserId.getText().toString();
                pwd = txtPassword.getText().toString();

                // Without a connection, only a toast is shown and nothing is sent.
                if (BaseActivity.isInternetConnected(LoginActivity.this)) {

                    String loginRequest;
                    // The flag passed to getLoginRequest is 0 when an OTPStatus row already exists
                    // for this user ID, and 1 when none does. The cursor is used only for this
                    // count.
                    Cursor c = db.getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", user);

                    if (c != null && c.getCount() > 0) {
                        loginRequest = sRequestClass.getLoginRequest(user, pwd, PhoneModel,
                                AndroidVersion, AppVersion, 0, ResponseString.getLongitude(), ResponseString.getLatitude());
                    } else {
                        loginRequest = sRequestClass.getLoginRequest(user, pwd, PhoneModel,
                                AndroidVersion, AppVersion, 1, ResponseString.getLongitude(), ResponseString.getLatitude());
                    }
                    c.close();

                    // The outcome is handled asynchronously in LoginRequest's callback.
                    LoginRequest(LoginActivity.this, loginRequest, "DoLogin");
                } else {
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                }
            }
        });

        SMSButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        forgot_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and opens ForgetPwd.
                finish();
                Intent intent = new Intent(LoginActivity.this, ForgetPwd.class);
                startActivityForResult(intent, 1);
            }
        });

        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BaseActivity.footer_url in whichever app handles the view intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseActivity.footer_url));
                startActivity(intent);
            }
        });
    }

    /**
     * Passes the user and pwd fields, set by the login button just before, together with the
     * prepared request to LoginLib.callData, and handles the string it returns. "0" is the success
     * path. The push token is refreshed and sent when none has been sent yet, or when the stored
     * one differs from ResponseString.getNotifyKey(). Then the progress dialog closes and
     * ResponseString.getOTPStatus() chooses between the non-cancellable LoginOTP dialog (value 1)
     * and HomePage. Any other result shows ResponseString.getStmsg().
     */
    public void LoginRequest(final Context c, String sRequest, String MethodName) {
        LoginLib wb = new LoginLib(this);
        wb.callData(TAG, MethodName, user, pwd, sRequest, new callback() {
            @Override
            public void run(String result) {

                try {
                    if (result.equalsIgnoreCase("0")) {
                        if (!session.getTokenStatus()) {
                            session.setToken(FirebaseInstanceId.getInstance().getToken());
                            if (!session.getToken().isEmpty()) {
                                // A failure while sending the token is caught here, so it only
                                // shows a toast and the user still reaches the next screen.
                                try {
                                    BasePage bp = new BasePage();
                                    bp.sendTokenToServer(LoginActivity.this, session, false, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Crashlytics.logException(e);
                                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                            }
                        } else {
                            // With a token already sent, a new one is fetched and sent only when
                            // the stored token no longer matches the notify key in ResponseString.
                            if (!session.getToken().equals(ResponseString.getNotifyKey())) {
                                session.setToken(FirebaseInstanceId.getInstance().getToken());
                                if (!session.getToken().isEmpty()) {
                                    try {
                                        BasePage bp = new BasePage();
                                        bp.sendTokenToServer(LoginActivity.this, session, false, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Crashlytics.logException(e);
                                        BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }
                            }
                        }

                        // The progress dialog is closed before either next screen appears.
                        BasePage.closeProgressDialog();

                        if (ResponseString.getOTPStatus() == 1) {
                            FragmentManager fm = getFragmentManager();
                            LoginOTP loginOTP = new LoginOTP();
                            loginOTP.setCancelable(false);
                            loginOTP.show(fm, "dialog");
                        } else {
                            Intent intent = new Intent(LoginActivity.this, HomePage.class);
                            startActivity(intent);
                            overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(LoginActivity.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                } catch (NullPointerException ne) {
                    Crashlytics.logException(ne);
                    ne.printStackTrace();
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                } catch (ArithmeticException ae) {
                    Crashlytics.logException(ae);
                    ae.printStackTrace();
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    e.printStackTrace();
                    BasePage.toastValidationMessage(LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1, used by onCreate, is handled. The break stops at the first denied
        // result, so the toast shows once; getlocation still runs and checks the permissions
        // itself.
        switch (requestCode) {
            case 1:
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Permission Denied, Please allow required permission", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                getlocation();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog still showing when the screen leaves the foreground.
        BaseActivity.closeProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // Asks before exiting. "Yes" sends the user to the home screen and finishes this activity.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();

    }

    /**
     * Request code given to PermissionHelper in requestPermission, kept apart from code 1 used
     * with ActivityCompat.
     */
    private static final int REQUEST_PERMISSIONS = 5000;

    @SuppressLint("MissingPermission")
    private void getlocation() {
        // Does nothing unless both fine and coarse location are granted. It asks for the best
        // provider for coarse accuracy with no cost, including disabled providers (the false
        // argument), and takes that provider's last known fix. A fix writes latitude, longitude
        // and accuracy to ResponseString as strings. With no fix, it creates locationUtility
        // first, because requestPermission relies on it.
        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            String providerName = locationManager.getBestProvider(criteria, false);
            Location location = locationManager.getLastKnownLocation(providerName);

            if (location != null) {
                ResponseString.setLatitude("" + location.getLatitude());
                ResponseString.setLongitude("" + location.getLongitude());
                ResponseString.setAccuracy("" + location.getAccuracy());

            } else {
                locationUtility = new EasyLocationUtility(LoginActivity.this);
                PERMISSIONS = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                requestPermission(PERMISSIONS);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull ArrayList<String> permissions) {
        // Re-enters requestPermission only when every entry in the current PERMISSIONS list was
        // granted, e.g. one of one in the fine-location case. requestPermission then finds them
        // granted and starts location updates.
        if (PERMISSIONS.length == permissions.size()) {
            requestPermission(PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull ArrayList<String> permissions) {

    }

    /**
     * With permissions missing, it asks for the location group through PermissionHelper, which
     * reports back through onPermissionsGranted or onPermissionsDenied. Once granted, it checks
     * the device location settings and listens until the first fix arrives. It writes that fix to
     * ResponseString and stops updates, so only one reading is taken. locationUtility must already
     * be non-null here, which getlocation ensures.
     */
    private void requestPermission(String[] permissions) {
        if (!BasePage.hasPermissions(LoginActivity.this, permissions)) {
            permissionHelper = PermissionHelper.Builder()
                    .with(LoginActivity.this)
                    .requestCode(REQUEST_PERMISSIONS)
                    .setPermissionResultCallback(this)
                    .askFor(Permission.LOCATION)
                    .rationalMessage("Permissions are required for app to work properly")
                    .build();
            permissionHelper.requestPermissions();
        } else {
            //once permission granted get current location details of the users device
            if (locationUtility.permissionIsGranted()) {
                locationUtility.checkDeviceSettings(1);
                locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                    @Override
                    public void onLocationResult(Location location) {
                        ResponseString.setLatitude(String.valueOf(location.getLatitude()));
                        ResponseString.setLongitude(String.valueOf(location.getLongitude()));
                        ResponseString.setAccuracy(String.valueOf(location.getAccuracy()));

                        locationUtility.stopLocationUpdates();
                    }

                    @Override
                    public void onFailedRequest(String result) {

                    }
                });
            }
        }
    }

    /**
     * Offers to open the system location settings. Cancel just dismisses the dialog.
     */
    public void showSettingsAlert() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(LoginActivity.this);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                LoginActivity.this.startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }
}
