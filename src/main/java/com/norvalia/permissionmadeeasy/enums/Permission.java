/*
 * Maps each permission group to the manifest permission strings it needs; LOCATION asks only for
 * fine location.
 */
package com.norvalia.permissionmadeeasy.enums;

import android.Manifest;

public enum Permission {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION);

    private final String[] manifestPermissions;

    Permission(String... manifestPermissions) {
        this.manifestPermissions = manifestPermissions;
    }

    public String[] getManifestPermissions() {
        return manifestPermissions;
    }
}
