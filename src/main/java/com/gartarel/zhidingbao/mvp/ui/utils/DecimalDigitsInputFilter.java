/*
 * Limits what is typed or pasted into a numeric text field: at most INTEGER_DIGITS before the
 * point and decimalDigits after it. Android passes the incoming text and the current content to
 * filter. filter splits the content at the point, then picks a branch by how many parts result,
 * where the cursor is, and whether several characters arrive at once. Each branch accepts the
 * input, rejects it, or returns a trimmed copy.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps numeric input at 10 integer digits and the given number of decimals. Returning null accepts the typed text,
 * "" rejects it, and a shorter sequence keeps only that part.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private static final int INTEGER_DIGITS = 10;
    /**
     * Whole-text cap for multi-character inserts when the current text ends with a point.
     */
    private static final int TOTAL_DIGITS = 13;

    /**
     * Reset inside filter's one-part branch before it is read, so the constructor value only
     * matters before the first call.
     */
    private int currentLimitDigits;

    private final int decimalDigits;

    /**
     * Constructor.
     *
     * @param decimalDigits maximum decimal digits
     */
    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        currentLimitDigits=INTEGER_DIGITS;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 删除等特殊字符，直接返回
        if ("".equals(source.toString())) {
            // Deletions arrive with an empty source, so they are never blocked.
            return null;
        }
        String dValue = dest.toString();
        // split drops trailing empty strings, so "12." gives one part and "12.5" two; ".5" also
        // gives two, with an empty integer part.
        String[] splitArray = dValue.split("\\.");

        switch (splitArray.length) {
            case 1: {
                // 修改小数点前面的数字
                if (dValue.indexOf(".") != -1) {
                    // One part together with a point means the text ends with the point, e.g.
                    // "12.", so a bulk insert is measured against TOTAL_DIGITS.
                    currentLimitDigits=TOTAL_DIGITS;
                }else {
                    currentLimitDigits=INTEGER_DIGITS;
                }

                // 一次插入多个字符时，按小数点拆分处理
                if (source.length() > 1) {
                    String sValue = source.toString();
                    String[] subSplitArray = sValue.split("\\.");
                    switch (subSplitArray.length) {
                        // With no point in the pasted text, only the leading part that fits is
                        // kept; e.g. dest "12345678", source "1234" and limit 10 give 10 - 8 = 2,
                        // returning "12".
                        case 1:
                            // 如果插入字符里面没有小数点，此时判断总的字符长度
                            if ((source.length() + dest.length()) > currentLimitDigits) {
                                // 超出部分显示从0到最大字符个数
                                return source.subSequence(0, currentLimitDigits - dest.length());
                            }
                            break;
                        case 2: {
                            // 如果插入了小数点
                            String str = "";
                            // Pasting at the end keeps at most decimalDigits decimals, e.g. with 2,
                            // "5.678" pasted after "12" returns "5.67", giving "125.67". After a
                            // trailing point only the integer part is kept, as when pasting in front.
                            if (dstart == dest.length() && dValue.indexOf(".") == -1) {
                                // Trims the pasted integer digits so they plus dest fit in 10;
                                // with an 8-digit dest only 2 pasted integer digits stay.
                                if ((subSplitArray[0].length() + dest.length()) > INTEGER_DIGITS) {
                                    str += subSplitArray[0].subSequence(0, INTEGER_DIGITS - dest.length());
                                } else {
                                    str += subSplitArray[0];
                                }
                                // 如果插入后面，小数点大于decimalDigits位
                                if (subSplitArray[1].length() > decimalDigits) {
                                    // 截取decimalDigits位
                                    str = str + "." + subSplitArray[1].substring(0, decimalDigits);
                                } else {
                                    str = str + "." + subSplitArray[1];

                                }
                            } else {
                                // 在前面插入，只保留整数部分
                                if ((subSplitArray[0].length() + splitArray[0].length()) > INTEGER_DIGITS) {
                                    // Inserting before the end or after a trailing point drops the
                                    // pasted fraction and trims the integer digits against
                                    // splitArray[0].
                                    str += subSplitArray[0].subSequence(0, INTEGER_DIGITS - splitArray[0].length());
                                } else {
                                    str += subSplitArray[0];
                                }
                            }
                            // The returned string replaces the pasted text in the field.
                            return str;
                        }
                        default:
                            break;
                    }
                }
                // 如果原本字符串长度大于最大长度，不输入
                if (splitArray[0].length() >= INTEGER_DIGITS && dstart <= splitArray[0].length() && !".".equals(source.toString())) {
                    // Rejects a character typed at or before the end of a full 10-digit integer
                    // part, but a lone point still passes, so "1234567890" accepts "." and refuses
                    // "5".
                    return "";
                }
                break;
            }
            case 2: {
                // Index of the point in dest; a cursor at or before it edits the integer part.
                int start_filter = splitArray[0].length();
                // 光标位于整数部分
                if (dstart <= start_filter) {
                    if (splitArray[0].length() >= INTEGER_DIGITS) {
                        return "";//当前正在输入整数位并且长度等于最大整数位，禁止输入
                    } else if (source.length() + splitArray[0].length() >= INTEGER_DIGITS) {
                        // Keeps only what fits: with 8 integer digits and source "123", 3 + 8 >=
                        // 10 returns "12"; with 9 digits and one typed char, it returns that char.
                        return source.subSequence(0, INTEGER_DIGITS - splitArray[0].length());
                    }
                } else {
                    if (splitArray[1].length() >= decimalDigits) {
                        return "";//当前正在输入小数位并且长度等于最大位数，禁止输入
                    } else if (source.length() + splitArray[1].length() >= decimalDigits) {
                        // Same rule after the point: with decimalDigits 2, "3.4" plus "5" gives 1
                        // + 1 >= 2 and returns "5"; at "3.45" any further decimal is refused.
                        return source.subSequence(0, decimalDigits - splitArray[1].length());
                    }
                }
                break;
            }
            default:
                break;
        }
        // Any input not trimmed or rejected above is accepted as typed.
        return null;
    }

}
