/*
 * A dialog fragment that collects a one-time password for a recipient and sends it to the server
 * through AsyncMTSubmitOTP. onCreateView inflates the layout, binds the views and reads the
 * "origin" argument. onActivityCreated then wires the submit, cancel and resend buttons, so it
 * depends on those views already being bound. After the server replies, the callbacks read the
 * outcome from the static ResponseString holder. On success, the stored origin decides which
 * interface method of the hosting activity is called.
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
import com.norvalia.InterfaceLib.MTCallbackint;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAsync.AsyncMTSubmitOTP;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTInterfaces.MTCallback;

public class CustomDialogRcpntOTP extends DialogFragment {
    EditText edit_otp;
    Button btnSubmit, btnCancel;
    /**
     * otp holds the text present at the last submit click. originData picks the success branch;
     * while it stays at its empty default, no branch matches.
     */
    String otp = "", originData = "";
    TextView head_text, resend_otp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try
        {
            // With no parent passed, the inflated root is not attached here, and the fragment
            // framework adds the returned view itself.
            view = inflater.inflate(R.layout.customdilog_otp, null, false);

            edit_otp = view.findViewById(R.id.otp);
            btnSubmit = view.findViewById(R.id.btnVerify);
            btnCancel = view.findViewById(R.id.btnCancel);
            resend_otp = view.findViewById(R.id.resend_otp);
            head_text = view.findViewById(R.id.head_text);
            head_text.setText("Recepient OTP");

            // getArguments() is null when the fragment was shown without a bundle; the
            // NullPointerException this throws is caught below, leaving originData empty while the
            // views are already bound.
            originData = getArguments().getString("origin");
        }catch (NullPointerException nullPointerException)
        {
            nullPointerException.printStackTrace();
            // The exception is recorded in Crashlytics and swallowed, so the method still returns
            // the view built so far.
            Crashlytics.logException(nullPointerException);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The field is read at click time, so every submit sends the current contents of
                // the box.
                otp = edit_otp.getText().toString();

                if (otp.isEmpty() || otp.equalsIgnoreCase(""))
                {
                    BasePage.toastValidationMessage(getActivity(), "Please Enter OTP", com.norvalia.R.drawable.error);
                } else {

                    try {
                        if (BasePage.isInternetConnected(getActivity())) {
                            // The callback ignores its result argument and takes the status code
                            // and message from the static ResponseString instead.
                            new AsyncMTSubmitOTP(getActivity(), new callback() {
                                @Override
                                public void run(String result) {

                                    if (ResponseString.getStcode().equals("0")) {

                                        // A success whose origin matches none of the three values
                                        // shows nothing and notifies no host, but still closes the
                                        // dialog.
                                        if (originData.equalsIgnoreCase("rec_add")) {
                                            // The host activity must implement MTCallbackint for
                                            // this origin, or the cast throws ClassCastException.
                                            Toast.makeText(getActivity(), ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                                            ((MTCallbackint) getActivity()).callMethod(0);
                                        }
                                        else if (originData.equalsIgnoreCase("rec_adapter")) {
                                            // The host receives the current recipient list from
                                            // RecepientDetailGeSe with false as the flag, the
                                            // opposite of the cancel path.
                                            BasePage.toastValidationMessage(getActivity(), ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                                            ((MTCallback) getActivity()).updateView(RecepientDetailGeSe.getRecepientArray(), false);
                                        }
                                        else if (originData.equalsIgnoreCase("rec_list_delete")) {
                                            ((MTCallback) getActivity()).updateView(RecepientDetailGeSe.getRecepientArray(), false);
                                        }
                                    } else {
                                        // On any status other than "0", the server's message is
                                        // shown as an error.
                                        BasePage.toastValidationMessage(getActivity(), ResponseString.getStmsg(),
                                                com.norvalia.R.drawable.error);
                                    }
                                    // The dialog closes after every server reply, success or
                                    // failure, so a rejected OTP needs the dialog to be opened
                                    // again.
                                    getDialog().dismiss();
                                }
                            }, otp).onPreExecute("EKO_SubmitAROTP");
                        } else {
                            // When offline, the dialog stays open so the user can retry once
                            // connected.
                            BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.checkinternet),
                                    com.norvalia.R.drawable.error);
                        }
                    }catch (Exception e)
                    {
                        // Exceptions raised while starting the request are logged and swallowed,
                        // and the dialog stays open.
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel tells the host updateView(null, true), unlike the success paths, which
                // pass the recipient array and false.
                getDialog().dismiss();
                ((MTCallback) getActivity()).updateView(null, true);
            }

        });

        resend_otp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

               try {
                   if (BasePage.isInternetConnected(getActivity())) {
                       // Resend uses the same task class with an empty OTP and a different request
                       // name, and it leaves the dialog open so a new code can be typed.
                       new AsyncMTSubmitOTP(getActivity(), new callback() {
                           @Override
                           public void run(String result) {

                               if (ResponseString.getStcode().equals("0")) {

                                   Toast.makeText(getActivity(), ResponseString.getStmsg(), Toast.LENGTH_SHORT).show();

                               } else {
                                   BasePage.toastValidationMessage(getActivity(), ResponseString.getStmsg(),
                                           com.norvalia.R.drawable.error);
                               }
                           }
                       }, "").onPreExecute("EKO_ResendAROTP");
                   } else {
                       BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.checkinternet),
                               com.norvalia.R.drawable.error);
                   }
               }
               catch (Exception e)
               {
                   // This handler only records the exception in Crashlytics and does not print the
                   // stack trace.
                   Crashlytics.logException(e);
               }
            }

        });
    }
}
