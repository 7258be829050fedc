/*
 * Requests EGIDL, turns each STMSG row into a ProofDetailsGeSe and inserts the same id and name
 * into the proof table on every successful reply. The callback gets the list, which is empty when
 * STCODE is not "0".
 */
package com.norvalia.AsyncLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.BeansLib.ProofDetailsGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.proofInterface;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the ID proof types (keys: id, name) and saves them to DatabaseHelper.sqtable_ProofDetails,
 * which is read before asking the server again.
 */
public class AsynctaskProof extends AsyncSoapTask {

    private proofInterface call;
    private String idKey, nameKey;

    public AsynctaskProof(Context context, proofInterface call, String idKey, String nameKey) {
        this.context = context;
        this.call = call;
        this.idKey = idKey;
        this.nameKey = nameKey;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("EGIDL");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<ProofDetailsGeSe> proofArray = new ArrayList<>();
        if (stcode.equals("0")) {
            // Opened for every successful reply, even when it has no rows.
            SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                ProofDetailsGeSe data = new ProofDetailsGeSe();
                // getInt accepts a JSON number or a numeric string and throws otherwise, so a bad
                // id ends in AsyncSoapTask's error toast.
                data.setProofId(row.getInt(idKey));
                data.setProofName(row.getString(nameKey));
                proofArray.add(data);

                ContentValues values = new ContentValues();
                values.put("ID", row.getInt(idKey));
                values.put("ProofName", row.getString(nameKey));
                // Inserted row by row, with no prior delete in this method.
                db.insert(DatabaseHelper.sqtable_ProofDetails, null, values);
            }
        }
        call.run(proofArray);
    }
}
