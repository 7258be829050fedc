/*
 * Names each state by getStateName, so NameAdapter shows state names in the desc TextView of the
 * spinner and its drop-down rows.
 */
package com.norvalia.AdapterLib;

import android.content.Context;

import com.norvalia.BeansLib.StateData;

import java.util.ArrayList;

/**
 * Spinner adapter showing state names.
 */
public class SPStateAdapter extends NameAdapter<StateData> {

    public SPStateAdapter(Context context, int resource, ArrayList<StateData> data) {
        super(context, resource, data);
    }

    @Override
    protected String name(StateData item) {
        return item.getStateName();
    }
}
