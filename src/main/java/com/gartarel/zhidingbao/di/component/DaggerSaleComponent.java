/*
 * Builds the object graph for the sales screens, using Dagger's runtime helpers. A nested builder
 * collects an AppComponent and a SaleContract.View, and initialize wires them into a
 * SalePresenter. That presenter is made from a SaleModel backed by the repository manager, the
 * view, the app's RxErrorHandler and an RxPermissions built from the view. Each public inject
 * overload passes its screen to a private helper, which sets the presenter field through the
 * matching members injector. The presenter, model and permissions providers are wrapped in
 * DoubleCheck, so every screen injected through one component instance gets the same presenter
 * object.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.SaleModule_ProvideRxPermissionsFactory;
import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.contract.SaleContract;
import com.gartarel.zhidingbao.mvp.model.SaleModel;
import com.gartarel.zhidingbao.mvp.model.SaleModel_Factory;
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter_Factory;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoV2;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomRemark;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomTaskDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDriverOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRealTimePerformance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySearchStoreLine;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgendaDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgendaDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityMyAgendaDetail;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerCredit;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerGMMessage;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerSales;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerTask;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainCustom;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDG;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDGV1;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDriver;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerSaleComponent implements SaleComponent {

    /**
     * These providers are assigned once, in initialize, and never reassigned, so they form a fixed
     * chain from the app-level services down to the presenter.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<SaleModel> saleModelProvider;
    private Provider<SaleContract.View> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<RxPermissions> provideRxPermissionsProvider;
    /**
     * Memoized by DoubleCheck: the first get() builds the presenter and later calls return that
     * same object, so all screens injected by this component share one presenter.
     */
    private Provider<SalePresenter> salePresenterProvider;

    /**
     * Only reached from Builder.build, which has already checked that both arguments were supplied
     * and are non-null.
     */
    private DaggerSaleComponent(AppComponent appComponent, SaleContract.View viewParam) {
        initialize(appComponent, viewParam);
    }

    /**
     * Callers chain appComponent(...) and view(...) on the returned builder, in either order, and
     * then call build(); no inject method can be reached without going through it.
     */
    public static SaleComponent.Builder builder() {
        return new DaggerSaleComponent.Builder();
    }

    /**
     * The assignment order matters: each provider handed to a factory must already be set, or the
     * factory would capture null. For example, salePresenterProvider depends on the four providers
     * assigned before it.
     */
    private void initialize(AppComponent appComponent, SaleContract.View viewParam) {
        // This wrapper asks the app component again on every get(). The DoubleCheck around the
        // model factory keeps the SaleModel itself to a single instance per component.
        this.repositoryManagerProvider =
                new AppComponentRepositoryManagerProvider(appComponent);
        this.saleModelProvider =
                DoubleCheck.provider(SaleModel_Factory.create(repositoryManagerProvider));
        // Always yields the exact view object given to the builder, and that view is the one both
        // the permissions factory and the presenter receive.
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponent);
        // RxPermissions is built from the view at most once and then reused by the presenter.
        this.provideRxPermissionsProvider =
                DoubleCheck.provider(SaleModule_ProvideRxPermissionsFactory.create(viewProvider));
        // The raw Provider cast lets the SaleModel provider pass where the factory's parameter
        // type differs; the class-level unchecked suppression covers the warning this raises.
        this.salePresenterProvider =
                DoubleCheck.provider(SalePresenter_Factory.create((Provider) saleModelProvider,
                        viewProvider, rxErrorHandlerProvider, provideRxPermissionsProvider));
    }

    /**
     * Every public overload below only delegates to its private injectX helper. Overload choice
     * follows the argument's static type, so a parameter named activity or fragment has no effect.
     */
    @Override
    public void inject(FragmentMainDG fragment) {
        injectFragmentMainDG(fragment);
    }

    @Override
    public void inject(ActivityCustomInfo activity) {
        injectActivityCustomInfo(activity);
    }

    @Override
    public void inject(ActivityCustomInfoDetail activity) {
        injectActivityCustomInfoDetail(activity);
    }

    @Override
    public void inject(FragmentMainDriver activity) {
        injectFragmentMainDriver(activity);
    }

    @Override
    public void inject(ActivityDriverOrderList activity) {
        injectActivityDriverOrderList(activity);
    }

    @Override
    public void inject(FragmentMainCustom activity) {
        injectFragmentMainCustom(activity);
    }

    @Override
    public void inject(ActivityCustomSearchList activity) {
        injectActivityCustomSearchList(activity);
    }

    @Override
    public void inject(ActivityRealTimePerformance activity) {
        injectActivityRealTimePerformance(activity);
    }

    @Override
    public void inject(FragmentMainDGV1 fragment) {
        injectFragmentMainDGV1(fragment);
    }

    @Override
    public void inject(ActivitySearchStoreLine fragment) {
        injectActivitySearchStoreLine(fragment);
    }

    @Override
    public void inject(ActivityCustomRemark fragment) {
        injectActivityCustomRemark(fragment);
    }

    @Override
    public void inject(ActivityCustomTaskDetail fragment) {
        injectActivityCustomTaskDetail(fragment);
    }

    @Override
    public void inject(ActivityCompanyAgendaDetail activity) {
        injectActivityCompanyAgendaDetail(activity);
    }

    @Override
    public void inject(ActivityMyAgendaDetail activity) {
        injectActivityMyAgendaDetail(activity);
    }

    @Override
    public void inject(FragmentCustomerSales fragment) {
        injectFragmentCustomerSales(fragment);
    }

    @Override
    public void inject(FragmentCustomerCredit fragment) {
        injectFragmentCustomerCredit(fragment);
    }

    @Override
    public void inject(ActivityCompanyAgendaDetailV1 fragment) {
        injectActivityCompanyAgendaDetailV1(fragment);
    }

    /**
     * The first get() anywhere builds the presenter, and with it the model and permissions; later
     * injections receive the cached instance. Fragment screens go through
     * BaseFragment_MembersInjector.
     */
    private FragmentMainDG injectFragmentMainDG(FragmentMainDG instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    /**
     * Activity screens built on the framework's base activity use BaseActivity_MembersInjector to
     * set the same shared presenter.
     */
    private ActivityCustomInfo injectActivityCustomInfo(ActivityCustomInfo instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityCustomInfoDetail injectActivityCustomInfoDetail(ActivityCustomInfoDetail instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private FragmentMainDriver injectFragmentMainDriver(FragmentMainDriver instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityDriverOrderList injectActivityDriverOrderList(ActivityDriverOrderList instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private FragmentMainCustom injectFragmentMainCustom(FragmentMainCustom instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityCustomSearchList injectActivityCustomSearchList(ActivityCustomSearchList instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityRealTimePerformance injectActivityRealTimePerformance(ActivityRealTimePerformance instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private FragmentMainDGV1 injectFragmentMainDGV1(FragmentMainDGV1 instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivitySearchStoreLine injectActivitySearchStoreLine(ActivitySearchStoreLine instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityCustomRemark injectActivityCustomRemark(ActivityCustomRemark instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityCustomTaskDetail injectActivityCustomTaskDetail(ActivityCustomTaskDetail instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    /**
     * The agenda detail screens use the project's ActivityBase_MembersInjector instead of the
     * framework's BaseActivity one, while still receiving the shared presenter.
     */
    private ActivityCompanyAgendaDetail injectActivityCompanyAgendaDetail(ActivityCompanyAgendaDetail instance) {
        ActivityBase_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityMyAgendaDetail injectActivityMyAgendaDetail(ActivityMyAgendaDetail instance) {
        ActivityBase_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private FragmentCustomerSales injectFragmentCustomerSales(FragmentCustomerSales instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private FragmentCustomerCredit injectFragmentCustomerCredit(FragmentCustomerCredit instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    private ActivityCompanyAgendaDetailV1 injectActivityCompanyAgendaDetailV1(ActivityCompanyAgendaDetailV1 instance) {
        ActivityBase_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    /**
     * Same pattern as the other activity helpers. The returned instance is ignored by the inject
     * overload that calls it.
     */
    private ActivityCustomInfoV2 injectActivityCustomInfoV2(ActivityCustomInfoV2 instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ActivityCustomInfoV2 activityCustomInfoV2) {
        injectActivityCustomInfoV2(activityCustomInfoV2);
    }

    private FragmentCustomerTask injectFragmentCustomerTask(FragmentCustomerTask instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(FragmentCustomerTask f) {
        injectFragmentCustomerTask(f);
    }

    @Override
    public void inject(FragmentCustomerGMMessage f) {
        injectFragmentCustomerGMMessage(f);
    }

    private FragmentCustomerGMMessage injectFragmentCustomerGMMessage(FragmentCustomerGMMessage instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, salePresenterProvider.get());
        return instance;
    }

    /**
     * Both fields stay null until their setter is called. build() refuses to proceed while either
     * is missing.
     */
    private static final class Builder implements SaleComponent.Builder {
        private AppComponent appComponent;

        private SaleContract.View view;

        @Override
        public DaggerSaleComponent.Builder view(SaleContract.View view) {
            // Rejects null at once through checkNotNull, so a null argument fails here with a
            // NullPointerException rather than later at build time.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerSaleComponent.Builder appComponent(AppComponent appComponent) {
            // Same null check as view(). Calling a setter twice keeps only the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SaleComponent build() {
            // Throws IllegalStateException naming the missing type if view(...) or
            // appComponent(...) was never called. The view is checked first, so a builder with
            // neither set reports the view.
            Preconditions.checkBuilderRequirement(view, SaleContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSaleComponent(appComponent, view);
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler() to a Provider. Nothing is cached here; each get() asks
     * the app component again.
     */
    private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null result from the app component is turned into a NullPointerException carrying
            // this message, so the presenter never receives a null error handler.
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider in the same way, with no caching of
     * its own.
     */
    private static class AppComponentRepositoryManagerProvider
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Like the error-handler provider, a null repository manager fails here instead of
            // reaching the SaleModel factory.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
