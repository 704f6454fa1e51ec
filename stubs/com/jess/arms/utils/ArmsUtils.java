// Stand-in for MVPArms (fork): screen sizes, keyboard hiding and the AppComponent lookup.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getScreenWidth(Context context) {
        return getResources(context).getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeidth(Context context) {
        return getResources(context).getDisplayMetrics().heightPixels;
    }

    /**
     * Hides the soft keyboard when a touch lands outside the focused EditText.
     */
    public static void hideKeyboard(MotionEvent ev, View focused, Activity activity) {
        if (!(focused instanceof EditText)) return;
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // MVPArms first checks that the application context is an App and throws
        // IllegalStateException if it is not; this stub skips that check, so a wrong application
        // type fails here with ClassCastException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
