/*
 * Axis formatter that prints each value with digit grouping and exactly one decimal place, then
 * appends a dollar sign.
 */
package com.gartarel.zhidingbao.external.chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 数值格式化;
 */

public class NumberValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    public NumberValueFormatter() {
        // 格式化为小数点后一位
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // For example, 1234.56f gives "1,234.6 $" in a locale that groups digits with commas.
        return mFormat.format(value) + " $";
    }
}
