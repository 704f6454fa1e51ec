package com.gartarel.zhidingbao.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMyCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUsuallyOrder;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The shop user's mall against the stand-in server: main tabs, home, categories, coupons, promotions. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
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

    /** What the distributor switch leaves behind for the main screen: the warehouse and the distributor's settings. */
    @Before
    public void switchedDistributor() {
        WarehouseEntry warehouse = new WarehouseEntry();
        warehouse.warehouse_num = "W01";
        PreferenceManager.getInstance().saveWarehouseEntry(warehouse);
        DTSwicthEntry dt = new DTSwicthEntry();
        dt.dt_category_level = 2;
        PreferenceManager.getInstance().saveCurrentDTEntry(dt);
    }

    @Test
    public void mainShowsHomeThenCategoriesAndBackTwiceLeaves() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        TextView title = main.findViewById(R.id.txt_top_title);
        await(() -> "Dt short name 1".contentEquals(title.getText()));
        RecyclerView rows = main.findViewById(R.id.rl_recycler);
        assertTrue(rows.getAdapter().getItemCount() > 1);

        main.findViewById(R.id.tabbutton_2).performClick();
        RecyclerView types = main.findViewById(R.id.rl_recycler_good_type);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);

        main.onBackPressed();
        idle();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCouponsListsTheUnusedOnes() {
        Activity coupons = Robolectric.buildActivity(ActivityMyCoupon.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void promotionListOpensOnTheTabItIsSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPromotionListV1.class).putExtra("position", 4);
        Activity promotions = Robolectric.buildActivity(ActivityPromotionListV1.class, intent).setup().get();
        ViewPager pager = promotions.findViewById(R.id.view_pager);
        assertEquals(4, pager.getCurrentItem());
        await(() -> pagesLoaded(pager));
    }

    @Test
    public void searchListsTheFoundGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodSearchList.class).putExtra("keyword", "Water");
        Activity search = Robolectric.buildActivity(ActivityGoodSearchList.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.rl_recycler);
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void goodDetailShowsTheGoodItWasSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodDetailV1.class).putExtra("item_num", "G1001");
        Activity detail = Robolectric.buildActivity(ActivityGoodDetailV1.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_good_name);
        await(() -> "Sparkling Water 500ml".contentEquals(name.getText()));
    }

    @Test
    public void favouritesAndUsuallyOrderedGoodsAreListed() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(ActivityUserAttentionGood.class, ActivityUsuallyOrder.class)) {
            RecyclerView list = Robolectric.buildActivity(type).setup().get().findViewById(R.id.rl_recycler);
            await(() -> list.getAdapter().getItemCount() > 0);
        }
    }

    /** Each page the pager made has its answer (rows or the empty note), so no reply lands in a later test's set-up. */
    private static boolean pagesLoaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.recyclerview);
            boolean empty = page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE;
            if (!empty && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) return false;
        }
        return true;
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
