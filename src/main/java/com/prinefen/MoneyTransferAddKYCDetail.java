/*
 * Collects KYC details for a money transfer: an ID type from a spinner, an ID number, a PIN or
 * password, a UCN, two proof documents and a customer photo. Each proof is either taken by the
 * camera as a JPEG or picked as a PDF, then stored base64-encoded in static fields of
 * AddKYCDetailGeSe, which onCreate reads back to refill the form and the submit handler checks.
 * The "from" extra picks the mode: "MTR" returns a status result to the caller and finishes, while
 * "MTH" asks for a mobile number and uploads through AsyncMTKYCDetail. The slot being filled
 * travels in selectedProof from the click, through callMethod, to onActivityResult.
 */
package com.prinefen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AsyncLib.AsynctaskProof;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ProofDetailsGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ImagePicker.ImagePicker;
import com.norvalia.InterfaceLib.MTCallbackint;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.proofInterface;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.prinefen.MTAdapter.MTProofAdapter;
import com.prinefen.MTAsync.AsyncMTKYCDetail;
import com.prinefen.MTBeans.AddKYCDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements MTCallbackint so that the source chosen in the dialog from BasePage.sourceSelection
 * comes back through callMethod.
 */
public class MoneyTransferAddKYCDetail extends MTBasePage implements MTCallbackint{

    EditText editPValue, editPpwd, edit_mobno, edit_ucn;
    TextInputLayout intMob;
    Spinner proofSpinner;
    Button btn_Submit;
    CheckBox chkRem;
    ImageView imgProof1, imgProof2, imgProofCust_photo;

    Intent intent;
    /**
     * The data from the PDF picker, kept so that onRequestPermissionsResult can replay it through
     * onActivityResult once read permission is granted.
     */
    Intent pdfData;

    DatabaseHelper db;

    ArrayList<ProofDetailsGeSe> proof;

    MTProofAdapter proofadapter;
    String from="",mobno="";

    /**
     * Both lists are cleared in callMethod before each PDF pick.
     */
    static ArrayList<String> pdf_paths = new ArrayList<>();
    static ArrayList<String> pdf_names = new ArrayList<>();
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * The file the camera writes into. It is saved in onSaveInstanceState so that onActivityResult
     * can still find it after the screen is recreated.
     */
    private File photoFile;
    private Uri photoURI;

    /**
     * The slot being filled: 1 is the first proof, 2 the second proof, 3 the customer photo. The
     * click listeners set it, and onActivityResult routes the picked image or PDF by it.
     */
    int selectedProof;
    TextView txt_proof1, txt_proof2, txt_proof3;

    BasePage basePage;

    CharSequence[] items = {"PDF", "Image"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_kyc_detail);
        // The camera or picker may return to a recreated screen: the slot and the photo's file come
        // back from the saved state.
        if (savedInstanceState != null) {
            selectedProof = savedInstanceState.getInt("selectedProof");
            if (savedInstanceState.getString("photoFile") != null) photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // The field first holds the launching intent so "from" can be read. It is then replaced by
        // an empty Intent that becomes the result data in submit and in onBackPressed.
        intent = getIntent();
        from = intent.getStringExtra("from");
        proof = new ArrayList<>();

        db = new DatabaseHelper(this);
        intent = new Intent();

        editPValue = findViewById(R.id.edit_proofvalue);
        editPpwd = findViewById(R.id.edit_pin_pwd);
        edit_mobno=findViewById(R.id.edit_mobno);
        edit_ucn = findViewById(R.id.edit_ucn);
        intMob=findViewById(R.id.intMob);

        btn_Submit = findViewById(R.id.btn_Submit);
        chkRem=findViewById(R.id.mtransferConfirm);

        proofSpinner = findViewById(R.id.spinner_proof);

        txt_proof1 = findViewById(R.id.txt_proof1);
        txt_proof2 = findViewById(R.id.txt_proof2);
        txt_proof3 = findViewById(R.id.txt_proof3);

        imgProof1 = findViewById(R.id.proof_1);
        imgProof2 = findViewById(R.id.proof_2);
        imgProofCust_photo = findViewById(R.id.cust_photo);

        txt_proof1.setVisibility(View.GONE);
        txt_proof2.setVisibility(View.GONE);
        txt_proof3.setVisibility(View.GONE);
        basePage = new BasePage();

        ImagePicker.setMinQuality(100, 100);

        // In "MTR" mode the mobile field is hidden and any values already held in AddKYCDetailGeSe
        // are shown again, so coming back to the form keeps earlier entries.
        if(from.equalsIgnoreCase("MTR")) {
            edit_mobno.setVisibility(View.GONE);
            intMob.setVisibility(View.GONE);
            if((AddKYCDetailGeSe.getProofValue() != null) && (!AddKYCDetailGeSe.getProofValue().isEmpty())) {
                editPValue.setText(AddKYCDetailGeSe.getProofValue());
            }
            if((AddKYCDetailGeSe.getProofPinPwd() != null) && (!AddKYCDetailGeSe.getProofPinPwd().isEmpty())) {
                editPpwd.setText(AddKYCDetailGeSe.getProofPinPwd());
            }
            if((AddKYCDetailGeSe.getUCN() != null) && (!AddKYCDetailGeSe.getUCN().isEmpty())) {
                edit_ucn.setText(AddKYCDetailGeSe.getUCN());
            }

            if((AddKYCDetailGeSe.getUCN() != null) && (!AddKYCDetailGeSe.getUCN().isEmpty())) {
                edit_ucn.setText(AddKYCDetailGeSe.getUCN());
            }
            if((AddKYCDetailGeSe.getProof1() != null) && (!AddKYCDetailGeSe.getProof1().isEmpty())) {
                // The stored extension decides how a slot is shown. For "pdf" the image is hidden
                // and the file name appears in the text view. Otherwise the base64 string is
                // decoded to a bitmap, and a null decode leaves the placeholder image in place.
                if(AddKYCDetailGeSe.getProof1Ext().equalsIgnoreCase("pdf")) {
                    imgProof1.setVisibility(View.GONE);
                    txt_proof1.setVisibility(View.VISIBLE);
                    txt_proof1.setText(AddKYCDetailGeSe.getPDFFileName1());
                } else {
                    Bitmap bmp = BasePage.decodeBase64(AddKYCDetailGeSe.getProof1());
                    if (bmp != null) {
                        imgProof1.setImageBitmap(bmp);
                    }
                }
            }
            if((AddKYCDetailGeSe.getProof2() != null) && (!AddKYCDetailGeSe.getProof2().isEmpty())) {
                if(AddKYCDetailGeSe.getProof2Ext().equalsIgnoreCase("pdf")) {
                    imgProof2.setVisibility(View.GONE);
                    txt_proof2.setVisibility(View.VISIBLE);
                    txt_proof2.setText(AddKYCDetailGeSe.getPDFFileName2());
                } else {
                    Bitmap bmp = BasePage.decodeBase64(AddKYCDetailGeSe.getProof2());
                    if (bmp != null) {
                        imgProof2.setImageBitmap(bmp);
                    }
                }
            }
            if((AddKYCDetailGeSe.getCustPhoto() != null) && (!AddKYCDetailGeSe.getCustPhoto().isEmpty())) {

                if(AddKYCDetailGeSe.getProof3Ext().equalsIgnoreCase("pdf")) {
                    imgProofCust_photo.setVisibility(View.GONE);
                    txt_proof3.setVisibility(View.VISIBLE);
                    txt_proof3.setText(AddKYCDetailGeSe.getPDFFileName3());
                } else {
                    Bitmap bmp = BasePage.decodeBase64(AddKYCDetailGeSe.getCustPhoto());
                    if (bmp != null) {
                        imgProofCust_photo.setImageBitmap(bmp);
                    }
                }
                // A stored customer photo ticks the confirmation box, since submit only stores
                // proofs after that box was checked.
                chkRem.setChecked(true);
            }
        } else if(from.equalsIgnoreCase("MTH")) {
                // "MTH" mode pre-fills the mobile field from the sender details when a number is
                // already held.
                if ((SenderDetailGeSe.getSenderMobno() != null) && (!SenderDetailGeSe.getSenderMobno().equalsIgnoreCase(""))) {
                    edit_mobno.setText(SenderDetailGeSe.getSenderMobno());
                }
        }

        // Each slot's image view and text view set selectedProof before opening the source dialog.
        // The text views replace the images once a PDF is chosen, so they need the same listeners
        // to let the user pick again.
        imgProof1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProof = 1;
                BasePage.sourceSelection(MoneyTransferAddKYCDetail.this, items);
            }
        });

        imgProof2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProof = 2;
                BasePage.sourceSelection(MoneyTransferAddKYCDetail.this, items);
            }
        });

        imgProofCust_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProof = 3;
                BasePage.sourceSelection(MoneyTransferAddKYCDetail.this, items);
            }
        });


        txt_proof1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProof = 1;
                BasePage.sourceSelection(MoneyTransferAddKYCDetail.this, items);
            }
        });

        txt_proof2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProof = 2;
                BasePage.sourceSelection(MoneyTransferAddKYCDetail.this, items);
            }
        });

        txt_proof3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProof = 3;
                BasePage.sourceSelection(MoneyTransferAddKYCDetail.this, items);
            }
        });

        // Fills the spinner from the local proof table or, if that table is empty, from the
        // server.
        setProffDetails();
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in this order: mobile number (only in "MTH" mode), confirmation box,
                // ID type, ID number, at least one proof, customer photo. The first failure shows
                // a toast and returns. For example, a 5-digit mobile number passes the empty check
                // but fails the length check of 10.
                if(from.equalsIgnoreCase("MTH")) {
                    mobno = edit_mobno.getText().toString();
                    if (mobno.isEmpty() || mobno.equalsIgnoreCase("")) {
                        BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, getResources().getString(com.norvalia.R.string.plsentermobno), com.norvalia.R.drawable.error);
                        return;
                    }
                    if (mobno.length() != 10) {
                        BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, getResources().getString(com.norvalia.R.string.mobilelength), com.norvalia.R.drawable.error);
                        return;
                    }
                    // The validated number is written back to the shared sender details.
                    SenderDetailGeSe.setSenderMobno(mobno);
                }

                if(!chkRem.isChecked()) {
                    BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, "Please Tick Confirm Verified", com.norvalia.R.drawable.error);
                    return;
                }

                // A Spinner reports -1 when nothing is selected, for example while the adapter is
                // still empty because the server list has not arrived.
                if(proofSpinner.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this,
                            getResources().getString(com.norvalia.R.string.plsselid), com.norvalia.R.drawable.error);
                    return;
                }
                if(editPValue.getText().toString().length()<=0) {
                    BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this,
                            getResources().getString(com.norvalia.R.string.plsenteridno), com.norvalia.R.drawable.error);
                    return;
                }

                // Either proof alone is enough. The customer photo is checked separately below.
                if(AddKYCDetailGeSe.getProof1().isEmpty() && AddKYCDetailGeSe.getProof2().isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, "Please Select at least one Proof", com.norvalia.R.drawable.error);
                    return;
                }

                if(AddKYCDetailGeSe.getCustPhoto() == null) {
                    BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, "Please Select Customer Photo", com.norvalia.R.drawable.error);
                    return;
                }

                    // The spinner position indexes the same proof list that setProofAdapter gave
                    // the adapter, so the ID sent matches the row shown. The position is also
                    // saved so that setProofAdapter can reselect it next time.
                    AddKYCDetailGeSe.setProofType("" + proof.get(proofSpinner.getSelectedItemPosition()).getProofId());
                    AddKYCDetailGeSe.setSelectedProofPosition(proofSpinner.getSelectedItemPosition());
                    AddKYCDetailGeSe.setProofValue(editPValue.getText().toString());
                    AddKYCDetailGeSe.setProofPinPwd(editPpwd.getText().toString());
                    AddKYCDetailGeSe.setUCN(edit_ucn.getText().toString());
                    // Marks the details as carrying KYC; onBackPressed sets the opposite status.
                    AddKYCDetailGeSe.setKYC(Constants.withKYC_status);

                    if(from.equalsIgnoreCase("MTH")) {
                        try {
                            if (BasePage.isInternetConnected(MoneyTransferAddKYCDetail.this)) {
                                // The callback reads the shared ResponseString status. Code "0"
                                // closes the progress dialog, shows the server message as a
                                // success, and empties both the stored KYC details and the form.
                                // Any other code shows the message as an error and keeps the
                                // entries so they can be corrected.
                                callback responseCallback = new callback() {
                                    @Override
                                    public void run(String result) {
                                        if (ResponseString.getStcode().equalsIgnoreCase("0")) {
                                            edit_mobno.requestFocus();
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                                            nullKYCDetails();
                                            clearDetails();
                                        } else {
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                        }
                                    }
                                };

                                // onPreExecute is called directly with the service method name to
                                // start the upload.
                                new AsyncMTKYCDetail(MoneyTransferAddKYCDetail.this, responseCallback)
                                        .onPreExecute("EKO_KYCUpload");

                            } else {
                                BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    } else {
                        // "MTR" mode does no upload. It hands kyc_success_code back under "status"
                        // with result code Constants.kyc_code and closes, leaving the stored
                        // details for the caller.
                        intent.putExtra("status", Constants.kyc_success_code);
                        MoneyTransferAddKYCDetail.this.setResult(Constants.kyc_code, intent);
                        MoneyTransferAddKYCDetail.this.finish();
                    }
            }
        });
    }

    /**
     * Each row of the cached proof table becomes a ProofDetailsGeSe holding its ID and ProofName.
     * A null or empty cursor instead starts AsynctaskProof, and that result is only shown when the
     * status code is "0". On any other code the spinner gets no adapter. The cursor is closed at
     * the end in both branches.
     */
    public void setProffDetails() {

        String proofname = "";
        int proofid;

        Cursor cur = db.getRecordList(DatabaseHelper.sqtable_ProofDetails);
        proof = new ArrayList<>();

        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            // A do-while loop after moveToFirst is used because a count above zero guarantees a
            // first row.
            do {
                proofname = cur.getString(cur.getColumnIndex("ProofName"));
                proofid = cur.getInt(cur.getColumnIndex("ID"));

                ProofDetailsGeSe objproofGeSe = new ProofDetailsGeSe();
                objproofGeSe.setProofId(proofid);
                objproofGeSe.setProofName(proofname);
                proof.add(objproofGeSe);
            } while (cur.moveToNext());
            setProofAdapter(proof);
        } else {
            try {
                new AsynctaskProof(MoneyTransferAddKYCDetail.this, new proofInterface() {
                    @Override
                    public void run(ArrayList<ProofDetailsGeSe> result) {
                        if (ResponseString.getStcode().equalsIgnoreCase("0")) {
                            proof = result;
                            setProofAdapter(proof);
                        }
                    }
                }, "IDC", "IDN").onPreExecute("EKO_GetIDTypeList");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cur != null) cur.close();
    }

    /**
     * Puts the form back to its starting look after a successful upload: image views visible with
     * the gallery placeholder and green background, text views hidden, fields emptied, box
     * unticked.
     */
    private void clearDetails() {

        txt_proof1.setVisibility(View.GONE);
        txt_proof2.setVisibility(View.GONE);
        txt_proof3.setVisibility(View.GONE);
        imgProof1.setVisibility(View.VISIBLE);
        imgProof2.setVisibility(View.VISIBLE);
        imgProofCust_photo.setVisibility(View.VISIBLE);

        if(from.equalsIgnoreCase("MTH")) {
            edit_mobno.setText("");
        }
        // Setting the same adapter again moves the spinner back to its first entry.
        proofSpinner.setAdapter(proofadapter);
        editPValue.setText("");
        editPpwd.setText("");
        edit_ucn.setText("");

        imgProof1.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
        imgProof2.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
        imgProofCust_photo.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));

        imgProof1.setBackgroundColor(getResources().getColor(com.norvalia.R.color.green, null));
        imgProof2.setBackgroundColor(getResources().getColor(com.norvalia.R.color.green, null));
        imgProofCust_photo.setBackgroundColor(getResources().getColor(com.norvalia.R.color.green, null));
        chkRem.setChecked(false);

    }

    /**
     * The camera app can cause this screen to be destroyed. Saving the photo path and slot lets
     * onCreate restore them, so the result is read from the right file and put in the right slot.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) outState.putString("photoFile", photoFile.getAbsolutePath());
        outState.putInt("selectedProof", selectedProof);
    }

    /**
     * Starts capture only when some app handles ACTION_IMAGE_CAPTURE. The new file is shared
     * through a FileProvider whose authority is the package name plus ".provider", so the camera
     * writes the full-size image there. If the file cannot be created, the error is logged and no
     * camera opens.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // Create a file to store the image
            try {
                photoFile = createImageFile();
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider",
                            photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("Camera", "Error creating file", ex);
            }
        }
    }

    /**
     * The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp, and createTempFile appends digits to keep
     * it unique. The file is placed in the app's own external pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * The camera branch does not look at resultCode. If the capture was cancelled, the file is
     * still the empty one createTempFile made, the decode returns null, and the slot stays as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            Bitmap bmp = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                if(bmp != null) {
                    if (selectedProof == 1) {
                        txt_proof1.setVisibility(View.GONE);
                        imgProof1.setVisibility(View.VISIBLE);
                        imgProof1.setImageBitmap(bmp);
                        // The captured bitmap is shown, then re-encoded as JPEG at quality 40 and
                        // stored as base64 with extension "jpeg", so the stored proof is smaller
                        // than the camera file.
                        AddKYCDetailGeSe.setProof1(BasePage.bitmapToBase64(bmp, Bitmap.CompressFormat.JPEG, 40));
                        AddKYCDetailGeSe.setProof1Ext("jpeg");
                    }
                    if (selectedProof == 2) {
                        txt_proof2.setVisibility(View.GONE);
                        imgProof2.setVisibility(View.VISIBLE);
                        imgProof2.setImageBitmap(bmp);
                        AddKYCDetailGeSe.setProof2(BasePage.bitmapToBase64(bmp, Bitmap.CompressFormat.JPEG, 40));
                        AddKYCDetailGeSe.setProof2Ext("jpeg");
                    }
                    if (selectedProof == 3) {
                            txt_proof3.setVisibility(View.GONE);
                        imgProofCust_photo.setVisibility(View.VISIBLE);
                        imgProofCust_photo.setImageBitmap(bmp);
                        AddKYCDetailGeSe.setCustPhoto(BasePage.bitmapToBase64(bmp, Bitmap.CompressFormat.JPEG, 40));
                        AddKYCDetailGeSe.setProof3Ext("jpeg");
                    }
                }
        } else if (requestCode == Constants.pdflist_reqcode) {
            if (data != null) {
                pdfData = data;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.pdflist_reqcode);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.pdflist_reqcode);
                    }

                } else {
                    // The content URI is resolved to a path, the file is converted to base64, and
                    // its display name is read. A null or empty result leaves every slot
                    // unchanged.
                    String base64str = basePage.convertPDFtoBase64(basePage.getPath(data.getData(), this));
                    String filename = basePage.getFileName(data.getData(), this);

                    if ((base64str != null) && (!base64str.equalsIgnoreCase(""))) {
                        if (selectedProof == 1) {

                            // A PDF proof hides the slot's image and shows the file name, which
                            // onCreate repeats when it sees the "pdf" extension.
                            AddKYCDetailGeSe.setProof1(base64str);
                            AddKYCDetailGeSe.setProof1Ext("pdf");
                            imgProof1.setVisibility(View.GONE);
                            txt_proof1.setVisibility(View.VISIBLE);
                            txt_proof1.setText(filename);
                        }

                        if (selectedProof == 2) {
                            AddKYCDetailGeSe.setProof2(base64str);
                            AddKYCDetailGeSe.setProof2Ext("pdf");

                            imgProof2.setVisibility(View.GONE);
                            txt_proof2.setVisibility(View.VISIBLE);
                            txt_proof2.setText(filename);
                        }

                        if (selectedProof == 3) {
                            AddKYCDetailGeSe.setCustPhoto(base64str);
                            AddKYCDetailGeSe.setProof3Ext("pdf");
                            imgProofCust_photo.setVisibility(View.GONE);
                            txt_proof3.setVisibility(View.VISIBLE);
                            txt_proof3.setText(filename);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void callMethod(int id) {
        try {
            switch (id) {
                case 0: {
                    pdf_paths.clear();
                    pdf_names.clear();
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, Constants.pdflist_reqcode);
                }
                break;
                default: {
                    openCamera();
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the given list and reselects the saved position. Position 0 is
     * skipped because a fresh adapter already starts there.
     */
    public void setProofAdapter(ArrayList<ProofDetailsGeSe> proof) {
        proofadapter = new MTProofAdapter(MoneyTransferAddKYCDetail.this, com.norvalia.R.layout.listview_raw, proof);
        proofSpinner.setAdapter(proofadapter);
        if (AddKYCDetailGeSe.getSelectedProofPosition() > 0) {
            proofSpinner.setSelection(AddKYCDetailGeSe.getSelectedProofPosition());
        }
    }

    @Override
    public void onBackPressed() {
        AddKYCDetailGeSe.setKYC(Constants.withoutKYC_status);
        if(from.equalsIgnoreCase("MTH")) {
            setResult(RESULT_OK);
            super.onBackPressed();
        } else {
            intent.putExtra("status", Constants.kyc_failure_code);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.norvalia.R.menu.menu_rt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.norvalia.R.id.action_signout) {
            Intent i = new Intent("drawer_menu");
            i.putExtra("menu_name", getResources().getString(com.norvalia.R.string.btn_logout));
            LocalBroadcastManager.getInstance(MoneyTransferAddKYCDetail.this).sendBroadcast(i);

        } else if (id == com.norvalia.R.id.action_recharge_status) {
            BasePage basepage = new BasePage();
            basepage.lastRechargeStatus(MoneyTransferAddKYCDetail.this);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 6:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        onActivityResult(Constants.pdflist_reqcode, RESULT_OK, pdfData);
                    } catch (Exception e) {
                        BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                        e.printStackTrace();
                    }
                } else {
                    BasePage.toastValidationMessage(MoneyTransferAddKYCDetail.this,
                            "Permission Compulsary", com.norvalia.R.drawable.error);
                }
            }
            break;
        }
    }
}
