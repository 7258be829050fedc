/*
 * Single-method callback that hands a list of LastRechargeGeSe items over.
 */
package com.norvalia.InterfaceLib;

import com.norvalia.BeansLib.LastRechargeGeSe;

import java.util.ArrayList;

public interface LastRechargeCallback {
    void run(ArrayList<LastRechargeGeSe> lastRechargeArray);
}
