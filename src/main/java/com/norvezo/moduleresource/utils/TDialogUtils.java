/*
 * Static helpers that build and show support-library AlertDialogs. Each dialog is non-cancelable,
 * and each uses "提示" as its title when the given title is null or empty. Button colors are set
 * only after show(), because AlertDialog creates its buttons when it is first shown and getButton
 * returns null before that.
 */
package com.norvezo.moduleresource.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.norvezo.moduleresource.R;

import java.util.List;

public class TDialogUtils {

    public static void showSettingDialog(Context context, List<String> permissions,
                                         DialogInterface.OnClickListener leftListener,
                                         DialogInterface.OnClickListener rightListener) {
    }

    public static void showNomalDialog(Context context, String title, String message,
                                       DialogInterface.OnClickListener confirmClickListener,
                                       DialogInterface.OnClickListener cancelClickListener) {

        AlertDialog alert = null;
        // setCancelable(false) blocks both the back key and outside touches, so the buttons are
        // the only way to close the dialog; a null listener still leaves a button that simply
        // dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title);

        builder.setMessage(message);
        // The labels are swapped between slots: the cancel text sits on the positive button and
        // the confirm text on the negative one. Each listener follows its label, so
        // confirmClickListener fires from the button that shows public_confirm.
        builder.setPositiveButton(R.string.public_cancel, cancelClickListener);
        builder.setNegativeButton(R.string.public_confirm, confirmClickListener);
        alert = builder.create();
        alert.show();
        // Both buttons get the same gray; each lookup has to use the slot constant that matches
        // the setter used above.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#333333"));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#333333"));
    }





    public static void showSingleNomalDialog(Context context, String title, String message,
                                             DialogInterface.OnClickListener confirmClickListener) {

        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title);

        builder.setMessage(message);
        // The single button uses the negative slot, so the color lookup below must use
        // BUTTON_NEGATIVE; the other single-button helpers use the positive slot.
        builder.setNegativeButton(R.string.public_confirm, confirmClickListener);
        alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#008577"));
    }

    public static void showVeiryNoticeDialog(Context context, String title, String message,
                                             DialogInterface.OnClickListener confirmClickListener) {
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title);

        builder.setMessage(message);
        // Same as showSingleNomalDialog, except that the button sits in the positive slot.
        builder.setPositiveButton(R.string.public_confirm, confirmClickListener);
        alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#008577"));
    }


    public static void showBindAccountDialog(Context context, String title, String message,
                                             DialogInterface.OnClickListener confirmClickListener) {
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
        builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title);

        builder.setMessage(message);
        // The label is a literal here instead of a string resource like the other helpers use.
        builder.setPositiveButton("去绑定", confirmClickListener);

        alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#008577"));
    }
}
