/*
 * Keeps the caret pinned to the end of the text by moving any other selection there as soon as it
 * changes.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText whose cursor always stays after the last character, so typed digits append.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        // setSelection calls back into this method with both ends at length, and this check stops
        // that second pass. Tapping at position 1 in "123" moves the caret to 3. With null text,
        // length counts as 0.
        if (selStart != length || selEnd != length) setSelection(length);
    }
}
