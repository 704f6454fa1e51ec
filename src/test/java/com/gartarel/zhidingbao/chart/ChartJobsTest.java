package com.gartarel.zhidingbao.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerAnalyse;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The sales-rep customer analysis: the sales trend from the server reaches the bar chart, labelled by the project's formatters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zdb.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void customerSalesTrendReachesTheBarChart() throws Exception {
        Intent intent = new Intent().putExtra("monthly", "2026-12").putExtra("customer_num", "CUST001")
                .putExtra("monthlyStr", "2026-12");
        Activity screen = Robolectric.buildActivity(ActivityCustomerAnalyse.class, intent).setup().get();
        BarChart chart = screen.findViewById(R.id.main_bar_chart);
        await(() -> chart.getData() != null);
        BarData data = chart.getData();
        assertEquals(2, data.getDataSets().size());
        assertEquals(150f, data.getDataSets().get(0).getValues().get(2).getY(), 0f);
        assertEquals(110f, data.getDataSets().get(1).getValues().get(1).getY(), 0f);
        assertEquals("11月", chart.getXAxis().getValueFormatter().getAxisLabel(1f, chart.getXAxis()));
        assertEquals("150", chart.getAxisLeft().getValueFormatter().getAxisLabel(150f, chart.getAxisLeft()));
        save(screen);
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
