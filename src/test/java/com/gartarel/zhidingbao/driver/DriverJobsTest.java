/*
 * Robolectric tests for the delivery driver's screens. Most of them log in as `drv01` and follow
 * taps from the landing screen, building each started intent into its activity by hand. Others
 * open one screen directly with the extras the app would pass. Signing deliveries and confirming
 * sends wait for a location fix, which the tests feed through the `LocationManager` shadow, with
 * `FixedGeocoder` supplying the address. `freshEventBus` drops the default `EventBus`, so screens
 * left over from earlier tests don't also react. `scan` and the avatar test answer a picker or
 * scanner activity by pointing a system property at a prepared file for the duration of one
 * answer.
 */
package com.gartarel.zhidingbao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDriverOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySetAppFont;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDelivereCollPaymentOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliverePCItemList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveredOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetailV2;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderPay;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySearchReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySelectCustomer;
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseNavDialog;
import com.gartarel.zhidingbao.services.ServiceJobsTest;
import com.norvezo.moduleresource.manager.UserManager;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The driver's jobs against the stand-in server, from the login of the seed's driver drv01. */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest extends WithStubServer {
    @Test
    public void driverLoginLandsOnDeliveryBatches() throws Exception {
        // `login` returns the screen the login started, built and set up. For a driver that is
        // `ActivityDMMain`.
        Activity main = login("drv01");
        assertEquals("ActivityDMMain", main.getClass().getSimpleName());

        RecyclerView batches = main.findViewById(R.id.fragment_1).findViewById(R.id.recyclerview);
        // Waits until the batch list has any rows, then expects exactly two batches.
        await(() -> batches.getAdapter().getItemCount() > 0);
        assertEquals(2, batches.getAdapter().getItemCount());
        // `layout` gives the list real child views, so `getChildAt(0)` is not null.
        layout(batches);
        // The first batch row shows the batch number followed by a count in brackets.
        assertEquals("PC1001 (2)", ((TextView) batches.getChildAt(0).findViewById(R.id.tv_pc_info)).getText().toString());

        tap(main.findViewById(R.id.tabbutton_3_4));
        // The third tab's pager has two pages. `returnTabsLookUpAnOrderAndListTheCustomers` uses
        // them as the order-lookup page and the customer page.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.fragment_3_4).findViewById(R.id.view_pager)).getAdapter().getCount());

        tap(main.findViewById(R.id.tabbutton_4));
        TextView nick = main.findViewById(R.id.fragment_4).findViewById(R.id.tv_nick_name);
        // The nickname loads after the tab opens, so the test waits until the field is not empty.
        await(() -> nick.getText().length() > 0);
        assertEquals("Dan Driver", nick.getText().toString());

        tap(main.findViewById(R.id.tabbutton_2));
        tap(main.findViewById(R.id.fragment_2).findViewById(R.id.btn_search));
        // Robolectric does not launch started activities, so the delivered-order list is built
        // from the intent the search started.
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        Activity delivered = Robolectric.buildActivity(ActivityDeliveredOrderList.class, listIntent).setup().get();
        RecyclerView orders = delivered.findViewById(R.id.recyclerview_list);
        await(() -> orders.getAdapter().getItemCount() > 0);
        assertEquals(2, orders.getAdapter().getItemCount());
    }

    @Test
    public void deliveredSearchByOrderNumberListsThatOrderAlone() throws Exception {
        Activity main = login("drv01");
        tap(main.findViewById(R.id.tabbutton_2));
        View search = main.findViewById(R.id.fragment_2);
        ((EditText) search.findViewById(R.id.et_order_num)).setText("SO1002");
        tap(search.findViewById(R.id.btn_search));
        Activity delivered = Robolectric.buildActivity(ActivityDeliveredOrderList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView orders = delivered.findViewById(R.id.recyclerview_list);
        await(() -> orders.getAdapter().getItemCount() > 0);
        assertEquals(1, orders.getAdapter().getItemCount());
        layout(orders);
        assertEquals("SO1002", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_order_num)).getText().toString());
    }

    @Test
    public void filterTheBatchesAndChooseNavigationToACustomersAddress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = login("drv01");
        View tab = main.findViewById(R.id.fragment_1);
        RecyclerView batches = tab.findViewById(R.id.recyclerview);
        // Waits until the first batch row exists; its nested customer list is used next.
        await(() -> batches.getChildAt(0) != null);

        // Green Grocer of PC1001 has no coordinates: its address is geocoded before the choice of map apps
        RecyclerView customers = batches.getChildAt(0).findViewById(R.id.delivery_recycler);
        // Taps the location button on the second customer (index 1) of the first batch.
        tap(customers.getChildAt(1).findViewById(R.id.btn_location));
        // Waits for the navigation choice dialog, which only appears once the address has given
        // coordinates.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseNavDialog);
        ChooseNavDialog nav = (ChooseNavDialog) ShadowDialog.getLatestDialog();
        assertTrue(nav.isShowing());
        // The dialog carries the latitude found for the address.
        assertEquals(10.5, nav.getLatitude(), 0);
        nav.dismiss(); // back

        tap(tab.findViewById(R.id.btn_filter));
        // The filter screen is built from the intent the filter button started.
        Activity filter = Robolectric.buildActivity(ActivityDeliveryPcFilter.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The filter opens with its default time range of `3天内` (within 3 days).
        assertEquals("3天内", ((TextView) filter.findViewById(R.id.tv_fache_date)).getText().toString());
        ((EditText) filter.findViewById(R.id.et_send_car_num)).setText("PC1002");
        tap(filter.findViewById(R.id.btn_confirm));
        // Confirming finishes the filter screen straight away.
        assertTrue(filter.isFinishing());
        // Lets the filter's result reach the batch tab before the tab's state is checked.
        idle();
        // An active filter tints the filter icon `#FE5252` with `SRC_ATOP`.
        // `PorterDuffColorFilter` equality compares colour and mode.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#FE5252"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) tab.findViewById(R.id.btn_filter_01)).getColorFilter());
        // After the filtered reload the first batch row is `PC1002`.
        await(() -> ((TextView) batches.getChildAt(0).findViewById(R.id.tv_pc_info)).getText().toString().startsWith("PC1002"));
    }

    @Test
    public void returnTabsLookUpAnOrderAndListTheCustomers() throws Exception {
        // Replaces the event bus so screens from earlier tests don't also handle this test's
        // events.
        freshEventBus();
        Activity main = login("drv01");
        tap(main.findViewById(R.id.tabbutton_3_4));
        ViewGroup pages = main.findViewById(R.id.fragment_3_4).findViewById(R.id.view_pager);
        EditText orderNum = pages.getChildAt(0).findViewById(R.id.et_search);
        orderNum.setText("SO1002");
        // The search runs on the keyboard's search action, not on a button.
        orderNum.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent detail = null;
        // Runs the looper up to 200 times until the lookup starts the order-detail screen, then
        // checks that it was started for `SO1002`.
        for (int i = 0; i < 200 && detail == null; i++) {
            idle();
            detail = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("SO1002", detail.getStringExtra("order_num"));

        // Gets the second page's view before switching to it.
        View other = pages.getChildAt(1);
        ((android.support.v4.view.ViewPager) pages).setCurrentItem(1); // the user swipes to the second page
        idle();
        tap(other.findViewById(R.id.layout_customer));
        // The customer picker is built from the intent the customer field started.
        Activity select = Robolectric.buildActivity(ActivitySelectCustomer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView customers = select.findViewById(R.id.rl_customer);
        await(() -> customers.getAdapter().getItemCount() > 0);
        EditText words = select.findViewById(R.id.et_search);
        // Searching for `Green` narrows the picker to one customer.
        words.setText("Green");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> customers.getAdapter().getItemCount() == 1);
        // Picking that customer writes its code and name into the second page's customer field.
        tap(customers.getChildAt(0));
        assertEquals("CUST002 Green Grocer", ((TextView) other.findViewById(R.id.tv_customer)).getText().toString());
        TextView orgn = other.findViewById(R.id.tv_orgn);
        // The organisation field fills in after the customer is set, so the test waits for it.
        await(() -> orgn.getText().length() > 0);
        assertEquals("ORG002 Orgn name 2", orgn.getText().toString()); // its one organisation, filled in
    }

    @Test
    public void returnGoodsSearchListsTheGoodsItsWordsName() throws Exception {
        // Opens the return-goods search on its own, with no login step.
        Activity search = Robolectric.buildActivity(ActivitySearchReturnGood.class).setup().get();
        EditText words = search.findViewById(R.id.et_search);
        words.setText("Orange");
        // Searching by the word `Orange` is expected to list exactly one good.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rl_recycler);
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        layout(found);
        assertEquals("Orange Juice 1L", ((TextView) found.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void batchDetailListsTheCustomersOrders() throws Exception {
        // The detail screen takes a batch and a customer. `bill_comments` is given as empty text.
        Intent intent = new Intent().putExtra("pc_num", "PC1002").putExtra("customer_num", "CUST002")
                .putExtra("customer_name", "Green Grocer").putExtra("title", "Green Grocer").putExtra("bill_comments", "");
        Activity detail = Robolectric.buildActivity(ActivityDeliveryPcDetailV2.class, intent).setup().get();
        RecyclerView orders = detail.findViewById(R.id.recyclerview_list);
        await(() -> orders.getAdapter().getItemCount() > 0);
        assertEquals(1, orders.getAdapter().getItemCount()); // SO1002 alone, not the other customer's SO1001 and SO1003
        // Runs the looper so the first row is laid out before its size is checked.
        idle();
        View first = orders.getChildAt(0);
        assertTrue(first != null && first.getWidth() > 0 && first.getHeight() > 0);
    }

    @Test
    public void collectionAndBatchItemTotalsList() throws Exception {
        // Both list screens take their query as a JSON string in `requestParam`.
        Intent collect = new Intent().putExtra("requestParam", "{\"customer_num\":\"CUST001\",\"customer_name\":\"Corner Shop\"}");
        RecyclerView debts = Robolectric.buildActivity(ActivityDelivereCollPaymentOrderList.class, collect).setup().get().findViewById(R.id.recyclerview_list);
        await(() -> debts.getAdapter().getItemCount() > 0);
        // The collection list only has to show at least one unpaid order for `CUST001`.
        assertTrue(debts.getAdapter().getItemCount() >= 1);

        // Asks for the goods of batch `PC1001` limited to order id 101.
        Intent items = new Intent().putExtra("requestParam", "{\"pc_num\":\"PC1001\",\"order_ids\":\"101\"}");
        RecyclerView goods = Robolectric.buildActivity(ActivityDeliverePCItemList.class, items).setup().get().findViewById(R.id.recyclerview_list);
        await(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(1, goods.getAdapter().getItemCount()); // SO1001's goods, not SO1002's of the other batch
        layout(goods);
        assertEquals("Sparkling Water 500ml", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void signOneDeliveryAndThenABatchWithTheCurrentLocation() throws Exception {
        freshEventBus();
        // Fine and coarse location are granted, and the network provider is switched on. Fixes fed
        // to the shadow later then reach the app's listener.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // One fix is used for both signings: latitude 31.2, longitude 121.4.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);

        Intent intent = new Intent().putExtra("pc_num", "PC1001").putExtra("customer_num", "CUST001").putExtra("title", "Corner Shop").putExtra("bill_comments", "");
        Activity detail = Robolectric.buildActivity(ActivityDeliveryPcDetailV2.class, intent).setup().get();
        // Page 0 of the detail pager lists orders still to deliver. Page 1 lists the signed ones.
        View page = ((ViewGroup) detail.findViewById(R.id.view_pager)).getChildAt(0);
        RecyclerView orders = page.findViewById(R.id.recyclerview_list);
        // Batch `PC1001` holds two orders for `CUST001` before any signing.
        await(() -> orders.getAdapter().getItemCount() == 2);
        // Signing one order takes the row's confirm plus the dialog's confirm. The sign then waits
        // for a location fix.
        tap(orders.getChildAt(0).findViewById(R.id.bt_confirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The fix is fed only after the dialog is confirmed, so the waiting request receives it.
        shadowOf(lm).simulateLocation(fix);
        // One order is left after the first sign.
        await(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals(1, orders.getAdapter().getItemCount());
        // The app's own location manager now holds the fed fix, within 0.05 of 31.2.
        assertEquals(31.2, com.gartarel.zhidingbao.external.location.LocationManager.getInstance().getUserLocation().latitude, 0.05);

        for (int i = 0; i < 20; i++) idle(); // the list reloads twice after a sign
        // Ticks the remaining order and signs the whole batch with the page's confirm, the dialog
        // and a second fix.
        tap(orders.getChildAt(0).findViewById(R.id.btn_checked));
        tap(page.findViewById(R.id.btn_confirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        shadowOf(lm).simulateLocation(fix);
        await(() -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().isEmpty()); // the empty view shows
        RecyclerView signed = ((ViewGroup) detail.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.recyclerview_list);
        await(() -> signed.getAdapter().getItemCount() == 2); // the delivered tab lists both
    }

    @Test
    public void collectingPaymentForADeliveredOrderOpensThePayDeskWithItsAmount() throws Exception {
        freshEventBus();
        // Lists the delivered orders of `CUST001`.
        Intent listIntent = new Intent().putExtra("requestParam", "{\"customer_num\":\"CUST001\"}");
        Activity delivered = Robolectric.buildActivity(ActivityDeliveredOrderList.class, listIntent).setup().get();
        RecyclerView orders = delivered.findViewById(R.id.recyclerview_list);
        await(() -> orders.getAdapter().getItemCount() > 0);
        // Ticks the first order and confirms. The pay desk starts after a server call, so the
        // started intent is polled for.
        tap(orders.getChildAt(0).findViewById(R.id.btn_checked));
        tap(delivered.findViewById(R.id.btn_confirm));
        Intent payIntent = null;
        for (int i = 0; i < 200 && payIntent == null; i++) {
            idle();
            payIntent = shadowOf(delivered).getNextStartedActivity();
        }
        Activity pay = Robolectric.buildActivity(ActivityDSROrderPay.class, payIntent).setup().get();
        // The pay desk opens with the amount 12.50 and lists two orders.
        assertEquals("12.50", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.rl_recycler)).getAdapter().getItemCount());

        // SO1003 is a delivery order alone (no row of the shop's orders): the pay desk opens with its own amount
        tap(orders.getChildAt(0).findViewById(R.id.btn_checked));
        // Scrolling makes the list bind the second row, so its holder can be found.
        orders.scrollToPosition(1);
        idle();
        View so1003 = orders.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SO1003", ((TextView) so1003.findViewById(R.id.tv_order_num)).getText().toString());
        tap(so1003.findViewById(R.id.btn_checked));
        tap(delivered.findViewById(R.id.btn_confirm));
        payIntent = awaitNext(delivered);
        // The pay desk intent names order id 103.
        assertEquals("103", payIntent.getStringExtra("order_id"));
        pay = Robolectric.buildActivity(ActivityDSROrderPay.class, payIntent).setup().get();
        assertEquals("12.50", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aPartPaymentTakesNeitherAHalfTypedNorAZeroAmount() throws Exception {
        // `enable_part_pay` set to `Y` lets the amount field be edited.
        Intent intent = new Intent().putExtra("order_id", "103").putExtra("req_amount", "12.50")
                .putExtra("online_pay_flag", "wxpay").putExtra("enable_part_pay", "Y");
        Activity pay = Robolectric.buildActivity(ActivityDSROrderPay.class, intent).setup().get();
        EditText price = pay.findViewById(R.id.tv_price);
        // A lone `.` is read as 0, so the pay button shows an amount of ￥0.
        price.setText(".");
        assertEquals("微信支付￥0", ((TextView) pay.findViewById(R.id.bt_confirm)).getText().toString());
        price.setText("0");
        // With 0 typed, the pay button only shows the zero-amount toast.
        tap(pay.findViewById(R.id.bt_confirm));
        assertEquals("最小支付金额不能为0", ShadowToast.getTextOfLatestToast());
    }

    /** The older order list as FragmentMainDriver's search opens it (its defaults: 3 days, any state, empty fields); nothing hosts that fragment. */
    @Test
    @Config(shadows = FixedGeocoder.class)
    public void olderOrderListShowsTheServersOrdersAndConfirmsOneSent() throws Exception {
        freshEventBus();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Empty strings stand for unset search fields, and `days` is `3`.
        Intent intent = new Intent().putExtra("days", "3").putExtra("delivery_flag", "").putExtra("customer_name", "")
                .putExtra("order_num", "").putExtra("pc_num", "");
        Activity list = Robolectric.buildActivity(ActivityDriverOrderList.class, intent).setup().get();
        RecyclerView orders = list.findViewById(R.id.rl_recycler);
        await(() -> orders.getAdapter().getItemCount() > 0);
        assertEquals(2, orders.getAdapter().getItemCount());
        // Rows read `单号：` followed by the order number. `SO1001` is first.
        assertEquals("单号：SO1001", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_text1)).getText().toString());

        View sent = orders.getChildAt(0).findViewById(R.id.bt_confirm_sended);
        if (!sent.isShown()) { // an earlier test of the class signed SO1001: the user scrolls to SO1002
            orders.scrollToPosition(1);
            idle();
            sent = orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_confirm_sended);
        }
        tap(sent);
        // The send confirmation waits for a location fix after the dialog, as signing does.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        shadowOf(lm).simulateLocation(fix);
        // Waits for the success toast `亲，确认成功！`.
        await(() -> "亲，确认成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("亲，确认成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTabOpensThePrivacyPageAndTheFontSize() throws Exception {
        Activity main = login("drv01");
        tap(main.findViewById(R.id.tabbutton_4));
        View my = main.findViewById(R.id.fragment_4);
        tap(my.findViewById(R.id.ll_securet));
        Activity web = Robolectric.buildActivity(ActivityWebDetail.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The privacy page loads `app/privacy.html` from the server's base URL.
        assertEquals(server.baseUrl() + "app/privacy.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        tap(my.findViewById(R.id.ll_set_app_font));
        // The font-size row only starts `ActivitySetAppFont`. That screen is not built.
        assertEquals(ActivitySetAppFont.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedBatchNumberSearchesTheBatchesAndTheFilterScansAnOrderNumber() throws Exception {
        // Camera and storage permissions are granted, so the scan buttons open the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = login("drv01");
        View tab = main.findViewById(R.id.fragment_1);
        RecyclerView batches = tab.findViewById(R.id.recyclerview);
        await(() -> batches.getAdapter().getItemCount() > 0);
        tap(tab.findViewById(R.id.btn_scan));
        // Answers the scanner with a QR frame encoding `PC1002`, which fills the batch search
        // field.
        scan(main, "PC1002");
        assertEquals("PC1002", ((TextView) tab.findViewById(R.id.et_search)).getText().toString());

        tap(tab.findViewById(R.id.btn_filter));
        Activity filter = Robolectric.buildActivity(ActivityDeliveryPcFilter.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The filter screen opens with the batch number already searched.
        assertEquals("PC1002", ((TextView) filter.findViewById(R.id.et_send_car_num)).getText().toString());
        // The filter's second scan button is expected to fill the order-number field.
        tap(filter.findViewById(R.id.img_more));
        scan(filter, "XH1001");
        assertEquals("XH1001", ((TextView) filter.findViewById(R.id.et_order_num)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsUploadedAndShownOnTheMyTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = login("drv01");
        tap(main.findViewById(R.id.tabbutton_4));
        View my = main.findViewById(R.id.fragment_4);
        // The picker reads the folder of the prepared picture from `matisse.dir`. The property is
        // cleared in `finally`, since system properties are shared by every later test.
        System.setProperty("matisse.dir", ServiceJobsTest.pickedPicture().getParent());
        try {
        tap(my.findViewById(R.id.ll_header));
            ServiceJobsTest.answer(main, MatisseActivity.class);
        } finally {
            System.clearProperty("matisse.dir");
        }
        ImageView header = my.findViewById(R.id.iv_header);
        // The header's tag holds the image-loading request. The test waits until that request has
        // completed.
        await(() -> header.getTag() instanceof Request && ((Request) header.getTag()).isComplete());
        // The request's `model` field is the URL that was loaded. It must point under the server's
        // `oss/` path, where the uploaded picture lives.
        String shown = ReflectionHelpers.getField(header.getTag(), "model");
        assertTrue(shown, shown.startsWith(server.baseUrl() + "oss/"));
    }

    @Test
    public void driverLogsOutFromTheMyTabAndLogsInAgain() throws Exception {
        Activity main = login("drv01");
        tap(main.findViewById(R.id.tabbutton_4));
        tap(main.findViewById(R.id.fragment_4).findViewById(R.id.btn_login_out));
        // Logout needs the confirm in the dialog. It then starts the login screen and clears the
        // user's auth.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isUserAuth());
        // Logging in again goes through the login screen built from the intent the logout started.
        assertEquals("ActivityDMMain", login("drv01", next).getClass().getSimpleName());
    }

    /**
     * Points `lib_zxing.frame` at an image of a QR code for `code` and answers the scanner that
     * `caller` started. The property is cleared again even if that fails. Running the looper
     * afterwards lets the scan result reach the caller.
     */
    private static void scan(Activity caller, String code) throws Exception {
        System.setProperty("lib_zxing.frame", ServiceJobsTest.qrFrame(code).getPath());
        try {
            ServiceJobsTest.answer(caller, ActivityOrderScan.class);
        } finally {
            System.clearProperty("lib_zxing.frame");
        }
        idle();
    }

    /** The address of a fix; Robolectric's own Geocoder finds none. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.SIMPLIFIED_CHINESE);
            a.setAdminArea("Central");
            a.setLocality("Springfield");
            a.setFeatureName("1 Market Street");
            return Collections.singletonList(a);
        }
    }

    /** Screens of earlier tests stay subscribed to the default bus and would answer the location events too. */
    private static void freshEventBus() throws Exception {
        // Nulls the private static `defaultInstance`, so the next `EventBus.getDefault()` creates
        // a new bus with no subscribers.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Logs in from a freshly built login screen rather than from an intent.
     */
    static Activity login(String user) throws Exception {
        return login(user, null);
    }

    static Activity login(String user, Intent intent) throws Exception {
        // `tapLogin` opens the login screen from the intent, or a default one when it is null, and
        // submits the user with password `123456`.
        Activity login = tapLogin(intent, user, "123456");
        Intent next = null;
        // Runs the looper up to 200 times until the login starts its next screen.
        for (int i = 0; i < 200 && next == null; i++) {
            idle();
            next = shadowOf(login).getNextStartedActivity();
        }
        if (next == null) {
            // When nothing starts, the error message carries the latest toast and dialog message,
            // so a rejected login is visible in the failure.
            throw new AssertionError("login stayed: " + ShadowToast.getTextOfLatestToast() + " / " + latestDialogMessage());
        }
        // Builds the started screen by the class name in its intent, so one helper serves every
        // role's landing screen.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
