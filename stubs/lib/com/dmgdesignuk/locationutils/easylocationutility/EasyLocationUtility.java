// Stand-in for DmgLocationUtils' EasyLocationUtility (com.dmgdesignuk.locationutils.easylocationutility), over
// android.location.LocationManager.
package com.dmgdesignuk.locationutils.easylocationutility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class EasyLocationUtility {
    private static final long UPDATE_INTERVAL = 10000;

    private final Activity activity;
    private final LocationManager locationManager;
    private LocationListener listener;

    public EasyLocationUtility(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean permissionIsGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** With every provider off, opens the location settings; the caller gets requestCode back in onActivityResult. */
    public void checkDeviceSettings(int requestCode) {
        // The library runs a Play services location settings check and can show a dialog to fix
        // the settings, while this stub opens the system location settings screen, and only when
        // GPS and network are both off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    @SuppressLint("MissingPermission")
    public void getCurrentLocationUpdates(final LocationRequestCallback callback) {
        stopLocationUpdates();
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Providers that are switched off are asked too: their fixes come once checkDeviceSettings got them on.
        boolean requested = false;
        try {
            // The library takes its updates from Play services' fused location provider, while
            // this stub registers one LocationManager listener on each of GPS and network that
            // exists, every 10 seconds with no minimum distance, and calls back on the main
            // looper.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, listener, Looper.getMainLooper());
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            stopLocationUpdates();
            callback.onFailedRequest(e.getMessage());
            return;
        }
        if (!requested) {
            listener = null;
            callback.onFailedRequest("No location provider on this device");
        }
    }

    public void stopLocationUpdates() {
        if (listener != null) {
            locationManager.removeUpdates(listener);
            listener = null;
        }
    }
}
