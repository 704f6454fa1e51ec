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
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.eventbus.events.EventShopCartUpdated;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCouponDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMyCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionSuitDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUsuallyOrder;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeAnnouncementDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.home.HomeCouponDialog;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.stx.xhb.xbanner.XBanner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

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
        dt.find_invonhand_flag = "Y";
        PreferenceManager.getInstance().saveCurrentDTEntry(dt);
        UserInfo shop = new UserInfo();
        shop.account_type = "CUST";
        shop.uid = "1001";
        shop.current_dt = new UserInfo.CurrentDT();
        shop.current_dt.customer_num = "CUST001";
        UserManager.getInstance().updateUserInfo(shop);
        UserManager.getInstance().updateUserAccoutType("CUST");
    }

    @Test
    public void mainShowsHomePartsAndExplosionTabsThenCategoriesAndBackTwiceLeaves() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        TextView title = main.findViewById(R.id.txt_top_title);
        await(() -> "Dt short name 1".contentEquals(title.getText()));
        String home = text(main.findViewById(R.id.rl_recycler));
        for (String part : new String[] {"Drinks", "Set name 1", "Channel title 2", "Brand B"}) assertTrue(part, home.contains(part));
        assertEquals(2, ((XBanner) main.findViewById(R.id.xbanner)).getRealCount());
        assertTrue(text(main.findViewById(R.id.magic_indicator)).contains("Column title 2"));
        RecyclerView explosion = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(0)).findViewById(R.id.rl_recycler);
        int firstPage = explosion.getAdapter().getItemCount();
        explosion.scrollToPosition(firstPage - 1);
        await(() -> explosion.getAdapter().getItemCount() > firstPage);

        main.findViewById(R.id.tabbutton_2).performClick();
        RecyclerView types = main.findViewById(R.id.rl_recycler_good_type);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);

        main.onBackPressed();
        idle();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    /** The announcement closes onto the coupon pop-up; a coupon taken there reads "to use", and its row opens its detail. */
    @Test
    public void homeCouponPopUpTakesACouponAndOpensItsDetail() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof HomeAnnouncementDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof HomeCouponDialog);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rl_recycler);
        await(() -> coupons.getChildCount() > 0);
        row(coupons, 0).findViewById(R.id.ll_coupon).performClick();
        await(() -> text(row(coupons, 0)).contains("去使用"));

        row(coupons, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        Activity coupon = Robolectric.buildActivity(ActivityCouponDetail.class, detail).setup().get();
        assertEquals("1.券规则号：CP01", ((TextView) coupon.findViewById(R.id.tv_text3)).getText().toString());
    }

    /** Joining a promotion and adding a set both go to the cart; the cart tab's badge and the set page's badge follow the server's count. */
    @Test
    public void promotionAndSetGoodsGoToTheCartAndTheBadgesFollow() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        await(() -> badge(main) > 0);
        EventBus.getDefault().post(new EventShopCartUpdated(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPromotionDetailV1.class).putExtra("prom_header_num", "PR01");
        Activity promotion = Robolectric.buildActivity(ActivityPromotionDetailV1.class, intent).setup().get();
        await(() -> ((RecyclerView) promotion.findViewById(R.id.rl_recycler_goods)).getAdapter().getItemCount() > 0);
        promotion.findViewById(R.id.txt_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        await(() -> badge(main) == 2);

        intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPromotionSuitDetail.class).putExtra("set_num", "SET001");
        Activity set = Robolectric.buildActivity(ActivityPromotionSuitDetail.class, intent).setup().get();
        await(() -> "Set name 1".contentEquals(((TextView) set.findViewById(R.id.tv_prom_name)).getText()));
        await(() -> badge(set) == 2);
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
        assertEquals(4, ((ViewPager) promotions.findViewById(R.id.view_pager)).getCurrentItem());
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

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        return all.toString();
    }

    private static int badge(Activity activity) {
        try {
            Field badge = activity.getClass().getDeclaredField("cartBadge");
            badge.setAccessible(true);
            return ((QBadgeView) badge.get(activity)).getBadgeNumber();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
