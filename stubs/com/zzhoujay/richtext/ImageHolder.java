// Stand-in for RichText's ImageHolder: only the image scale types the callers pick.
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType {
        /** stretched to the width given by size(), height in proportion */
        fit_xy,
        /** natural size, shrunk to the text view's width when wider */
        center_inside
    }
}
