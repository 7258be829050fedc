/*
 * Runs a two-step card bill payment. Pressing the payment button validates the form, maps the
 * chosen spinner label to its id and posts a SOAP-wrapped PSCCT request. A response with STCODE 0
 * supplies a REQID that opens the OTP dialog. Submitting the OTP posts a PSCCTU request that
 * repeats the form values along with the REQID and OTP, and a success clears the form. PaymentID
 * is shared between the two steps, while the text fields are read again at update time, so their
 * contents at that moment are what the second request carries.
 */
package com.belnevik;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.belnevik.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class PSCreditcardPayment extends BaseActivity {

	/**
	 * Built afresh by each call to otp_dialog and dismissed only after a successful update.
	 */
	Dialog otpDialog;

	Button btnpayment;
	/**
	 * PaymentID is set when the first request is sent and reused unchanged by
	 * sendTransactionUpdate.
	 */
	String otp,PaymentID;
	/**
	 * Maps each spinner label to its id from the two parallel resource arrays.
	 */
	HashMap<String, String> detailStatus;

	EditText edtcardno, edtchn, edtmobno, edtremarks, edtamount,edt_payee;
	Spinner sppayment_option;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditcard_payment);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
			.getColor(com.norvalia.R.color.statusBarColor)));
		actionBar.setTitle(Html
			.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.ccbill)
				+ "</font>"));

		btnpayment = findViewById(R.id.btn_payment);
		sppayment_option = findViewById(R.id.sp_paymentOption);
		edtcardno = findViewById(R.id.edt_ccnumber);
		edtmobno = findViewById(R.id.edt_mobno);
		edtchn = findViewById(R.id.edt_chn);
		edtremarks = findViewById(R.id.edt_remarks);
		edtamount = findViewById(R.id.edt_amt);
		edt_payee = findViewById(R.id.edt_payee);


		final String[] paymentOptions = getResources().getStringArray(R.array.creditcardstatusOption);
		final String[] paymentOptionIds = getResources().getStringArray(R.array.creditcardstatusID);

		detailStatus = new HashMap<String, String>();

		ArrayList<String> list = new ArrayList<String>(Arrays.asList(paymentOptions));

		// The loop runs over the label array, so the id array needs at least as many entries; a
		// repeated label keeps the id of its last occurrence.
		for (int i = 0; i < paymentOptions.length; i++) {
			detailStatus.put(paymentOptions[i], paymentOptionIds[i]);
		}

		SpinnerAdapter adapter = new SpinnerAdapter(PSCreditcardPayment.this,
			com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, list);

		sppayment_option.setAdapter(adapter);

		btnpayment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Checks run in order and only the first empty field is reported. Remarks may stay
				// empty, and text made only of spaces passes because nothing is trimmed.
				if (edtcardno.getText().toString().length() == 0) {
					BasePage.toastValidationMessage(PSCreditcardPayment.this,
						getResources().getString(R.string.plsentercradno), com.norvalia.R.drawable.error);
				} else if (edtchn.getText().toString().isEmpty()) {
					BasePage.toastValidationMessage(PSCreditcardPayment.this,
						getResources().getString(R.string.plsentercradholdername), com.norvalia.R.drawable.error);
				} else if (edtmobno.getText().toString().length() == 0) {
					BasePage.toastValidationMessage(PSCreditcardPayment.this,
						getResources().getString(com.norvalia.R.string.plsentermobileno), com.norvalia.R.drawable.error);
				} else if (edtamount.getText().toString().length() == 0) {
					BasePage.toastValidationMessage(PSCreditcardPayment.this,
						getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
				} else if (edt_payee.getText().toString().isEmpty()) {
					BasePage.toastValidationMessage(PSCreditcardPayment.this,
						getResources().getString(R.string.plsenterpayeename), com.norvalia.R.drawable.error);
				} else {

					// The spinner shows the same labels the map was filled with, so the selected
					// label finds its id.
					String option = sppayment_option.getSelectedItem().toString();
					PaymentID = detailStatus.get(option);

					BasePage.showProgressDialog(PSCreditcardPayment.this);

					// User-entered values go through xmlText before they are placed in the XML,
					// while the login values and PaymentID are inserted as they are. The second
					// argument is the same string used as the request tag below.
					String soapRequest = BasePage.soapRequestdata("<MRREQ><REQTYPE>PSCCT</REQTYPE>"
                            + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>" +
                            "<CCN>" + xmlText(edtcardno.getText().toString()) + "</CCN>" +
                            "<CHN>" + xmlText(edtchn.getText().toString()) + "</CHN>" +
                            "<CUMOB>" + xmlText(edtmobno.getText().toString()) + "</CUMOB>" +
                            "<PN>" + PaymentID + "</PN>" +
                            "<AMT>" + xmlText(edtamount.getText().toString()) + "</AMT>" +
                            "<REMARKS>" + xmlText(edtremarks.getText().toString()) + "</REMARKS>" +
                            "<PYENM>" + xmlText(edt_payee.getText().toString()) + "</PYENM></MRREQ>","PSCC_Transaction");

					// The envelope is sent as raw bytes with a SOAP content type; getBytes uses
					// the platform default charset.
					AndroidNetworking.post("https://www.rechargehub.example/mRechargeWSA/OtherService.asmx")
						.setContentType("application/soap+xml")
						.addByteBody(soapRequest.getBytes())
						.setTag("PSCC_Transaction")
						.setPriority(Priority.HIGH)
						.build()
						.getAsString(new StringRequestListener() {
							@Override
							public void onResponse(String s) {
								if (!s.isEmpty()) {
									try {
										// The JSON is cut from the first '{' to the last '}', so
										// text around it is dropped; for a body like <r>{...}</r>
										// only {...} is parsed. If there is no brace, substring
										// throws and the catch shows the generic error.
										JSONObject json = new JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1));
										json = json.getJSONObject("MRRESP");
										// STCODE 0 means the first step was accepted; its REQID is
										// carried into the OTP dialog and later sent back.
										if (json.getInt("STCODE") == 0) {
											final String stmsg = json.getString("STMSG");

											String reqid = json.getString("REQID");

											otp_dialog(reqid);

										} else {
											BasePage.toastValidationMessage(PSCreditcardPayment.this,
												json.getString("STMSG"), com.norvalia.R.drawable.error);
										}
										// The progress dialog is closed on both the success and
										// the failure branch, and the catch also closes it when
										// parsing fails.
										BasePage.closeProgressDialog();
									} catch (Exception ex) {
										BasePage.closeProgressDialog();
										ex.printStackTrace();
										BasePage.toastValidationMessage(PSCreditcardPayment.this,
											getResources().getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
									}
								} else {
									BasePage.closeProgressDialog();
									BasePage.toastValidationMessage(PSCreditcardPayment.this,
										getResources().getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
								}
							}

							@Override
							public void onError(ANError error) {
								// A non-zero error code is logged together with the error body and
								// detail; code 0 logs only the detail text.
								if (error.getErrorCode() != 0) {

									Log.d("PayUMoneySDK Sample", error.getErrorCode()
										+ "-" + error.getErrorBody() + "-" + error.getErrorDetail());
								} else {

									Log.d("PayUMoneySDK Sample", error.getErrorDetail());
								}
								// Every error path ends with the progress dialog closed and the
								// generic message shown.
								BasePage.closeProgressDialog();
								BasePage.toastValidationMessage(PSCreditcardPayment.this, getResources()
									.getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
							}
						});

				}
			}
		});
	}

	/**
	 * The submit listener captures refno, so the OTP is sent against the REQID of the request that
	 * opened this dialog. The dialog can be cancelled, which ends the flow without an update.
	 */
	private void otp_dialog(final String refno) {
		otpDialog = new Dialog(PSCreditcardPayment.this,
			com.belnevik.R.style.DialogSlideAnim);
		Objects.requireNonNull(otpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
			Color.TRANSPARENT));
		otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		otpDialog.setContentView(R.layout.otp_layout);
		otpDialog.setCancelable(true);
		final EditText edtOtp = otpDialog.findViewById(R.id.edt_otp);

		Button btn = otpDialog.findViewById(R.id.btn_submit);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String enteredOtp = edtOtp.getText().toString();
				// An empty OTP only shows a message and keeps the dialog open.
				if (edtOtp.getText().toString().length() == 0) {
					BasePage.toastValidationMessage(PSCreditcardPayment.this, getResources().getString(R.string.plsenterotp),
						com.norvalia.R.drawable.error);
				} else {

					sendTransactionUpdate(enteredOtp, refno);

				}
			}
		});
		otpDialog.show();
	}

	/**
	 * Builds the PSCCTU request from the current field values, PaymentID from the first step, the
	 * REQID and the OTP; the payee name is not part of this request.
	 */
	private void sendTransactionUpdate(String otp, String refno) {

		BasePage.showProgressDialog(PSCreditcardPayment.this);

		String soapRequest = soapRequestdata("<MRREQ><REQTYPE>PSCCTU</REQTYPE>"
            + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>" +
            "<CCN>" + xmlText(edtcardno.getText().toString()) + "</CCN>" +
            "<CHN>" + xmlText(edtchn.getText().toString()) + "</CHN>" +
            "<CUMOB>" + xmlText(edtmobno.getText().toString()) + "</CUMOB>" +
            "<PN>" + PaymentID + "</PN>" +
            "<REQID>" + xmlText(refno) + "</REQID>" +
            "<AMT>" + xmlText(edtamount.getText().toString()) + "</AMT>" +
            "<REMARKS>" + xmlText(edtremarks.getText().toString()) + "</REMARKS>" +
            "<OTP>" + xmlText(otp) + "</OTP></MRREQ>","PSCC_TransactionUpdate");

		AndroidNetworking.post("https://www.rechargehub.example/mRechargeWSA/OtherService.asmx")
			.setContentType("application/soap+xml")
			.addByteBody(soapRequest.getBytes())
			.setTag("PSCC_TransactionUpdate")
			.setPriority(Priority.HIGH)
			.build()
			.getAsString(new StringRequestListener() {
				@Override
				public void onResponse(String s) {
					if (!s.isEmpty()) {
						try {
							// Same brace extraction as in the first step.
							JSONObject json = new JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1));
							json = json.getJSONObject("MRRESP");
							if (json.getInt("STCODE") == 0) {
								final String stmsg = json.getString("STMSG");

								BasePage.toastValidationMessage(PSCreditcardPayment.this, stmsg,
									com.norvalia.R.drawable.success);
								// The dialog is dismissed only on success; on a failure STCODE it
								// stays open so another OTP can be entered.
								otpDialog.dismiss();

								// Clears the card, mobile, holder, remarks and amount fields and
								// moves the spinner back to its first option, ready for a new
								// payment.
								edtcardno.setText("");
								edtmobno.setText("");
								edtchn.setText("");
								edtremarks.setText("");
								edtamount.setText("");
								sppayment_option.setSelection(0);

							} else {
								BasePage.toastValidationMessage(PSCreditcardPayment.this,
									json.getString("STMSG"), com.norvalia.R.drawable.error);
							}

							BasePage.closeProgressDialog();
						} catch (Exception ex) {
							BasePage.closeProgressDialog();
							ex.printStackTrace();
							BasePage.toastValidationMessage(PSCreditcardPayment.this,
								getResources().getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
						}
					} else {
						BasePage.closeProgressDialog();
						BasePage.toastValidationMessage(PSCreditcardPayment.this,
							getResources().getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
					}
				}

				@Override
				public void onError(ANError error) {
					if (error.getErrorCode() != 0) {

						Log.d("PayUMoneySDK Sample", error.getErrorCode()
							+ "-" + error.getErrorBody() + "-" + error.getErrorDetail());
					} else {

						Log.d("PayUMoneySDK Sample", error.getErrorDetail());
					}
					BasePage.closeProgressDialog();
					BasePage.toastValidationMessage(PSCreditcardPayment.this,
						getResources().getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
				}
			});

	}

	/**
	 * Escapes text for an XML element body. '&' is replaced first so the entities made for '<' and
	 * '>' are not escaped again: "a<b&c" becomes "a&lt;b&amp;c". Quotes are left as they are, and
	 * null becomes "".
	 */
	private static String xmlText(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public void onBackPressed() {
		// Returns to HomePage with the "backpage" extra set to "home" and a slide-from-left
		// transition; unlike the other screens, no CLEAR_TOP flag is added.
		Intent intent = new Intent(this, HomePage.class);
		intent.putExtra("backpage", "home");
		startActivity(intent);
		overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);

	}
}
