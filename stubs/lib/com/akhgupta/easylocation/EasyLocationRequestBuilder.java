// Stand-in for Android-EasyLocation's EasyLocationRequestBuilder (com.akhgupta.easylocation).
package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

public class EasyLocationRequestBuilder {
    LocationRequest locationRequest;
    long fallBackToLastLocationTime;
    String permissionDialogTitle;
    String permissionDialogMessage;
    String permissionDialogNegativeButtonText;
    String permissionDialogPositiveButtonText;
    String settingsDialogTitle;
    String settingsDialogMessage;

    public EasyLocationRequestBuilder setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
        return this;
    }

    public EasyLocationRequestBuilder setFallBackToLastLocationTime(long fallBackToLastLocationTime) {
        this.fallBackToLastLocationTime = fallBackToLastLocationTime;
        return this;
    }

    public EasyLocationRequestBuilder setLocationPermissionDialogTitle(String title) {
        permissionDialogTitle = title;
        return this;
    }

    public EasyLocationRequestBuilder setLocationPermissionDialogMessage(String message) {
        permissionDialogMessage = message;
        return this;
    }

    public EasyLocationRequestBuilder setLocationPermissionDialogNegativeButtonText(String text) {
        permissionDialogNegativeButtonText = text;
        return this;
    }

    public EasyLocationRequestBuilder setLocationPermissionDialogPositiveButtonText(String text) {
        permissionDialogPositiveButtonText = text;
        return this;
    }

    public EasyLocationRequestBuilder setLocationSettingsDialogTitle(String title) {
        settingsDialogTitle = title;
        return this;
    }

    public EasyLocationRequestBuilder setLocationSettingsDialogMessage(String message) {
        settingsDialogMessage = message;
        return this;
    }

    public EasyLocationRequest build() {
        return new EasyLocationRequest(this);
    }
}
