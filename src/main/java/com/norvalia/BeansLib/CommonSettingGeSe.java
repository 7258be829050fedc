/*
 * Holds app-wide settings in static fields, so every caller reads and writes one shared copy
 * through plain getters and setters. DatabaseHelper reads the database name and version in its
 * constructor, so both must be set before that point.
 */
package com.norvalia.BeansLib;

public class CommonSettingGeSe {

    /**
     * databaseVersion starts at 1 and appIcon at 0; databaseName, databasePath and applicationID
     * stay null until set, while appName, URL and version start as empty strings.
     */
    private static int databaseVersion = 1, appIcon;
    private static String databaseName, databasePath, applicationID, appName = "", URL = "", version = "";

    public static int getDatabaseVersion() { return databaseVersion; }
    public static void setDatabaseVersion(int v) { databaseVersion = v; }
    public static String getDatabaseName() { return databaseName; }
    public static void setDatabaseName(String v) { databaseName = v; }
    public static String getDatabasePath() { return databasePath; }
    public static void setDatabasePath(String v) { databasePath = v; }
    public static String getApplicationID() { return applicationID; }
    public static void setApplicationID(String v) { applicationID = v; }
    public static String getAppName() { return appName; }
    public static void setAppName(String v) { appName = v; }
    public static String getURL() { return URL; }
    public static void setURL(String v) { URL = v; }
    public static int getAppIcon() { return appIcon; }
    public static void setAppIcon(int v) { appIcon = v; }
    public static String getVersion() { return version; }
    public static void setVersion(String v) { version = v; }
}
