/*
 * Helpers for the status bar: a transparent bar with content under it, a solid colour, dark or
 * light icons, and the bar height used to push views below it. Colour needs Lollipop and icon
 * colour needs Marshmallow; on older releases these calls do less or nothing.
 */
package com.norvezo.moduleresource.statubar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Lets the content draw under a fully transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop only the translucent flag exists, which gives a system-shaded bar
            // rather than a clear one.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override setStatusBarColor, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for that colour to be painted.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORed into the existing flags, so earlier settings such as light icons stay; layout
        // fullscreen puts the content under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Sets the status bar colour and dark (true) or light (false) status bar text and icons.
     */
    public static void setStatuBarAndFontColor(Activity activity, int color, boolean darkFont) {
        setStatusBarColor(activity, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // LIGHT_STATUS_BAR asks for dark icons on a light bar, so darkFont true sets it and
            // false clears it, keeping the other flags.
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension; it reads system resources, so no
        // context is needed.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the view down by the status bar height, for content drawn under a translucent bar.
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight();
            view.setLayoutParams(lp);
        }
    }
}
