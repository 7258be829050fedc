/*
 * Single-method callback that passes one int id to callMethod.
 */
package com.norvalia.InterfaceLib;

public interface MTCallbackint {
    void callMethod(int id);
}
