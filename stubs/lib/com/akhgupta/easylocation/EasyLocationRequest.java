// Stand-in for Android-EasyLocation's EasyLocationRequest (com.akhgupta.easylocation): what one location request asks for.
package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

public class EasyLocationRequest {
    final LocationRequest locationRequest;
    final long fallBackToLastLocationTime;
    final String permissionDialogTitle;
    final String permissionDialogMessage;
    final String permissionDialogNegativeButtonText;
    final String permissionDialogPositiveButtonText;
    final String settingsDialogTitle;
    final String settingsDialogMessage;

    EasyLocationRequest(EasyLocationRequestBuilder builder) {
        locationRequest = builder.locationRequest;
        fallBackToLastLocationTime = builder.fallBackToLastLocationTime;
        permissionDialogTitle = builder.permissionDialogTitle;
        permissionDialogMessage = builder.permissionDialogMessage;
        permissionDialogNegativeButtonText = builder.permissionDialogNegativeButtonText;
        permissionDialogPositiveButtonText = builder.permissionDialogPositiveButtonText;
        settingsDialogTitle = builder.settingsDialogTitle;
        settingsDialogMessage = builder.settingsDialogMessage;
    }
}
