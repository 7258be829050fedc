/*
 * Creates and opens the app's SQLite database, with name and version read from CommonSettingGeSe
 * at construction, and offers simple reads, deletes and inserts on its nine tables. onCreate runs
 * the CREATE statements; onUpgrade drops every table in TABLES and recreates them, so an upgrade
 * discards all stored rows. Read methods return Cursors that the caller must close.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.StateData;

import java.util.ArrayList;

/**
 * Local tables of the app. Name and version come from CommonSettingGeSe (set by the login screen).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static String sqtable_UserInfo = "UserInfo";
    public static String sqtable_ThemeInfo = "ThemeInfo";
    public static String sqtable_OTPStatus = "OTPStatus";
    public static String sqtable_OldChat = "OldChat";
    public static String sqtable_OperatorList = "OperatorList";
    public static String sqtable_StateInfo = "StateInfo";
    public static String sqtable_EKOBank = "EKOBank";
    public static String sqtable_ProofDetails = "ProofDetails";
    public static String sqtable_PayUBank = "PayUBank";

    /**
     * Each statement runs once, in order, on a fresh database; a table added here also needs its
     * name in TABLES, or onUpgrade leaves it in place and the following CREATE fails because the
     * table exists.
     */
    private static final String[] CREATE = {
            "CREATE TABLE " + sqtable_UserInfo + " (UserID TEXT, Password TEXT)",
            "CREATE TABLE " + sqtable_ThemeInfo + " (Themename TEXT)",
            "CREATE TABLE " + sqtable_OTPStatus + " (MobileNumber TEXT)",
            "CREATE TABLE " + sqtable_OldChat + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, Message TEXT, MsgType TEXT,"
                    + " MsgDate TEXT DEFAULT CURRENT_TIMESTAMP)",
            "CREATE TABLE " + sqtable_OperatorList + " (SERVICEID TEXT, SERVICENAME TEXT, SMSCODE TEXT, SERVICETYPE TEXT,"
                    + " SERVICEMODE TEXT, OPERATORID TEXT)",
            "CREATE TABLE " + sqtable_StateInfo + " (StateID INTEGER, StateName TEXT)",
            "CREATE TABLE " + sqtable_EKOBank + " (BankID TEXT, BankCode TEXT, BankName TEXT, IFSCStatus INTEGER,"
                    + " Channels INTEGER, Verifications INTEGER, MasterIFSC TEXT)",
            "CREATE TABLE " + sqtable_ProofDetails + " (ID INTEGER, ProofName TEXT)",
            "CREATE TABLE " + sqtable_PayUBank + " (BankID INTEGER, BankName TEXT, IFSCStatus TEXT, ACC_VER INTEGER)"
    };

    private static final String[] TABLES = {sqtable_UserInfo, sqtable_ThemeInfo, sqtable_OTPStatus, sqtable_OldChat,
            sqtable_OperatorList, sqtable_StateInfo, sqtable_EKOBank, sqtable_ProofDetails, sqtable_PayUBank};

    public DatabaseHelper(Context context) {
        // With a null databaseName SQLiteOpenHelper keeps the database in memory only, so the name
        // must be set before this constructor runs.
        super(context, CommonSettingGeSe.getDatabaseName(), null, CommonSettingGeSe.getDatabaseVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not used: an upgrade from 1 to 2 and one from 1 to 5 both
        // drop all nine tables.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public Cursor getRecordList(String table) {
        // Returns every row and column; an empty table yields a Cursor with count 0, not null.
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    public Cursor getParticularRecord(String table, String column, String value) {
        // value is bound as a parameter, but column is joined into the WHERE text, so it must be a
        // real column name of table.
        return getReadableDatabase().query(table, null, column + "=?", new String[]{value}, null, null, null);
    }

    public void deleteData(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /** hours is negative: -24 removes the messages older than 24 hours. */
    public void deleteChatRecords(String table, int hours) {
        // With hours -24 the bound argument is "-24 hours"; MsgDate defaults to CURRENT_TIMESTAMP,
        // which like datetime('now') is UTC text, so the string comparison orders correctly.
        getWritableDatabase().delete(table, "MsgDate < datetime('now', ?)", new String[]{hours + " hours"});
    }

    public void insertLoginDetail(String userId, String password) {
        ContentValues values = new ContentValues();
        values.put("UserID", userId);
        values.put("Password", password);
        getWritableDatabase().insert(sqtable_UserInfo, null, values);
    }

    public void insertOTPStatus(String mobileNumber) {
        ContentValues values = new ContentValues();
        values.put("MobileNumber", mobileNumber);
        getWritableDatabase().insert(sqtable_OTPStatus, null, values);
    }

    /**
     * Inserts each StateData as its own row without clearing the table first, so calling it twice
     * stores duplicates; an empty list inserts nothing, and table must have StateID and StateName
     * columns.
     */
    public void saveState(String table, ArrayList<StateData> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (StateData data : list) {
            ContentValues values = new ContentValues();
            values.put("StateID", data.getStateID());
            values.put("StateName", data.getStateName());
            db.insert(table, null, values);
        }
    }
}
