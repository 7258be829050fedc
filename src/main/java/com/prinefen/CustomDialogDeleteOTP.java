/*
 * Collects an OTP to confirm deleting a recipient and sends it with AsyncMTSubmitOTP, or requests
 * a new OTP. onCreateView binds the views and reads the "origin" argument; onActivityCreated then
 * wires the buttons. Each request counts as a success only when the shared ResponseString status
 * code is "0". After a confirmed delete the dialog closes, and when origin is "rec_list_delete"
 * the host activity, cast to MTCallback, gets the recipient list from RecepientDetailGeSe to
 * redraw.
 */
package com.prinefen;

import android.app.DialogFragment;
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
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTInterfaces.MTCallback;

public class CustomDialogDeleteOTP extends DialogFragment {

	EditText edit_otp;
	Button btnSubmit, btnCancel;
	TextView resend_otp, head_text;
	/**
	 * Holds the most recently entered OTP; each submit click overwrites it.
	 */
	String otp = "";
	/**
	 * Decides whether the host is asked to refresh after the deletion; the value comes from the
	 * "origin" argument.
	 */
	String originData = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = null;
		try {
			view = inflater.inflate(R.layout.customdilog_otp, null, false);
			edit_otp = view.findViewById(R.id.otp);
			btnSubmit = view.findViewById(R.id.btnVerify);
			btnCancel = view.findViewById(R.id.btnCancel);
			resend_otp = view.findViewById(R.id.resend_otp);

			head_text = view.findViewById(R.id.head_text);
			head_text.setText("Delete Recepient OTP");

			// This is read after all views are bound, so if the dialog has no arguments, the
			// NullPointerException caught below leaves the views set, originData stays "", and the
			// view is still returned.
			originData = getArguments().getString("origin");

		} catch (NullPointerException ne) {
			ne.printStackTrace();
			Crashlytics.logException(ne);
		}

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				otp = edit_otp.getText().toString();

				// Blank input shows a toast and sends nothing; the equalsIgnoreCase("") check
				// matches the same case as isEmpty().
				if (otp.isEmpty() || otp.equalsIgnoreCase(""))
					BasePage.toastValidationMessage(getActivity(),
							"Please Enter OTP", com.norvalia.R.drawable.error);
				else {
					try {
						if (BasePage.isInternetConnected(getActivity())) {

							// Only the OTP is sent here, with no reference string.
							new AsyncMTSubmitOTP(getActivity(),
									new callback() {

										@Override
										public void run(String result) {

											if (ResponseString.getStcode()
													.equals("0")) {

												getDialog().dismiss();

												// Any other origin, including "", only dismisses the
												// dialog; the host must implement MTCallback, or the
												// cast throws ClassCastException inside the
												// callback.
												if (originData
														.equalsIgnoreCase("rec_list_delete"))
													((MTCallback) getActivity())
															.updateView(
																	RecepientDetailGeSe
																			.getRecepientArray(),
																	false);

											} else {
												BasePage.toastValidationMessage(
														getActivity(),
														ResponseString
																.getStmsg(),
														com.norvalia.R.drawable.error);

											}

										}
									}, otp)
									.onPreExecute("EKO_SubmitDROTP");
						} else {
							BasePage.toastValidationMessage(getActivity(),
									getResources().getString(com.norvalia.R.string.checkinternet),
									com.norvalia.R.drawable.error);
						}

					} catch (Exception ex) {
						// A failure while starting the request is printed and logged, and the
						// dialog stays open.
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

						new AsyncMTSubmitOTP(getActivity(),
								new callback() {

									@Override
									public void run(String result) {

										if (ResponseString.getStcode()
												.equals("0")) {

											// A successful resend shows the server's own message
											// rather than fixed text, and changes no field.
											Toast.makeText(getActivity(),
													ResponseString.getStmsg(),
													Toast.LENGTH_SHORT).show();
										} else {
											BasePage.toastValidationMessage(
													getActivity(),
													ResponseString.getStmsg(),
													com.norvalia.R.drawable.error);

										}

									}
								}, "").onPreExecute("EKO_ResendDROTP");
					} else
						BasePage.toastValidationMessage(getActivity(),
								getResources().getString(com.norvalia.R.string.checkinternet),
								com.norvalia.R.drawable.error);
				} catch (Exception ex) {
					// Here the exception is only logged, not printed.
					Crashlytics.logException(ex);
				}
			}
		});
	}
}
