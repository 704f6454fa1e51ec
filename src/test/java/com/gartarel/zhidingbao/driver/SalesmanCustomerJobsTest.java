package com.gartarel.zhidingbao.driver;

import static com.gartarel.zhidingbao.driver.DriverJobsTest.await;
import static com.gartarel.zhidingbao.driver.DriverJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoV2;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDSRChooseLine;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRealTimePerformance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySearchStoreLine;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The sales rep's customer screens on SalePresenter, from the login of the seed's rep01 and the line picker of the work bench. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanCustomerJobsTest {
    private static StubServer server;
    private Activity lines;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zdb.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The line picker as the work bench opens it for a rep who is no partner: no extras. */
    @Before
    public void openTheLines() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DriverJobsTest.login("rep01");
        lines = Robolectric.buildActivity(ActivityDSRChooseLine.class, new Intent()).setup().get();
    }

    @Test
    public void aLineListsItsStoresAndAStoreShowsItsInfoAndCredit() throws Exception {
        ViewGroup pages = lines.findViewById(R.id.view_pager);
        await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        RecyclerView stores = pages.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals(2, stores.getAdapter().getItemCount());
        layout(stores);
        stores.getChildAt(0).performClick();

        Activity info = Robolectric.buildActivity(ActivityCustomInfoV2.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tv_customer_name);
        await(() -> name.getText().length() > 0 && info.findViewById(R.id.layout_info_02).getVisibility() == View.VISIBLE);
        assertEquals("Corner Shop", name.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_info_02).getVisibility());
    }

    @Test
    public void storeSearchGoodsSearchAndRealTimePerformanceList() throws Exception {
        lines.findViewById(R.id.img_more).performClick();
        Activity storeSearch = Robolectric.buildActivity(ActivitySearchStoreLine.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        EditText key = storeSearch.findViewById(R.id.et_search);
        key.setText("Corner");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView stores = storeSearch.findViewById(R.id.recyclerview);
        await(() -> stores.getAdapter().getItemCount() > 0);
        assertEquals(2, stores.getAdapter().getItemCount());

        Intent goods = new Intent().putExtra("keywords", "Water");
        RecyclerView found = Robolectric.buildActivity(ActivityCustomSearchList.class, goods).setup().get().findViewById(R.id.recyclerview);
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(4, found.getAdapter().getItemCount());

        lines.findViewById(R.id.txt_more).performClick();
        Activity performance = Robolectric.buildActivity(ActivityRealTimePerformance.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        RecyclerView ranks = performance.findViewById(R.id.recyclerview);
        await(() -> ranks.getAdapter().getItemCount() > 0);
        assertEquals(2, ranks.getAdapter().getItemCount());
    }
}
