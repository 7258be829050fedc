// Stand-in for DmgLocationUtils' LocationRequestCallback (com.dmgdesignuk.locationutils.easylocationutility).
package com.dmgdesignuk.locationutils.easylocationutility;

import android.location.Location;

public abstract class LocationRequestCallback {
    public abstract void onLocationResult(Location location);

    public abstract void onFailedRequest(String result);
}
