package com.norvalia.ImagePicker;

/**
 * Settings of the image picker: the smallest width and height a picked image may have.
 */
public class ImagePicker {

    static int minWidth, minHeight;

    public static void setMinQuality(int width, int height) {
        minWidth = width;
        minHeight = height;
    }
}
