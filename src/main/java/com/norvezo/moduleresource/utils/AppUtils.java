/*
 * Static helpers that take a Context or Activity: dp to pixels, showing and hiding the soft
 * keyboard for an activity or a dialog, clipboard copy, this app's version, dotted version
 * comparison, checks for installed packages, location providers and phone format, and a direct
 * call. getVersionName and getVersionCode share getPackageInfo, and isNewer reads each part
 * through parse.
 */
package com.norvezo.moduleresource.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norvezo.commonsdk.core.Constants;

public class AppUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, which
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Any view in the window carries its token, so the decor view stands in when nothing
            // has focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInput(Activity activity, EditText editText) {
        // requestFocus fails on a view that is not focusable, so both flags are set before it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the soft keyboard opened from a dialog's input field.
     */
    public static void KeyBoardCancleInDialog(Context context, Dialog dialog) {
        // A dialog has its own window, so the activity's focus or token would not reach a keyboard
        // opened from it.
        View view = dialog.getCurrentFocus();
        if (view == null && dialog.getWindow() != null) {
            view = dialog.getWindow().getDecorView();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The application id, which the FileProvider authority is built from.
     */
    public static String getAppProcessName(Context context) {
        return context.getPackageName();
    }

    public static void clipboardString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null label; the text replaces whatever clip was primary.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns an empty string when the package info or its versionName is missing, so callers
        // get no null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when newVersion is above currentVersion, compared number by number on "."; a missing
     * part counts as 0, so "5.3" is newer than "5.2.18" and "5.2.0" equals "5.2".
     */
    public static boolean isNewer(String newVersion, String currentVersion) {
        if (TextUtils.isEmpty(newVersion)) {
            return false;
        }
        String[] n = newVersion.trim().split("\\.");
        String[] c = TextUtils.isEmpty(currentVersion) ? new String[0] : currentVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(n.length, c.length); i++) {
            // Parts past the shorter array count as 0. When current is empty, every part of new is
            // compared with 0, so "0" is not newer but "0.1" is.
            long a = i < n.length ? parse(n[i]) : 0;
            long b = i < c.length ? parse(c[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static long parse(String part) {
        try {
            // Non-digits are stripped first, so "2-beta" reads as 2. A part with no digits, or one
            // too long for a long, reads as 0.
            return Long.parseLong(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider counts; without a LocationManager the result is
        // false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isMobileValid(String mobile) {
        // matches needs the whole string, not just part of it, to fit PHONE_REGULAR; null is
        // invalid.
        return mobile != null && mobile.matches(Constants.PHONE_REGULAR);
    }

    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_CALL dials at once, without the dialer screen, and needs the CALL_PHONE
        // permission; NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
