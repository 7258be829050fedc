/*
 * Takes a transaction ID and sends an inquiry for it through AsyncTaskCommon. The submit listener
 * set in onActivityCreated checks that the field is not empty and then calls callSubmitService,
 * which checks connectivity before the request starts. The outcome is read from the shared
 * ResponseString status code and message.
 */
package com.prinefen;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;

public class CustomDialogMTInquiry extends DialogFragment {

	EditText edit_trnid;
	Button btnSubmit;
	/**
	 * Stores the ID read on the last submit click; callSubmitService sends this field, not the
	 * live text.
	 */
	String trnid = "";

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.mt_custom_inquiry, null, false);
		edit_trnid = view.findViewById(R.id.mt_inquiry_trnid);
		btnSubmit = view.findViewById(R.id.btn_submit);

		getDialog().setTitle(getResources().getString(com.norvalia.R.string.enquiry));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				trnid = edit_trnid.getText().toString();

				// Empty input shows a toast, and no request is made.
				if (trnid.isEmpty() || trnid.equalsIgnoreCase(""))
					BasePage.toastValidationMessage(getActivity(), "Please Enter TRN ID", com.norvalia.R.drawable.error);

				else {			
					callSubmitService();
				}
			}
		});
	}

	/**
	 * On status "0" the server message is shown with the success icon and the dialog closes;
	 * otherwise the message is shown with the error icon, and the user can edit the ID and try
	 * again. The second request parameter is an empty string.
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
						}, trnid, "").onPreExecute("EKO_TransactionInquiry");
			}else
				BasePage.toastValidationMessage(getActivity(),
						getResources().getString(com.norvalia.R.string.checkinternet),
						com.norvalia.R.drawable.error);

		} catch (Exception ex) {
			// Exceptions are printed and logged, and the dialog stays open.
			ex.printStackTrace();
			Crashlytics.logException(ex);
		}
	}

}
