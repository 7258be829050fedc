package com.belnevik.Beans;

/**
 * One row of a ListviewAdapter list: icon drawable and title.
 */
public class listview_data {
    public int icon;
    public String title;

    public listview_data(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
