/*
 * Marker popup for a highlighted chart point. When the entry's attached data is a non-empty
 * String, the popup splits it on commas and shows each piece on its own line. getOffset places the
 * popup centred above the point.
 */
package com.gartarel.zhidingbao.external.chart.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarel.liduoquan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 用于 xy axis 的标记视图
 */
public class XYMarkerView extends MarkerView {

    private LinearLayout ll_content;
    private final TextView tvContent;
    private final DecimalFormat format;

    public XYMarkerView(Context context) {
        super(context, com.gartarel.zhidingbao.R.layout.layout_chart_custom_marker_view);
        ll_content = findViewById(R.id.ll_content);
        tvContent = findViewById(com.gartarel.zhidingbao.R.id.tvContent);
        format = new DecimalFormat("###.0");
    }

    // 每回调一次(点击了一个点)，这个方法就会被调到，我们在这个方法里设置回调事件
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The container is hidden first and shown only after text is set, so an entry without
        // string data leaves it hidden and skips super.refreshContent.
        ll_content.setVisibility(GONE);
        StringBuffer contentsStr = new StringBuffer();
        Object o = e.getData();
        if (o != null && o instanceof String) {
            String contents = (String) o;
            if (!TextUtils.isEmpty(contents)) {
                // For example, "Jan,Feb" becomes "Jan\nFeb", and no newline follows the last
                // piece.
                String[] months = contents.split(",");
                for (int i = 0; i < months.length; i ++) {
                    contentsStr.append(months[i]);
                    if (i != months.length - 1){
                        contentsStr.append("\n");
                    }
                }
                ll_content.setVisibility(VISIBLE);
                tvContent.setText(contentsStr.toString());
                super.refreshContent(e, highlight);
            }
        }
    }

    @Override
    public MPPointF getOffset() {
        // The negative half width and negative full height put the marker's bottom centre on the
        // touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
