/*
 * Requests GSL and builds an OperatorListGeSe for each STMSG row from six named reply fields. When
 * saveData is set, it also inserts each row into the operator table that
 * BasePage.getAllOPeratorList reads back. The callback gets the list, empty when STCODE is not
 * "0", unless a row fails to read.
 */
package com.norvalia.AsyncLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.operatorListCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the operator (service) list; keys name the reply fields in the order SERVICEID,
 * SERVICENAME, SMSCODE, SERVICETYPE, SERVICEMODE, OPERATORID. With saveData the rows go to
 * DatabaseHelper.sqtable_OperatorList.
 */
public class AsynctaskOperatorList extends AsyncSoapTask {

    private operatorListCallback call;
    private String[] keys;
    private boolean saveData;

    public AsynctaskOperatorList(Context context, operatorListCallback call, String serviceId, String serviceName, String smsCode,
                                 String serviceType, String serviceMode, String operatorId, boolean saveData) {
        this.context = context;
        this.call = call;
        // Fixes the key order that onResult reads by index: 0 is the service id through 5, the
        // operator id.
        this.keys = new String[]{serviceId, serviceName, smsCode, serviceType, serviceMode, operatorId};
        this.saveData = saveData;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("GSL");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<OperatorListGeSe> operatorArray = new ArrayList<>();
        if (stcode.equals("0")) {
            // The database is opened only when rows are to be saved and the reply succeeded;
            // otherwise db stays null and the insert step is skipped.
            SQLiteDatabase db = saveData ? new DatabaseHelper(context).getWritableDatabase() : null;
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                OperatorListGeSe data = new OperatorListGeSe();
                data.setServiceID(row.getString(keys[0]));
                data.setServiceName(row.getString(keys[1]));
                data.setSMSCode(row.getString(keys[2]));
                data.setServiceType(row.getString(keys[3]));
                data.setServiceMode(row.getString(keys[4]));
                data.setOperatorID(row.getString(keys[5]));
                operatorArray.add(data);
                if (db != null) {
                    ContentValues values = new ContentValues();
                    // Column names match those getAllOPeratorList reads, so saved rows come back
                    // into the same bean fields.
                    values.put("SERVICEID", data.getServiceID());
                    values.put("SERVICENAME", data.getServiceName());
                    values.put("SMSCODE", data.getSMSCode());
                    values.put("SERVICETYPE", data.getServiceType());
                    values.put("SERVICEMODE", data.getServiceMode());
                    values.put("OPERATORID", data.getOperatorID());
                    // Rows are only added here; nothing in this method removes rows already in the
                    // table.
                    db.insert(DatabaseHelper.sqtable_OperatorList, null, values);
                }
            }
        }
        call.run(operatorArray);
    }
}
