/*
 * Shows the y value of the chart entry the user highlights in a text view from the marker's
 * layout, formatted with grouping and at most two decimals.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr

import android.content.Context
import android.widget.TextView
import com.gartarel.zhidingbao.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import java.text.DecimalFormat

/**
 * The chart marker: shows the selected value in tvContent.
 */
class MyMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val tvContent: TextView? = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // In an English locale 1234.5 becomes "1,234.5"; a null entry leaves the text null.
        tvContent?.text = e?.let { DecimalFormat("#,##0.##").format(it.y) }
        super.refreshContent(e, highlight)
    }
}
