// Stand-in for Android-EasyLocation's EasyLocationAppCompatActivity (com.akhgupta.easylocation): asks for the
// location permission and for location to be switched on, then takes one fix through LocationManager.
package com.akhgupta.easylocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

public abstract class EasyLocationAppCompatActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 4101;
    private static final int SETTINGS_REQUEST_CODE = 4102;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EasyLocationRequest request;
    private LocationListener listener;

    public abstract void onLocationPermissionGranted();

    public abstract void onLocationPermissionDenied();

    public abstract void onLocationReceived(Location location);

    public abstract void onLocationProviderEnabled();

    public abstract void onLocationProviderDisabled();

    protected void requestSingleLocationFix(EasyLocationRequest easyLocationRequest) {
        request = easyLocationRequest;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkProvider();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(request.permissionDialogTitle)
                .setMessage(request.permissionDialogMessage)
                .setCancelable(false)
                .setPositiveButton(request.permissionDialogPositiveButtonText, (dialog, which) ->
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE))
                .setNegativeButton(request.permissionDialogNegativeButtonText, (dialog, which) -> onLocationPermissionDenied())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
            checkProvider();
        } else {
            onLocationPermissionDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SETTINGS_REQUEST_CODE) {
            return;
        }
        if (providerEnabled()) {
            onLocationProviderEnabled();
            takeFix();
        } else {
            onLocationProviderDisabled();
        }
    }

    @Override
    protected void onDestroy() {
        stopFix();
        super.onDestroy();
    }

    private LocationManager locationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean providerEnabled() {
        LocationManager manager = locationManager();
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void checkProvider() {
        if (providerEnabled()) {
            takeFix();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(request.settingsDialogTitle)
                .setMessage(request.settingsDialogMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), SETTINGS_REQUEST_CODE))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onLocationProviderDisabled())
                .show();
    }

    /** One live fix from the provider the request's priority picks; after fallBackToLastLocationTime the last known fix will do. */
    @SuppressLint("MissingPermission")
    private void takeFix() {
        stopFix();
        final LocationManager manager = locationManager();
        // Only the priority of the request's LocationRequest is read here, and its intervals and
        // other settings have no effect, unlike the library, which hands the whole LocationRequest
        // to Google Play services' fused location provider.
        boolean highAccuracy = request.locationRequest != null
                && request.locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        final String provider = gps && (highAccuracy || !network) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(location);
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
        manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        handler.postDelayed(() -> {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                deliver(last);
            }
        }, request.fallBackToLastLocationTime);
    }

    private void deliver(Location location) {
        stopFix();
        onLocationReceived(location);
    }

    private void stopFix() {
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            locationManager().removeUpdates(listener);
            listener = null;
        }
    }
}
