/*
 * Single-method listener called with no arguments through onFinishEditDialog.
 */
package com.norvalia.InterfaceLib;

public interface DialogClickListener {
    void onFinishEditDialog();
}
