/*
 * Axis formatter that labels whole-number values and gives every fractional value an empty label.
 */
package com.gartarel.zhidingbao.external.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * xy轴格式化，只显示整数值
 */

public class IntegerValueFormatter extends ValueFormatter {


    @Override
    public String getFormattedValue(float value) {
        // For example, 2.0f gives "2", while 2.5f rounds to 3, does not match, and gives "".
        if (Math.round(value) == value) {
            return String.valueOf(Math.round(value));
        }else {
            return "";
        }
    }


}
