package com.gartarel.zhidingbao.external.chart.format;

import com.gartarel.zhidingbao.mvp.ui.utils.TextParseUtils;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 饼图数值格式化
 */

public class PieValueFormatter extends ValueFormatter {

    public PieValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return TextParseUtils.formatAmountNumber(String.valueOf(value));
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // The numeric value argument is ignored, so the label text comes only from the entry.
        return pieEntry.getLabel();
    }
}
