package com.norvezo.tcdialoglibrary;

import android.content.Context;

public class TCDialogUtils {

    /**
     * Shows the new-version dialog. It cannot be dismissed with back or outside touches, so the
     * user answers with one of the two buttons.
     */
    public static TipDialog showUpdateDialog(Context context, String title, String content, String leftText, String rightText,
                                             TipDialog.OnDialogBtnClickListener listener) {
        TipDialog dialog = new TipDialog(context, title, content, leftText, rightText, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
