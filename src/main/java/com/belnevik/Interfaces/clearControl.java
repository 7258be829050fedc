/*
 * Callback interface: one call to clear the implementer's controls, one that passes it an int
 * selection.
 */
package com.belnevik.Interfaces;

public interface clearControl {
    void onClearControl();

    void selectCall(int selected);
}
