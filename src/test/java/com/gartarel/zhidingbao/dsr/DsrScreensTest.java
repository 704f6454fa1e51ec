/*
 * Drives the sales-rep screens under Robolectric, one activity at a time, with tapLogin,
 * awaitNext, await and tap from the WithStubServer base and row from DsrCustomersTest. Each test
 * builds an activity from an intent (either the one the previous screen started or one made here),
 * waits until its lists or texts have filled, and then taps or reads views. The first test follows
 * login into ActivityDSRMain, then the goods sale list, then the buyers of one good. The second
 * saves a target and rebuilds the screen to read it back. The third only requires that the current
 * month's new-customer list is not empty.
 */
package com.gartarel.zhidingbao.dsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.gartarel.zhidingbao.dsr.DsrCustomersTest.row;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableDetailBean;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerGoodSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSRMain;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityNewCustomerList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityTargetSetting;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sales-rep screens from the start: login as rep01, the main screen's home tab, targets, new customers. */
@RunWith(RobolectricTestRunner.class)
public class DsrScreensTest extends WithStubServer {
    /**
     * Each screen in this chain is built from the intent the screen before it started, so any
     * extras that screen put on the intent reach the next one just as a real launch would pass
     * them.
     */
    @Test
    public void salesRepLogsInToHomeWithTargetsAndTools() {
        Activity login = tapLogin(null, "rep01", "123456");
        Intent next = awaitNext(login);
        assertEquals(ActivityDSRMain.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(ActivityDSRMain.class, next).setup().get();
        TextView rate = main.findViewById(R.id.sales_value_rate);
        RecyclerView tools = main.findViewById(R.id.rl_dsr_tool);
        // Both the rate text and the tool grid are waited for. The more-than-five test only shows
        // that the grid has filled; the exact count of eight is asserted afterwards, so a grid
        // with the wrong number of tools fails on that assertion.
        await(() -> "1".contentEquals(rate.getText()) && tools.getAdapter().getItemCount() > 5);
        assertEquals(8, tools.getAdapter().getItemCount());
        RecyclerView figures = main.findViewById(R.id.rl_dsr_target);
        // The target figures fill on their own schedule, so row 0 is tapped only once it has been
        // laid out.
        await(() -> row(figures, 0) != null);
        tap(row(figures, 0).findViewById(R.id.layout_row_item));
        Intent goods = awaitNext(main);
        // Only the simple class name is compared. The regex removes everything up to the last dot,
        // so ".mvp.ui.activity.dsr.ActivityGoodsSaleList" and the fully qualified form both reduce
        // to "ActivityGoodsSaleList", whichever form getShortClassName returns.
        assertEquals("ActivityGoodsSaleList", goods.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Activity list = Robolectric.buildActivity(ActivityGoodsSaleList.class, goods).setup().get();
        RecyclerView items = list.findViewById(R.id.recyclerview_list);
        await(() -> row(items, 1) != null);
        // The second row's sale layout starts the screen listing the customers who bought that
        // good. The intent it starts is built directly into ActivityCustomerGoodSaleList.
        tap(row(items, 1).findViewById(R.id.l_item_sale));
        Activity buyers = Robolectric.buildActivity(ActivityCustomerGoodSaleList.class, awaitNext(list)).setup().get();
        RecyclerView rows = buyers.findViewById(R.id.recyclerview_list);
        await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The list adapter is a BaseQuickAdapter holding AvailableDetailBean items, so item 0 is
        // cast to that type and its customer_name is read.
        assertEquals("Green Grocer", ((AvailableDetailBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0)).customer_name);
    }

    @Test
    public void targetsOfTheMonthAreShownAndSaved() {
        // The same intent, with canEdit set to true, is used to open both the screen that saves
        // and the screen that reads back, so both run in the same mode.
        Intent intent = new Intent().putExtra("canEdit", true);
        Activity setting = Robolectric.buildActivity(ActivityTargetSetting.class, intent).setup().get();
        RecyclerView targets = setting.findViewById(R.id.rl_target);
        await(() -> row(targets, 0) != null);
        ((EditText) row(targets, 0).findViewById(R.id.iv_target_value)).setText("30");
        tap(setting.findViewById(R.id.btn_save));
        // The reread waits until the save has finished the activity. Only then is a second screen
        // built, so it loads the stored target and not the value from before the save.
        await(setting::isFinishing);
        assertTrue(setting.isFinishing());
        RecyclerView saved = Robolectric.buildActivity(ActivityTargetSetting.class, intent).setup().get().findViewById(R.id.rl_target);
        await(() -> row(saved, 0) != null);
        assertEquals("30", ((EditText) row(saved, 0).findViewById(R.id.iv_target_value)).getText().toString());
    }

    @Test
    public void newCustomersOfTheMonthAreListed() {
        // LocalDate.toString gives yyyy-MM-dd, so substring(0, 7) keeps yyyy-MM, which is the
        // current month.
        Intent intent = new Intent().putExtra("monthly", LocalDate.now().toString().substring(0, 7));
        Activity list = Robolectric.buildActivity(ActivityNewCustomerList.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_list);
        await(() -> rows.getAdapter().getItemCount() > 0);
    }
}
