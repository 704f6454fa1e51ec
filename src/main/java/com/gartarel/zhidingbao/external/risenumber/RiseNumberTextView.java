/*
 * Animates a TextView's text from 0 up to a target number. The withNumber overloads and
 * setDuration store the target, whether it is an integer, the grouping flag and the duration, and
 * they return this so calls chain. start() reads those fields once to build a DecimalFormat and a
 * ValueAnimator, and every animation frame writes the formatted value. Because of that,
 * configuration and setOnEnd must come before start().
 */
package com.gartarel.zhidingbao.external.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Counts its text up from 0 to the given number over the duration once start() is called.
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    public interface EndListener {
        void onEndFinish();
    }

    private float mNumber;
    private boolean mIsInt;
    private boolean mGrouping;
    /**
     * Animation length in milliseconds, used when setDuration is never called.
     */
    private long mDuration = 1000;
    private EndListener mEndListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, false);
    }

    /**
     * flag shows the number with thousands separators.
     */
    @Override
    public RiseNumberTextView withNumber(float number, boolean flag) {
        mNumber = number;
        // Marks the value as fractional, so start() formats it with two decimals.
        mIsInt = false;
        mGrouping = flag;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        mNumber = number;
        mIsInt = true;
        // The int overload always clears grouping, even if an earlier float call set it.
        mGrouping = false;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void start() {
        // The two flags choose one of four patterns. For example, 1234.5 gives 1,234.50 with
        // grouping and 1234.50 without; the int 1234 gives 1,234 or 1234.
        final DecimalFormat format = new DecimalFormat(mIsInt ? (mGrouping ? ",##0" : "0") : (mGrouping ? ",##0.00" : "0.00"));
        // Counts from 0, so a negative target counts downward.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mNumber).setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // On the frame where the fraction reaches 1, the stored target is shown instead of
                // the animated value, so the last text equals the requested number.
                setText(format.format(animation.getAnimatedFraction() >= 1 ? mNumber : value));
                // The end listener runs inside the update callback on that final frame, after the
                // final text has been set.
                if (animation.getAnimatedFraction() >= 1 && mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
