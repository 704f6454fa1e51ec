/*
 * Runs a 60-second countdown in the button's own text through at most one CountDownTimer at a
 * time. It keeps the text from before the countdown so that the text can be put back. Starting a
 * countdown cancels any running one, and finishing, resetBtn and onDestroy all cancel the timer.
 * onDestroy only cancels, and leaves the text and the enabled state as they are.
 */
package com.norvezo.moduleresource.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Verification-code button: setBtnEnable(false) disables it and counts down 60 seconds in its
 * text, after which (or on resetBtn) it is enabled again with its original text.
 */
public class TimeButton extends TextView {

    private static final int SECONDS = 60;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBtnEnable(boolean enable) {
        if (enable) {
            resetBtn();
            return;
        }
        // Text is saved only when no countdown runs, so a restart during a countdown keeps the
        // original text rather than the "…s后重新获取" text.
        if (mTimer == null) {
            mText = getText();
        }
        cancel();
        setEnabled(false);
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows 60 and 1 ms shows 1.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                resetBtn();
            }
        }.start();
    }

    public void resetBtn() {
        cancel();
        if (mText != null) {
            setText(mText);
        }
        setEnabled(true);
    }

    public void onDestroy() {
        cancel();
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
