/*
 * Builds a dialog from one of two layouts, fills in whichever texts are given, and closes the
 * dialog before routing a button click to the listener. The leftText argument decides both the
 * layout and whether btn_cancel is wired. Any click that does not come from btn_cancel counts as
 * the right button.
 */
package com.norvezo.tcdialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Tip dialog with a title, a message and one or two buttons. A button click dismisses the dialog,
 * then reports to the listener.
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogBtnClickListener {
        void onLeftBtnClicked(TipDialog dialog);

        void onRightBtnClicked(TipDialog dialog);
    }

    private OnDialogBtnClickListener mListener;

    /**
     * Without leftText the dialog has the single confirm button.
     */
    public TipDialog(Context context, String title, String content, String leftText, String rightText, OnDialogBtnClickListener listener) {
        super(context, R.style.CommonDialog);
        mListener = listener;
        boolean oneButton = leftText == null;
        // Only null selects the one-button layout; an empty leftText still selects the two-button
        // layout but leaves btn_cancel's layout text.
        setContentView(oneButton ? R.layout.dialog_tip_onebutton : R.layout.dialog_tip);
        setText(R.id.txt_title, title);
        setText(R.id.txt_content, content);
        setText(R.id.btn_confirm, rightText);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        if (!oneButton) {
            setText(R.id.btn_cancel, leftText);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    private void setText(int id, String text) {
        // Null or empty text leaves the view with the text its layout already holds.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog closes even when there is no listener.
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.btn_cancel) {
            mListener.onLeftBtnClicked(this);
        } else {
            mListener.onRightBtnClicked(this);
        }
    }
}
