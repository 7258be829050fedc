/*
 * Asks for runtime permissions through a staged builder in which each interface exposes only the
 * next step. The activity, request code, listener and permission list are therefore set in that
 * order before build(), and the rational message is optional. requestPermissions() reports at once
 * when everything is already granted, may show a rationale dialog first, and otherwise hands the
 * request to the system. The system's answer goes to the activity's onRequestPermissionsResult,
 * not to the listener.
 */
package com.norvalia.permissionmadeeasy.helper;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Asks for a set of permissions: PermissionHelper.Builder().with(activity).requestCode(code)
 * .setPermissionResultCallback(listener).askFor(...).rationalMessage(msg).build().requestPermissions().
 */
public class PermissionHelper {

    public interface IWith {
        IRequestCode with(AppCompatActivity activity);
    }

    public interface IRequestCode {
        IPermissionResultCallback requestCode(int requestCode);
    }

    public interface IPermissionResultCallback {
        IAskFor setPermissionResultCallback(PermissionListener listener);
    }

    public interface IAskFor {
        IBuild askFor(Permission... permissions);
    }

    public interface IBuild {
        IBuild rationalMessage(String message);

        PermissionHelper build();
    }

    private AppCompatActivity activity;
    private int requestCode;
    private PermissionListener listener;
    /**
     * Filled by askFor; a permission listed twice is kept twice.
     */
    private final ArrayList<String> permissions = new ArrayList<>();
    private String rationalMessage;

    private PermissionHelper() {
    }

    public static IWith Builder() {
        return new Chain();
    }

    /** Same as Builder(), for Kotlin callers. */
    public static IWith Buildernew() {
        return Builder();
    }

    public void requestPermissions() {
        final ArrayList<String> missing = new ArrayList<>();
        boolean showRationale = false;
        // Example: with two permissions and one already granted, missing holds the other, and
        // showRationale turns true if the system says it should be explained; through |= one such
        // permission is enough.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            // Hands over a copy of the full list, so the listener can change it without affecting
            // the helper.
            listener.onPermissionsGranted(requestCode, new ArrayList<>(permissions));
        } else if (showRationale && rationalMessage != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationalMessage)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(missing))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onPermissionsDenied(requestCode, missing))
                    .show();
        } else {
            ask(missing);
        }
    }

    private void ask(ArrayList<String> missing) {
        // The activity must check this same requestCode in its result callback to recognise the
        // answer.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * One object implements every stage and returns itself, so the whole chain fills a single
     * PermissionHelper, which build() then hands back.
     */
    private static class Chain implements IWith, IRequestCode, IPermissionResultCallback, IAskFor, IBuild {

        private final PermissionHelper helper = new PermissionHelper();

        @Override
        public IRequestCode with(AppCompatActivity activity) {
            helper.activity = activity;
            return this;
        }

        @Override
        public IPermissionResultCallback requestCode(int requestCode) {
            helper.requestCode = requestCode;
            return this;
        }

        @Override
        public IAskFor setPermissionResultCallback(PermissionListener listener) {
            helper.listener = listener;
            return this;
        }

        @Override
        public IBuild askFor(Permission... permissions) {
            for (Permission permission : permissions) {
                Collections.addAll(helper.permissions, permission.getManifestPermissions());
            }
            return this;
        }

        @Override
        public IBuild rationalMessage(String message) {
            helper.rationalMessage = message;
            return this;
        }

        @Override
        public PermissionHelper build() {
            return helper;
        }
    }
}
