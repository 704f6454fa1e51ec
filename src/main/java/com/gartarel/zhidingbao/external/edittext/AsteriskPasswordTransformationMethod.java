package com.gartarel.zhidingbao.external.edittext;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Hides a password as a row of '*' instead of dots.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return '*';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end);
            }

            @Override
            public String toString() {
                char[] stars = new char[length()];
                java.util.Arrays.fill(stars, '*');
                return new String(stars);
            }
        };
    }
}
