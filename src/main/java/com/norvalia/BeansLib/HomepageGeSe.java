/*
 * Pairs a tile name with a drawable id, both fixed in the constructor since there are no setters;
 * Constants.finalArray holds these.
 */
package com.norvalia.BeansLib;

public class HomepageGeSe {

    private String name;
    private int drawableId;

    public HomepageGeSe(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public String getName() { return name; }
    public int getDrawableId() { return drawableId; }
}
