/*
 * Opens sales-rep statement, cost, order, sales and pre-order screens in Robolectric with the
 * intent extras those screens read, then checks what they render from the test server's answers.
 * start() builds each activity through setup() and idles the looper once. rows() keeps idling, up
 * to 300 passes, until the list's adapter has items and then returns the count. Several tests poll
 * findViewHolderForAdapterPosition(0) the same way, because a bound row needs layout passes after
 * the data arrives. Day-based filters are computed from LocalDate.now(), so the expected rows
 * follow the test run's clock.
 */
package com.gartarel.zhidingbao.dsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCheckOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerContactsBalance;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSaleListV2;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnedOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityXDDetail;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentSaleByOrder;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sales-rep statement, cost, order, sales and pre-order screens built with the extras their callers send, showing what the stand-in server answers. */
@RunWith(RobolectricTestRunner.class)
public class DSROrdersAndCostsScreensTest extends WithStubServer {
    @Test
    public void statementListsTheCustomersWithBalances() {
        // The requestParam extra is a JSON string holding the query options and date range, and
        // two customers with balances are expected.
        Activity balance = start(ActivityCustomerContactsBalance.class,
                new Intent().putExtra("requestParam", "{\"options\":\"RECEIVABLE_CUST\",\"date_start\":\"2024-05-01\",\"date_end\":\"2024-05-31\"}"));
        assertEquals(2, rows(balance, R.id.recyclerview));
    }

    @Test
    public void costDetailShowsTheBill() {
        Activity detail = start(ActivityCustomerCostDetail.class, new Intent().putExtra("ap_header_id", "101"));
        TextView billNum = detail.findViewById(R.id.tv_auto_bill_num);
        // Polls at most 300 idle passes for the bill number to be filled. If it never arrives, the
        // assertion fails on empty text instead of hanging.
        for (int i = 0; i < 300 && billNum.getText().length() == 0; i++) idle();
        assertEquals("AUT001", billNum.getText().toString());
    }

    @Test
    public void pendingOrdersAreListedAndTheChosenOneApproved() {
        // from_tab "CUST" is the only extra the pending-orders screen gets here, and exactly one
        // pending order is expected.
        Activity check = start(ActivityCheckOrderList.class, new Intent().putExtra("from_tab", "CUST"));
        assertEquals(1, rows(check, R.id.recyclerview_list));
        RecyclerView list = check.findViewById(R.id.recyclerview_list);
        for (int i = 0; i < 300 && list.findViewHolderForAdapterPosition(0) == null; i++) idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Ticks the first row's checkbox so that submit approves exactly that order.
        tap(first.findViewById(R.id.cb_checked));
        tap(check.findViewById(R.id.btn_submit));
        assertEquals("审核成功！！", dialogMessage());
        // After a successful approval the pending list must empty out, with its one row removed.
        await(() -> list.getAdapter().getItemCount() == 0);
        // A fresh approved-orders screen is then expected to show two rows.
        Activity approved = start(ActivityCustomerOrderList.class, new Intent().putExtra("status", "APPROVED"));
        assertEquals(2, rows(approved, R.id.recyclerview_list));
    }

    @Test
    public void theOrderListOfADayShowsOnlyThatDaysOrders() {
        // LocalDate.toString() gives ISO yyyy-MM-dd text. Passing the same day as start and end
        // makes the range one day wide.
        String yesterday = LocalDate.now().minusDays(1).toString();
        Activity orders = start(ActivityCustomerOrderList.class, new Intent().putExtra("date_start", yesterday).putExtra("date_end", yesterday));
        assertEquals(1, rows(orders, R.id.recyclerview_list));
        RecyclerView list = orders.findViewById(R.id.recyclerview_list);
        for (int i = 0; i < 300 && list.findViewHolderForAdapterPosition(0) == null; i++) idle();
        assertEquals("AUT002", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bill_num)).getText().toString());
    }

    @Test
    public void theDaysSalesListsTodaysOrderOnItsOrderPageWithRoom() {
        String today = LocalDate.now().toString();
        // Every extra the sales screen reads is supplied, with empty strings for the ones this
        // case doesn't use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCustomerSaleListV2.class).putExtra("date_start", today).putExtra("date_end", today)
                .putExtra("dayStr", today).putExtra("monthlyStr", "").putExtra("menu_type", "").putExtra("ordered_by", "").putExtra("status", "").putExtra("isDay", true);
        // Built here instead of with start() so that visible() can be called, which gives the
        // views real sizes for the height check at the end.
        FragmentActivity sales = Robolectric.buildActivity(ActivityCustomerSaleListV2.class, intent).setup().visible().get();
        ((ViewPager) sales.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        Fragment page = null;
        // Keeps the last FragmentSaleByOrder found among the attached fragments.
        for (Fragment f : sales.getSupportFragmentManager().getFragments()) if (f instanceof FragmentSaleByOrder) page = f;
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        idle();
        // A height over 100 px shows that the list holding today's single order was given room,
        // not collapsed to nothing.
        assertTrue(list.getHeight() > 100);
    }

    @Test
    public void theSecondPreOrdersDetailShowsThatOrder() {
        Activity detail = start(ActivityXDDetail.class, new Intent().putExtra("order_num", "AUT002").putExtra("choosed_warehouse_id", "102")
                .putExtra("source_warehouse_id", "102").putExtra("orgn_num", "102"));
        TextView customer = detail.findViewById(R.id.iv_customer_name);
        await(() -> customer.length() > 0);
        // Joins order number and customer name so that one assertion checks both, as "AUT002 Green
        // Grocer".
        assertEquals("AUT002 Green Grocer", ((TextView) detail.findViewById(R.id.iv_order_num)).getText() + " " + customer.getText());
    }

    @Test
    public void theSecondCustomersReceiptsListOnlyItsOrders() {
        // A seven-day window ending today, limited to customer CUST002, must list only that
        // customer's receipt SO1002.
        Activity receipts = start(ActivityReturnedOrderList.class, new Intent().putExtra("customer_num", "CUST002")
                .putExtra("date_start", LocalDate.now().minusDays(7).toString()).putExtra("date_end", LocalDate.now().toString()));
        assertEquals(1, rows(receipts, R.id.recyclerview_list));
        RecyclerView list = receipts.findViewById(R.id.recyclerview_list);
        for (int i = 0; i < 300 && list.findViewHolderForAdapterPosition(0) == null; i++) idle();
        assertEquals("SO1002", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bill_num)).getText().toString());
    }

    /**
     * setClass fills in the component, so callers can pass a bare Intent holding only extras.
     * setup() carries the activity through to resumed before the looper is idled.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView recycler = activity.findViewById(id);
        // Idles while the adapter is still null or empty, for at most 300 passes. A screen that
        // never sets an adapter makes the return line throw.
        for (int i = 0; i < 300 && (recycler.getAdapter() == null || recycler.getAdapter().getItemCount() == 0); i++) idle();
        return recycler.getAdapter().getItemCount();
    }
}
