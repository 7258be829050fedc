/*
 * Inflates each row only when no recycled row is offered. It caches the icon and title views in a
 * RecordHolder stored as the row's tag, so reused rows skip findViewById. Each bind reads the
 * title and icon from the array given to the constructor.
 */
package com.belnevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevik.Beans.listview_data;
import com.belnevik.R;

/**
 * Rows of icon and title (listview_item_row: imgIcon, txtTitle).
 */
public class ListviewAdapter extends ArrayAdapter<listview_data> {
    Context context;
    int layoutResourceId;
    /**
     * This is the same array passed to super, so getView positions line up with ArrayAdapter's
     * count.
     */
    listview_data[] data;

    public ListviewAdapter(Context context, int layoutResourceId, listview_data[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder;

        // A null convertView means there is nothing to reuse. Otherwise the row came from this
        // adapter, so its tag is the RecordHolder set here.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.imgIcon = row.findViewById(R.id.imgIcon);
            holder.txtTitle = row.findViewById(R.id.txtTitle);
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        listview_data item = data[position];
        holder.txtTitle.setText(item.title);
        // icon is used as a drawable resource id, and both views are set on every bind so a reused
        // row never keeps the previous item.
        holder.imgIcon.setImageResource(item.icon);
        return row;
    }

    private static class RecordHolder {
        ImageView imgIcon;
        TextView txtTitle;
    }
}
