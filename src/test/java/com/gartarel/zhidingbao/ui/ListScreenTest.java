/*
 * Drives list and tab screens under Robolectric against the WithStubServer server, reaching
 * results by polling with the inherited await and idle. find searches a view tree depth first for
 * a TextView with exactly the given text. pull feeds a layout a synthetic drag so that
 * SmartRefreshLayout's load-more and refresh can be triggered. The home test walks from login
 * through the distributor choice and the ad to the main screen, building each next activity from
 * the intent the previous one started.
 */
package com.gartarel.zhidingbao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mall.MallTest;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAD;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySwitchDT;
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HomeSetViewHolder;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A list screen and a tabbed screen against the stand-in server: rows, load-more, a row's button, refresh, tabs, the home's 套餐 row. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest extends WithStubServer {
    @Test
    public void searchListLoadsMoreReachesTheCartButtonAndRefreshes() {
        WarehouseEntry warehouse = new WarehouseEntry();
        warehouse.warehouse_num = "W01";
        // The warehouse is saved before the activity is built, so it is already in place whenever
        // the screen reads it.
        PreferenceManager.getInstance().saveWarehouseEntry(warehouse);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodSearchList.class).putExtra("keyword", "Brand A");
        // visible() attaches the screen to a window so views are laid out with real sizes, which
        // scrolling and pull's centre point need.
        Activity search = Robolectric.buildActivity(ActivityGoodSearchList.class, intent).setup().visible().get();
        RecyclerView list = search.findViewById(R.id.rl_recycler);
        await(() -> list.getAdapter().getItemCount() >= 2);
        int firstPage = list.getAdapter().getItemCount();

        // The seed's page is shorter than a full one; asked for anyway, the next page holds no rows past the end.
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        TextView loading = find(refresh, "正在加载...");
        // Clears any no-more-data state so the footer can load again after the short first page.
        refresh.setNoMoreData(false);
        list.scrollBy(0, 10000); // more loads at the list's end, a refresh at its top
        idle();
        // A negative dy moves the finger up at the list's end, which triggers load-more.
        pull(refresh, -300);
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE);
        // The extra page is empty, so the row count stays at firstPage.
        assertEquals(firstPage, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idle();
        // Pulling down at the top refreshes. Waiting for exactly firstPage rows shows the refresh
        // replaces the rows rather than appending them, which would double the count.
        pull(refresh, 300);
        await(() -> list.getAdapter().getItemCount() == firstPage);

        // After scrolling to the top, row 0 is on screen, so its holder exists and its cart icon
        // can be tapped.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cart));
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseGoodDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void promotionTabsSwitchTheirPages() {
        Activity promotions = Robolectric.buildActivity(ActivityPromotionListV1.class).setup().get();
        ViewPager pager = promotions.findViewById(R.id.view_pager);
        TextView tab = find(promotions.findViewById(R.id.magic_indicator), "满减");
        tap(tab);
        // Tapping 满减 selects page 2.
        assertEquals(2, pager.getCurrentItem());
        // The selected tab's text is #333333; after paging back to 0 it shows the unselected
        // #666666.
        assertEquals(Color.parseColor("#333333"), tab.getCurrentTextColor());
        pager.setCurrentItem(0);
        idle();
        assertEquals(Color.parseColor("#666666"), tab.getCurrentTextColor());
        await(() -> MallTest.pagesLoaded(pager));
    }

    /** A shop user on the home taps the 套餐 row's 更多: the promotion list opens on its 套餐 tab with the stand-in's sets. */
    @Test
    public void homeSetRowsMoreOpensTheSetsTab() {
        // tapLogin signs shop01 in, and awaitNext gives the intent started next, which opens the
        // distributor switch.
        Activity switchDT = Robolectric.buildActivity(ActivitySwitchDT.class, awaitNext(tapLogin(null, "shop01", "123456"))).setup().get();
        RecyclerView distributors = switchDT.findViewById(R.id.rl_recycler);
        await(() -> distributors.getChildCount() > 0);
        // Choosing the first distributor leads on to the ad screen, whose skip button then opens
        // the main screen.
        tap(distributors.getChildAt(0));
        Activity ad = Robolectric.buildActivity(ActivityAD.class, awaitNext(switchDT)).setup().get();
        tap(ad.findViewById(R.id.tv_skip));
        Activity main = Robolectric.buildActivity(ActivityMain.class, awaitNext(ad)).setup().visible().get();
        RecyclerView rows = main.findViewById(R.id.rl_recycler);
        await(() -> find(rows, "Set name 1") != null);
        // findContainingItemView climbs from the matched text up to the row's root view.
        View sets = rows.findContainingItemView(find(rows, "Set name 1"));
        assertTrue(rows.getChildViewHolder(sets) instanceof HomeSetViewHolder);
        tap(sets.findViewById(R.id.ll_more));

        Intent next = awaitNext(main);
        assertEquals(ActivityPromotionListV1.class.getName(), next.getComponent().getClassName());
        Activity promotions = Robolectric.buildActivity(ActivityPromotionListV1.class, next).setup().get();
        ViewPager pager = promotions.findViewById(R.id.view_pager);
        // Page 4 is the 套餐 tab.
        assertEquals(4, pager.getCurrentItem());
        await(() -> MallTest.pagesLoaded(pager) && find(pager, "Set name 1") != null && find(pager, "Set name 2") != null);
    }

    /**
     * A pre-order search that returns the first match, or null if there is none; contentEquals
     * compares the text's characters, so styled text still matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drag over the layout: down, then up (negative dy) or down (positive dy), then lift. */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the layout's centre; width and height stay zero until the layout has
        // been laid out.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // All events share down time t: two moves, to half and then full dy, at 50 ms steps, then
        // a lift at t+150.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
