// Stand-in for the Fino SDK's FinoApplication (com.finopaytech.finosdk.helpers): there is no SDK to set up.
package com.finopaytech.finosdk.helpers;

import android.content.Context;

public class FinoApplication {
    public static void init(Context context) {
    }
}
