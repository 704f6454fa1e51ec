/*
 * Walks the sales rep's customers, visits, new customers, goods and "my" tab, starting from a real
 * login in mainAsRep(). Navigation is followed with next(), which polls the started-intent queues
 * of both the activity and the application until the named screen appears; start() then builds
 * that screen. List contents are read through BaseQuickAdapter data with rows() and item(). row()
 * measures and lays out a RecyclerView itself, so findViewByPosition has laid-out children to
 * return. Filter choices travel between screens through the DsrManager singleton. freshStatics
 * re-points ARouter's static context before and after every test.
 */
package com.gartarel.zhidingbao.dsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.external.eventbus.events.EventCustomerSelect;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropLoadBean;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCommonCustomer;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerAdd;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerAnalyse;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSortSetting;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityNewCustomers;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySelectCustomer;
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.BasePagerAdapter;
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CancelVisitDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustomerHandlersDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.SelectorSingleDialog;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sales-rep customers, visits, new customers, goods and my tab, opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class DsrCustomersTest extends WithStubServer {
    /** ARouter keeps the Application of the first test, and a navigation without a context goes through it. */
    @Before
    @After
    public void freshStatics() throws ClassNotFoundException {
        // _ARouter is loaded by name and its private static mContext is overwritten through
        // ReflectionHelpers with the current test's Application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    @Test
    public void customersTabSortsBySalesAndFiltersByStoreType() {
        FragmentActivity main = mainAsRep();
        tap(main.findViewById(R.id.tabbutton_2));
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_2).getView();
        RecyclerView index = tab.findViewById(R.id.rl_info);
        // Waits for both the customer list and the rl_info index to hold two entries before
        // sorting.
        await(() -> rows(tab.findViewById(R.id.contentRecyclerView)) == 2 && index.getAdapter().getItemCount() == 2);
        // After this sort, Green Grocer must be first in the adapter's data.
        tap(tab.findViewById(R.id.btn_sort_03));
        RecyclerView customers = tab.findViewById(R.id.contentRecyclerView);
        assertEquals("Green Grocer", ((CustomerOverallBBean) item(customers, 0)).customer_name);
        idle();
        // Besides the data order, checks that the first row was actually laid out with a non-zero
        // size.
        assertTrue(customers.getChildAt(0) != null && customers.getChildAt(0).getWidth() > 0 && customers.getChildAt(0).getHeight() > 0);

        idle();
        tap(tab.findViewById(R.id.btn_filter));
        // The filter screen is matched by class-name suffix, so "ActivityCustomerFilterV" must be
        // the full simple name.
        Activity filter = start(next(main, "ActivityCustomerFilterV"));
        TagFlowLayout storeTypes = filter.findViewById(R.id.flowLayout1);
        // Three store-type tags are expected. Tapping the second one and confirming stores STO001
        // in DsrManager's customer filter params and finishes the filter screen.
        assertEquals(3, storeTypes.getChildCount());
        tap(storeTypes.getChildAt(1));
        tap(filter.findViewById(R.id.btn_confirm));
        assertEquals("STO001", DsrManager.Companion.getInstance().getCustomerFilterParams().store_type_num);
        assertTrue(filter.isFinishing());
        // The tab reloads using the shared filter params and drops to the single matching
        // customer.
        await(() -> rows(tab.findViewById(R.id.contentRecyclerView)) == 1);
        assertEquals("Corner Shop", ((CustomerOverallBBean) item(tab.findViewById(R.id.contentRecyclerView), 0)).customer_name);
    }

    @Test
    public void customersTabSearchesACustomerByName() {
        FragmentActivity main = mainAsRep();
        tap(main.findViewById(R.id.tabbutton_2));
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_2).getView();
        await(() -> rows(tab.findViewById(R.id.contentRecyclerView)) == 2);
        tap(tab.findViewById(R.id.btn_search));
        // Advances the main looper's clock by three seconds, so delayed work posted after the
        // search button runs before the field is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        EditText search = tab.findViewById(R.id.et_search);
        tap(search);
        search.setText("grocer");
        // Sends the keyboard's search action directly, as pressing search on the soft keyboard
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The lowercase "grocer" must match Green Grocer alone, leaving one row.
        await(() -> rows(tab.findViewById(R.id.contentRecyclerView)) == 1);
        assertEquals("Green Grocer", ((CustomerOverallBBean) item(tab.findViewById(R.id.contentRecyclerView), 0)).customer_name);
    }

    @Test
    public void aLongPressedCustomerJoinsAGroup() {
        FragmentActivity main = mainAsRep();
        tap(main.findViewById(R.id.tabbutton_2));
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_2).getView();
        await(() -> row(tab.findViewById(R.id.contentRecyclerView), 0) != null);
        // The long-press goes to the row's layout_row view, which is what opens
        // CustomerHandlersDialog.
        row(tab.findViewById(R.id.contentRecyclerView), 0).findViewById(R.id.layout_row).performLongClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomerHandlersDialog);
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_group));
        // The confirm button is found by its "确定" text through withText, searching the newest
        // dialog's whole view tree.
        await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> "分组成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分组成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortSettingMovesACustomerDownAndRenamesAGroup() {
        Activity sort = start(new Intent().putExtra("monthly", "2026-12"), ActivityCustomerSortSetting.class);
        RecyclerView groups = sort.findViewById(R.id.recyclerview_prop);
        // Waits for three groups and two customers, and for the first customer row to be laid out
        // so its button can be tapped.
        await(() -> rows(groups) == 3 && rows(sort.findViewById(R.id.recyclerview)) == 2 && row(sort.findViewById(R.id.recyclerview), 0) != null);
        RecyclerView customers = sort.findViewById(R.id.recyclerview);
        // Moving the first customer down swaps the two, leaving Corner Shop at index 1.
        tap(row(customers, 0).findViewById(R.id.btn_move_down));
        assertEquals("Corner Shop", ((CustomerOverallBBean) item(customers, 1)).customer_name);

        // rb_group switches the screen to group editing before the first group's edit button is
        // tapped.
        tap(sort.findViewById(R.id.rb_group));
        tap(row(groups, 0).findViewById(R.id.layout_edit));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_name)).setText("Best shops");
        tap(rename.findViewById(R.id.bt_confirm));
        idle();
        assertTrue(!rename.isShowing());
        // The renamed group must show up as the first group's group_name once the rename has gone
        // through.
        await(() -> "Best shops".equals(((CustomerPropBean) item(groups, 0)).group_name));
    }

    @Test
    public void aSortSettingRecreatedAfterARotationShowsTheMonthsCustomersOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCustomerSortSetting.class).putExtra("monthly", "2026-12");
        // The controller is kept so that recreate() can rebuild the activity as after a rotation.
        ActivityController<ActivityCustomerSortSetting> controller = Robolectric.buildActivity(ActivityCustomerSortSetting.class, intent).setup();
        await(() -> rows(controller.get().findViewById(R.id.recyclerview)) == 2);
        FragmentActivity sort = controller.recreate().get();
        await(() -> rows(sort.findViewById(R.id.recyclerview)) == 2);
        // Exactly two fragments must remain after recreation, so no second set of pages may pile
        // up on top of the restored ones.
        assertEquals(2, sort.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aMemberRemovedFromOneGroupStaysInTheOther() {
        Activity sort = start(new Intent().putExtra("monthly", "2026-12"), ActivityCustomerSortSetting.class);
        ViewPager pages = sort.findViewById(R.id.view_pager);
        // The pager adapter is set asynchronously, so the wait covers both its presence and its
        // three pages.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        pages.setCurrentItem(1, false);
        await(() -> rows(members(pages, 1)) == 3);
        // Checks the first member of page 1 and deletes it; CUST002 then becomes the first of the
        // two left.
        tap(row(members(pages, 1), 0).findViewById(R.id.layout_check));
        tap(((BasePagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.btn_delete));
        await(() -> rows(members(pages, 1)) == 2);
        assertEquals("CUST002", ((CustomerPropLoadBean) item(members(pages, 1), 0)).data_id);
        pages.setCurrentItem(2, false);
        // Page 2 must still hold three members with CUST001 first, so the removal touched only
        // page 1's group.
        await(() -> rows(members(pages, 2)) == 3);
        assertEquals("CUST001", ((CustomerPropLoadBean) item(members(pages, 2), 0)).data_id);
    }

    /**
     * A page's fragment has no view until it is created. In that case this returns null, and
     * rows(null) gives 0, so awaits keep polling.
     */
    private static RecyclerView members(ViewPager pages, int page) {
        View shown = ((BasePagerAdapter) pages.getAdapter()).getItem(page).getView();
        return shown == null ? null : shown.findViewById(R.id.g_recyclerview);
    }

    @Test
    public void commonCustomerGoesBackToTheCostApplication() {
        Activity common = start(new Intent(), ActivityCommonCustomer.class);
        RecyclerView rows = common.findViewById(R.id.rl_customer);
        await(() -> rows(rows) > 0);
        tap(row(rows, 0).findViewById(R.id.layout_row));
        // The chosen customer comes back in the result intent as a Serializable CustApSubmitBean
        // under "submitBean".
        CustApSubmitBean chosen = (CustApSubmitBean) shadowOf(common).getResultIntent().getSerializableExtra("submitBean");
        assertEquals("CUST001", chosen.customer_num);
    }

    @Test
    public void customerDetailShowsTheCustomer() {
        Activity detail = start(new Intent().putExtra("customer_num", "CUST001"), ActivityCustomerDetail.class);
        TextView name = detail.findViewById(R.id.tv_customer_name);
        await(() -> name.getText().length() > 0);
        assertEquals("CUST001 Corner Shop", name.getText().toString());
    }

    @Test
    public void selectCustomerPostsTheTappedOne() {
        // A one-element array lets the subscriber hand the event back to the test method.
        Object[] got = new Object[1];
        Object subscriber = new Selected(got);
        // Registered before the screen starts so no post is missed, and unregistered in finally so
        // a failed assertion doesn't leave it on the default bus for later tests.
        EventBus.getDefault().register(subscriber);
        try {
            Activity select = start(new Intent().putExtra("fromBtn", "customer"), ActivitySelectCustomer.class);
            RecyclerView rows = select.findViewById(R.id.rl_customer);
            await(() -> rows(rows) == 2);
            tap(row(rows, 1));
            // EventBus delivers on the posting thread by default, so got[0] is already set when
            // the tap returns, provided the screen posts on the main thread.
            assertEquals("CUST002", ((EventCustomerSelect) got[0]).bean.customer_num);
            assertTrue(select.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void visitPlanIsJoinedAndCancelled() {
        Activity analyse = analyse();
        tap(analyse.findViewById(R.id.layout_btn_02));
        // The join-visit screen is opened from the analysis screen's second button and must finish
        // itself once the plan is confirmed.
        Activity join = start(next(analyse, "JoinVisitPlaneActivity"));
        ((EditText) join.findViewById(R.id.et_detail)).setText("Restock talk");
        tap(join.findViewById(R.id.btn_confirm));
        await(join::isFinishing);
        assertTrue(join.isFinishing());

        tap(analyse.findViewById(R.id.layout_btn_01));
        await(() -> ShadowDialog.getLatestDialog() instanceof CancelVisitDialog);
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        // Two planned visits are expected; the first is checked and the cancellation confirmed.
        await(() -> rows(list) == 2);
        tap(row(list, 0).findViewById(R.id.cb_checked));
        tap(plans.findViewById(R.id.tv_confirm));
        // Waits for a newer dialog that has a bt_confirm button, which carries the result message.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm) != null);
        assertEquals("拜访计划取消成功!!", latestDialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // Confirming the result dialog must finish the analysis screen as well.
        assertTrue(analyse.isFinishing());
    }

    @Test
    public void orderingForACustomerOpensItsMall() {
        Activity analyse = analyse();
        tap(analyse.findViewById(R.id.layout_btn_03));
        Intent mall = next(analyse, "ActivityAD");
        // The mall screen only needs to receive the swicthEntry extra for this test to pass.
        assertTrue(mall.hasExtra("swicthEntry"));
    }

    @Test
    public void newCustomerIsEnteredWithAStorePhotoAndSavedWithConsent() throws Exception {
        // Location permission is granted before the add screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity list = start(new Intent(), ActivityNewCustomers.class);
        RecyclerView customers = list.findViewById(R.id.recyclerview_list);
        await(() -> rows(customers) > 0);
        // The row count before adding; after the save, the list must grow past it.
        int before = rows(customers);
        tap(list.findViewById(R.id.btn_add));
        ActivityCustomerAdd add = (ActivityCustomerAdd) start(next(list, "ActivityCustomerAdd"));
        ((EditText) add.findViewById(R.id.iv_customer_name)).setText("New Shop");
        for (int id : new int[]{R.id.iv_sale_area, R.id.iv_item_type_num, R.id.iv_channel_type_num, R.id.iv_delivery_type, R.id.iv_pay_type}) {
            // The dialog that is newest before the tap is remembered, so the wait passes only when
            // a new SelectorSingleDialog opens for this field. Then its first option is picked.
            Dialog shown = ShadowDialog.getLatestDialog();
            tap(add.findViewById(id));
            await(() -> ShadowDialog.getLatestDialog() instanceof SelectorSingleDialog && ShadowDialog.getLatestDialog() != shown);
            tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_txt));
            idle();
        }
        // The chosen store type is shown as number and name joined by " - ".
        assertEquals("STO001 - Store type name 1", ((TextView) add.findViewById(R.id.iv_item_type_num)).getText().toString());

        tap(add.findViewById(R.id.iv_delivery_area));
        Dialog area = add.getPvCustomOptions().getDialog();
        NumberPicker province = wheels(area.getWindow().getDecorView()).get(0);
        // Calls the province wheel's change listener directly, with old and new index 0, because
        // setting a NumberPicker's value in code does not notify that listener.
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 0);
        tap(area.findViewById(R.id.tv_finish));
        // Province, city and district are joined with no separator.
        assertEquals("CentralSpringfieldOld Town", ((TextView) add.findViewById(R.id.iv_delivery_area)).getText().toString());
        ((EditText) add.findViewById(R.id.iv_delivery_address)).setText("1 Main Street");
        ((EditText) add.findViewById(R.id.iv_contact_name)).setText("Ann");
        ((EditText) add.findViewById(R.id.iv_contact_phone2)).setText("13800000009");

        RecyclerView materials = add.findViewById(R.id.rl_store_material);
        await(() -> rows(materials) == 2);
        // Taps the first picture cell inside the first material row's own picture list, which
        // starts the photo picker for a result.
        tap(row(row(materials, 0).findViewById(R.id.rl_pics), 0).findViewById(R.id.rl_content));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("store", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A three-byte temp file is handed back as the picker's only selected path.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(photo.getPath()))));
        await(() -> add.getMaterialAdapter().getData().get(0).medias != null);

        // Only the next new_customer.save call answers retcode -1, so the first submit raises the
        // "already exists" question and the confirmed resubmit gets the server's normal answer.
        server.answerOnce("new_customer.save", "{\"retcode\":-1,\"retmsg\":\"exists\"}");
        tap(add.findViewById(R.id.btn_submit));
        await(() -> "亲，该客户在IDS已存在，是否继续提交？".equals(latestDialogMessage()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        await(() -> "保存成功!!".equals(latestDialogMessage()));
        // After the save, the picked photo must have an http remote path, which shows it was
        // uploaded.
        assertTrue(add.getMaterialAdapter().getData().get(0).medias.get(0).remotePath.startsWith("http"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertEquals(1001, shadowOf(add).getResultCode());
        // The add screen's result code 1001 is passed back to the list by hand, and the list is
        // expected to reload and grow.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 1001, null);
        await(() -> rows(customers) > before);
        assertEquals("Y", add.getCustomerBean().consent_flag);
        assertTrue(rows(customers) > before);

        tap(row(customers, 0).findViewById(R.id.layout_row_item));
        ActivityCustomerAdd known = (ActivityCustomerAdd) start(next(list, "ActivityCustomerAdd"));
        // Tapping a listed customer reopens the add screen in edit mode: it is filled with that
        // customer, "New Kiosk", and its button reads "修改".
        assertEquals("New Kiosk", ((EditText) known.findViewById(R.id.iv_customer_name)).getText().toString());
        assertEquals("修改", ((TextView) known.findViewById(R.id.btn_submit)).getText().toString());
    }

    @Test
    public void theDeliveryAreaPickerLeftUnturnedSavesThePlaceItShows() {
        Activity list = start(new Intent(), ActivityNewCustomers.class);
        tap(list.findViewById(R.id.btn_add));
        ActivityCustomerAdd add = (ActivityCustomerAdd) start(next(list, "ActivityCustomerAdd"));
        // The area options must be loaded before the picker opens, or there is no place to show.
        await(() -> !add.getItemOptions01().isEmpty());
        tap(add.findViewById(R.id.iv_delivery_area));
        // Confirming without turning any wheel must save the place the wheels show first.
        tap(add.getPvCustomOptions().getDialog().findViewById(R.id.tv_finish));
        assertEquals("CentralSpringfieldOld Town", ((TextView) add.findViewById(R.id.iv_delivery_area)).getText().toString());
    }

    @Test
    public void goodsTabFiltersByBrandSortsAndOpensTheItemAnalysis() {
        FragmentActivity main = mainAsRep();
        tap(main.findViewById(R.id.tabbutton_3));
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_3).getView();
        RecyclerView goods = tab.findViewById(R.id.contentRecyclerView);
        await(() -> rows(goods) == 2);

        tap(tab.findViewById(R.id.btn_filter));
        Activity filter = start(next(main, "ActivityGoodsFilter"));
        // The first brand tag sets brand_num B01 in DsrManager's item filter params.
        tap(((TagFlowLayout) filter.findViewById(R.id.flowLayout2)).getChildAt(0));
        tap(filter.findViewById(R.id.btn_confirm));
        assertEquals("B01", DsrManager.Companion.getInstance().getItemFilterParams().brand_num);

        idle();
        tap(tab.findViewById(R.id.layout_edit));
        Activity sort = start(next(main, "ActivityGoodsSort"));
        await(() -> rows(sort.findViewById(R.id.recyclerview)) == 2);

        // Tapping a goods row opens the item analysis, which must show "Sparkling Water 500ml".
        tap(row(goods, 0).findViewById(R.id.layout_row));
        Activity analyse = start(next(main, "ActivityItemAnalyse"));
        TextView name = analyse.findViewById(R.id.tv_item_name);
        await(() -> name.getText().length() > 0);
        assertEquals("Sparkling Water 500ml", name.getText().toString());
    }

    @Test
    public void myTabRenamesOpensThePrivacyPageAndLogsOut() {
        FragmentActivity main = mainAsRep();
        tap(main.findViewById(R.id.tabbutton_5));
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.fragment_5).getView();
        TextView nickname = tab.findViewById(R.id.tv_nick_name);
        await(() -> nickname.getText().length() > 0);
        tap(tab.findViewById(R.id.ll_nick_name));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_password)).setText("Sammy");
        tap(edit.findViewById(R.id.bt_confirm));
        await(() -> "Sammy".contentEquals(nickname.getText()));
        assertEquals("Sammy", nickname.getText().toString());

        idle();
        tap(tab.findViewById(R.id.ll_securet));
        assertEquals("隐私政策", next(main, "ActivityWebDetail").getStringExtra("title"));

        idle();
        tap(tab.findViewById(R.id.btn_login_out));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The default of true makes the assertion pass only if the logout explicitly sends
        // isAutoLogin false.
        assertFalse(next(main, "ActivityLogin").getBooleanExtra("isAutoLogin", true));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null. contentEquals compares any CharSequence, including styled text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Collects NumberPickers in depth-first order and does not search inside a picker's own
     * children; index 0 is the first wheel, the province.
     */
    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    /**
     * Logs in as the rep first, then opens the analysis screen for CUST001 with both customer
     * numbers, and waits for the customer name to load.
     */
    private static Activity analyse() {
        Intent intent = new Intent().putExtra("monthly", "2026-12").putExtra("monthlyStr", "2026年12月")
                .putExtra("customer_num", "CUST001").putStringArrayListExtra("customerNums", new ArrayList<>(Arrays.asList("CUST001", "CUST002")));
        mainAsRep();
        Activity analyse = start(intent, ActivityCustomerAnalyse.class);
        TextView name = analyse.findViewById(R.id.tv_customer_name);
        await(() -> name != null && name.getText().length() > 0);
        return analyse;
    }

    public static class Selected {
        private final Object[] got;

        Selected(Object[] got) {
            this.got = got;
        }

        @Subscribe
        public void on(EventCustomerSelect event) {
            got[0] = event;
        }
    }

    /**
     * Logs in as rep01 through the real login screen and follows it to ActivityDSRMain.
     */
    static FragmentActivity mainAsRep() {
        Activity login = tapLogin(null, "rep01", "123456");
        return (FragmentActivity) start(next(login, "ActivityDSRMain"));
    }

    /** The next screen that the activity (or, for a navigation without a context, the application) starts. */
    static Intent next(Activity from, String screen) {
        // Each poll takes one intent from each queue. getNextStartedActivity removes what it
        // returns, so non-matching intents are dropped, and their short names are kept for the
        // failure message.
        Intent[] found = new Intent[1];
        StringBuilder seen = new StringBuilder();
        await(() -> {
            for (Intent intent : new Intent[]{shadowOf(from).getNextStartedActivity(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()})
                if (intent != null && intent.getComponent().getClassName().endsWith("." + screen)) found[0] = intent;
                else if (intent != null) seen.append(' ').append(intent.getComponent().getShortClassName());
            // If both queues hold a match in the same poll, the application's intent wins because
            // it is checked second.
            return found[0] != null;
        });
        assertTrue("opens " + screen + ", not" + seen, found[0] != null);
        return found[0];
    }

    static Activity start(Intent intent) {
        try {
            // The class to build is loaded from the intent's component name; a missing class fails
            // the test as an AssertionError.
            return start(intent, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity start(Intent intent, Class<? extends Activity> type) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static int rows(RecyclerView recycler) {
        // Counts the adapter's data list rather than getItemCount(), so header, footer and empty
        // views don't count. A null or non-BaseQuickAdapter list counts as 0.
        return recycler != null && recycler.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() : 0;
    }

    static View row(RecyclerView recycler, int position) {
        if (recycler == null) return null;
        int width = recycler.getResources().getDisplayMetrics().widthPixels;
        // Measures at the full screen width and at most 1920 px high, then lays out at the
        // measured height. A position beyond what fits is not laid out, so the result is null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, width, recycler.getMeasuredHeight());
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    static Object item(RecyclerView recycler, int position) {
        // Returns the raw data object at that position; the caller casts it to the entity type it
        // expects.
        return ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().get(position);
    }
}
