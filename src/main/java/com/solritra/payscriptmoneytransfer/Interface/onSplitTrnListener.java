/*
 * Listener taking a row position, or a position plus OTP.
 */
package com.solritra.payscriptmoneytransfer.Interface;

public interface onSplitTrnListener {
    void senotprequest(int pos);

    void transactionrequest(int pos, String otp);
}
