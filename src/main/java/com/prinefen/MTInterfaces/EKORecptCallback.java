/*
 * Callback that receives a list of EKO recipient beans through run.
 */
package com.prinefen.MTInterfaces;

import com.prinefen.MTBeans.RecepientDetailGeSe;

import java.util.ArrayList;

public interface EKORecptCallback {
    void run(ArrayList<RecepientDetailGeSe> list);
}
