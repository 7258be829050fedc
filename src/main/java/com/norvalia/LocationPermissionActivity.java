/*
 * Base activity that, on creation, asks for fine and coarse location permission and then stores
 * one location fix as strings in ResponseString's latitude, longitude and accuracy. A last-known
 * fix from an enabled provider is used when one exists; otherwise live updates are requested and
 * stopped after the first result. If permission is refused, getlocation is never called and
 * nothing is stored.
 */
package com.norvalia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.norvalia.BeansLib.ResponseString;

/**
 * Base of screens whose requests carry the location: asks for the location permission, then
 * stores a fix (last known first, else a live update) in ResponseString latitude, longitude and
 * accuracy.
 */
public class LocationPermissionActivity extends BasePage {

    private static final int LOCATION_REQ_CODE = 5001;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private EasyLocationUtility locationUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasPermissions(this, PERMISSIONS)) {
            getlocation();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, LOCATION_REQ_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant arrays are not read; permissions are checked again, so both paths use the same
        // test before getlocation runs.
        if (requestCode == LOCATION_REQ_CODE && hasPermissions(this, PERMISSIONS)) {
            getlocation();
        }
    }

    private void setLocation(Location location) {
        // "" + double gives Java's decimal text, e.g. 12.97 becomes "12.97"; the accuracy is the
        // fix's radius in metres.
        ResponseString.setLatitude("" + location.getLatitude());
        ResponseString.setLongitude("" + location.getLongitude());
        ResponseString.setAccuracy("" + location.getAccuracy());
    }

    @SuppressWarnings("MissingPermission")
    private void getlocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; the first one holding a cached fix
        // wins, and the method returns without starting updates.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                setLocation(location);
                return;
            }
        }
        locationUtility = new EasyLocationUtility(this);
        if (locationUtility.permissionIsGranted()) {
            locationUtility.checkDeviceSettings(1);
            locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                @Override
                public void onLocationResult(Location location) {
                    setLocation(location);
                    // Updates are stopped as soon as the first fix has been stored.
                    locationUtility.stopLocationUpdates();
                }

                @Override
                public void onFailedRequest(String result) {
                }
            });
        }
    }
}
