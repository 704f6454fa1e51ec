/*
 * Builds a vertical tab in code from a 24 dp icon over an 11 sp label, and keeps two drawables,
 * two colours and a selected flag. The image setters, the colour setters and setSelectedButton all
 * call refresh. refresh picks the drawable and colour that match the current flag, so the order in
 * which they are set does not matter. The index and title are only stored or shown; selection
 * never reads them.
 */
package com.norvezo.moduleresource.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom navigation tab: an icon above a title, each with a selected and an unselected look.
 */
public class NaviTabButton extends LinearLayout {

    private final ImageView mImage;
    private final TextView mTitle;
    private int mIndex;
    private Drawable mSelectedImage;
    private Drawable mUnselectedImage;
    /**
     * These hold resolved colour values, not resource ids, and stay 0 until set; refresh treats 0
     * as unset.
     */
    private int mSelectedColor;
    private int mUnselectedColor;
    private boolean mSelected;

    public NaviTabButton(Context context) {
        this(context, null);
    }

    public NaviTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        // Converts 24 dp to pixels for this display, e.g. 72 px at a density of 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mImage, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public Drawable getSelectedImage() {
        return mSelectedImage;
    }

    public void setSelectedImage(Drawable drawable) {
        mSelectedImage = drawable;
        refresh();
    }

    public Drawable getUnselectedImage() {
        return mUnselectedImage;
    }

    public void setUnselectedImage(Drawable drawable) {
        mUnselectedImage = drawable;
        refresh();
    }

    /**
     * colorRes is a colour resource id.
     */
    public void settSelectedColor(int colorRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void settUnselectedColor(int colorRes) {
        mUnselectedColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSelectedButton(boolean selected) {
        mSelected = selected;
        refresh();
    }

    private void refresh() {
        // A null drawable for the current state clears the icon.
        mImage.setImageDrawable(mSelected ? mSelectedImage : mUnselectedImage);
        int color = mSelected ? mSelectedColor : mUnselectedColor;
        // A colour of 0 leaves the title's current colour in place; this happens when the colour
        // was never set or when a resource resolves to fully transparent black. So the label keeps
        // its default colour until the colour for its state is given.
        if (color != 0) {
            mTitle.setTextColor(color);
        }
    }
}
