package com.gartarel.zhidingbao.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayRecordList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTraceList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityShopCart;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrder;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMyPayItem;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseConflictListDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseGoodPromotionDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.ChooseSpecificationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;

import server.StubServer;

/** The shop's cart and order jobs against the stand-in server (a fresh seed a test), each screen opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends WithStubServer {
    private static int port;

    @BeforeClass
    public static void rememberPort() {
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/", "$1"));
    }

    /** The app reads the base URL before a test starts, so each test gets a fresh seed on the same port. */
    @Before
    public void freshServer() throws ReflectiveOperationException {
        server.stop();
        server = StubServer.start(port);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @After
    public void runPosts() {
        idle();
    }

    @Test
    public void cartListsGoodsSetsAndPromotionGroupsAndTakesAQuantityFromTheDialog() {
        RecyclerView cart = cart();
        TextView total = ((Activity) cart.getContext()).findViewById(R.id.ll_price_number).findViewById(R.id.tv_price);
        String all = text(cart);
        assertTrue(all, all.indexOf("常规商品") < all.indexOf("Sparkling Water") && all.indexOf("套餐商品") < all.indexOf("Set name 1")
                && all.indexOf("Promotion remark 1") < all.indexOf("Orange Juice"));
        assertEquals("合计：41.00", text(total));

        tap(row(cart, "Sparkling Water").findViewById(R.id.tv_good_quantity));
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.et_num)).setText("6");
        tap(quantity.findViewById(R.id.tv_confirm));
        await(() -> text(row(cart, "Sparkling Water")).contains("6.00"));
        await(() -> text(total).equals("合计：51.00"));
    }

    @Test
    public void cartUnselectsAGoodDeletesTheCheckedOnesAndEmpties() {
        RecyclerView cart = cart();
        Activity activity = (Activity) cart.getContext();
        tap(row(cart, "Sparkling Water").findViewById(R.id.layout_checked));
        await(() -> !((CompoundButton) row(cart, "Sparkling Water").findViewById(R.id.cb_checked)).isChecked());
        await(() -> text(activity.findViewById(R.id.bt_order_right)).equals("去结算(4)"));
        for (int i = 0; i < 30; i++) idle();

        tap(activity.findViewById(R.id.txt_more));
        confirm(activity.findViewById(R.id.bt_delete), "确认要删除选中的商品吗？");
        await(() -> !text(cart).contains("Potato Chips") && !text(cart).contains("Set name 1") && text(cart).contains("Sparkling Water"));

        tap(row(cart, "Sparkling Water").findViewById(R.id.layout_checked));
        await(() -> ((CompoundButton) row(cart, "Sparkling Water").findViewById(R.id.cb_checked)).isChecked());
        for (int i = 0; i < 30; i++) idle();
        confirm(activity.findViewById(R.id.bt_delete), "确认要清空购物车吗？");
        await(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cartRaisesASetsQuantityByOneStep() {
        RecyclerView cart = cart();
        TextView quantity = row(cart, "Set name 1").findViewById(R.id.tv_good_quantity);
        assertEquals("2.00", quantity.getText().toString());
        tap(row(cart, "Set name 1").findViewById(R.id.bt_add));
        await(() -> ((TextView) row(cart, "Set name 1").findViewById(R.id.tv_good_quantity)).getText().toString().equals("3.00"));
    }

    @Test
    public void cartSwitchesAGoodToAnotherSpecOfItsProduct() {
        login("shop01");
        RecyclerView cart = cart();
        tap(row(cart, "Sparkling Water").findViewById(R.id.tv_choose_sprec));
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseSpecificationDialog);
        Dialog spec = ShadowDialog.getLatestDialog();
        tap(labelled(spec.getWindow().getDecorView(), "Series name 2"));
        for (int i = 0; i < 30; i++) idle();
        tap(spec.findViewById(R.id.bt_confirm));
        await(() -> !text(cart).contains("Sparkling Water"));
        String all = text(cart);
        assertTrue(all, all.indexOf("常规商品") < all.indexOf("Orange Juice") && all.indexOf("Orange Juice") < all.indexOf("套餐商品"));
    }

    @Test
    public void cartSpecDialogStaysOpenWhenASeriesWithoutSpecsIsTapped() {
        login("shop01");
        server.answerOnce("item.gets", "{\"retcode\":0,\"product_items\":\"@goods\",\"series_list\":["
                + "{\"series_num\":\"SER001\",\"series_name\":\"Series name 1\"},{\"series_num\":\"SER009\",\"series_name\":\"Series name 9\"}]}");
        RecyclerView cart = cart();
        tap(row(cart, "Sparkling Water").findViewById(R.id.tv_choose_sprec));
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseSpecificationDialog);
        Dialog spec = ShadowDialog.getLatestDialog();
        tap(labelled(spec.getWindow().getDecorView(), "Series name 9"));
        for (int i = 0; i < 30; i++) idle();
        assertTrue(spec.isShowing());
    }

    @Test
    public void cartMovesAGoodIntoThePromotionChosenForIt() {
        login("shop01");
        RecyclerView cart = cart();
        tap(row(cart, "Potato Chips").findViewById(R.id.tv_choose_prom));
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseGoodPromotionDialog);
        Dialog prom = ShadowDialog.getLatestDialog();
        tap(row(prom.findViewById(R.id.rl_recycler), "Promotion remark 1"));
        tap(prom.findViewById(R.id.bt_confirm));
        await(() -> text(cart).indexOf("Potato Chips") > text(cart).indexOf("Promotion remark 1"));
    }

    @Test
    public void cartListsItsDiscountsAndShowsThePromotionsGifts() {
        Activity activity = (Activity) cart().getContext();
        tap(activity.findViewById(R.id.ll_show_prom_list));
        tap(row(activity.findViewById(R.id.spd_view).findViewById(R.id.rl_recycler), "Promotion remark 2"));
        View gifts = activity.findViewById(R.id.gift_view);
        await(() -> gifts.getVisibility() == View.VISIBLE);
        assertTrue(text(gifts), text(gifts).contains("活动:Promotion remark 2") && text(gifts).contains("赠送数量：3bag"));
    }

    @Test
    public void cartSettlesAPromotionConflictWithTheOneChosen() {
        login("shop01");
        server.answerOnce("cart.promotion.list", "{\"retcode\":0,\"item_amount_new\":\"12.50\",\"discount_amount\":\"0\",\"item_list\":\"@cart\",\"conflict_list\":["
                + "{\"prom_header_num\":\"PR01\",\"promotion_remark\":\"Promotion remark 1\",\"exclusives\":\"PR02\"},"
                + "{\"prom_header_num\":\"PR02\",\"promotion_remark\":\"Promotion remark 2\",\"exclusives\":\"PR01\"}]}");
        RecyclerView cart = cart();
        Dialog conflict = ShadowDialog.getLatestDialog();
        assertTrue(conflict instanceof ChooseConflictListDialog && conflict.isShowing());
        RecyclerView list = conflict.findViewById(R.id.rl_recycler);
        tap(row(list, "Promotion remark 1").findViewById(R.id.rb_checked));
        await(() -> !row(list, "Promotion remark 2").findViewById(R.id.rb_checked).isEnabled());
        tap(conflict.findViewById(R.id.bt_confirm));
        View promoSub = ((Activity) cart.getContext()).findViewById(R.id.tv_good_promo_sub);
        await(() -> !conflict.isShowing() && promoSub.getVisibility() == View.VISIBLE);
    }

    /** Native graphics: with the legacy text sizes the coupon dialog's list leaves its 确定 no room on the phone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settleShowsTheOrderFormWithTheCheckedCouponAndItsSubmitOpensThePayment() {
        login("shop01");
        RecyclerView cart = cart();
        Activity activity = (Activity) cart.getContext();
        TextView total = activity.findViewById(R.id.ll_price_number).findViewById(R.id.tv_price);
        String before = text(total);
        tap(row(cart, "Sparkling Water").findViewById(R.id.tv_good_quantity));
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.et_num)).setText("20");
        tap(quantity.findViewById(R.id.tv_confirm));
        await(() -> text(row(cart, "Sparkling Water")).contains("20.00") && !text(total).equals(before));
        for (int i = 0; i < 30; i++) idle();
        tap(activity.findViewById(R.id.bt_order_right));
        Activity form = next();
        assertEquals("ActivityPreOrderNew", form.getClass().getSimpleName());
        View coupons = form.findViewById(R.id.po_coupon_info_view), amounts = form.findViewById(R.id.po_amount_info_view);
        assertEquals(text(total), money(total), money(amounts.findViewById(R.id.tv_price_total)));
        await(() -> text(coupons.findViewById(R.id.tv_coupon_nomal)).equals("1张可用"));
        tap(coupons.findViewById(R.id.ll_coupon_common));
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(row(choose.findViewById(R.id.rl_recycler), "满50使用"));
        tap(choose.findViewById(R.id.bt_confirm));
        await(() -> text(coupons.findViewById(R.id.tv_coupon_nomal)).equals("优惠￥5.00") && !text(amounts.findViewById(R.id.tv_coupon_price)).equals("-￥0.00"));
        String shown = text(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Online payment") && shown.contains("1 Market Street") && shown.contains("Home delivery"));
        BigDecimal lines = money(amounts.findViewById(R.id.tv_price_total)).add(money(amounts.findViewById(R.id.tv_logist_fee)))
                .subtract(money(amounts.findViewById(R.id.tv_price_sub))).subtract(money(amounts.findViewById(R.id.tv_coupon_price)))
                .subtract(money(amounts.findViewById(R.id.tv_refund_balance)));
        String due = money(form.findViewById(R.id.tv_price)).setScale(2).toPlainString();
        assertEquals(shown, lines.setScale(2).toPlainString(), due);

        tap(form.findViewById(R.id.bt_order_commit));
        Activity pay = next();
        assertEquals("ActivityOrderPay", pay.getClass().getSimpleName());
        assertTrue(text(pay.findViewById(R.id.rl_recycler)), text(pay.findViewById(R.id.rl_recycler)).contains("支付宝支付"));
        await(() -> text(pay.findViewById(R.id.bt_confirm)).equals("微信支付￥" + due));

        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        String submitted = text(row(orders.findViewById(R.id.recyclerview), "3001"));
        assertTrue(submitted, submitted.contains("Corner Shop") && submitted.contains(due) && submitted.contains("Unpaid") && submitted.contains("取消") && submitted.contains(java.time.LocalDate.now().toString()));
        tap(row(orders.findViewById(R.id.recyclerview), "3001|"));
        Activity detail = next();
        View paid = detail.findViewById(R.id.od_pay);
        await(() -> text(paid.findViewById(R.id.tv_text8)).equals("¥" + due));
        assertEquals("应付款：", text(paid.findViewById(R.id.tv_text7)));
        String order = text(detail.getWindow().getDecorView());
        assertTrue(order, order.contains("Set name 1") && order.contains("Orange Juice"));
        assertTrue(order, !order.contains("条码：null") && order.contains(".条码：|编码：SET001|") && order.contains(".条码：PIE001|编码：G1001|"));

        tap(row(orders.findViewById(R.id.recyclerview), "3001|").findViewById(R.id.tv_pay));
        Activity desk = next();
        await(() -> text(desk.findViewById(R.id.bt_confirm)).equals("微信支付￥" + due));

        String taken = money(amounts.findViewById(R.id.tv_refund_balance)).setScale(2).toPlainString();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        tap(main.findViewById(R.id.tabbutton_4));
        await(() -> text(main.findViewById(R.id.tv_refund_balance)).equals("0.00"));
        tap(main.findViewById(R.id.ll_refund_balance));
        Activity balance = next();
        assertEquals("¥ 0.00", text(balance.findViewById(R.id.tv_refund_balance)));
        tap(balance.findViewById(R.id.txt_more));
        String flow = text(row(next().findViewById(R.id.rl_recycler), "SO3001"));
        assertTrue(taken + " " + flow, flow.contains("支付|SO3001|") && flow.contains("|-" + taken + "|余额 0.00|"));
    }

    /** The amount a view shows, without its sign and currency. */
    private static BigDecimal money(View view) {
        return new BigDecimal(text(view).replaceAll("[^0-9.]", ""));
    }

    @Test
    public void aGoodUncheckedInTheCartStaysOutOfTheSubmittedOrderWhoseDetailShowsTheAddressPickedAndItsOwnShipment() {
        login("shop01");
        RecyclerView cart = cart();
        Activity activity = (Activity) cart.getContext();
        tap(row(cart, "Sparkling Water").findViewById(R.id.layout_checked));
        await(() -> text(activity.findViewById(R.id.bt_order_right)).equals("去结算(4)"));
        for (int i = 0; i < 30; i++) idle();
        tap(activity.findViewById(R.id.bt_order_right));
        Activity form = next();
        tap(form.findViewById(R.id.po_address_view).findViewById(R.id.ll_address));
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity addresses = next();
        tap(row(addresses.findViewById(R.id.rl_recycler), "9 Harbour Road"));
        shadowOf(form).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        tap(form.findViewById(R.id.bt_order_commit));
        next();
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        tap(row(orders.findViewById(R.id.recyclerview), "3001|"));
        Activity detail = next();
        await(() -> text(detail.findViewById(R.id.od_address)).contains("Alice Shop"));
        String order = text(detail.getWindow().getDecorView()), ships = text(detail.findViewById(R.id.rl_ship));
        assertTrue(order, order.contains("9 Harbour Road") && order.contains("Potato Chips") && !order.contains("Sparkling Water"));
        assertTrue(order, text(detail.findViewById(R.id.od_pay).findViewById(R.id.tv_text2)).matches(java.time.LocalDate.now() + " \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(ships, ships.startsWith("商品明细：运单号SO3001|") && ships.contains("共|3|件") && ships.indexOf("运单号") == ships.lastIndexOf("运单号"));
        cart(); // still lists Sparkling Water
    }

    @Test
    public void settlePaidOnDeliveryAndPickedUpEndsOnTheSuccessScreen() {
        login("shop01");
        tap(((Activity) cart().getContext()).findViewById(R.id.bt_order_right));
        Activity form = next();
        tap(form.findViewById(R.id.po_pay_type_view).findViewById(R.id.ll_container));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rl_recycler), "Cash on delivery"));
        tap(form.findViewById(R.id.po_logistic_info_view).findViewById(R.id.ll_peisong_type));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rl_recycler), "Pick up"));
        await(() -> text(form.findViewById(R.id.po_logistic_info_view)).contains("Pick up"));
        tap(form.findViewById(R.id.bt_order_commit));
        Activity success = next();
        assertEquals("ActivityPreOrderSuccess", success.getClass().getSimpleName());
        assertTrue(text(success.getWindow().getDecorView()).contains("订单号：3001"));
        assertEquals(View.VISIBLE, success.findViewById(R.id.bt_back).getVisibility());
    }

    @Test
    public void orderFormChangesTheGiftsOfAGiftPromotion() {
        login("shop01");
        tap(((Activity) cart().getContext()).findViewById(R.id.bt_order_right));
        Activity form = next();
        View gifts = form.findViewById(R.id.po_prom_info_view);
        assertEquals("3", text(gifts.findViewById(R.id.tv_num)));
        tap(gifts.findViewById(R.id.ll_good_list));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView group = row(dialog.findViewById(R.id.rl_recycler), "Promotion remark 1").findViewById(R.id.rl_recycler);
        tap(row(group, "Sparkling Water").findViewById(R.id.bt_sub));
        tap(row(group, "Orange Juice").findViewById(R.id.bt_add));
        tap(dialog.findViewById(R.id.bt_confirm));
        await(() -> text(gifts.findViewById(R.id.tv_num)).equals("4"));
    }

    /** Minus on a gift of 2 taken three times leaves 0, not a negative count. */
    @Test
    public void aGiftsCountStopsAtZero() {
        login("shop01");
        tap(((Activity) cart().getContext()).findViewById(R.id.bt_order_right));
        Activity form = next();
        tap(form.findViewById(R.id.po_prom_info_view).findViewById(R.id.ll_good_list));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView group = row(dialog.findViewById(R.id.rl_recycler), "Promotion remark 1").findViewById(R.id.rl_recycler);
        for (int i = 0; i < 3; i++) tap(row(group, "Sparkling Water").findViewById(R.id.bt_sub));
        assertEquals("0", text(row(group, "Sparkling Water").findViewById(R.id.tv_good_quantity)));
    }

    @Test
    public void payingAnOrderByWeChatReportsNoWeChatAndTheStatusCheckReadsCancelled() {
        Activity pay = payScreen();

        tap(pay.findViewById(R.id.bt_confirm));
        await(() -> "您未安装微信或微信版本过低，请安装微信后支付".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已取消支付"));
    }

    @Test
    public void payingAnOrderByAlipayEndsCancelledAndTheScreenShowsItUnpaid() {
        Activity pay = payScreen();
        tap(row(pay.findViewById(R.id.rl_recycler), "支付宝支付"));
        assertEquals("支付宝支付￥15.50", text(pay.findViewById(R.id.bt_confirm)));
        tap(pay.findViewById(R.id.bt_confirm));
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && text(d.getWindow().getDecorView()).contains("已取消支付")));
    }

    @Test
    public void myOrdersCancelAnOrderAndBuyAnotherAgain() {
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        confirm(row(list, "Unpaid").findViewById(R.id.tv_cancel), orders.getString(R.string.str_message_5));
        await(() -> text(list).contains("Cancelled"));
        String cancelled = text(row(list, "Cancelled")), paid = text(row(list, "Paid"));
        assertTrue(cancelled + paid, !cancelled.contains("付款") && !cancelled.contains("取消") && !paid.contains("付款"));

        tap(row(list, "Paid").findViewById(R.id.tv_buy_again));
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已加入购物车"));
        RecyclerView cart = cart(); // order 101's 2 Sparkling Water on top of the seed's 2
        assertEquals("4.00", text(row(cart, "Sparkling Water").findViewById(R.id.tv_good_quantity)));
        assertEquals("合计：46.00", text(((Activity) cart.getContext()).findViewById(R.id.ll_price_number).findViewById(R.id.tv_price)));
    }

    @Test
    public void myOrdersCommentADeliveredOrder() {
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        View delivered = row(orders.findViewById(R.id.recyclerview), "Paid").findViewById(R.id.tv_comment);
        tap(delivered);
        Activity comment = next();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Fast delivery");
        tap(comment.findViewById(R.id.bt_confirm));
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("评价成功"));
    }

    @Test
    public void myPaymentsListTheServersPayRequests() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FragmentMyPayItem.Companion.newInstance(0)).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        String shown = text(row(list, "SO1002"));
        assertTrue(shown, shown.contains("支付中") && shown.contains("交易编号：IPS002"));
    }

    @Test
    public void myOrdersListTheOrdersOfTheChosenState() {
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 2)).setup().get();
        String unpaid = text(row(orders.findViewById(R.id.recyclerview), "Unpaid"));
        assertTrue(unpaid, unpaid.contains("102|") && !text(orders.findViewById(R.id.recyclerview)).contains("101|"));
    }

    @Test
    public void orderSearchListsTheOrdersOfTheChosenDays() {
        Activity search = Robolectric.buildActivity(ActivityOrderSearch.class).setup().get();
        tap(search.findViewById(R.id.bt_confirm));
        Activity found = next();
        assertEquals("ActivityOrderSearchList", found.getClass().getSimpleName());
        await(() -> text(found.getWindow().getDecorView()).contains("单号：SO1002"));
        assertTrue(!text(found.getWindow().getDecorView()).contains("单号：SO1001"));
    }

    @Test
    public void orderDetailItsProgressTraceAndPayRecordsShowTheOrder() {
        Activity detail = Robolectric.buildActivity(ActivityOrderDetailV1.class, new Intent().putExtra("trans_id", "101")).setup().get();
        await(() -> text(detail.getWindow().getDecorView()).contains("订单号：SO1001"));
        tap(detail.findViewById(R.id.tv_show_progress));
        View progress = next().getWindow().getDecorView();
        await(() -> text(progress).contains("处理人：Created name 1") && !text(progress).contains("Created name 2"));
        String trace = screen(ActivityOrderTraceList.class, "trans_id", "102");
        assertTrue(trace, trace.contains("Title 2") && !trace.contains("Title 1"));
        String records = screen(ActivityOrderPayRecordList.class, "order_id", "101");
        assertTrue(records, records.contains("¥ 12.50") && !records.contains("¥ 15.50"));
    }

    @Test
    public void returnsListTheShopsReturnOrders() {
        Activity returns = Robolectric.buildActivity(ActivityReturnGood.class).setup().get();
        assertTrue(text(row(returns.findViewById(R.id.recyclerview), "")).contains("RT1001"));
    }

    @Test
    public void returnDetailShowsItsGoodsAndReturnSearchFindsReturns() {
        String detail = screen(ActivityReturnGoodDetail.class, "refund_num", "RT1001");
        assertTrue(detail, detail.contains("退货数量：1") && detail.contains("条码：IE001"));
        Activity search = Robolectric.buildActivity(ActivityReturnGoodSearch.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("RT1001");
        tap(search.findViewById(R.id.tv_search));
        await(() -> text(search.findViewById(R.id.recyclerview)).contains("退单编号：RT1001"));
    }

    @Test
    public void myOrdersGroupTheOrdersByDateWithTheirCountAndSum() {
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        RecyclerView groups = orders.findViewById(R.id.recyclerview);
        await(() -> text(groups).contains("¥"));
        StringBuilder heads = new StringBuilder();
        for (int i = 0; i < groups.getChildCount(); i++) for (int id : new int[]{R.id.bill_date, R.id.tv_order_count, R.id.tv_total_amount})
            heads.append(text(groups.getChildAt(i).findViewById(id))).append(id == R.id.tv_total_amount ? "\n" : " ");
        assertEquals(LocalDate.now() + " 1 ¥15.50\n" + LocalDate.now().minusDays(1) + " 1 ¥12.50\n", heads.toString());
    }

    static void login(String user) {
        tapLogin(null, user, "123456");
        next();
    }

    /** The pay screen of the unpaid order, opened from my orders. */
    static Activity payScreen() {
        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        tap(row(orders.findViewById(R.id.recyclerview), "Unpaid").findViewById(R.id.tv_pay));
        Activity pay = next();
        await(() -> text(pay.findViewById(R.id.bt_confirm)).equals("微信支付￥15.50"));
        return pay;
    }

    private static RecyclerView cart() {
        Activity activity = Robolectric.buildActivity(ActivityShopCart.class).setup().get();
        RecyclerView cart = activity.findViewById(R.id.rl_recycler_cart);
        await(() -> text(cart).contains("Sparkling Water"));
        return cart;
    }

    private static String screen(Class<? extends Activity> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        View root = Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 20; i++) idle();
        return text(root);
    }

    private static void confirm(View button, String question) {
        tap(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        tap(dialog.findViewById(R.id.bt_confirm));
    }

    /** Builds the activity that the last tap started, as Android would. */
    static Activity next() {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("no activity started", next != null);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView list, String containing) {
        await(() -> rowOrNull(list, containing) != null);
        return rowOrNull(list, containing);
    }

    private static View rowOrNull(RecyclerView list, String containing) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i), inner = child.findViewById(R.id.recyclerview_order);
            if (inner instanceof RecyclerView && inner != list && rowOrNull((RecyclerView) inner, containing) != null) return rowOrNull((RecyclerView) inner, containing);
            if (text(child).contains(containing)) return child;
        }
        return null;
    }

    private static View labelled(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the shown views. */
    public static String text(View view) {
        if (view instanceof RecyclerView) rowOrNull((RecyclerView) view, "\u0000");
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) all.append(text(child)).append('|');
        }
        return all.toString();
    }

    /** Waits without moving the clock: the order form's and the dialogs' timed posts must not run early. */
    public static void await(java.util.function.BooleanSupplier done) {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    public static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
