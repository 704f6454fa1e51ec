/*
 * Runs DSRPresenter against a real DSRModel built on the app's RepositoryManager, so each request
 * goes through the network layer and ends in one of the recording View's callbacks. presenter()
 * assembles the presenter as Dagger-generated code would, with the factory and the members
 * injector, and takes the error handler from the application's AppComponent. Each test fires
 * requests, waits until the matching View fields are no longer null, and then checks values from
 * the responses. Some steps need their order: a customer is saved before the list is fetched, and
 * a plan is added before plans are listed.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import android.app.Activity;

import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.contract.DSRContract;
import com.gartarel.zhidingbao.mvp.model.DSRModel;
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.NewCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sales-rep jobs through DSRPresenter → DSRModel → the stand-in server → the view callbacks the screens override. */
@RunWith(RobolectricTestRunner.class)
public class DSRJobsTest extends WithStubServer {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a fresh View
     * whose fields are all null.
     */
    private final View view = new View();

    private DSRPresenter presenter() {
        // The AppComponent comes from the Robolectric application, so the repository and the error
        // handler are the app's own configured instances.
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        DSRPresenter presenter = DSRPresenter_Factory.newInstance(new DSRModel(app.repositoryManager()), view);
        // newInstance only fills the constructor arguments; the error handler is a field-injected
        // member, so the injector has to set it separately.
        DSRPresenter_MembersInjector.injectMErrorHandler(presenter, app.rxErrorHandler());
        return presenter;
    }

    @Test
    public void homeDashboardGetsTargetsAndTaskBadgesByType() throws Exception {
        DSRPresenter presenter = presenter();
        // Both requests are in flight at once, and the single await below covers both callbacks.
        presenter.requestSalesTargetStat("2026-12");
        presenter.requestSaleTaskList(new SaleTaskBean.RequestParam("1", "0"), 1, false);
        await(() -> view.stat != null && view.taskType != null);
        assertEquals("12.50", view.stat.month_ttl.sales_value);
        // The 1 passed to requestSaleTaskList is expected to come back as the type argument of
        // onSaleTaskListResponse.
        assertEquals(1, (int) view.taskType);
    }

    @Test
    public void newCustomerIsSavedAndListed() throws Exception {
        DSRPresenter presenter = presenter();
        NewCustomerBean customer = new NewCustomerBean();
        customer.customer_name = "Test Shop";
        // The save must finish before the list is requested, or the new customer could be missing
        // from it.
        presenter.requestNewCustomerSave(customer);
        await(() -> view.saved != null);
        assertEquals(0, view.saved.code);
        presenter.requestNewCustomerList(null);
        await(() -> view.newCustomers != null);
        // anyMatch is used because the list may also hold customers that the test did not create.
        assertTrue(view.newCustomers.data_list.stream().anyMatch(c -> "Test Shop".equals(c.customer_name)));
    }

    @Test
    public void visitPlanAnalysisAndReturnCustomerReachTheirCallbacks() throws Exception {
        DSRPresenter presenter = presenter();
        Map<String, Object> plan = new HashMap<>();
        plan.put("customer_id", "101");
        plan.put("visit_plan_date", "2026-12-16");
        presenter.requestVisitPlanAdd(plan);
        // The plan is added and confirmed first, so that listing plans for customer 101 can
        // include it.
        await(() -> view.planAdded != null);
        presenter.requestVisitPlanList("101");
        await(() -> view.plans != null);
        // Other plans may exist for the same customer, so the test only requires that one has the
        // added date.
        assertTrue(view.plans.visit_plan_list.stream().anyMatch(p -> "2026-12-16".equals(p.visit_plan_date)));

        presenter.requestCustomerSynthesize("2026-12", "CUST001");
        presenter.requestReturnRelList("101");
        await(() -> view.synthesis != null && view.returnRel != null);
        // The synthesis map for this month and customer code is expected to hold exactly three
        // entries.
        assertEquals(3, view.synthesis.size());
        assertEquals("ORG001", view.returnRel.rel_list.get(0).orgn_num);
    }

    /**
     * Keeps each response in its own field, which the tests poll through await. It implements
     * ActivityLifecycleable so that streams bound to a lifecycle have a subject to read.
     */
    private static class View implements DSRContract.View, ActivityLifecycleable {
        /**
         * Starts at RESUME and never emits anything else, so a binding that ends streams on a
         * later event such as DESTROY is never triggered.
         */
        private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        DsrTargetEntry.DsrTargetEntryResponse stat;
        Integer taskType;
        BaseResponse<String> saved, planAdded;
        NewCustomerBean.ResponseResult newCustomers;
        VisitPlanBean.ResponseResult plans;
        Map<String, CustomerSynthesizeBean> synthesis;
        ReturnCustomerBean.ResponseResult returnRel;

        @Override public void onSalesTargetStatResponse(DsrTargetEntry.DsrTargetEntryResponse entry) { stat = entry; }
        /**
         * Only the type argument is kept; the list itself is not checked.
         */
        @Override public void onSaleTaskListResponse(SaleTaskBean.ResponseResult entry, int type) { taskType = type; }
        @Override public void onNewCustomerSaveResponse(BaseResponse<String> entry) { saved = entry; }
        @Override public void onNewCustomerListResponse(NewCustomerBean.ResponseResult entry) { newCustomers = entry; }
        @Override public void onVisitPlanAddResp(BaseResponse<String> entry) { planAdded = entry; }
        @Override public void onVisitPlanListResp(VisitPlanBean.ResponseResult entry) { plans = entry; }
        @Override public void onCustomerSynthesizeResp(Map<String, CustomerSynthesizeBean> entry) { synthesis = entry; }
        @Override public void onReturnCustomerListResponse(ReturnCustomerBean.ResponseResult entry) { returnRel = entry; }
        /**
         * No screen stands behind this view, so null is returned.
         */
        @Override public Activity getActivity() { return null; }
        /**
         * The loading and mask hooks are empty, since the tests check only the response callbacks.
         */
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showBalckMaskDialog() { }
        @Override public Subject<ActivityEvent> provideLifecycleSubject() { return lifecycle; }
    }
}
