// Stand-in for SwipeRecyclerView's SwipeMenuItem: one button of a row's swipe menu (text, colours, width).
package com.yanzhenjie.recyclerview;

import android.content.Context;

public class SwipeMenuItem {

    String text;
    int backgroundColor;
    int textColor = 0xFFFFFFFF;
    int width;
    int height;
    int weight;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** Width in px. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Height in px, or MATCH_PARENT for the row's height. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Kept for the caller; the buttons are laid out by their widths. */
    public SwipeMenuItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }
}
