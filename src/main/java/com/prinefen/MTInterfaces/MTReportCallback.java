/*
 * Callback that receives a list of money-transfer report rows through run.
 */
package com.prinefen.MTInterfaces;

import com.prinefen.MTBeans.MTReportGeSe;

import java.util.ArrayList;

public interface MTReportCallback {
    void run(ArrayList<MTReportGeSe> result);
}
