/*
 * Implemented by the screen hosting PSRecyclerViewAdapter, whose constructor casts its Context to
 * this type; delete outcomes arrive through deleteRecepient.
 */
package com.solritra.payscriptmoneytransfer.Interface;

import com.solritra.payscriptmoneytransfer.Beans.PSRecepientDetailGeSe;

import java.util.ArrayList;

public interface onSendListener {
    void selectRecepient(int pos);

    void verifyRecepient(ArrayList<PSRecepientDetailGeSe> list);

    void deleteRecepient(String recpNo, int stcode, String stmsg, ArrayList<PSRecepientDetailGeSe> list);
}
