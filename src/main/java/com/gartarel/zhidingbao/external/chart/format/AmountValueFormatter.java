/*
 * Chart value formatter that turns each float into display text by passing its String.valueOf form
 * to TextParseUtils.formatAmountNumber.
 */
package com.gartarel.zhidingbao.external.chart.format;

import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 数值格式化;
 */

public class AmountValueFormatter extends ValueFormatter {

    public AmountValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return TextParseUtils.formatAmountNumber(String.valueOf(value));
    }
}
