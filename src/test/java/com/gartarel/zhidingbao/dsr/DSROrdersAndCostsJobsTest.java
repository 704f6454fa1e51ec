/*
 * Drives DSRPresenter directly, with no screen, through a recording View that stores each
 * callback's argument in its own field. Each test builds a presenter with presenter(), fires
 * requests, waits until the matching fields are non-null, and then checks what the test server
 * sent back. Requests that depend on an earlier one are issued only after that one's field is
 * filled, as when a cost application is saved before it is listed. Requests that don't depend on
 * each other are fired together and awaited with one combined condition. The View's lifecycle
 * subject starts at RESUME, so lifecycle-bound requests have an event to bind to.
 */
package com.gartarel.zhidingbao.dsr;

import android.app.Activity;

import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.contract.DSRContract;
import com.gartarel.zhidingbao.mvp.model.DSRModel;
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApResponse;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter_Factory;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sales-rep costs, statement, order approval, payment, pre-orders and returns through DSRPresenter and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DSROrdersAndCostsJobsTest extends WithStubServer {
    /**
     * JUnit 4 creates a new test-class instance for every test method, so each test gets a fresh
     * View with every field null. An await on a non-null field therefore waits only for that
     * test's own responses.
     */
    private final View view = new View();

    /**
     * Builds the presenter the way the Dagger-generated classes would: the factory calls the
     * constructor with a DSRModel over the application's repository manager and this view.
     */
    private DSRPresenter presenter() {
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        DSRPresenter presenter = DSRPresenter_Factory.newInstance(new DSRModel(app.repositoryManager()), view);
        // The error handler is a field injection that the factory does not set, so the members
        // injector sets it separately before the presenter is returned.
        DSRPresenter_MembersInjector.injectMErrorHandler(presenter, app.rxErrorHandler());
        return presenter;
    }

    @Test
    public void costApplicationIsSavedListedAndWithdrawn() throws Exception {
        DSRPresenter presenter = presenter();
        CustApSubmitBean bean = new CustApSubmitBean();
        bean.customer_name = "Test Shop";
        presenter.requestSaveCustap(bean);
        // The list is requested only after the save has answered, so the saved "Test Shop" can
        // appear in it.
        await(() -> view.saved != null);
        presenter.requestCustapList(new CustApResponse.RequestParam(), false);
        await(() -> view.custaps != null);
        // Matches by customer name rather than by position, because the list may hold other
        // entries before the saved one.
        assertTrue(view.custaps.data_list.stream().anyMatch(c -> "Test Shop".equals(c.customer_name)));
        presenter.requestCustapDetail("101");
        // Detail and withdraw both target header "101" and are awaited together below; only the
        // detail's bill number is asserted.
        presenter.requestCustapWithDraw("101");
        await(() -> view.detail != null && view.withdrawn != null);
        assertEquals("AUT001", view.detail.data_list.mainMap.auto_bill_num);
    }

    @Test
    public void statementListsTheCustomersBalances() throws Exception {
        ReceivableBean.RequestParam param = new ReceivableBean.RequestParam();
        // Selects the RECEIVABLE_CUST query, and the assertion reads that answer from the
        // receivable_cust section of the result.
        param.options = "RECEIVABLE_CUST";
        presenter().requestReceivableList(param);
        await(() -> view.receivable != null);
        assertEquals("CUST001", view.receivable.receivable_cust.data_list.get(0).customer_num);
    }

    @Test
    public void approvedOrderKeepsItsFieldsAndItsPaymentStaysUnpaid() throws Exception {
        DSRPresenter presenter = presenter();
        // One order row keyed only by order_num, wrapped in a one-element list as the submit
        // payload.
        Map<String, String> order = Collections.singletonMap("order_num", "SO2001");
        presenter.requestOrderSubmit(new SaleOrderEntry.SubmitParam(Collections.singletonList(order)));
        await(() -> view.submitted != null);
        // The approved list is fetched after the submit has answered, and the submitted SO2001
        // must appear with bill number AUT001.
        presenter.requestDailyOrderListMore(new SaleOrderEntry.RequestParam("APPROVED"), false);
        await(() -> view.orders != null);
        assertTrue(view.orders.data_list.stream().anyMatch(o -> "SO2001".equals(o.order_num) && "AUT001".equals(o.auto_bill_num)));
        presenter.requestCheckPayStatus("101");
        await(() -> view.payState != null);
        // The test expects a req_state of "0" for this order's payment.
        assertEquals("0", view.payState.req_state);
    }

    @Test
    public void preOrderIsListedAndTurnedIntoASale() throws Exception {
        DSRPresenter presenter = presenter();
        presenter.requestXDList(new XDBean.RequestParam());
        // Converts an empty SubmitBean. The test only requires a bill number of the form "XS3"
        // plus exactly three digits, so "XS3001" passes and "XS30012" fails.
        presenter.requestXDTransformXH(new XDDetailBean.SubmitBean());
        await(() -> view.preOrders != null && view.transformed != null);
        assertEquals("AUT001", view.preOrders.data_list.get(0).auto_bill_num);
        assertTrue(view.transformed.auto_bill_num.matches("XS3\\d{3}"));
    }

    @Test
    public void returnWithoutAnOrderFindsTheGoodsAndSubmits() throws Exception {
        DSRPresenter presenter = presenter();
        presenter.requestSaleItemList(new RefundItemBean.RequestParam());
        // Submits an empty return and expects exactly one entry back in refund_list.
        presenter.requestReturnReqAdd2(new RefundItemBean.SubmitParam());
        await(() -> view.saleItems != null && view.refunds != null);
        assertEquals("G1001", view.saleItems.data_list.get(0).item_num);
        assertEquals(1, view.refunds.refund_list.size());
    }

    /**
     * Implements the contract view and ActivityLifecycleable. Each on...Response callback only
     * stores its argument, overwriting any earlier value, and the loading and dialog hooks do
     * nothing.
     */
    private static class View implements DSRContract.View, ActivityLifecycleable {
        /**
         * createDefault gives any subscriber RESUME at once. Nothing here ever emits a later
         * event, so streams bound to this lifecycle are never ended during a test.
         */
        private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        BaseResponse<String> saved, withdrawn, submitted;
        CustApResponse custaps;
        CustapDetailBean.ResponseResult detail;
        ReceivableBean.ResponseResult receivable;
        SaleOrderEntry.SaleOrderEntryResponse orders;
        PayReultPeekModel payState;
        XDBean.ResponseResult preOrders;
        XDDetailBean.TransformResult transformed;
        RefundItemBean.ResponseResult saleItems;
        RefundItemBean.SubmitResponse refunds;

        @Override public void onSaveCustapResponse(BaseResponse<String> entry) { saved = entry; }
        @Override public void onCustapListResponse(CustApResponse entry, boolean isLoadMore) { custaps = entry; }
        @Override public void onCustapDetailResponse(CustapDetailBean.ResponseResult entry) { detail = entry; }
        @Override public void onCustapWithDrawResponse(BaseResponse<String> entry) { withdrawn = entry; }
        @Override public void onReceivableListResp(ReceivableBean.ResponseResult entry) { receivable = entry; }
        @Override public void onOrderSubmitResponse(BaseResponse<String> entry) { submitted = entry; }
        @Override public void onDailyOrderListResponse(SaleOrderEntry.SaleOrderEntryResponse entry) { orders = entry; }
        @Override public void onCheckPayStatusResponse(PayReultPeekModel entry) { payState = entry; }
        @Override public void onXDListResponse(XDBean.ResponseResult entry) { preOrders = entry; }
        @Override public void onXDTransformXHResponse(XDDetailBean.TransformResult entry) { transformed = entry; }
        @Override public void onSaleItemListResponse(RefundItemBean.ResponseResult entry) { saleItems = entry; }
        @Override public void onReturnReqAdd2Response(RefundItemBean.SubmitResponse entry) { refunds = entry; }
        @Override public Activity getActivity() { return null; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showBalckMaskDialog() { }
        /**
         * Returns the same subject on every call, so everything bound to it sees the one RESUME
         * state.
         */
        @Override public Subject<ActivityEvent> provideLifecycleSubject() { return lifecycle; }
    }
}
