/*
 * Robolectric tests that sign in as the seed's rep01 and drive the sales rep's customer screens,
 * starting from the line picker that each test builds fresh in its @Before. Helpers chain
 * together: stores() waits for the first line's list to fill and lays it out, openStore taps a
 * store and builds the customer info from the intent the picker started, and locate feeds a
 * location fix after a tap. Robolectric never launches started activities by itself, so each test
 * rebuilds them from the recorded intents. Some tests also write screenshots to target/screens
 * through shot. Two pieces of static state are reset: the default EventBus is cleared before each
 * test, and the signed-in user is logged out once after the class.
 */
package com.gartarel.zhidingbao.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.services.ServiceJobsTest;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.DSRStoreSignDialog;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoV2;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomRemark;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchDTIInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomTaskDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDSRChooseLine;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRealTimePerformance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySearchStoreLine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.manager.UserManager;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sales rep's customer screens on SalePresenter, from the login of the seed's rep01 and the line picker of the work bench. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesmanCustomerJobsTest extends WithStubServer {
    /**
     * Set anew by openTheLines before every test. The tests use its shadow's
     * getNextStartedActivity to read what a tap on the picker started, so taps meant to leave the
     * picker must be made on this instance.
     */
    private Activity lines;

    /** Classes after this one find no rep signed in (the signed-in user is a static of UserManager). */
    @AfterClass
    public static void logOut() {
        // Runs once, after every test of the class has run, not after each test.
        UserManager.getInstance().logoutUser();
    }

    /**
     * The line picker as the work bench opens it for a rep who is no partner: no extras. The screens of earlier tests leave
     * the default bus (they would answer the location events too).
     */
    @Before
    public void openTheLines() throws Exception {
        // Setting the static field to null through reflection makes the next EventBus.getDefault()
        // build a new bus. Subscribers still registered on the old instance no longer receive
        // anything posted from this test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Granted before any screen is built, because locate later simulates a fix on the
        // LocationManager and these are the permissions Android location access needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Must run before the picker is built so that the screen starts with rep01 already signed
        // in.
        DriverJobsTest.login("rep01");
        // setup() drives create, start, postCreate, resume and visible, so the picker's views
        // exist and can be tapped right away.
        lines = Robolectric.buildActivity(ActivityDSRChooseLine.class, new Intent()).setup().get();
    }

    /** The stores of the first line, as FragmentStoreLineItem lists them. */
    private RecyclerView stores() throws Exception {
        // The pager's first child is the page of the first line. It holds its own list under
        // R.id.recyclerview.
        ViewGroup pages = lines.findViewById(R.id.view_pager);
        // Two things are awaited: that the page is attached at all, and that its adapter reports
        // at least one store. The list fills after the page loads, so checking the adapter alone
        // could find no page.
        await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        RecyclerView stores = pages.getChildAt(0).findViewById(R.id.recyclerview);
        // A RecyclerView only creates child views when it is laid out. Without this, getChildAt(i)
        // in openStore would return null even though the adapter has items.
        layout(stores);
        return stores;
    }

    /** A tap on a store of the line opens its info, which shows once the customer detail is in. */
    private Activity openStore(int i) throws Exception {
        // Child index i equals adapter position i only while the list is unscrolled, which holds
        // for the list stores() has just laid out.
        tap(stores().getChildAt(i));
        // The intent the tap recorded on the picker is replayed into a new ActivityCustomInfoV2. A
        // second call to getNextStartedActivity would return the next intent, not this one.
        Activity info = Robolectric.buildActivity(ActivityCustomInfoV2.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tv_customer_name);
        // The name is filled only once the customer detail has loaded. Waiting on it means callers
        // see a loaded screen, not just a built one.
        await(() -> name.getText().length() > 0);
        return info;
    }

    /** The store's sign-in needs no photo for the seed's customer (photo_sign empty): located, then confirmed. */
    @Test
    @Config(shadows = DriverJobsTest.FixedGeocoder.class)
    public void aLineListsItsStoresAndAStoreShowsItsInfoAndSignsInAVisit() throws Exception {
        // The seed's first line holds two stores. Position 0 is "Corner Shop" here, and position 1
        // is "Green Grocer" in the photo sign-in test.
        assertEquals(2, stores().getAdapter().getItemCount());
        Activity info = openStore(0);
        // layout_info_02 can become visible after the name is filled, so it gets its own wait
        // before the assertions.
        await(() -> info.findViewById(R.id.layout_info_02).getVisibility() == View.VISIBLE);
        assertEquals("Corner Shop", ((TextView) info.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_info_02).getVisibility());

        // locate taps the sign button and then answers the location request. The sign dialog only
        // shows after that, hence the wait on signDialog().
        locate(info, R.id.tv_sign);
        await(() -> signDialog() != null);
        // Confirming sends the visit. dialogMessage is then expected to return the server's
        // sign-in message.
        tap(signDialog().findViewById(R.id.tv_confirm));
        assertEquals("亲，您在本店今天定位签到成功。谢谢！", dialogMessage());
    }

    /** The store sign-in dialog once it shows (a loading dialog may show after it). */
    private static DSRStoreSignDialog signDialog() {
        // Returns the first shown DSRStoreSignDialog that is still showing, or null. The await
        // calls in the tests treat null as "not yet".
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DSRStoreSignDialog && d.isShowing()) return (DSRStoreSignDialog) d;
        return null;
    }

    /** Taps the view and answers the location request it starts with a fix. */
    private static void locate(Activity screen, int view) throws Exception {
        // Taken from the application so that it is the same LocationManager the screens ask for
        // updates.
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The network provider is enabled before the tap so that the screen's request is made
        // against an enabled provider.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        tap(screen.findViewById(view));
        // Lets the tap's work run so the location listener is registered before the fix is sent.
        // simulateLocation reaches only the listeners present at that moment, so these steps must
        // stay in this order.
        idle();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        // Delivers the fix built just above to the listeners registered on the network provider.
        shadowOf(lm).simulateLocation(fix);
    }

    /** The customer info's sales page (second tab) loads the month's sales targets (sales_collect) and ordered items when it is shown. */
    @Test
    public void theSalesTabShowsTheCustomersTargets() throws Exception {
        Activity info = openStore(0);
        // The tab bar is the rl_recycler nested inside hef_float_view. Adapter position 1 is the
        // second tab, the sales page.
        RecyclerView tabs = info.findViewById(R.id.hef_float_view).findViewById(R.id.rl_recycler);
        // The wait covers the tab strip being laid out and bound, since
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        await(() -> tabs.findViewHolderForAdapterPosition(1) != null);
        tap(tabs.findViewHolderForAdapterPosition(1).itemView);
        ViewGroup pager = info.findViewById(R.id.view_pager);
        // A one-element array because the lambda can only capture effectively final locals. The
        // scan below writes its result into slot 0.
        RecyclerView[] rows = new RecyclerView[1];
        await(() -> {
            // The pager may hold several pages at once. Each page's list is checked, and the last
            // one found with rows is kept.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView r = pager.getChildAt(i).findViewById(R.id.recyclerview);
                if (r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0) rows[0] = r;
            }
            return rows[0] != null;
        });
        // Two rows are expected. The first row carries a nested rl_target list with the target
        // figures.
        assertEquals(2, rows[0].getAdapter().getItemCount());
        layout(rows[0]);
        RecyclerView figures = rows[0].getChildAt(0).findViewById(R.id.rl_target);
        // The nested list is laid out on its own, because laying out the outer list does not
        // guarantee children for the inner one.
        layout(figures);
        assertEquals(2, figures.getAdapter().getItemCount());
        assertEquals("Name 1", ((TextView) figures.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The value shows with two decimals, so a seed amount of 12.5 reads "12.50".
        assertEquals("12.50", ((TextView) figures.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        // Scrolls the outer layout to the tab bar's top so that the screenshot shows the sales
        // page, not the header.
        info.findViewById(R.id.scrollerLayout).scrollTo(0, info.findViewById(R.id.hef_float_view).getTop());
        shot(info.getWindow().getDecorView(), "ActivityCustomInfoV2_sales");
    }

    /** The older customer info as FragmentMainDG opens it for a store; its company tasks open the task detail. */
    @Test
    public void aCompanyTaskOfTheCustomerInfoOpensItsDetail() throws Exception {
        // Item 0 of the store list's adapter is the store model. It is passed to the older info
        // screen under the customItem key.
        Object store = ((BaseQuickAdapter<?, ?>) stores().getAdapter()).getItem(0);
        // Navigating with the picker as context makes the picker's shadow record the intent, which
        // the next line reads.
        ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO").withObject("customItem", store).navigation(lines);
        Activity info = Robolectric.buildActivity(ActivityCustomInfo.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        RecyclerView tasks = info.findViewById(R.id.rl_recycler_task);
        // Tasks load after the screen is built, so the count is awaited before it is checked.
        await(() -> tasks.getAdapter().getItemCount() > 0);
        assertEquals(2, tasks.getAdapter().getItemCount());
        // Laid out so that getChildAt(1) below returns the second task row.
        layout(tasks);
        assertEquals("Event title 2", ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_text3)).getText().toString());

        // Tapped before the second task row is opened, and on the same screen.
        tap(info.findViewById(R.id.layout_condition_02));
        tap(tasks.getChildAt(1));
        Activity task = Robolectric.buildActivity(ActivityCustomTaskDetail.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("Event title 2", ((EditText) task.findViewById(R.id.et_title)).getText().toString());
        assertEquals("Event detail 2", ((EditText) task.findViewById(R.id.et_content)).getText().toString());
        assertEquals("Event comments 2", ((EditText) task.findViewById(R.id.et_remark)).getText().toString());
        // The task date shows as year-month-day.
        assertEquals("2024-05-02", ((TextView) task.findViewById(R.id.tv_date)).getText().toString());
        shot(task.getWindow().getDecorView(), "ActivityCustomTaskDetail");
    }

    /** The older customer info lists the customer's recent orders; a row opens that order. */
    @Test
    public void anOrderRecordOfTheCustomerInfoOpensTheOrder() throws Exception {
        Object store = ((BaseQuickAdapter<?, ?>) stores().getAdapter()).getItem(0);
        ARouter.getInstance().build("/app/ACTIVITY_URL_CUSTOM_INFO").withObject("customItem", store).navigation(lines);
        Activity info = Robolectric.buildActivity(ActivityCustomInfo.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        RecyclerView orders = info.findViewById(R.id.rl_recycler_order);
        await(() -> orders.getAdapter().getItemCount() > 0);
        // The screenshot is taken once orders have arrived and before the row is tapped, so it
        // shows the list as loaded.
        shot(info.getWindow().getDecorView(), "ActivityCustomInfo");
        layout(orders);
        tap(orders.getChildAt(0));
        // The order row starts a screen with the order's trans_id extra, which is "101" for the
        // seed's first order.
        assertEquals("101", shadowOf(info).getNextStartedActivity().getStringExtra("trans_id"));
    }

    /** A customer whose sign-in needs a photo (photo_sign Y, one at least): the photo is taken, uploaded and sent with the visit; then the store's location is collected. */
    @Test
    @Config(shadows = DriverJobsTest.FixedGeocoder.class)
    public void aSignInThatNeedsAPhotoTakesOneAndTheStoreLocationIsCollected() throws Exception {
        // Permissions for vibration, camera and storage are added on top of the location ones from
        // openTheLines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // matisse.dir is set to the folder of ServiceJobsTest's picked picture before
        // MatisseActivity is answered further down.
        System.setProperty("matisse.dir", ServiceJobsTest.pickedPicture().getParent());
        // Store position 1 is the seed customer whose sign-in asks for a photo.
        Activity info = openStore(1);
        assertEquals("Green Grocer", ((TextView) info.findViewById(R.id.tv_customer_name)).getText().toString());

        locate(info, R.id.tv_sign);
        await(() -> signDialog() != null);
        DSRStoreSignDialog sign = signDialog();
        // ll_sign_choose_pic is shown only for a customer that needs a photo. For store 0 the
        // dialog goes straight to confirm.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.ll_sign_choose_pic).getVisibility());
        RecyclerView pics = sign.findViewById(R.id.rl_recycler_pics);
        layout(pics);
        // The first cell of the dialog's picture list is tapped to start the picker.
        tap(pics.getChildAt(0).findViewById(R.id.rl_content));
        idle();
        // ServiceJobsTest.answer replies to the MatisseActivity started from info with the picked
        // picture.
        ServiceJobsTest.answer(info, MatisseActivity.class);
        // getReallyMediaSize counts the pictures actually chosen. The adapter count is checked
        // only after this reaches 1.
        await(() -> sign.getReallyMediaSize() == 1);
        shot(sign.getWindow().getDecorView(), "DSRStoreSignDialog_photo");
        assertEquals(1, pics.getAdapter().getItemCount());

        tap(sign.findViewById(R.id.tv_confirm));
        assertEquals("亲，您在本店今天定位签到成功。谢谢！", dialogMessage());

        // The same locate helper, this time on the store-location field, after the visit is
        // signed.
        locate(info, R.id.txt_input_location);
        // The toast shows once the location has been collected. Waiting on its text avoids reading
        // an earlier toast.
        await(() -> "定位成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("定位成功", ShadowToast.getTextOfLatestToast());
    }

    /** A good found by the search shows its supplier; the customer info's store detail shows the customer. */
    @Test
    public void aFoundGoodShowsItsSupplierAndTheStoreDetailShowsTheCustomer() throws Exception {
        // The keywords extra is what the search screen's caller sends. "Water" matches one good in
        // the seed, as the count check in the next test shows.
        Activity search = Robolectric.buildActivity(ActivityCustomSearchList.class, new Intent().putExtra("keywords", "Water")).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        await(() -> found.getAdapter().getItemCount() > 0);
        layout(found);
        tap(found.getChildAt(0));
        // Built from the intent the row tap recorded on the search screen.
        Activity supplier = Robolectric.buildActivity(ActivityCustomSearchDTIInfo.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("供应商名称：North Distributor", ((TextView) supplier.findViewById(R.id.tv_text1)).getText().toString());
        assertEquals("客服QQ：800001", ((TextView) supplier.findViewById(R.id.tv_text3)).getText().toString());

        // Same picker, so openStore(0) still opens "Corner Shop" after the search screens.
        Activity info = openStore(0);
        tap(info.findViewById(R.id.tv_custom_detail));
        Activity detail = Robolectric.buildActivity(ActivityCustomInfoDetail.class, shadowOf(info).getNextStartedActivity()).setup().get();
        TextView num = detail.findViewById(R.id.tv_customer_num);
        // The customer number fills only after the detail loads.
        await(() -> num.getText().length() > 0);
        assertEquals("CUST001", num.getText().toString());
        // Both screenshots are taken after the awaited load, so they show filled screens.
        shot(supplier.getWindow().getDecorView(), "ActivityCustomSearchDTIInfo");
        shot(detail.getWindow().getDecorView(), "ActivityCustomInfoDetail");
        assertEquals("Corner Shop", ((TextView) detail.findViewById(R.id.tv_customer_name)).getText().toString());
    }

    /**
     * Three entries of the picker in turn: img_more opens the store search, a goods search is
     * built directly with its keywords, and txt_more opens the real-time performance list.
     */
    @Test
    public void storeSearchGoodsSearchAndRealTimePerformanceList() throws Exception {
        tap(lines.findViewById(R.id.img_more));
        Activity storeSearch = Robolectric.buildActivity(ActivitySearchStoreLine.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        EditText key = storeSearch.findViewById(R.id.et_search);
        key.setText("Corner");
        // Sends the keyboard's search action to the field, the same way a user pressing search on
        // the keyboard would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView stores = storeSearch.findViewById(R.id.recyclerview);
        await(() -> stores.getAdapter().getItemCount() > 0);
        // Only one seed store matches "Corner".
        assertEquals(1, stores.getAdapter().getItemCount());
        shot(storeSearch.getWindow().getDecorView(), "ActivitySearchStoreLine");

        Intent goods = new Intent().putExtra("keywords", "Water");
        RecyclerView found = Robolectric.buildActivity(ActivityCustomSearchList.class, goods).setup().get().findViewById(R.id.recyclerview);
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());

        // The picker is still usable after the other screens were built, because those screens
        // were created separately and never replaced it.
        tap(lines.findViewById(R.id.txt_more));
        Activity performance = Robolectric.buildActivity(ActivityRealTimePerformance.class, shadowOf(lines).getNextStartedActivity()).setup().get();
        RecyclerView ranks = performance.findViewById(R.id.recyclerview);
        await(() -> ranks.getAdapter().getItemCount() > 0);
        // The performance ranks list holds two rows for the seed.
        assertEquals(2, ranks.getAdapter().getItemCount());
    }

    /** A new remark as the customer info's "add remark" opens it, with the seed customer's photo limits (2 and 2). */
    @Test
    public void aRemarkWithTwoPhotosIsAdded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A fresh temporary directory holds exactly the two pictures that the limit of 2 needs.
        File dir = Files.createTempDirectory("pics").toFile();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            Files.write(new File(dir, name).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        }
        // The picker answer below is pointed at this directory.
        System.setProperty("matisse.dir", dir.getPath());
        // minPicNum and maxPicNum are both 2, so the remark can only be saved with exactly two
        // pictures.
        Activity remark = Robolectric.buildActivity(ActivityCustomRemark.class,
                new Intent().putExtra("minPicNum", 2).putExtra("maxPicNum", 2)).setup().get();
        ((EditText) remark.findViewById(R.id.et_title)).setText("Shelf");
        ((EditText) remark.findViewById(R.id.et_content)).setText("Restock the water");
        RecyclerView pics = remark.findViewById(R.id.rl_recycler_pics);
        // Laid out so that the first cell, the one that starts the picker, exists.
        layout(pics);
        tap(pics.getChildAt(0).findViewById(R.id.rl_content));
        idle();
        ServiceJobsTest.answer(remark, MatisseActivity.class);
        // Waits until both picked pictures are in the remark's picture list.
        await(() -> pics.getAdapter().getItemCount() == 2);

        tap(remark.findViewById(R.id.tv_done));
        // The success message comes from a dialog after the server's answer. latestDialogMessage
        // is polled until it matches.
        await(() -> "添加成功".equals(latestDialogMessage()));
        assertEquals("添加成功", latestDialogMessage());
    }

    /** Saves what the view draws as target/screens/NAME.png. */
    private static void shot(View root, String name) throws Exception {
        // Lets pending layout finish first. createBitmap throws IllegalArgumentException when the
        // root's width or height is 0.
        idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when the folder already exists, and that result is ignored.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
