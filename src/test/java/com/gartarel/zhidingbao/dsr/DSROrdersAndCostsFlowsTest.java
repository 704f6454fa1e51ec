/*
 * Robolectric tests of the sales rep's order, cost, sales report, return, task and pre-order
 * flows. Every screen is built by start, which keeps its ActivityController in a static field so
 * that a test can recreate, pause or resume the most recent screen. open builds the activity named
 * by a started intent, and next polls both the screen's shadow and the application's shadow for
 * that intent. rows, row, tap and click wait for lists to be bound before touching them and idle
 * after a click. server.answerOnce replaces a single stub reply. Each test starts by pointing
 * ARouter's cached context at the current Application.
 */
package com.gartarel.zhidingbao.dsr;

import static com.gartarel.zhidingbao.cart.CartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartarel.zhidingbao.external.eventbus.events.EventCompanyReload;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRMenuItem;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.*;
import com.gartarel.zhidingbao.mvp.ui.adapter.dsr.StepAdapter;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.*;
import com.gartarel.zhidingbao.mvp.ui.utils.DSRCostHistory;
import com.gartarel.zhidingbao.mvp.ui.utils.DsrManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.CustReturnModifyPriceDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.WarehouseSelectorV1Dialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.XDSubmitSuccessDialog;
import com.gartarel.zhidingbao.mvp.ui.widgets.order.OrderChooseConditionDialog;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

/** Sales-rep orders, costs, sales reports, returns, tasks and pre-orders through their screens, each opened with the extras its caller sends, tapping on to the next. */
@RunWith(RobolectricTestRunner.class)
public class DSROrdersAndCostsFlowsTest extends WithStubServer {
    /**
     * Holds the controller of the last activity start built, whether started directly or through
     * open. recreate, pause and resume on it act on that screen, so they must follow the start or
     * open of the screen they target.
     */
    private static ActivityController<? extends Activity> controller;

    /** ARouter keeps the Application it was first given, and a screen that navigates without a context starts from it. */
    @Before
    public void freshHost() throws Exception {
        // Reflection on ARouter's internal _ARouter class, whose static mContext holds the context
        // it was initialised with.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // Robolectric builds a new Application for each test. Re-pointing mContext makes
        // context-less navigations start from this test's application, where next looks for them.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void salesReportsOfTheMonthListTheServersRowsAndDrillDown() {
        // These are the extras the month's sales entry passes. Each start below gets a copy
        // through new Intent(month), because start calls setClass on the intent it is given.
        Intent month = new Intent().putExtra("date_start", "2026-12-01").putExtra("date_end", "2026-12-31")
                .putExtra("monthlyStr", "2026年12月").putExtra("monthly", "2026-12").putExtra("from_tab", "SR").putExtra("isDay", false);
        Activity goods = start(ActivityGoodsSaleList.class, new Intent(month));
        // Taps the first row's l_item_sale, which opens the customers who bought that good.
        Activity customers = open(tapRow(goods, R.id.recyclerview_list, R.id.l_item_sale));
        assertTrue(rows(customers, R.id.recyclerview_list) > 0);
        // The simple name is the assertion message, so a failure names the list that came back
        // empty.
        for (Class<? extends Activity> list : Arrays.asList(ActivityCustomerSaleList.class, ActivityGoldenSaleList.class,
                ActivityReturnedSaleList.class, ActivityDebtSaleList.class))
            assertTrue(list.getSimpleName(), rows(start(list, new Intent(month)), R.id.recyclerview_list) > 0);
    }

    @Test
    public void salesSearchGoesFromCustomersToTheirItemsToTheOrders() {
        Activity search = start(ActivitySalesSearch.class, new Intent());
        // Confirms with the search's default filters.
        click(search.findViewById(R.id.bt_confirm));
        Activity result = open(next(search));
        Activity items = open(tapRow(result, R.id.recyclerview, R.id.l_item_sale));
        Activity orders = open(tapRow(items, R.id.recyclerview_list, R.id.l_item_sale));
        assertTrue(rows(orders, R.id.recyclerview_list) > 0);
    }

    @Test
    public void orderSearchOpensTheDetailsTabsAndCancelsTheOrder() {
        Activity search = start(ActivityDSROrderSearch.class, new Intent());
        click(search.findViewById(R.id.bt_confirm));
        Activity list = open(next(search));
        Activity detail = open(tapRow(list, R.id.recyclerview_list, R.id.layout_row_item));
        // Each detail tab is looked up as a support fragment by class, and its rl_recycler must
        // have rows.
        for (Class<?> tab : Arrays.asList(FragmentOrderGoodInfo.class, FragmentOrderGiftInfo.class, FragmentLogInfo.class))
            assertTrue(tab.getSimpleName(), rows(fragment(detail, tab).getView(), R.id.rl_recycler) > 0);
        // Cancelling goes through the server. dialogMessage is expected to return the success
        // message.
        click(detail.findViewById(R.id.layout_order_cancel));
        assertEquals("订单取消成功！！", dialogMessage());
    }

    @Test
    public void anOrderDetailRecreatedAfterARotationFillsTheTabsItShows() {
        start(ActivityDOrderDetail.class, new Intent().putExtra("order_num", "AUT001"));
        // recreate() destroys the detail and builds a new instance, as after a rotation. get()
        // returns that new instance, whose restored tab must still fill its list.
        Activity detail = controller.recreate().get();
        assertTrue(rows(fragment(detail, FragmentOrderGoodInfo.class).getView(), R.id.rl_recycler) > 0);
    }

    @Test
    public void pullingForMoreOrdersAsksForThoseAfterTheLastPage() {
        // Overrides one reply of the order list. It carries order_cursor_id AUT002, which the next
        // page's request must send.
        server.answerOnce("salesrep.daily.order.list", "{\"retcode\":0,\"data_list\":\"@dsr_orders\",\"order_cursor_id\":\"AUT002\"}");
        Activity search = start(ActivityDSROrderSearch.class, new Intent());
        click(search.findViewById(R.id.bt_confirm));
        ActivityDOrderSearchList list = (ActivityDOrderSearchList) open(next(search));
        // Waits for the first page to be listed before asking for more.
        rows(list, R.id.recyclerview_list);
        // Calls startLoadMore on the refresh layout through reflection, standing in for the user
        // pulling up.
        ReflectionHelpers.callInstanceMethod(list.findViewById(R.id.refreshLayout), "startLoadMore");
        // requestParam is the list screen's own request. After the load-more it must carry the
        // cursor from the previous reply.
        assertEquals("AUT002", list.requestParam.order_cursor_id);
    }

    /** A fling over two pages: the code asked for on the first page passed, answered once the rep is on the next, is its own. */
    @Test
    public void aQrCodeAnsweredAfterASwipeOnStaysWithTheAccountThatAskedForIt() {
        // Gson builds three empty accounts from the JSON, one per page of the pay screen.
        SaleOrderEntry.QRAccounts accounts = new com.google.gson.Gson().fromJson("{\"qr_accounts\":[{},{},{}]}", SaleOrderEntry.QRAccounts.class);
        ActivityDSROrderQSPay pay = (ActivityDSROrderQSPay) start(ActivityDSROrderQSPay.class, new Intent().putExtra("order_id", "1").putExtra("qr_accounts", accounts));
        // The screen is not told about page 0 by the test harness, so it is notified by hand.
        pay.onPageSelect(0); // as the pager reports its first page
        RecyclerView pages = pay.findViewById(R.id.rl_recycler);
        // Also waits for the latest dialog to close, so the first page's request has finished
        // before the override below is queued.
        await(() -> pages.getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // Only the next QR_PAY reply carries req_id 102. Other requests get the stub's usual
        // reply.
        server.answerOnce("gateway.idsorder.QR_PAY", "{\"retcode\":0,\"qrcode_url\":\"@base/qr2.png\",\"req_id\":\"102\"}");
        synchronized (server) { // the server answers once the rep is on the third page
            // Each scrollBy of one list width moves one page, so two scrolls land on the third
            // page.
            pages.scrollBy(pages.getWidth(), 0);
            pages.scrollBy(pages.getWidth(), 0);
            idle();
        }
        List<SaleOrderEntry.QRAccount> codes = pay.qr_accounts.qr_accounts;
        await(() -> codes.get(2).req_id != null);
        // Accounts 0 and 2 must hold 101 and account 1 must hold 102. An answer written to
        // whatever page is current would instead leave 102 on account 2.
        assertEquals("101 102 101", codes.stream().map(a -> a.req_id).collect(java.util.stream.Collectors.joining(" ")));
    }

    @Test
    public void collectingPaymentOpensThePayDeskWhereWeChatIsMissingAndAlipayStaysUnpaid() {
        // These are the extras the home's receivables entry sends for customers with payments to
        // collect.
        Intent home = new Intent().putExtra("from_tab", "SR").putExtra("monthlyStr", "2026年12月").putExtra("isFilter", true)
                .putExtra("fromWhere", 1).putExtra("title", "待收款客户列表");
        Activity orders = open(tapRow(start(ActivityReceiptAgenda.class, home), R.id.recyclerview_list, R.id.l_item_sale));
        View payList = fragment(orders, FragmentReceiptOrderPayList.class).getView();
        // Checks the first order's checkbox so that the pay button has something to pay.
        tap(payList, R.id.recyclerview_list, R.id.cb_checked);
        click(payList.findViewById(R.id.btn_pay));
        Activity desk = open(next(orders));
        // The first confirm uses the desk's default pay method.
        click(desk.findViewById(R.id.bt_confirm));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The asserted toast is the one shown when WeChat cannot be used, which is the case on the
        // test device.
        assertEquals("您未安装微信或微信版本过低，请安装微信后支付", ShadowToast.getTextOfLatestToast());
        idle(3);
        // Taps the row itself (child id 0) at position 1 of the pay-method list, the second
        // method.
        tap(desk.getWindow().getDecorView(), R.id.rl_recycler, 0, 1);
        click(desk.findViewById(R.id.bt_confirm));
        // Pausing and resuming the desk stands in for coming back from the payment app without
        // paying, after which the unpaid message shows.
        controller.pause().resume();
        assertEquals("已取消支付", dialogMessage());
    }

    @Test
    public void receivableOrdersAreListedAndDeliveryCollectionIsApplied() {
        Intent customers = new Intent().putExtra("title", "应收客户列表").putExtra("monthlyStr", "2026年12月").putExtra("fromWhere", 2);
        // fromWhere 2 with this title opens the receivables list instead of the collect list
        // above.
        Activity orders = open(tapRow(start(ActivityReceiptAgenda.class, customers), R.id.recyclerview_list, R.id.l_item_sale));
        assertTrue(rows(orders, R.id.recyclerview_list) > 0);
        // Started directly with a customer number, the way the customer's screens open it.
        Activity collect = start(ActivityReceiptCollectOrderList.class, new Intent().putExtra("customer_num", "CUST001").putExtra("from_tab", "SR"));
        View list = fragment(collect, FragmentReceiptOrderCollectList.class).getView();
        tap(list, R.id.recyclerview_list, R.id.cb_checked);
        click(list.findViewById(R.id.btn_pay));
        // Applying for delivery collection on the checked order is expected to show the success
        // message.
        assertEquals("申请成功", dialogMessage());
    }

    @Test
    public void goodsOfAnOrderAreReturnedWithAReason() {
        Activity apply = start(ActivityReturnApply.class, new Intent());
        TextView search = fragment(apply, FragmentOriginReturn.class).getView().findViewById(R.id.et_search);
        search.setText("SO1001");
        // Searching by the order number moves straight on to that order's return detail.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity detail = open(next(apply));
        // Selects the first good, then taps "+" once so that one unit is returned.
        tap(detail.getWindow().getDecorView(), R.id.recyclerview, R.id.layout_check);
        tap(detail.getWindow().getDecorView(), R.id.recyclerview, R.id.btn_add);
        // The good's name is kept to compare against the return's detail at the end.
        CharSequence good = ((TextView) row(detail.getWindow().getDecorView(), R.id.recyclerview, 0).findViewById(R.id.tv_item_name)).getText();
        click(detail.findViewById(R.id.btn_confirm));
        Activity confirm = open(next(detail));
        submitWithReason(confirm);
        // Waits for the success dialog that shows the new return's number.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_return_num) != null);
        String number = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_return_num)).getText().toString();
        // The number is "RT3" followed by three digits.
        assertTrue(number.matches("RT3\\d{3}"));

        // the shop finds the return by its number: its detail lists the good returned, alone, with its source order (trans id 101) and the quantity ordered
        Activity returns = start(ActivityReturnGoodSearch.class, new Intent());
        ((EditText) returns.findViewById(R.id.et_search)).setText(number);
        click(returns.findViewById(R.id.tv_search));
        await(() -> ((RecyclerView) returns.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        // Child id 0 taps the row itself. org_view holds the return's lines.
        View lines = open(tapRow(returns, R.id.recyclerview, 0)).findViewById(R.id.org_view);
        assertEquals(1, rows(lines, R.id.rl_recycler));
        View line = row(lines, R.id.rl_recycler, 0);
        // Joined into one string so that a single assertion checks both the name and the returned
        // quantity.
        assertEquals(good + " 退货数量：1", ((TextView) line.findViewById(R.id.tv_good_name)).getText() + " " + ((TextView) line.findViewById(R.id.tv_refund_num)).getText());
        assertEquals("101 订购数量：2", ((TextView) lines.getRootView().findViewById(R.id.tv_text4)).getText() + " " + ((TextView) line.findViewById(R.id.tv_order_num)).getText());
    }

    @Test
    public void returnCartGathersACustomersGoodsAndEmptiesOnceSubmitted() {
        // The return cart lives in the DsrManager singleton, whose static state outlives a single
        // test. Clearing it makes the single-line count below exact.
        DsrManager.Companion.getInstance().updateRefundSubmitParam(null);
        Activity search = start(ActivityRefundSearch.class, new Intent().putExtra("customer_num", "CUST001"));
        Activity item = open(tapRow(search, R.id.recyclerview, R.id.layout_item));
        click(item.findViewById(R.id.btn_add));
        click(item.findViewById(R.id.btn_save));
        // Add then save puts exactly one line into the cart.
        assertEquals(1, DsrManager.Companion.getInstance().getRefundSubmitParam().item_list.size());

        Activity apply = start(ActivityReturnApply.class, new Intent());
        View cart = fragment(apply, FragmentNoOriginReturn.class).getView();
        assertEquals(1, rows(cart, R.id.recyclerView));
        // The cart's select-all box starts checked for the line just added.
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_checked_02)).isChecked());
        click(cart.findViewById(R.id.btn_submit));
        submitWithReason(open(next(apply)));
        // After submitting, the cart is reset to null, not just emptied.
        await(() -> DsrManager.Companion.getInstance().getRefundSubmitParam() == null);
        assertNull(DsrManager.Companion.getInstance().getRefundSubmitParam());
    }

    @Test
    public void returnQuantityScreenShowsTheChosenGoodAndItsCartLineCarriesNumberAndPrice() {
        // Starts from an empty cart so that item_list.get(0) below is the line saved here.
        DsrManager.Companion.getInstance().updateRefundSubmitParam(null);
        Activity apply = tool("退货申请");
        // On the no-origin tab, btn_confirm opens the goods search used to pick a good to return.
        click(fragment(apply, FragmentNoOriginReturn.class).getView().findViewById(R.id.btn_confirm));
        Activity item = open(tapRow(open(next(apply)), R.id.recyclerview, R.id.layout_item));
        TextView price = item.findViewById(R.id.tv_price_ti);
        // The price fills after the good loads.
        await(() -> price.length() > 0);
        assertEquals("Sparkling Water 500ml 2.50", ((TextView) item.findViewById(R.id.tv_item_name)).getText() + " " + price.getText());
        // an emptied count counts as none: "-" leaves it, "+" makes it one
        ((TextView) item.findViewById(R.id.tv_return_num)).setText("");
        click(item.findViewById(R.id.btn_subtract));
        click(item.findViewById(R.id.btn_add));
        // From an empty count, "-" changes nothing and "+" gives 1.
        assertEquals("1", ((TextView) item.findViewById(R.id.tv_return_num)).getText().toString());
        click(item.findViewById(R.id.btn_save));
        RefundItemBean.SubmitItemBean line = DsrManager.Companion.getInstance().getRefundSubmitParam().item_list.get(0);
        // The saved cart line carries the good's number and its tax-inclusive price.
        assertEquals("G1001 2.50", line.item_num + " " + line.net_price_ti);
    }

    @Test
    public void aGoodReturnedInCasesAndAddedAgainInBottlesIsASecondLine() {
        // Prefills the cart with one box of G1001, the same good the search below opens.
        RefundItemBean.SubmitItemBean cases = new RefundItemBean.SubmitItemBean();
        cases.item_num = "G1001";
        cases.uom = "box";
        cases.quantity = "1";
        RefundItemBean.SubmitParam cart = new RefundItemBean.SubmitParam();
        cart.item_list = Arrays.asList(cases);
        DsrManager.Companion.getInstance().updateRefundSubmitParam(cart);
        Activity item = open(tapRow(start(ActivityRefundSearch.class, new Intent().putExtra("customer_num", "CUST001")), R.id.recyclerview, R.id.layout_item));
        click(item.findViewById(R.id.btn_add));
        click(item.findViewById(R.id.btn_save));
        // Saving the same good in another unit asks for confirmation first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        List<RefundItemBean.SubmitItemBean> lines = DsrManager.Companion.getInstance().getRefundSubmitParam().item_list;
        // Expected: the box line is kept and one bottle is added as its own line, not merged with
        // it.
        assertEquals("1 box, 1 bottle", lines.stream().map(l -> l.quantity + " " + l.uom).collect(java.util.stream.Collectors.joining(", ")));
    }

    @Test
    public void otherGoodsAllDeletedFromTheReturnLeaveItsTotalAtNought() {
        Activity apply = otherReturnWithTwoOfG1001();
        View other = fragment(apply, FragmentOtherReturn.class).getView();
        TextView total = other.findViewById(R.id.total_amount);
        // txt_more is tapped once before the delete and once after it.
        click(apply.findViewById(R.id.txt_more));
        click(other.findViewById(R.id.btn_delete));
        // Confirms the delete in the dialog it opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        click(apply.findViewById(R.id.txt_more));
        assertEquals(0, ((RecyclerView) other.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // text comes from CartJobsTest. With every line gone, the total reads "¥0.00".
        assertEquals("¥0.00", text(total));
    }

    @Test
    public void theQuantityDialogsMinusLowersAnOtherGoodsReturnAndItsTotal() {
        Activity apply = otherReturnWithTwoOfG1001();
        View other = fragment(apply, FragmentOtherReturn.class).getView();
        TextView total = other.findViewById(R.id.total_amount);
        tap(other, R.id.recyclerView, R.id.tv_quantity);
        Dialog quantity = ShadowDialog.getLatestDialog();
        // Worked example: "-" lowers 2 to 1, so the total falls from ¥25.00 to ¥12.50, one unit at
        // 12.50.
        click(quantity.findViewById(R.id.tv_sub));
        click(quantity.findViewById(R.id.tv_confirm));
        assertEquals("¥12.50", text(total));
    }

    @Test
    public void aLonePointAsAnOtherReturnGoodsPriceIsRefusedAndTheTotalStays() {
        Activity apply = otherReturnWithTwoOfG1001();
        View other = fragment(apply, FragmentOtherReturn.class).getView();
        TextView total = other.findViewById(R.id.total_amount);
        tap(row(other, R.id.recyclerView, 0).findViewById(R.id.btn_change_price));
        // shown waits for the price dialog itself, not just whichever dialog is latest.
        Dialog price = shown(CustReturnModifyPriceDialog.class);
        ((TextView) price.findViewById(R.id.et_price)).setText(".");
        click(price.findViewById(R.id.tv_confirm));
        // A lone "." is refused with a toast, and the total stays at ¥25.00 for 2 units.
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertEquals("¥25.00", text(total));
    }

    /** The return apply screen on its 其他退货 tab, holding 2 of G1001 (¥25.00). */
    private Activity otherReturnWithTwoOfG1001() {
        // One line, 2 of G1001, is put into the singleton's other-return cart before the screen
        // opens.
        RefundItemBean.OtherItemBean good = new RefundItemBean.OtherItemBean();
        good.item_id = "101";
        good.item_num = "G1001";
        good.quantity = "2";
        RefundItemBean.OtherSubmitParam cart = new RefundItemBean.OtherSubmitParam();
        // A resizable ArrayList copy, since a list from Arrays.asList alone is fixed-size and
        // throws on removal.
        cart.item_list = new java.util.ArrayList<>(Arrays.asList(good));
        DsrManager.Companion.getInstance().updateOtherSubmitParam(cart);
        Activity apply = start(ActivityReturnApply.class, new Intent());
        // tab searches the magic indicator's views for the title view with that text.
        click(tab(apply.findViewById(R.id.magic_indicator), "其他退货"));
        View other = fragment(apply, FragmentOtherReturn.class).getView();
        TextView total = other.findViewById(R.id.total_amount);
        // contentEquals compares with any CharSequence, as getText may return a Spanned. ¥25.00 is
        // 2 × 12.50.
        await(() -> "¥25.00".contentEquals(total.getText()));
        return apply;
    }

    @Test
    public void theHomesPendingOrdersRowOpensTheOrdersToApprove() {
        Activity main = DsrCustomersTest.mainAsRep();
        RecyclerView menus = main.findViewById(R.id.rl_dsr_index);
        // The home's index lists four rows. Row 0 is the pending-orders row.
        await(() -> menus.getAdapter().getItemCount() == 4);
        View pending = row(main.getWindow().getDecorView(), R.id.rl_dsr_index, 0).findViewById(R.id.layout_row_item);
        assertEquals("待审订单", ((TextView) pending.findViewById(R.id.tv_text_name)).getText().toString());
        click(pending);
        assertTrue(rows(open(next(main)), R.id.recyclerview_list) > 0);
    }

    @Test
    public void costManagementOpensWithTheCustomersBills() {
        assertTrue(rows(tool("费用管理"), R.id.recyclerview) > 0);
    }

    @Test
    public void aCommonCustomerPickedFillsTheApplicationWhichStaysOpen() {
        // tool opens cost management, and newApplication taps its customer-apply entry.
        Activity apply = newApplication(tool("费用管理"));
        View header = fragment(apply, FragmentCustomerCostApply.class).getView();
        click(header.findViewById(R.id.tv_quick_edit));
        // The intent is kept because it is needed again to return the result.
        Intent pick = next(apply);
        Activity common = open(pick);
        View customers = common.findViewById(R.id.rl_customer);
        click(row(customers, R.id.rl_customer, 0).findViewById(R.id.layout_row));
        // Robolectric does not deliver results between activities, so the picker's result code and
        // intent are handed to apply by hand.
        shadowOf(apply).receiveResult(pick, shadowOf(common).getResultCode(), shadowOf(common).getResultIntent());
        // Picking must return to the application, not close it.
        assertFalse(apply.isFinishing());
        assertEquals("CUST001 Corner Shop", ((TextView) header.findViewById(R.id.tv_customer)).getText().toString());
    }

    @Test
    public void anAmountPastedAfterTenDigitsAndAPointIsRefused() {
        EditText amount = start(ActivityAddCostItem.class, new Intent()).findViewById(R.id.et_amount);
        // Worked example: ten digits are accepted, then "." makes "1234567890.", and appending
        // "12.5" is refused, so the text stays "1234567890.".
        amount.setText("1234567890");
        amount.append(".");
        amount.append("12.5");
        assertEquals("1234567890.", amount.getText().toString());
    }

    @Test
    public void aNewCostApplicationWithTwoLinesShowsThemTheirSumAndItsRemark() {
        Activity manage = tool("费用管理");
        Activity apply = newApplication(manage);
        View header = fragment(apply, FragmentCustomerCostApply.class).getView();
        // Each header field opens a picker, and its first row is taken.
        for (int pick : new int[]{R.id.layout_customer, R.id.layout_argn, R.id.layout_bc_select}) {
            click(header.findViewById(pick));
            tap(picker(), R.id.recyclerview, R.id.layout_select);
        }
        click(header.findViewById(R.id.btn_next));
        View items = fragment(apply, FragmentEditCostItem.class).getView();
        for (String amount : new String[]{"10", "2.3"}) {
            click(items.findViewById(R.id.btn_add_cost));
            Activity add = open(next(apply));
            for (int pick : new int[]{R.id.layout_fund, R.id.layout_vendor, R.id.layout_brand}) {
                click(add.findViewById(pick));
                // The first line (10) takes row 0 of each picker and the second line (2.3) takes
                // row 1.
                tap(picker(), R.id.recyclerview, R.id.layout_select, amount.equals("10") ? 0 : 1);
            }
            ((TextView) add.findViewById(R.id.et_amount)).setText(amount);
            click(add.findViewById(R.id.bt_add));
        }
        click(items.findViewById(R.id.btn_next));
        Activity confirm = open(next(apply));
        click(confirm.findViewById(R.id.layout_settlement_method));
        // Row 1 is the second settlement method.
        tap(picker(), R.id.recyclerview, R.id.layout_select, 1);
        click(confirm.findViewById(R.id.btn_remark));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_text)).setText("两项陈列费");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        click(confirm.findViewById(R.id.btn_submit));
        assertEquals("提交成功", dialogMessage());

        View bills = fragment(manage, FragmentCustomerCostManage.class).getView();
        RecyclerView list = bills.findViewById(R.id.recyclerview);
        // More than three rows means the new bill has arrived after the list's earlier rows. It is
        // read as the last row.
        await(() -> list.getAdapter().getItemCount() > 3);
        int last = list.getAdapter().getItemCount() - 1;
        // Scrolling makes the last position bound, since row() waits for a view holder at that
        // position.
        list.scrollToPosition(last);
        View bill = row(bills, R.id.recyclerview, last);
        // Worked example: 10 + 2.3 gives ¥ 12.30 on the new bill.
        assertEquals("提交待审 ¥ 12.30", text(bill.findViewById(R.id.tv_status)) + " " + text(bill.findViewById(R.id.tv_amount)));
        tap(bill.findViewById(R.id.layout_row));
        Activity detail = open(next(manage));
        // The detail's item list fills after it loads. Both lines must be there before reading
        // them.
        await(() -> rows(detail, R.id.rv_items) == 2);
        View shown = detail.getWindow().getDecorView();
        // The amounts show with two decimals, followed by the chosen settlement method, the remark
        // and the cost center.
        assertEquals("10.00 2.30 票扣 两项陈列费 BC001  Bc name 1", text(row(shown, R.id.rv_items, 0).findViewById(R.id.tv_amount)) + " " + text(row(shown, R.id.rv_items, 1).findViewById(R.id.tv_amount))
                + " " + text(shown.findViewById(R.id.tv_settlement_method)) + " " + text(shown.findViewById(R.id.tv_comments)) + " " + text(shown.findViewById(R.id.tv_bc)));
    }

    @Test
    public void aCostCenterIsPickedForAnOrganisationWithNoSalesRep() {
        Activity apply = newApplication(tool("费用管理"));
        View header = fragment(apply, FragmentCustomerCostApply.class).getView();
        click(header.findViewById(R.id.layout_customer));
        tap(picker(), R.id.recyclerview, R.id.layout_select);
        click(header.findViewById(R.id.layout_argn));
        View organisations = picker();
        // The next reply for the organisation's staff is empty, so the organisation picked has no
        // sales rep.
        server.answerOnce("salesrep.custap.enter", "{\"retcode\":0,\"data_list\":[]}");
        tap(organisations, R.id.recyclerview, R.id.layout_select);
        click(header.findViewById(R.id.layout_bc_select));
        tap(picker(), R.id.recyclerview, R.id.layout_select);
        // A cost center can still be picked and shown after that empty reply.
        assertEquals("BC001   Bc name 1", text(header.findViewById(R.id.tv_bc)));
    }

    @Test
    public void aBillOpenedWithLinesUnderBudgetControlShowsTheirBalance() {
        // Budget control is switched on and balances are left visible in the DSRCostHistory
        // singleton before the screen is built.
        DSRCostHistory.Companion.getGetInstance().updateEnableControl("Y");
        DSRCostHistory.Companion.getGetInstance().updateHideBalance("N");
        CustApSubmitBean bill = new CustApSubmitBean();
        bill.bc_ctrl_flag = "Y";
        bill.bc_id = "101";
        CustApSubmitBean.ItemListBean line = new CustApSubmitBean.ItemListBean();
        line.prom_fund_id = "101";
        bill.item_list = new java.util.ArrayList<>(Arrays.asList(line));
        // The bill is passed under submitBean, with one line whose fund is under budget control.
        Activity apply = start(ActivityCustomerCostApply.class, new Intent().putExtra("submitBean", bill));
        ((ActivityCustomerCostApply) apply).naviToFragment(1);
        View row = row(fragment(apply, FragmentEditCostItem.class).getView(), R.id.recyclerview, 0);
        // The line's balance fills after it is fetched. It then reads 12.50 and its layout is
        // shown.
        await(() -> "12.50".equals(text(row.findViewById(R.id.tv_balance_amount))));
        assertTrue(row.findViewById(R.id.layout_balance_amount).isShown());
    }

    @Test
    public void aCostApplicationRecreatedOnItsItemsKeepsTwoStepsAndGoesBackToTheHeaderItShows() {
        ((ActivityCustomerCostApply) start(ActivityCustomerCostApply.class, new Intent())).naviToFragment(1);
        idle();
        // The recreated instance is read back from the controller that start stored.
        FragmentActivity apply = (FragmentActivity) controller.recreate().get();
        apply.onBackPressed();
        idle();
        // After back, both steps are still held by the fragment manager, and the header is the one
        // not hidden.
        assertEquals(2, apply.getSupportFragmentManager().getFragments().size());
        assertFalse(fragment(apply, FragmentCustomerCostApply.class).isHidden());
    }

    @Test
    public void aCustomerPickedOnACostApplicationStaysPickedAfterARotation() {
        Activity apply = start(ActivityCustomerCostApply.class, new Intent());
        click(fragment(apply, FragmentCustomerCostApply.class).getView().findViewById(R.id.layout_customer));
        tap(picker(), R.id.recyclerview, R.id.layout_select);
        // Recreated right after the pick. The new instance's header must still show the chosen
        // customer.
        View header = fragment(controller.recreate().get(), FragmentCustomerCostApply.class).getView();
        assertEquals("CUST001 Corner Shop", text(header.findViewById(R.id.tv_customer)));
    }

    @Test
    public void aSubmittedCostBillIsWithdrawnToNewAndSubmittedAgainOnceEditedAndANewBillIsCancelled() {
        Activity manage = tool("费用管理");
        View bills = fragment(manage, FragmentCustomerCostManage.class).getView();
        tap(bills, R.id.recyclerview, R.id.layout_row);
        Activity detail = open(next(manage));
        TextView status = detail.findViewById(R.id.tv_status);
        await(() -> status.length() > 0);
        StepAdapter steps = (StepAdapter) ((RecyclerView) detail.findViewById(R.id.progress_view).findViewById(R.id.recyclerview)).getAdapter();
        // The status text and the step that the progress adapter marks as selected must agree.
        assertEquals("提交待审 提交", status.getText() + " " + steps.getData().get(steps.getSelectIndex()));
        tap(detail.findViewById(R.id.layout_btn_01));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // After withdrawing, the first row of the manage list shows the bill's new status.
        await(() -> "新建".equals(((TextView) row(bills, R.id.recyclerview, 0).findViewById(R.id.tv_status)).getText().toString()));

        View edit = detail.findViewById(R.id.layout_btn_03);
        // The edit button shows only once the status has changed, so it is awaited.
        await(edit::isShown);
        tap(edit);
        Activity apply = open(next(detail));
        click(fragment(apply, FragmentCustomerCostApply.class).getView().findViewById(R.id.btn_next));
        // Goes through both steps unchanged and submits from the confirmation screen.
        click(fragment(apply, FragmentEditCostItem.class).getView().findViewById(R.id.btn_next));
        click(open(next(apply)).findViewById(R.id.btn_submit));
        await(() -> "提交待审".equals(text(row(bills, R.id.recyclerview, 0).findViewById(R.id.tv_status))));

        ((RecyclerView) bills.findViewById(R.id.recyclerview)).scrollToPosition(2);
        tap(row(bills, R.id.recyclerview, 2).findViewById(R.id.layout_row));
        Activity other = open(next(manage));
        View cancel = other.findViewById(R.id.layout_btn_02);
        await(cancel::isShown);
        tap(cancel);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // Cancelling that bill shows it as void in the list.
        await(() -> "作废".equals(text(row(bills, R.id.recyclerview, 2).findViewById(R.id.tv_status))));
    }

    @Test
    public void customerStatementSearchOpensAndListsTheBalances() {
        Activity search = tool("客户往来");
        ((CheckBox) search.findViewById(R.id.cb_checked_01)).setChecked(true);
        ((TextView) search.findViewById(R.id.et_info_num)).setText("CUST001");
        click(search.findViewById(R.id.bt_search));
        assertTrue(rows(open(next(search)), R.id.recyclerview) > 0);
    }

    @Test
    public void myAndCompanyTasksOpenTheirDetailsAndACompanyTaskIsReadAndDone() {
        // Reloads counts EventCompanyReload posts on the default bus. It is registered before the
        // task opens and unregistered after.
        Reloads reloads = new Reloads();
        EventBus.getDefault().register(reloads);
        Activity company = start(ActivityCompanyAgenda.class, new Intent());
        View task = row(fragment(company, FragmentOnAgendaV.class).getView(), R.id.rl_recycler, 0);
        tap(task, R.id.rl_recycler_agenda, R.id.layout_task01);
        Activity detail = open(next(company));
        await(() -> reloads.count > 0);
        // Opening the task must post exactly one reload.
        assertEquals(1, reloads.count);
        click(detail.findViewById(R.id.tv_done));
        assertEquals("提交成功", dialogMessage());
        EventBus.getDefault().unregister(reloads);

        Activity mine = start(ActivityMyAgenda.class, new Intent());
        // My tasks use FragmentOnAgenda rather than the company's FragmentOnAgendaV.
        task = row(fragment(mine, FragmentOnAgenda.class).getView(), R.id.rl_recycler, 0);
        tap(task, R.id.rl_recycler_agenda, R.id.layout_task01);
        Activity myDetail = open(next(mine));
        assertEquals("Event title 1", ((TextView) myDetail.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void aPreOrderTurnedIntoASaleKeepsTheRestOpenAndTheSaleIsListedUnderItsNumber() {
        Activity detail = start(ActivityXDDetail.class, new Intent().putExtra("order_num", "AUT001").putExtra("choosed_warehouse_id", "101")
                .putExtra("source_warehouse_id", "101").putExtra("orgn_num", "101"));
        View items = fragment(detail, FragmentXDItemInfo.class).getView();
        // The pre-order's open quantities start as 2 and 3.
        await(() -> openQuantities(items).equals("2 3"));
        EditText first = row(items, R.id.recyclerview, 0).findViewById(R.id.tv_order_quantity);
        // Focused before editing, the same way a user typing into the field would have it.
        first.requestFocus();
        first.setText("1");
        tap(items.findViewById(R.id.cb_checked_all));
        tap(items.findViewById(R.id.btn_submit));
        tap(shown(WarehouseSelectorV1Dialog.class).findViewById(R.id.bt_confirm));
        Dialog done = shown(XDSubmitSuccessDialog.class);
        // The sale's number is taken out of the success dialog's text by removing its label.
        String number = ((TextView) done.findViewById(R.id.tv_order_num)).getText().toString().replace("销售单号: ", "");
        tap(done.findViewById(R.id.bt_confirm));
        // Worked example: 1 of 2 is turned into a sale on the first line and all 3 on the second,
        // which leaves "1 0" open.
        await(() -> openQuantities(items).equals("1 0"));
        Activity list = start(ActivityCustomerOrderList.class, new Intent().putExtra("status", "SUBMIT"));
        View pending = list.getWindow().getDecorView();
        // Each row reads as "number status", so the sale is looked up by its number and the status
        // text.
        int at = texts(pending, R.id.iv_bill_num).indexOf(number + " Submitted");
        assertTrue(number, at >= 0);
        assertEquals("22.90", text(row(pending, R.id.recyclerview_list, at).findViewById(R.id.iv_amount_ar)));
        tap(row(pending, R.id.recyclerview_list, at).findViewById(R.id.layout_row_item));
        Activity sale = open(next(list));
        TextView date = sale.findViewById(R.id.tv_creation_date);
        await(() -> date.length() > 0);
        // The creation date must equal today in year-month-day form.
        String today = java.time.LocalDate.now().toString();
        assertEquals(number + " " + today, ((TextView) sale.findViewById(R.id.iv_order_num)).getText() + " " + date.getText());
        List<SalesOrderBean.BuyItemBean> lines = data(fragment(sale, FragmentOrderGoodInfo.class).getView());
        assertEquals("Sparkling Water 500ml 1, Orange Juice 1L 3", lines.stream().map(l -> l.item_name + " " + l.quantity).collect(java.util.stream.Collectors.joining(", ")));
        // The first trace entry of the new sale records its conversion.
        SalesOrderBean.TraceBean trace = (SalesOrderBean.TraceBean) data(fragment(sale, FragmentLogInfo.class).getView()).get(0);
        assertEquals(today + " 转销售单", trace.creation_date + " " + trace.statement_name_zh);
    }

    @Test
    public void aPurchaseOrderTurnedIntoASaleOffersItsOrganisationsWarehouseAndTakesThePickedOne() {
        // One reply for the purchase order: organisation ORG001 and a single line of 2 bottles.
        server.answerOnce("salesrep.cg.order.detail", "{\"retcode\":0,\"order\":{\"order_id\":\"101\",\"orgn_num\":\"ORG001\"},"
                + "\"buy_item_list\":[{\"item_id\":\"1001\",\"uom\":\"bottle\",\"xh_quantity\":\"2\"}]}");
        Activity detail = start(ActivityCGDetail.class, new Intent().putExtra("order_num", "AUT001"));
        FragmentCGItemInfo info = (FragmentCGItemInfo) fragment(detail, FragmentCGItemInfo.class);
        rows(info.getView(), R.id.recyclerview);
        tap(info.getView().findViewById(R.id.cb_checked_all));
        tap(info.getView().findViewById(R.id.btn_submit));
        tap(shown(WarehouseSelectorV1Dialog.class).findViewById(R.id.tv_warehouse));
        View chooser = shown(OrderChooseConditionDialog.class).getWindow().getDecorView();
        // The warehouse chooser offers exactly one warehouse, and tapping it sets the fragment's
        // chosen id.
        assertEquals(1, rows(chooser, R.id.rl_recycler));
        tap(chooser, R.id.rl_recycler, 0);
        assertEquals("101", info.getChoosed_warehouse_id());
    }

    @Test
    public void thePreOrderFilterOpensWithTheListsDateRange() {
        Activity list = start(ActivityXDList.class, new Intent());
        click(list.findViewById(R.id.img_more));
        Activity filter = open(next(list));
        // The filter's end date opens at today.
        assertEquals(java.time.LocalDate.now().toString(), text(filter.findViewById(R.id.tv_date_end)));
    }

    @Test
    public void aClearedPreOrderQuantityStaysClearedWhenAllLinesAreSelected() {
        Activity detail = start(ActivityXDDetail.class, new Intent().putExtra("order_num", "AUT001").putExtra("choosed_warehouse_id", "101")
                .putExtra("source_warehouse_id", "101").putExtra("orgn_num", "101"));
        View items = fragment(detail, FragmentXDItemInfo.class).getView();
        await(() -> openQuantities(items).contains(" "));
        // Keeps everything from the first space on. For "2 3" that is " 3", the other lines'
        // quantities.
        String rest = openQuantities(items).substring(openQuantities(items).indexOf(' '));
        EditText first = row(items, R.id.recyclerview, 0).findViewById(R.id.tv_order_quantity);
        first.requestFocus();
        // Clears the first line's quantity, then selects all lines.
        first.setText("");
        tap(items.findViewById(R.id.cb_checked_all));
        assertTrue(((CheckBox) row(items, R.id.recyclerview, 0).findViewById(R.id.cb_checked)).isChecked());
        // The first line is checked, but its quantity stays empty. Joining "" and "3" gives " 3",
        // equal to rest.
        assertEquals(rest, openQuantities(items));
    }

    @Test
    public void anOrderCancelledFromItsDetailIsListedAsCancelled() {
        Activity approved = start(ActivityCustomerOrderList.class, new Intent().putExtra("status", "APPROVED"));
        tap(row(approved.getWindow().getDecorView(), R.id.recyclerview_list, 0).findViewById(R.id.layout_row_item));
        Activity detail = open(next(approved));
        tap(detail.findViewById(R.id.layout_order_cancel));
        assertEquals("订单取消成功！！", dialogMessage());
        View cancelled = start(ActivityCustomerOrderList.class, new Intent().putExtra("status", "CANCEL")).getWindow().getDecorView();
        // The cancelled list has to contain the order that was cancelled.
        assertTrue(texts(cancelled, R.id.iv_bill_num).contains("AUT002 Cancelled"));
    }

    /** The quantity still open on each line of the pre-order detail. */
    private static String openQuantities(View items) {
        // Unchecked cast: the adapter is assumed to hold XDDetailBean lines.
        List<XDDetailBean> lines = ((BaseQuickAdapter<XDDetailBean, ?>) ((RecyclerView) items.findViewById(R.id.recyclerview)).getAdapter()).getData();
        // The quantities are joined with single spaces, so an empty quantity leaves a leading
        // space.
        return lines.stream().map(line -> line.xh_quantity).collect(java.util.stream.Collectors.joining(" "));
    }

    /** The rows of the tab's list. */
    private static <T> List<T> data(View tab) {
        // Waits for rows first, so the data read is never an unfilled list.
        rows(tab, R.id.rl_recycler);
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) tab.findViewById(R.id.rl_recycler)).getAdapter()).getData();
    }

    /** Each row of the order list: its view id's text and its status. */
    private static List<String> texts(View root, int id) {
        List<String> texts = new java.util.ArrayList<>();
        // n is read once, after rows has waited for the list to fill.
        for (int i = 0, n = rows(root, R.id.recyclerview_list); i < n; i++) {
            View row = row(root, R.id.recyclerview_list, i);
            // The row's text and its status, joined by one space.
            texts.add(((TextView) row.findViewById(id)).getText() + " " + ((TextView) row.findViewById(R.id.iv_status)).getText());
        }
        return texts;
    }

    /** The tab titled title among the indicator's tabs. */
    private static View tab(View indicator, String title) {
        // Depth-first search. It returns the first ClipPagerTitleView whose text equals title, or
        // null if none does.
        if (indicator instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) indicator).getText())) return indicator;
        if (indicator instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) indicator).getChildCount(); i++) {
                View found = tab(((android.view.ViewGroup) indicator).getChildAt(i), title);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown dialog of that type, waited for. */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            // Every showing dialog of the type is checked, and the last match wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) if (type.isInstance(dialog) && dialog.isShowing()) found[0] = dialog;
            return found[0] != null;
        });
        return found[0];
    }

    /** Logs in as rep01, waits out the second after which the main closes every other screen, and taps the home tool named name: the screen it opens. */
    private static Activity tool(String name) {
        Activity main = DsrCustomersTest.mainAsRep();
        idle(11);
        RecyclerView tools = main.findViewById(R.id.rl_dsr_tool);
        // The index is held in an array so that the lambda can write it. -1 means not found yet.
        int[] at = {-1};
        await(() -> {
            List<DSRMenuItem> items = ((BaseQuickAdapter<DSRMenuItem, ?>) tools.getAdapter()).getData();
            // Matches on menuName. With duplicate names, the last index wins.
            for (int i = 0; i < items.size(); i++) if (name.equals(items.get(i).menuName)) at[0] = i;
            return at[0] >= 0;
        });
        // The tool's btn_menu is tapped inside its row, not the row itself.
        click(row(main.getWindow().getDecorView(), R.id.rl_dsr_tool, at[0]).findViewById(R.id.btn_menu));
        return open(next(main));
    }

    /** 费用管理's 客户费用申请: the application it opens. */
    private static Activity newApplication(Activity cost) {
        tap(cost.findViewById(R.id.tv_customer_apply));
        return open(next(cost));
    }

    /** The shown dialog that offers a list to pick from (a loading dialog may show after it). */
    private static View picker() {
        View[] found = new View[1];
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && dialog.findViewById(R.id.recyclerview) != null) found[0] = dialog.getWindow().getDecorView();
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the first return reason, no warehouse, and saves. */
    private static void submitWithReason(Activity confirm) {
        // btn_select_01 is tapped before the reason list is opened.
        click(confirm.findViewById(R.id.btn_select_01));
        click(confirm.findViewById(R.id.select_reason));
        await(() -> ShadowDialog.getLatestDialog() != null);
        // Taps the first reason row itself (child id 0).
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rl_recycler, 0);
        click(confirm.findViewById(R.id.btn_save));
    }

    public static class Reloads {
        int count;

        @Subscribe
        public void onEvent(EventCompanyReload event) {
            count++;
        }
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // Sets the target class on the given intent, which changes the caller's intent.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // The controller replaces the stored one, so later recreate, pause and resume calls act on
        // this screen.
        controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        idle(3);
        return activity;
    }

    private static Activity open(Intent intent) {
        try {
            // The class is named by the started intent's component. asSubclass throws
            // ClassCastException if it is not an Activity.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure.
            throw new AssertionError(e);
        }
    }

    private static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Waits for at least one row, so rows only ever returns counts above zero. An empty list
        // never satisfies the wait.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** Taps the first row's view childId (the row itself for 0) and returns what it starts. */
    private static Intent tapRow(Activity activity, int listId, int childId) {
        tap(activity.getWindow().getDecorView(), listId, childId);
        return next(activity);
    }

    private static void tap(View root, int listId, int childId) {
        tap(root, listId, childId, 0);
    }

    private static void tap(View root, int listId, int childId, int position) {
        View row = row(root, listId, position);
        // Child id 0 means the row itself. Otherwise the child with that id inside the row is
        // clicked.
        click(childId == 0 ? row : row.findViewById(childId));
    }

    private static void click(View view) {
        tap(view);
        // Idles after every tap so that the work the tap starts can run before the next step.
        idle(2);
    }

    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition is null for positions that are not bound. For a far
        // row, the caller scrolls first, as the cost bill tests do.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        // Returns the first fragment of the type and fails the test with the type's name if there
        // is none.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // The screen's own shadow is checked first, then the application's, where context-less
        // ARouter navigations land. Reading an intent removes it from the queue, so each intent is
        // returned only once.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Names the screen that started nothing when the wait ends without an intent.
        assertTrue("nothing started from " + activity.getClass().getSimpleName(), next[0] != null);
        return next[0];
    }
}
