/*
 * Asks for a sender mobile number, checks it, stores it in SenderDetailGeSe and hands over to the
 * money transfer send screen through MTBasePage.startMTSendActivity. Views are bound in
 * onCreateView, and the listeners that read them are set in onActivityCreated, which runs
 * afterwards.
 */
package com.prinefen;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.BasePage;
import com.prinefen.MTBeans.SenderDetailGeSe;

public class CustomDialogMT extends DialogFragment {

	EditText editmobno;
	Button btnSubmit, btnCancel;
	String mobno= "";

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.customdilogmtransfer, null, false);
		editmobno = view.findViewById(R.id.m_mobileno);
  	    btnSubmit = view.findViewById(R.id.btn_submit);
		btnCancel = view.findViewById(R.id.btn_cancel);

		// Because getDialog() is used here, the fragment must be shown as a dialog; embedded
		// without one, it returns null.
		getDialog().setTitle(getResources().getString(R.string.mtransfer));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mobno = editmobno.getText().toString();

                if (mobno.isEmpty() || mobno.equalsIgnoreCase(""))
					BasePage.toastValidationMessage(getActivity(),
							getResources().getString(com.norvalia.R.string.plsentermobno), com.norvalia.R.drawable.error);
                else {
                    // The check counts characters only: "98765" gives 5, fails, and returns before
                    // anything is stored, while any 10-character entry passes this step.
                    if (mobno.length() != 10) {
						BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.mobilelength), com.norvalia.R.drawable.error);
                        return;
					}
					// The number is stored before the dialog closes and the next screen starts, so
					// it is already set when startMTSendActivity runs.
					SenderDetailGeSe.setSenderMobno(mobno);
					getDialog().dismiss();
					MTBasePage.startMTSendActivity(getActivity());
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
	}
}
