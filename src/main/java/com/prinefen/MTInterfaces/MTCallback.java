/*
 * Callback handing a recipient list to a view, plus an isCallApi flag.
 */
package com.prinefen.MTInterfaces;

import com.prinefen.MTBeans.RecepientDetailGeSe;

import java.util.ArrayList;

public interface MTCallback {
    void updateView(ArrayList<RecepientDetailGeSe> repdata, boolean isCallApi);
}
