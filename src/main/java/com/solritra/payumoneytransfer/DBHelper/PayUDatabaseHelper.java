/*
 * Wraps the app database from the DatabaseHelper parent with a generic query, a delete-all and a
 * bulk insert of PayUBankGeSe rows.
 */
package com.solritra.payumoneytransfer.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.HelperLib.DatabaseHelper;
import com.solritra.payumoneytransfer.Beans.PayUBankGeSe;

import java.util.ArrayList;

/**
 * The app database's PayU bank table.
 */
public class PayUDatabaseHelper extends DatabaseHelper {

    public PayUDatabaseHelper(Context context) {
        super(context);
    }

    public Cursor GetDetail(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        // No group-by or having clause is used; the caller owns the returned Cursor and must close
        // it.
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public void DeleteAllRows(String table) {
        // A null where clause removes every row of the table.
        getWritableDatabase().delete(table, null, null);
    }

    /**
     * Each bank is inserted on its own, outside a transaction. SQLiteDatabase.insert returns -1
     * rather than throwing on a failed row, so later rows are still tried. An empty list inserts
     * nothing.
     */
    public void insertpayuBank(String table, ArrayList<PayUBankGeSe> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (PayUBankGeSe bank : list) {
            ContentValues values = new ContentValues();
            values.put("BankID", bank.getBankId());
            values.put("BankName", bank.getBankName());
            values.put("IFSCStatus", bank.getIFSCCode());
            values.put("ACC_VER", bank.getAccountVerification());
            db.insert(table, null, values);
        }
    }
}
