/*
 * Robolectric tests that open the sales rep's customer and item analysis screens, wait until the
 * server's data has reached each chart, and then check chart values and the labels the app's
 * formatters produce. `openCustomerAnalyse` opens one customer's screen for the month `2026-12`.
 * `openKpi` then switches its floating menu to the KPI page and picks one KPI by list position;
 * the tests use positions 1, 3 and 4. The last test builds a horizontal bar chart directly through
 * `ChartHelper` from a parsed `SaleBean` and checks its marker. Each test ends by writing a PNG of
 * the screen through `save`.
 */
package com.gartarel.zhidingbao.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityBigChart;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerAnalyse;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityItemAnalyse;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean;
import com.gartarel.zhidingbao.mvp.ui.utils.ChartHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sales-rep customer analysis: the server's sales trend, category shares and order frequency reach its charts, labelled by the project's formatters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartJobsTest extends WithStubServer {
    /**
     * Opens the analysis screen for customer `CUST002`, with the month given twice: as `monthly`
     * and as `monthlyStr`.
     */
    private static Activity openCustomerAnalyse() {
        Intent intent = new Intent().putExtra("monthly", "2026-12").putExtra("customer_num", "CUST002")
                .putExtra("monthlyStr", "2026-12");
        return Robolectric.buildActivity(ActivityCustomerAnalyse.class, intent).setup().get();
    }

    /** Taps the KPI page in the screen's menu, waits for its first chart (returns), then taps the KPI option. */
    private static void openKpi(Activity screen, int option) {
        View menu = screen.findViewById(R.id.hef_float_view);
        RecyclerView pages = menu.findViewById(R.id.rl_recycler);
        // `findViewHolderForAdapterPosition` returns null until the item has been bound and laid
        // out, so the test waits before tapping the KPI page at position 2.
        await(() -> pages.findViewHolderForAdapterPosition(2) != null);
        tap(pages.findViewHolderForAdapterPosition(2).itemView);
        RecyclerView rows = screen.findViewById(R.id.chart_recycler_v);
        // The KPI page fills `chart_recycler_v`. The option list is only tapped once that list has
        // rows.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        RecyclerView options = menu.findViewById(R.id.recyclerview_options);
        // The option is tapped on its `iv_condition` image rather than on the whole row.
        tap(options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.iv_condition));
    }

    @Test
    public void customerSalesTrendReachesTheBarChart() throws Exception {
        Activity screen = openCustomerAnalyse();
        BarChart chart = screen.findViewById(R.id.main_bar_chart);
        // Chart data arrives from the server after `setup`, so `getData()` stays null until it has
        // loaded.
        await(() -> chart.getData() != null);
        BarData data = chart.getData();
        // The bar chart holds two data sets. The first set's third bar is 150 and the second set's
        // second bar is 110.
        assertEquals(2, data.getDataSets().size());
        assertEquals(150f, data.getDataSets().get(0).getValues().get(2).getY(), 0f);
        assertEquals(110f, data.getDataSets().get(1).getValues().get(1).getY(), 0f);
        // The x axis is indexed by month position. Index 1 is labelled `11月`, and index 2 is `12月`
        // in the other tests.
        assertEquals("11月", chart.getXAxis().getValueFormatter().getAxisLabel(1f, chart.getXAxis()));
        // The left axis formatter prints 150 as a whole number with no decimals.
        assertEquals("150", chart.getAxisLeft().getValueFormatter().getAxisLabel(150f, chart.getAxisLeft()));
        // The customer's name comes from the server as well, and the screen is saved once it
        // shows.
        await(() -> "Green Grocer".contentEquals(((TextView) screen.findViewById(R.id.tv_customer_name)).getText()));
        save(screen);
    }

    @Test
    public void itemSalesTrendReachesTheBarChart() throws Exception {
        // The item screen takes both the single `item_key` and an `itemKeys` list holding that
        // same key.
        Intent intent = new Intent().putExtra("monthly", "2026-12").putExtra("item_key", "G1001")
                .putStringArrayListExtra("itemKeys", new ArrayList<>(Collections.singletonList("G1001"))).putExtra("monthlyStr", "2026-12");
        Activity screen = Robolectric.buildActivity(ActivityItemAnalyse.class, intent).setup().get();
        BarChart chart = screen.findViewById(R.id.bar_chart_view);
        await(() -> chart.getData() != null);
        assertEquals(4800f, chart.getData().getDataSets().get(0).getValues().get(2).getY(), 0f);
        assertEquals("12月", chart.getXAxis().getValueFormatter().getAxisLabel(2f, chart.getXAxis()));
        // The item chart's value formatter shortens thousands: 4800 becomes `4.8k`.
        assertEquals("4.8k", ((BarDataSet) chart.getData().getDataSets().get(0)).getValueFormatter().getFormattedValue(4800f));
        save(screen);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void categoryShareReachesThePiesAndATapEnlargesOne() throws Exception {
        Activity screen = openCustomerAnalyse();
        openKpi(screen, 1);
        // The category-share pie is a row inside the chart list, so the test waits for it to be
        // laid out before using it.
        await(() -> screen.findViewById(R.id.chart_current_month) != null);
        PieChart pie = screen.findViewById(R.id.chart_current_month);
        await(() -> pie.getData() != null);
        PieDataSet slices = pie.getData().getDataSet();
        assertEquals(2, slices.getValues().size());
        assertEquals(60f, slices.getValues().get(0).getY(), 0f);
        // The small pie labels a slice with its category name only. Slice 1 (40) reads `Snacks`.
        assertEquals("Snacks", slices.getValueFormatter().getPieLabel(40f, slices.getValues().get(1)));
        PieChart lastYear = screen.findViewById(R.id.chart_last_year);
        assertEquals(50f, lastYear.getData().getDataSet().getValues().get(1).getY(), 0f);
        save(screen, "ActivityCustomerAnalyse_category");

        // A down and an up at the same point 50 ms apart form a tap inside the pie. The tap is
        // expected to start the enlarged chart screen.
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 40f, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 40f, 40f, 0));
        Intent big = shadowOf(screen).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the enlarged screen is
        // built by hand from the recorded intent.
        Activity enlarged = Robolectric.buildActivity(ActivityBigChart.class, big).setup().get();
        PieChart bigPie = enlarged.findViewById(R.id.main_bar_chart_type_4);
        PieEntry drinks = bigPie.getData().getDataSet().getValues().get(0);
        // The enlarged pie labels a slice with its name and percentage. Slice 0 is 60, so it reads
        // `Drinks 60%`.
        assertEquals("Drinks 60%", bigPie.getData().getDataSet().getValueFormatter().getPieLabel(60f, drinks));
        save(enlarged);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void orderFrequencyBarTapShowsItsOrderDates() throws Exception {
        Activity screen = openCustomerAnalyse();
        openKpi(screen, 4);
        View frequency = screen.findViewById(R.id.ckfv_view);
        BarChart chart = frequency.findViewById(R.id.bar_chart);
        // The frequency view is only checked once it holds data and has become visible.
        await(() -> chart.getData() != null && frequency.getVisibility() == View.VISIBLE);
        assertEquals("12月", chart.getXAxis().getValueFormatter().getAxisLabel(2f, chart.getXAxis()));
        RectF bar = new RectF();
        // `getBarBounds` gives the screen rectangle of the third bar (index 2). A touch-down at
        // its centre selects that bar.
        chart.getBarBounds(chart.getBarData().getDataSets().get(0).getValues().get(2), bar);
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY(), 0));
        // Selecting the bar opens the left panel, which lists that month's order dates, each
        // numbered with `、` and on its own line.
        assertEquals(View.VISIBLE, frequency.findViewById(R.id.ll_content_left).getVisibility());
        assertEquals("1、2026-12-03\n2、2026-12-10\n3、2026-12-17",
                ((TextView) frequency.findViewById(R.id.tv_content_left)).getText().toString());
        save(screen, "ActivityCustomerAnalyse_frequency");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void orderFillRateReachesTheCombinedRow() throws Exception {
        Activity screen = openCustomerAnalyse();
        openKpi(screen, 3);
        await(() -> screen.findViewById(R.id.chart_combined_01) != null);
        CombinedChart chart = screen.findViewById(R.id.chart_combined_01);
        await(() -> chart.getData() != null);
        LineData lines = chart.getData().getLineData();
        // In the combined chart the fill-rate line is the first line data set. Its second point is
        // 88.
        assertEquals(88f, lines.getDataSets().get(0).getValues().get(1).getY(), 0f);
        // This axis is read at 2.5 rather than 2. The combined chart's formatter maps that
        // position to `12月`.
        assertEquals("12月", chart.getXAxis().getValueFormatter().getAxisLabel(2.5f, chart.getXAxis()));
        // Fill-rate values are shown with one decimal and a space before the percent sign: 92
        // becomes `92.0 %`.
        assertEquals("92.0 %", lines.getDataSets().get(0).getValueFormatter().getFormattedValue(92f));
        save(screen, "ActivityCustomerAnalyse_fillRate");
    }

    /** No chart highlights on a tap (ChartHelper turns it off where it sets a marker); a highlighted value shows ChartHelper's marker. */
    @Test
    public void highlightedBarShowsTheMarker() throws Exception {
        // A bare `Activity` hosts the chart, so nothing but `ChartHelper` configures it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalBarChart chart = new HorizontalBarChart(activity);
        activity.setContentView(chart);
        // `Gson`'s `fromJson` on a string reads leniently, so the unquoted names and single-quoted
        // strings here still parse. Values are given as strings.
        SaleCustomerBean.SaleBean sales = new Gson().fromJson("{xAxis:{categories:[Drinks,Snacks]},series:["
                + "{name:'Corner Shop',data:['600','400']},{name:'Green Grocer',data:['250','150']}]}", SaleCustomerBean.SaleBean.class);
        ChartHelper.INSTANCE.initHorizontalBarChartView(activity, chart, sales);
        // For this data the horizontal chart's x axis labels position 5 with the second series
        // name, `Green Grocer`.
        assertEquals("Green Grocer", chart.getXAxis().getValueFormatter().getAxisLabel(5f, chart.getXAxis()));
        // Highlights x 0 with y 1000 in data set 0 programmatically, as a tap would not highlight
        // anything.
        chart.highlightValues(new Highlight[]{new Highlight(0f, 1000f, 0)});
        // Drawing is what refreshes the marker's content for the highlighted value, so the screen
        // is saved before the marker text is read.
        save(activity, "HorizontalBarChart_marker");
        // The marker formats the value with a thousands separator: 1000 becomes `1,000`.
        assertEquals("1,000", ((TextView) chart.getMarker().findViewById(R.id.tvContent)).getText().toString());
    }

    private static void save(Activity activity) throws Exception {
        // Names the PNG after the activity's simple class name.
        save(activity, activity.getClass().getSimpleName());
    }

    private static void save(Activity activity, String name) throws Exception {
        // Runs the main looper first so pending layout and chart updates are drawn. Unlike the
        // other `save`, a write error is thrown on as an `IOException`.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
