/*
 * Exercises the customer mall end to end under Robolectric, using the server, await, tap, idle and
 * layout provided by WithStubServer. The @Before method stores a warehouse, the distributor
 * settings and a CUST user for the screens to read. Each test then builds an activity, waits until
 * server data shows, and drives it with click, which taps and then runs the frame. The private
 * helpers walk the view tree to find views and collect their text, pick the newest dialog that is
 * still showing from ShadowDialog, locate fragment views, and read the cart badge number through
 * reflection on a cartBadge field.
 */
package com.gartarel.zhidingbao.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated;
import com.gartarel.zhidingbao.external.greendao.GreenDaoManager;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCouponDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomGetCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMyCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOfflineGoodList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionSuitDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUsuallyOrder;
import com.gartarel.zhidingbao.mvp.ui.adapter.AttentionGoodAdapter;
import com.gartarel.zhidingbao.mvp.ui.adapter.MyCouponListV1Adapter;
import com.gartarel.zhidingbao.mvp.ui.adapter.OfflineGoodAdapter;
import com.gartarel.zhidingbao.mvp.ui.adapter.holder.HomeBrandViewHolderOldV2;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentGoodOffline;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderOffline;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.ChooseGoodDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodFilterView;
import com.gartarel.zhidingbao.mvp.ui.widgets.GoodShareDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeAnnouncementDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeCouponDialog;
import com.google.gson.Gson;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.stx.xhb.xbanner.XBanner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

/** The shop user's mall against the stand-in server: main tabs, home, categories, coupons, promotions. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends WithStubServer {
    /** What the distributor switch leaves behind for the main screen: the warehouse and the distributor's settings. */
    @Before
    public void switchedDistributor() {
        // These entries go into PreferenceManager before every test, so each screen built
        // afterwards finds a warehouse and distributor settings.
        WarehouseEntry warehouse = new WarehouseEntry();
        warehouse.warehouse_num = "W01";
        PreferenceManager.getInstance().saveWarehouseEntry(warehouse);
        DTSwicthEntry dt = new DTSwicthEntry();
        dt.dt_category_level = 2;
        dt.find_invonhand_flag = "Y";
        PreferenceManager.getInstance().saveCurrentDTEntry(dt);
        // The user is a CUST account with customer CUST001. The offline tests later change
        // customer_num on this same object so that their stored rows stay apart.
        UserInfo shop = new UserInfo();
        shop.account_type = "CUST";
        shop.uid = "1001";
        shop.current_dt = new UserInfo.CurrentDT();
        shop.current_dt.customer_num = "CUST001";
        UserManager.getInstance().updateUserInfo(shop);
        // The account type is also set through its own call. goodDetailShowsStockToARep switches
        // it to DSR, and this method sets it back to CUST before the next test.
        UserManager.getInstance().updateUserAccoutType("CUST");
    }

    @Test
    public void mainShowsHomePartsAndExplosionTabsThenCategoriesAndBackTwiceLeaves() {
        // visible() attaches the window so that views get real sizes. The width check on the first
        // row below depends on this.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        TextView title = main.findViewById(R.id.txt_top_title);
        // The title from the server is the sign that the home data has arrived; the row count is
        // asserted straight after it with no further wait.
        await(() -> "Dt short name 1".contentEquals(title.getText()));
        RecyclerView rows = main.findViewById(R.id.rl_recycler);
        assertEquals(6, rows.getAdapter().getItemCount()); // search, hot sale, sets, special sessions, channels, brands
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth()); // each row takes the list's width
        String home = text(rows);
        // Each part is passed as the assertion message, so a failure names the part that is
        // missing.
        for (String part : new String[] {"Drinks", "Set name 1", "Channel title 2", "Brand B"}) assertTrue(part, home.contains(part));
        assertEquals(2, ((XBanner) main.findViewById(R.id.xbanner)).getRealCount());
        assertTrue(text(main.findViewById(R.id.magic_indicator)).contains("Column title 2"));
        // The explosion list is the rl_recycler inside the first page of view_pager.
        RecyclerView explosion = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0)).findViewById(R.id.rl_recycler);
        int firstPage = explosion.getAdapter().getItemCount();
        // Scrolling to the last loaded item is what the wait relies on: it passes only once the
        // item count has grown past the first page.
        explosion.scrollToPosition(firstPage - 1);
        await(() -> explosion.getAdapter().getItemCount() > firstPage);
        TextView column2 = (TextView) find(main.findViewById(R.id.magic_indicator), "Column title 2");
        View column2Tab = column2;
        while (!column2Tab.hasOnClickListeners()) column2Tab = (View) column2Tab.getParent();
        click(column2Tab);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Color.parseColor("#FF7D00"), column2.getCurrentTextColor()); // the tapped column's title is the one marked

        // tabbutton_2 switches to the categories tab. Its type list arrives later, so the wait
        // checks for an adapter holding exactly two types.
        click(main.findViewById(R.id.tabbutton_2));
        RecyclerView types = main.findViewById(R.id.rl_recycler_good_type);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);

        // One back press does not leave the app. It only shows the toast checked here, and idle
        // lets that toast post before it is read.
        main.onBackPressed();
        idle();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    /** Home brands shown again with fewer pages while a later page shows go back to the first page. */
    @Test
    public void homeBrandsShownAgainWithFewerPagesGoBackToTheFirst() {
        RecyclerView rows = Robolectric.buildActivity(ActivityMain.class).setup().visible().get().findViewById(R.id.rl_recycler);
        await(() -> text(rows).contains("Brand B"));
        // Adapter position 5 is the brands row, the sixth of the six home rows counted above.
        HomeBrandViewHolderOldV2 brands = (HomeBrandViewHolderOldV2) rows.findViewHolderForAdapterPosition(5);
        // Eleven brands are fed in so that the brand pager has more than one page, which lets
        // setCurrentItem(1) land on page 1.
        brands.setData(new Gson().fromJson("{\"hot_brand_list\":[" + String.join(",", Collections.nCopies(11, "{\"brand_name\":\"Brand\"}")) + "]}", HomePageEntryV1.class));
        brands.view_pager.setCurrentItem(1);
        // With a single brand there are fewer pages, and the holder must move back to page 0
        // rather than keep page 1.
        brands.setData(new Gson().fromJson("{\"hot_brand_list\":[{\"brand_name\":\"Brand A\"}]}", HomePageEntryV1.class));
        assertEquals(0, brands.view_pager.getCurrentItem());
    }

    /** The announcement closes onto the coupon pop-up; a coupon taken there reads "to use"; its row opens its detail. */
    @Test
    public void homeCouponPopUpTakesACouponAndOpensItsDetail() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        // The announcement dialog comes first. The coupon dialog shows only after the
        // announcement's close button is tapped.
        await(() -> dialog() instanceof HomeAnnouncementDialog);
        click(dialog().findViewById(R.id.iv_close));
        await(() -> dialog() instanceof HomeCouponDialog);
        RecyclerView coupons = dialog().findViewById(R.id.rl_recycler);
        await(() -> coupons.getChildCount() > 0);
        // Tapping the coupon area takes the coupon, and the row's text then changes to the label
        // polled in the next wait.
        click(row(coupons, 0).findViewById(R.id.ll_coupon));
        await(() -> text(row(coupons, 0)).contains("去使用"));

        // Tapping the whole row, rather than the coupon area, starts the detail screen; the intent
        // it started is built into ActivityCouponDetail.
        click(row(coupons, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        Activity coupon = Robolectric.buildActivity(ActivityCouponDetail.class, detail).setup().get();
        assertEquals("1.券规则号：CP05", ((TextView) coupon.findViewById(R.id.tv_text3)).getText().toString());
    }

    /** Joining a promotion and adding a set (the cart holds it: asked first) go to the cart; the badges follow. */
    @Test
    public void promotionAndSetGoodsGoToTheCartAndTheBadgesFollow() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // After the start-up cart count has loaded, an update with 0 is posted. The later wait for
        // a positive badge then depends on the join, not on the count loaded at start.
        await(() -> badge(main) > 0);
        EventBus.getDefault().post(new EventShopCartUpdated(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPromotionDetailV1.class).putExtra("prom_header_num", "PR01");
        Activity promotion = Robolectric.buildActivity(ActivityPromotionDetailV1.class, intent).setup().get();
        await(() -> ((RecyclerView) promotion.findViewById(R.id.rl_recycler_goods)).getAdapter().getItemCount() > 0);
        click(promotion.findViewById(R.id.txt_join));
        // Joining the promotion asks for confirmation, and bt_confirm accepts it.
        click(dialog().findViewById(R.id.bt_confirm));
        await(() -> badge(main) > 0);

        intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPromotionSuitDetail.class).putExtra("set_num", "SET001");
        Activity set = Robolectric.buildActivity(ActivityPromotionSuitDetail.class, intent).setup().get();
        // The set screen must show the set name and its own badge before the badge is reset by the
        // event that follows.
        await(() -> "Set name 1".contentEquals(((TextView) set.findViewById(R.id.tv_prom_name)).getText()) && badge(set) > 0);
        EventBus.getDefault().post(new EventShopCartUpdated(0));
        click(set.findViewById(R.id.btn_join));
        // Confirming the chooser meets the set already in the cart. The dialog text is awaited
        // first, and bt_confirm on that dialog goes ahead with the add.
        click(dialog().findViewById(R.id.ll_confirm));
        await(() -> dialogText().contains("购物车已有该套餐"));
        click(dialog().findViewById(R.id.bt_confirm));
        // Both the set screen's badge and the main screen's badge must rise after the add.
        await(() -> badge(set) > 0 && badge(main) > 0);
    }

    /** Each tab (unused, used, expired) lists the coupons of its own status. */
    @Test
    public void myCouponsListEachTabsOwnCoupons() {
        Activity coupons = Robolectric.buildActivity(ActivityMyCoupon.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.view_pager);
        // Three pages must exist and each must have rows or its empty note before any adapter is
        // read.
        await(() -> pager.getChildCount() == 3 && pagesLoaded(pager));
        java.util.Set<String> tabs = new java.util.HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            java.util.Set<String> statuses = new java.util.HashSet<>();
            // The statuses of one tab are collected into a set, so a set size of exactly one means
            // no tab mixes coupons of different statuses.
            for (CouponEntry c : ((MyCouponListV1Adapter) ((RecyclerView) pager.getChildAt(i).findViewById(R.id.recyclerview)).getAdapter()).getData()) statuses.add(c.status);
            assertEquals(1, statuses.size());
            tabs.addAll(statuses);
        }
        // Across the three tabs the statuses must be exactly N, Y and I, so each status has its
        // own tab and none is missing.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("N", "Y", "I")), tabs);
    }

    @Test
    public void promotionListOpensOnTheTabItIsSent() {
        // The position extra of 4 must select the fifth tab when the activity is created, before
        // any data has arrived.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPromotionListV1.class).putExtra("position", 4);
        Activity promotions = Robolectric.buildActivity(ActivityPromotionListV1.class, intent).setup().get();
        ViewPager pager = promotions.findViewById(R.id.view_pager);
        assertEquals(4, pager.getCurrentItem());
        await(() -> pagesLoaded(pager));
    }

    /** Goods detail: a favourite reads 已关注, turned off it leaves 我的关注 and turned on it stands there once; a good the cart holds is added after asking; the badge follows. */
    @Test
    public void goodDetailTogglesFavouriteAndAddsToCart() {
        Robolectric.buildActivity(ActivityMain.class).setup();
        Activity detail = goodDetail();
        TextView focus = detail.findViewById(R.id.tv_focus);
        // No wait is needed here: goodDetail returns only once the name shows, and the favourite
        // state is already on screen by then.
        assertEquals("已关注", focus.getText().toString());
        click(detail.findViewById(R.id.ll_focus));
        await(() -> "关注".contentEquals(focus.getText()));
        // favourites builds a new list screen on each call, so the count reflects the server's
        // list after the toggle.
        assertEquals(0, favourites("G1001"));
        click(detail.findViewById(R.id.ll_focus));
        await(() -> "已关注".contentEquals(focus.getText()));
        // The count must be one, not two: turning the favourite back on must not add a duplicate
        // row.
        assertEquals(1, favourites("G1001"));

        await(() -> badge(detail) > 0);
        // The badge is reset to 0 once it has loaded, so the final wait can only pass after this
        // add.
        EventBus.getDefault().post(new EventShopCartUpdated(0));
        click(detail.findViewById(R.id.bt_right));
        click(dialog().findViewById(R.id.ll_confirm));
        await(() -> dialogText().contains("已经存在购物车"));
        click(dialog().findViewById(R.id.bt_confirm));
        await(() -> badge(detail) > 0);
    }

    /** A rep whose account may see stock taps 查库存 on the detail: the stock per warehouse shows. */
    @Test
    public void goodDetailShowsStockToARep() {
        // Both changes act on the user held by UserManager, and the @Before method replaces that
        // user and sets the type back to CUST for the next test.
        UserManager.getInstance().getUserInfo().dsr_show_stock_flag = "Y";
        UserManager.getInstance().updateUserAccoutType("DSR");
        click(goodDetail().findViewById(R.id.ll_search_kc));
        await(() -> dialogText().contains("Main Warehouse（W01）"));
    }

    /** The 我的 tab opens My Orders: all of them, or on the tab of the state tapped. */
    @Test
    public void meTabOpensMyOrders() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        click(main.findViewById(R.id.tabbutton_4));
        // The all-orders entry is only checked for the class it starts; that activity is not
        // built.
        click(main.findViewById(R.id.ll_all_order));
        assertEquals(ActivityUserOrder.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.ll_order_need_pay));
        // The need-pay entry must open the order screen with its view_pager on tab 2.
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        // The 待收货 label is found by its text, then its parents are climbed until reaching the
        // direct child of rl_recycler_order, which is the grid cell that is tapped.
        View toReceive = find(main.findViewById(R.id.rl_recycler_order), "待收货");
        while (toReceive.getParent() != main.findViewById(R.id.rl_recycler_order)) toReceive = (View) toReceive.getParent();
        click(toReceive);
        Activity receive = Robolectric.buildActivity(ActivityUserOrder.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(3, ((ViewPager) receive.findViewById(R.id.view_pager)).getCurrentItem()); // the grid's 待收货 opens that tab
    }

    /** Goods detail: its unit's price, and the share poster with the good's code. */
    @Test
    public void goodDetailShowsItsPriceAndItsSharePosterDrawsTheCode() {
        Activity detail = goodDetail();
        // The price can sit anywhere in the window, so the text of the whole decor view is
        // searched.
        await(() -> text(detail.getWindow().getDecorView()).contains("¥ 2.50"));
        click(detail.findViewById(R.id.img_more));
        await(() -> dialog() instanceof GoodShareDialog);
        ImageView code = dialog().findViewById(R.id.iv_image_qrcode);
        // A bitmap drawable with a positive width shows that the code was drawn. The cast fails if
        // the image holds any other kind of drawable.
        assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);
    }

    /** A search word joins the history and opens the list, as its tag does; the list's filter picks a brand. */
    @Test
    public void searchKeepsItsHistoryAndTheListFiltersByBrand() {
        // The history is cleared first so that the flow layout holds only this search's word.
        PreferenceManager.getInstance().clearTaskStoreHistory();
        Activity search = Robolectric.buildActivity(ActivityGoodSearch.class).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("Juice");
        click(search.findViewById(R.id.txt_search));
        assertEquals("Juice", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
        ViewGroup history = search.findViewById(R.id.id_flowlayout);
        // text() puts a space after each child's text, so the single tag reads "Juice " and trim
        // leaves "Juice".
        assertEquals("Juice", text(history).trim());
        // Tapping the history tag must start the list with the same keyword, just as the search
        // button did.
        click(history.getChildAt(0));
        Intent again = shadowOf(search).getNextStartedActivity();
        assertEquals("Juice", again.getStringExtra("keyword"));

        ActivityGoodSearchList list = Robolectric.buildActivity(ActivityGoodSearchList.class, again).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rl_recycler);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // Because the activity is visible, rows have real sizes; a first row laid out with zero
        // height or width fails here.
        assertTrue(rows.getChildAt(0).getHeight() > 0 && rows.getChildAt(0).getWidth() > 0);
        click(list.findViewById(R.id.ll_filter_sort));
        // The filter opens as a popup window, so its content view is taken from the application's
        // latest popup rather than from the activity.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView sections = filter.findViewById(R.id.rl_recycler);
        await(() -> text(sections).contains("Brand A"));
        // The brand label's grandparent is the cell that is tapped to pick the brand.
        click((View) find(sections, "Brand A").getParent().getParent());
        click(filter.findViewById(R.id.tv_confirm));
        // After confirming, the activity's brand_num field must hold B01 for the picked brand, and
        // the list must fill again under that filter.
        assertEquals("B01", list.brand_num);
        await(() -> rows.getAdapter().getItemCount() > 0);
    }

    /** The list's filter tab asks its listener once for the filter sheet. */
    @Test
    public void theFilterTabCallsItsListenerOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodSearchList.class).putExtra("keyword", "Juice");
        GoodFilterView tabs = Robolectric.buildActivity(ActivityGoodSearchList.class, intent).setup().visible().get().findViewById(R.id.gfv_filter_view);
        List<String> calls = new java.util.ArrayList<>();
        // A dynamic proxy records the name of every listener method called, so one tap must
        // produce exactly onFilterMany and no other call.
        tabs.setiOnHomeNewsFilterListener((GoodFilterView.IOnHomeNewsFilterListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {GoodFilterView.IOnHomeNewsFilterListener.class}, (proxy, method, args) -> calls.add(method.getName())));
        click(tabs.findViewById(R.id.ll_filter_sort));
        assertEquals("[onFilterMany]", calls.toString());
    }

    /** Favourites: a search opens the matching list, whose cart button asks about a good the cart holds and shows a short answer; a ticked good is unfollowed. */
    @Test
    public void favouritesAreSearchedAndDeleted() {
        Activity search = Robolectric.buildActivity(ActivityUserAttentionGoodSearch.class).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("Chips");
        click(search.findViewById(R.id.tv_search));
        Activity found = Robolectric.buildActivity(ActivityUserAttentionGoodSearchList.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // The searched word must carry over into the search box of the result screen.
        assertEquals("Chips", ((TextView) found.findViewById(R.id.tv_search)).getText().toString());
        RecyclerView foundRows = found.findViewById(R.id.rl_recycler);
        await(() -> foundRows.getChildCount() > 0);
        // The next cart.adds reply is set for this one call. Its miss_item_msg is the text the
        // last dialog in this chain must show.
        server.answerOnce("cart.adds", "{\"retcode\":0,\"miss_item_count\":\"1\",\"miss_item_msg\":\"库存不足\"}");
        click(row(foundRows, 0).findViewById(R.id.iv_cart));
        await(() -> dialog() instanceof ChooseGoodDialog);
        String price = ((TextView) dialog().findViewById(R.id.tv_good_price_tj)).getText().toString();
        // The chooser's price must be a real amount: it starts with ¥, is not ¥0.00 and contains
        // no "null". The price string itself is the failure message.
        assertTrue(price, price.startsWith("¥") && !price.startsWith("¥0.00") && !price.contains("null"));
        click(dialog().findViewById(R.id.ll_confirm));
        await(() -> dialogText().contains("购物车中已有该商品"));
        click(dialog().findViewById(R.id.bt_confirm));
        await(() -> dialogText().contains("库存不足"));

        Activity favourites = Robolectric.buildActivity(ActivityUserAttentionGood.class).setup().visible().get();
        RecyclerView goods = favourites.findViewById(R.id.rl_recycler);
        await(() -> goods.getChildCount() > 0);
        // The row count is taken once the list has loaded, and after the delete steps the list
        // must have shrunk by exactly one.
        int before = goods.getAdapter().getItemCount();
        // txt_more is tapped before the row's tick box, then tv_confirm and the dialog's
        // bt_confirm carry out the delete.
        click(favourites.findViewById(R.id.txt_more));
        click(row(goods, 0).findViewById(R.id.cb_checked));
        click(favourites.findViewById(R.id.tv_confirm));
        click(dialog().findViewById(R.id.bt_confirm));
        await(() -> goods.getAdapter().getItemCount() == before - 1);
    }

    /** Get coupons: a coupon taken there reads "to use", and tapped again opens the goods it applies to. */
    @Test
    public void getCouponsTakesOneThenOpensItsGoods() {
        Activity center = Robolectric.buildActivity(ActivityCustomGetCoupon.class).setup().visible().get();
        RecyclerView coupons = center.findViewById(R.id.recyclerview);
        await(() -> coupons.getChildCount() > 0);
        click(row(coupons, 0).findViewById(R.id.ll_coupon));
        await(() -> text(row(coupons, 0)).contains("去使用"));
        // A second tap on the coupon that was just taken must start its goods list with coupon_num
        // CP01.
        click(row(coupons, 0).findViewById(R.id.ll_coupon));
        assertEquals("CP01", shadowOf(center).getNextStartedActivity().getStringExtra("coupon_num"));
    }

    /** Offline goods: downloaded and stored, a line switched to cases, two kept, one raised, one deleted, the rest ordered. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void offlineGoodsAreDownloadedKeptEditedDeletedAndOrdered() {
        // Stored offline goods are cleared so the download starts from empty. The tall h2000dp
        // screen keeps more rows laid out at once, since row() fails for any position without a
        // view holder.
        GreenDaoManager.Companion.getInstance(RuntimeEnvironment.getApplication()).clearOfflineGoods();
        FragmentActivity offline = Robolectric.buildActivity(ActivityOfflineGoodList.class).setup().visible().get();
        RecyclerView goods = fragment(offline, FragmentGoodOffline.class).findViewById(R.id.rl_recycler);
        await(() -> goods.getChildCount() > 1);
        // The unit label opens a dialog whose case option switches this line to cases. idle lets
        // the row redraw before its label is read.
        click(row(goods, 0).findViewById(R.id.tv_good_unit));
        click(dialog().findViewById(R.id.tv_case_uom));
        idle();
        assertEquals("box", ((TextView) row(goods, 0).findViewById(R.id.tv_good_unit)).getText().toString());
        // Rows 0 and 1 are ticked and saved, and the kept list in FragmentOrderOffline must then
        // show exactly those two.
        click(row(goods, 0).findViewById(R.id.cb_checked));
        click(row(goods, 1).findViewById(R.id.cb_checked));
        click(fragment(offline, FragmentGoodOffline.class).findViewById(R.id.tv_save_goods));

        RecyclerView kept = fragment(offline, FragmentOrderOffline.class).findViewById(R.id.rl_recycler);
        await(() -> kept.getChildCount() == 2);
        String quantity = ((TextView) row(kept, 0).findViewById(R.id.tv_good_quantity)).getText().toString();
        click(row(kept, 0).findViewById(R.id.bt_add));
        // bt_add only has to change the quantity text; the new value itself is not checked.
        assertTrue(!quantity.equals(((TextView) row(kept, 0).findViewById(R.id.tv_good_quantity)).getText().toString()));
        // A long press on the second kept line asks for deletion, and idle lets that dialog show
        // before its confirm is tapped.
        row(kept, 1).performLongClick();
        idle();
        click(dialog().findViewById(R.id.bt_confirm));
        await(() -> kept.getAdapter().getItemCount() == 1);

        TextView total = fragment(offline, FragmentOrderOffline.class).findViewById(R.id.tv_price);
        // The total must be non-zero before ordering, so the ¥0 asserted at the end comes from the
        // order removing the lines.
        assertTrue(!"¥0".equals(total.getText().toString()));
        click(fragment(offline, FragmentOrderOffline.class).findViewById(R.id.tv_save_goods));
        click(dialog().findViewById(R.id.bt_confirm));
        await(() -> kept.getAdapter().getItemCount() == 0 && dialogText().contains("添加购物车成功"));
        assertEquals("¥0", total.getText().toString()); // the ordered goods leave the total
    }

    /** An offline good's price raised above its list price stays as entered when its row is drawn again. */
    @Test
    public void aRaisedOfflinePriceStaysAsEnteredWhenItsRowIsDrawnAgain() {
        UserManager.getInstance().getUserInfo().current_dt.customer_num = "CUST009"; // its own customer, out of the other offline test's lists
        // The single good allows a flexible price (dsr_flow_price_flag Y), with price_min 2.00 and
        // price_max 4.00 around the 2.50 list price, so the 3.00 entered below is above the list
        // price but inside the range.
        GreenDaoManager.Companion.getInstance(RuntimeEnvironment.getApplication()).insertOfflineGoods(Collections.singletonList(new Gson().fromJson("{\"iid\":\"9\",\"num\":\"1\","
                + "\"case_conversion_rate\":\"12\",\"dsr_flow_price_flag\":\"Y\",\"uom_price_list\":[{\"uom\":\"瓶\",\"price\":\"2.50\",\"price_min\":\"2.00\",\"price_max\":\"4.00\"}]}", GoodItemOffline.class)));
        RecyclerView goods = fragment(Robolectric.buildActivity(ActivityOfflineGoodList.class).setup().visible().get(), FragmentGoodOffline.class).findViewById(R.id.rl_recycler);
        await(() -> goods.getChildCount() == 1);
        click(row(goods, 0).findViewById(R.id.tv_modify_price));
        ((TextView) dialog().findViewById(R.id.et_price)).setText("3.00");
        click(dialog().findViewById(R.id.tv_confirm));
        // notifyItemChanged rebinds the row, which is the redraw under test; the dsr price that
        // was entered must survive it.
        goods.getAdapter().notifyItemChanged(0);
        idle();
        assertEquals("3.00", ((OfflineGoodAdapter) goods.getAdapter()).getItem(0).getDsr_price());
    }

    /** A kept offline line whose list price differs from its net price is totalled at the list price its row shows. */
    @Test
    public void aKeptOfflineLineIsTotalledAtTheListPriceItsRowShows() {
        UserManager.getInstance().getUserInfo().current_dt.customer_num = "CUST009"; // its own customer, out of the other offline test's lists
        // The saved line has num 2, net_price 2.00 and a list price of 2.50 for its one unit.
        GreenDaoManager.Companion.getInstance(RuntimeEnvironment.getApplication()).saveOfflineOrderGoods2(Collections.singletonList(new Gson().fromJson("{\"iid\":\"9\",\"num\":\"2\","
                + "\"net_price\":\"2.00\",\"customer_num\":\"CUST009\",\"uom_price_list\":[{\"uom\":\"瓶\",\"price\":\"2.50\"}]}", GoodItemOffline.class)));
        View kept = fragment(Robolectric.buildActivity(ActivityOfflineGoodList.class).setup().visible().get(), FragmentOrderOffline.class);
        await(() -> text(kept).contains("¥ 2.50/瓶"));
        // The total uses the list price: 2 × 2.50 = ¥5.00, not 2 × 2.00 = ¥4.00 at the net price.
        assertEquals("¥5.00", ((TextView) kept.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void favouritesAndUsuallyOrderedGoodsAreListed() {
        // Both screens use the rl_recycler id, so the one loop waits for each list in turn to
        // fill.
        for (Class<? extends Activity> type : java.util.Arrays.asList(ActivityUserAttentionGood.class, ActivityUsuallyOrder.class)) {
            RecyclerView list = Robolectric.buildActivity(type).setup().get().findViewById(R.id.rl_recycler);
            await(() -> list.getAdapter().getItemCount() > 0);
        }
    }

    /** A special session's list, opened with its act_uid as the home page does, offers its 分享 button. */
    @Test
    public void aSessionListWithItsActUidOffersSharing() {
        // Opening the list with only act_uid, as the home page does, must show the share button at
        // creation; the wait then lets the rows load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodSearchList.class).putExtra("act_uid", "123456");
        ActivityGoodSearchList list = Robolectric.buildActivity(ActivityGoodSearchList.class, intent).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_share).getVisibility());
        await(() -> ((RecyclerView) list.findViewById(R.id.rl_recycler)).getAdapter().getItemCount() > 0);
    }

    /** A search lists the goods it names; one tapped goes to the cart as itself: the chooser shows it and the badge counts it. */
    @Test
    public void aFoundGoodTappedGoesToTheCart() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        await(() -> badge(main) > 0);
        // before is the badge number once the start-up cart count has loaded, and the add is
        // measured against it.
        int before = badge(main);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodSearchList.class).putExtra("keyword", "Biscuits");
        RecyclerView rows = Robolectric.buildActivity(ActivityGoodSearchList.class, intent).setup().visible().get().findViewById(R.id.rl_recycler);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // The rows are laid out before the tap so that row 0 has a view holder.
        layout(rows);
        click(row(rows, 0).findViewById(R.id.iv_cart));
        // The chooser must show the searched good's case item before the quantity is typed.
        await(() -> dialog() instanceof ChooseGoodDialog && dialogText().contains("Biscuits Case"));
        ((TextView) dialog().findViewById(R.id.et_num)).setText("5");
        click(dialog().findViewById(R.id.ll_confirm));
        // The badge must rise by exactly one: one good is added, whatever its quantity of 5.
        await(() -> badge(main) == before + 1);
    }

    /** 常订商品: a good's cart icon opens the chooser, whose confirm puts the good in the cart. */
    @Test
    public void aUsuallyOrderedGoodGoesBackToTheCart() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        await(() -> badge(main) > 0);
        int before = badge(main);
        RecyclerView rows = Robolectric.buildActivity(ActivityUsuallyOrder.class).setup().visible().get().findViewById(R.id.rl_recycler);
        await(() -> rows.getAdapter().getItemCount() > 1);
        // Row 1 is tapped, which is why the wait above requires more than one row.
        click(row(rows, 1).findViewById(R.id.iv_cart));
        await(() -> dialog() instanceof ChooseGoodDialog);
        click(dialog().findViewById(R.id.ll_confirm));
        await(() -> badge(main) == before + 1);
    }

    /** 常订商品: a spec picked in a good's chooser brings that spec's good into the chooser. */
    @Test
    public void aSpecPickedInTheUsuallyOrderedChooserShows() {
        RecyclerView rows = Robolectric.buildActivity(ActivityUsuallyOrder.class).setup().visible().get().findViewById(R.id.rl_recycler);
        await(() -> rows.getAdapter().getItemCount() > 1);
        click(row(rows, 0).findViewById(R.id.iv_cart));
        await(() -> dialog() instanceof ChooseGoodDialog);
        // Tapping "Series name 2" in the chooser must swap the good it shows to that spec's good,
        // whose name is then awaited.
        click(find(dialog().getWindow().getDecorView(), "Series name 2"));
        TextView name = dialog().findViewById(R.id.tv_good_name);
        await(() -> "Orange Juice 1L".contentEquals(name.getText()));
    }

    /** Each page the pager made has its answer (rows or the empty note), so no reply lands in a later test's set-up. */
    public static boolean pagesLoaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.recyclerview);
            // A page counts as loaded when its empty note is visible or its list has an adapter
            // holding items. A page with neither makes this return false, and a pager with no
            // pages returns true.
            boolean empty = page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE;
            if (!empty && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)) return false;
        }
        return true;
    }

    /** A user's tap, then the frame ends (ButterKnife takes one click a frame). */
    private static void click(View view) {
        tap(view);
        idle();
    }

    /** The goods detail of G1001, once its name shows. */
    private static Activity goodDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodDetailV1.class).putExtra("item_num", "G1001");
        Activity detail = Robolectric.buildActivity(ActivityGoodDetailV1.class, intent).setup().get();
        await(() -> "Sparkling Water 500ml".contentEquals(((TextView) detail.findViewById(R.id.tv_good_name)).getText()));
        return detail;
    }

    /** How many rows of 我的关注 hold the good. */
    private static long favourites(String item) {
        // A new favourites screen is built on every call, so the count follows the latest server
        // list. The wait needs at least one row, so an empty list never passes it.
        RecyclerView list = Robolectric.buildActivity(ActivityUserAttentionGood.class).setup().get().findViewById(R.id.rl_recycler);
        await(() -> list.getAdapter().getItemCount() > 0);
        return ((AttentionGoodAdapter) list.getAdapter()).getData().stream().filter(g -> item.equals(g.item_num)).count();
    }

    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; if no fragment matches, the
        // test fails with an assertion naming the type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    /** The dialog shown last that is still showing. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched from newest to oldest and dismissed ones are skipped. When none is
        // showing the result is null, which an instanceof check handles without throwing.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private static String dialogText() {
        // With no dialog showing this returns an empty string, so a contains check inside await
        // stays false instead of throwing.
        return dialog() == null ? "" : text(dialog().getWindow().getDecorView());
    }

    private static View find(View view, String label) {
        // Depth-first search for a TextView whose text equals the label exactly. The first match
        // in child order wins, and null means there is none.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Fails with a NullPointerException when the position has no view holder, for example
        // before layout or when scrolled off, which is why callers wait for rows first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        // Child groups add their own spaces, so two TextViews "A" and "B" in one group give "A B
        // ". Views that are neither a TextView nor a group give an empty string.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        return all.toString();
    }

    private static int badge(Activity activity) {
        try {
            // getDeclaredField looks only at the activity's own class, so a cartBadge declared in
            // a superclass is not found and the lookup ends in an AssertionError.
            Field badge = activity.getClass().getDeclaredField("cartBadge");
            badge.setAccessible(true);
            return ((QBadgeView) badge.get(activity)).getBadgeNumber();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
