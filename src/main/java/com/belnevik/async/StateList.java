/*
 * Holds the Context given at construction and does nothing else with it.
 */
package com.belnevik.async;

import android.content.Context;

public class StateList
{
    private Context context;

    public StateList(Context context)
    {
        this.context = context;
    }
}
