/*
 * Adds a clear button to an EditText through the right compound drawable slot. The constructor
 * takes the layout's own right drawable, or a platform close icon, sizes it and hides it. It also
 * adds a watcher that shows the icon whenever the text is non-empty. onTouchEvent treats a release
 * inside the icon's strip as a clear.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Search field with a clear button at its end: the button shows while there is text, a tap on it
 * empties the field and tells the OnClearListener.
 */
public class EditTextField extends AppCompatEditText {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;
    /**
     * Kept even while hidden, since showClear removes it from the compound drawables.
     */
    private Drawable clearDrawable;

    public EditTextField(Context context) {
        this(context, null);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // A square 1.2 times the text size, so 40px text gives a 48x48 icon. setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, needs these bounds.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown. The strip is measured from the
        // right edge: a width of 600, right padding of 20 and a 48px icon accept x of 532 and
        // above, padding included.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Emptying the text fires the watcher, which hides the icon. Returning true keeps this
            // release from the EditText's own handling.
            setText("");
            if (onClearListener != null) onClearListener.onClear();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
