/*
 * Fetches the bank list (request type EGBL) and, when STCODE is 0, deletes every row of
 * sqtable_EKOBank and inserts one row per STMSG entry. This keeps the local bank table in step
 * with the server. The callback receives the STCODE in every case.
 */
package com.prinefen.MTAsync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

/**
 * EKO_GetBankList: on STCODE 0 replaces the rows of sqtable_EKOBank; the callback gets STCODE.
 */
public class AsyncMTEKOBankList extends AsyncMTTask {

    private callback call;

    public AsyncMTEKOBankList(Context context, callback call) {
        super(context, "614");
        this.call = call;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("EGBL");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        // Any other code leaves the rows that are already cached untouched.
        if (stcode.equals("0")) {
            SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
            // Every old row is deleted first, so banks missing from the reply do not stay in the
            // table.
            db.delete(DatabaseHelper.sqtable_EKOBank, null, null);
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                ContentValues values = new ContentValues();
                values.put("BankID", row.getString("BANKID"));
                values.put("BankCode", row.getString("BANKCODE"));
                values.put("BankName", row.getString("BANKNAME"));
                // The three status and flag columns are read as integers, and the rest as strings.
                values.put("IFSCStatus", row.getInt("IFSCSTATUS"));
                values.put("Channels", row.getInt("CHANNELS"));
                values.put("Verifications", row.getInt("VERIFICATION"));
                values.put("MasterIFSC", row.getString("MASTERIFSC"));
                db.insert(DatabaseHelper.sqtable_EKOBank, null, values);
            }
        }
        call.run(stcode);
    }
}
