/*
 * Collects the sender's OTP in a dialog and sends it to the server together with a reference
 * string, or asks the server to resend the OTP. onCreateView binds the views and reads ref from
 * the arguments; onActivityCreated, which runs after it, attaches the click listeners that use
 * those fields. Both requests go through AsyncMTSubmitOTP, and each callback judges the outcome by
 * the shared ResponseString status code rather than by its result argument. A code of "0" on
 * submit closes the dialog, opens MoneyTransferSend and finishes the host activity; a successful
 * resend swaps in the new reference.
 */
package com.prinefen;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAsync.AsyncMTSubmitOTP;

public class CustomDialogCustOTP extends DialogFragment {

	EditText edit_otp;
	Button btnSubmit, btnCancel;
	TextView resend_otp, head_text;
	String ref = "";

	/**
	 * The system recreates a fragment through its public no-argument constructor, and the empty
	 * Bundle set here lets the other constructor and the resend callback write into getArguments()
	 * without a null check.
	 */
	public CustomDialogCustOTP() {
		setArguments(new Bundle());
	}

	/**
	 * ref goes with the OTP on submit. A successful resend replaces it with the reference from
	 * that resend. It is kept in the arguments, so the dialog recreated by the system has it too.
	 */
	CustomDialogCustOTP(String ref) {
		this();
		getArguments().putString("ref", ref);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.customdilog_otp, null, false);

		edit_otp = view.findViewById(R.id.otp);
		btnSubmit = view.findViewById(R.id.btnVerify);
		btnCancel = view.findViewById(R.id.btnCancel);
		resend_otp = view.findViewById(R.id.resend_otp);
		head_text = view.findViewById(R.id.head_text);
		head_text.setText("Sender OTP");
		// The default "" covers a dialog built with the no-argument constructor, so ref is never
		// null when it is submitted.
		ref = getArguments().getString("ref", "");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String otp = edit_otp.getText().toString();

				if (otp.isEmpty()) {
					BasePage.toastValidationMessage(getActivity(),
							"Please Enter OTP", com.norvalia.R.drawable.error);
				} else {
					try {
						if (BasePage.isInternetConnected(getActivity())) {

							// The OTP and the current ref are sent together; if a resend succeeded
							// earlier, ref already holds its reference, so the newest one goes
							// out.
							new AsyncMTSubmitOTP(getActivity(),
									new callback() {

										@Override
										public void run(String result) {

											// Only the status code "0" counts as success; any
											// other code keeps the dialog open and shows the
											// server's message.
											if (ResponseString.getStcode()
													.equals("0")) {

												// The dialog is dismissed first, and the host is
												// then finished, so the user lands on
												// MoneyTransferSend with the host activity closed
												// behind it.
												getDialog().dismiss();
												Intent intent = new Intent(
														getActivity(),
														MoneyTransferSend.class);
												getActivity()
														.startActivity(intent);
												getActivity().finish();
											} else {
												BasePage.toastValidationMessage(
														getActivity(),
														ResponseString.getStmsg(),
														com.norvalia.R.drawable.error);

											}

										}
									}, otp, ref)
									.onPreExecute("EKO_SubmitCOTP");
						} else {
							BasePage.toastValidationMessage(getActivity(),
									getResources().getString(com.norvalia.R.string.checkinternet),
									com.norvalia.R.drawable.error);
						}

					} catch (Exception ex) {
						// A failure while starting the request is printed and logged, and the
						// dialog stays as it was.
						ex.printStackTrace();
						Crashlytics.logException(ex);
					}
				}

			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getDialog().dismiss();
			}
		});

		resend_otp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					if (BasePage.isInternetConnected(getActivity())) {

						// The resend request carries an empty string in place of the OTP, and no
						// ref.
						new AsyncMTSubmitOTP(getActivity(),
								new callback() {

									@Override
									public void run(String result) {

										if (ResponseString.getStcode()
												.equals("0")) {

											Toast.makeText(
													getActivity(),
													"OTP Sent Successfully",
													Toast.LENGTH_SHORT).show();
											// One assignment updates both the field that the next
											// submit sends and the argument that a recreated
											// dialog reads; AsyncMTSubmitOTP.refNo is a static
											// field, read at the moment this callback runs.
											getArguments().putString("ref", ref = AsyncMTSubmitOTP.refNo);
										} else {
											BasePage.toastValidationMessage(
													getActivity(),
													ResponseString.getStmsg(),
													com.norvalia.R.drawable.error);

										}

									}
								}, "")
								.onPreExecute("EKO_ResendCOTP");
					} else
						BasePage.toastValidationMessage(getActivity(),
								getResources().getString(com.norvalia.R.string.checkinternet),
								com.norvalia.R.drawable.error);
				} catch (Exception ex) {
					// Unlike submit, this path only logs the exception and does not print it.
					Crashlytics.logException(ex);
				}
			}

		});

	}

}
