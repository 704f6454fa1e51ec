package com.gartarel.zhidingbao.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The shop's order jobs against the stand-in server, each screen with the extras its caller sends. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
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
    public void myOrdersListTheOrdersOfTheChosenState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityUserOrder.class).putExtra("position", 2);
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, intent).setup().get();
        assertTrue(text(firstRow(orders, R.id.recyclerview)).contains("2024-05-01"));
    }

    @Test
    public void returnsListTheShopsReturnOrders() {
        Activity returns = Robolectric.buildActivity(ActivityReturnGood.class).setup().get();
        assertTrue(text(firstRow(returns, R.id.recyclerview)).contains("RT1001"));
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString();
    }

    private static View firstRow(Activity activity, int id) {
        RecyclerView recycler = activity.findViewById(id);
        for (int i = 0; i < 300 && recycler.getChildCount() == 0; i++) idle();
        assertTrue("no rows in " + activity.getClass().getSimpleName(), recycler.getChildCount() > 0);
        return recycler.getChildAt(0);
    }

    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
