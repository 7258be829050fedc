// Stand-in for the maker's e-commerce module entry (com.ecommerce.modulelib.EcommBasePage): the module is not part
// of this app, so both entries open a screen that says so.
package com.ecommerce.modulelib;

import android.app.Activity;
import android.content.Intent;

public class EcommBasePage {
    public static void startHomeActivity(Activity activity) {
        start(activity, "E-commerce");
    }

    public static void startReportActivity(Activity activity) {
        start(activity, "E-commerce report");
    }

    private static void start(Activity activity, String title) {
        activity.startActivity(new Intent(activity, EcommStandInActivity.class).putExtra(EcommStandInActivity.EXTRA_TITLE, title));
    }
}
