/*
 * Requests a refund for a transaction, given its transaction ID and an OTP, and can ask for that
 * OTP to be resent. Both buttons read the ID from its field and check it first; submit also
 * requires the OTP. callSubmitService sends the ID and OTP through AsyncTaskCommon, and
 * callResendService sends only the ID through AsyncMTSubmitOTP. Both judge the outcome by the
 * shared ResponseString status code "0".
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

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAsync.AsyncMTSubmitOTP;

public class CustomDialogMTRefund extends DialogFragment {

	EditText edit_trnid, edit_otp;
	Button btnSubmit;
	TextView btnResend;
	/**
	 * Both fields are refreshed from the inputs on each click before a request, so the services
	 * send what was on screen at that moment.
	 */
	String trnid = "", otp = "";

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.mt_custom_refund, null, false);
		edit_trnid = view.findViewById(R.id.mtTrnId);
		edit_otp = view.findViewById(R.id.edit_otp);
		btnSubmit = view.findViewById(R.id.btn_submit);
		btnResend = view.findViewById(R.id.resend_otp);
		// The layout is shared with the refund screen, which keeps the OTP part hidden.
		view.findViewById(R.id.container_otp).setVisibility(View.VISIBLE);

		getDialog().setTitle(getResources().getString(R.string.mt_refund));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				trnid = edit_trnid.getText().toString();
				otp = edit_otp.getText().toString();

				// The ID is checked before the OTP, so when both are empty only the transaction ID
				// message shows.
				if (trnid.isEmpty() || trnid.equalsIgnoreCase(""))
					BasePage.toastValidationMessage(getActivity(), "Please Enter TRN ID", com.norvalia.R.drawable.error);

				else if (otp.isEmpty() || otp.equalsIgnoreCase(""))
						BasePage.toastValidationMessage(getActivity(), "Please Enter OTP", com.norvalia.R.drawable.error);		
			
				else {			
					callSubmitService();
				}
			}
		});
		
		btnResend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resend re-reads only the ID; no OTP is needed to request a new one.
				trnid = edit_trnid.getText().toString();

				if (trnid.isEmpty() || trnid.equalsIgnoreCase(""))
					BasePage.toastValidationMessage(getActivity(), "Please Enter TRN ID", com.norvalia.R.drawable.error);

				else {			
					callResendService();
				}
			}
		});
	}

	/**
	 * Success shows the server message with the success icon and closes the dialog; failure shows
	 * the message and leaves both fields for another try.
	 */
	private void callSubmitService() {
		try {
			if(BasePage.isInternetConnected(getActivity()))
					{
				new AsyncTaskCommon(getActivity(),
						new callback() {

							@Override
							public void run(String result) {

								if (ResponseString.getStcode()
										.equals("0")) {

									BasePage.toastValidationMessage(getActivity(),
											ResponseString.getStmsg(), com.norvalia.R.drawable.success);
									
									getDialog().dismiss();
								} else {
									BasePage.toastValidationMessage(getActivity(),
											ResponseString.getStmsg(),
											com.norvalia.R.drawable.error);

								}

							}
						}, trnid, otp).onPreExecute("EKO_TransactionRefund");
					}else
						BasePage.toastValidationMessage(getActivity(),
								getResources().getString(com.norvalia.R.string.checkinternet),
								com.norvalia.R.drawable.error);

		} catch (Exception ex) {
			ex.printStackTrace();
			Crashlytics.logException(ex);
		}
	}

	/**
	 * Needs only trnid, which the resend listener has just refreshed and checked for emptiness.
	 */
	private void callResendService() {
		try {
			if(BasePage.isInternetConnected(getActivity()))
			{
				new AsyncMTSubmitOTP(getActivity(),
						new callback() {

							@Override
							public void run(String result) {

								if (ResponseString.getStcode()
										.equals("0")) {

									Toast.makeText(getActivity(),
											"OTP Sent Successfully",
											Toast.LENGTH_SHORT).show();

									// A non-empty result from the resend is put straight into the
									// OTP field, so the user can submit without typing it; a null
									// or empty result leaves the field unchanged.
									if (result != null && !result.equalsIgnoreCase("")) {
										
										edit_otp.setText(result);
									}
								} else {
									BasePage.toastValidationMessage(getActivity(),
											ResponseString.getStmsg(),
											com.norvalia.R.drawable.error);

								}

							}
						}, trnid)
						.onPreExecute("EKO_ResendRefundOTP");
				
			}else
				BasePage.toastValidationMessage(getActivity(),
						getResources().getString(com.norvalia.R.string.checkinternet),
						com.norvalia.R.drawable.error);
		} catch (Exception ex) {
			// Here the exception is only logged, not printed as in callSubmitService.
			Crashlytics.logException(ex);
		}
	}
}
