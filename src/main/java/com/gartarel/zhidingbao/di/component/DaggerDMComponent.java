/*
 * Wires the delivery-side screens to their presenter. A Builder collects a view and an
 * AppComponent, and each inject overload then gives the target screen a freshly built DMPresenter.
 * Each presenter is assembled from a new DMModel over the app's repository manager plus the stored
 * view, after which its error handler and RxPermissions are set. The view and AppComponent are
 * fixed for the component's life. One memoized RxPermissions is shared by every presenter this
 * component instance creates.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.DMModule_ProvideRxPermissionsFactory;
import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.gartarel.zhidingbao.mvp.model.DMModel;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter_Factory;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter_MembersInjector;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDMMain;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDelivereCollPaymentOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliverePCItemList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveredOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetailV2;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcFilter;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMCollectSearch;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMDelivered;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMMain;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMMy;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDeliveryPCItemList;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDeliveryPCOrderList;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDMComponent implements DMComponent {
  /**
   * Wraps the constructor's view so the RxPermissions factory can read it through a Provider; it
   * is set once in initialize.
   */
  private Provider<DMContract.View> viewProvider;

  /**
   * Memoized through DoubleCheck, so the first get builds the RxPermissions and every later get,
   * on any thread, returns that same object; it is null until initialize runs.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Passed straight to each new presenter, so the same view object serves every screen injected by
   * this component.
   */
  private final DMContract.View view;

  /**
   * Source of the repository manager and error handler, queried anew on each presenter build
   * rather than cached.
   */
  private final AppComponent appComponent;

  /**
   * Reachable only through Builder.build, which has already rejected a null or missing view or
   * AppComponent. initialize must run here, before any inject call, because injectDMPresenter
   * reads provideRxPermissionsProvider.
   */
  private DaggerDMComponent(AppComponent appComponentParam, DMContract.View viewParam) {
    this.appComponent = appComponentParam;
    this.view = viewParam;
    initialize(appComponentParam, viewParam);
  }

  public static DMComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model on each call; if appComponent.repositoryManager() returns null,
   * checkNotNull throws NullPointerException with the given message instead of building a model
   * around null.
   */
  private DMModel getDMModel() {
    return new DMModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the model first, then the presenter from model and view, then fills its remaining
   * fields. Two screens injected in turn get two distinct presenters and models but share one
   * RxPermissions.
   */
  private DMPresenter getDMPresenter() {
    return injectDMPresenter(DMPresenter_Factory.newInstance(getDMModel(), view));
  }

  /**
   * The view provider must exist before the RxPermissions factory is created, since that factory
   * is handed the provider and reads the view only when the memoized provider is first asked.
   */
  private void initialize(final AppComponent appComponentParam, final DMContract.View viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideRxPermissionsProvider = DoubleCheck.provider(DMModule_ProvideRxPermissionsFactory.create(viewProvider));
  }

  /**
   * Each inject overload below delegates to a matching private helper that sets only the screen's
   * mPresenter. The overload is chosen by the argument's static type.
   */
  @Override
  public void inject(FragmentDMMain fragment) {
    injectFragmentDMMain(fragment);
  }

  @Override
  public void inject(FragmentDMDelivered fragment) {
    injectFragmentDMDelivered(fragment);
  }

  @Override
  public void inject(FragmentDMReturn fragment) {
    injectFragmentDMReturn(fragment);
  }

  @Override
  public void inject(FragmentDMMy fragment) {
    injectFragmentDMMy(fragment);
  }

  @Override
  public void inject(ActivityDeliveryPcDetail activity) {
    injectActivityDeliveryPcDetail(activity);
  }

  @Override
  public void inject(ActivityDeliveryPcFilter activity) {
    injectActivityDeliveryPcFilter(activity);
  }

  @Override
  public void inject(ActivityDeliveredOrderList activity) {
    injectActivityDeliveredOrderList(activity);
  }

  @Override
  public void inject(ActivityDMMain activity) {
    injectActivityDMMain(activity);
  }

  @Override
  public void inject(ActivityDeliveryPcDetailV2 activity) {
    injectActivityDeliveryPcDetailV2(activity);
  }

  @Override
  public void inject(FragmentDeliveryPCItemList activity) {
    injectFragmentDeliveryPCItemList(activity);
  }

  @Override
  public void inject(FragmentDeliveryPCOrderList activity) {
    injectFragmentDeliveryPCOrderList(activity);
  }

  @Override
  public void inject(ActivityDelivereCollPaymentOrderList activity) {
    injectActivityDelivereCollPaymentOrderList(activity);
  }

  @Override
  public void inject(ActivityDeliverePCItemList activity) {
    injectActivityDeliverePCItemList(activity);
  }

  @Override
  public void inject(FragmentDMCollectSearch activity) {
    injectFragmentDMCollectSearch(activity);
  }

  /**
   * Injects fields after construction: the error handler comes from appComponent with the same
   * null check as the model, and RxPermissions comes from the shared memoized provider.
   */
  private DMPresenter injectDMPresenter(DMPresenter instance) {
    DMPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    DMPresenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
    return instance;
  }

  /**
   * Fragments receive the presenter through BaseFragment_MembersInjector, activities through
   * ActivityBase_MembersInjector, and each helper returns the instance it was given.
   */
  private FragmentDMMain injectFragmentDMMain(FragmentDMMain instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private FragmentDMDelivered injectFragmentDMDelivered(FragmentDMDelivered instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private FragmentDMReturn injectFragmentDMReturn(FragmentDMReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private FragmentDMMy injectFragmentDMMy(FragmentDMMy instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDeliveryPcDetail injectActivityDeliveryPcDetail(ActivityDeliveryPcDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDeliveryPcFilter injectActivityDeliveryPcFilter(ActivityDeliveryPcFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDeliveredOrderList injectActivityDeliveredOrderList(
      ActivityDeliveredOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDMMain injectActivityDMMain(ActivityDMMain instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDeliveryPcDetailV2 injectActivityDeliveryPcDetailV2(
      ActivityDeliveryPcDetailV2 instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private FragmentDeliveryPCItemList injectFragmentDeliveryPCItemList(
      FragmentDeliveryPCItemList instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private FragmentDeliveryPCOrderList injectFragmentDeliveryPCOrderList(
      FragmentDeliveryPCOrderList instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDelivereCollPaymentOrderList injectActivityDelivereCollPaymentOrderList(
      ActivityDelivereCollPaymentOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private ActivityDeliverePCItemList injectActivityDeliverePCItemList(
      ActivityDeliverePCItemList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  private FragmentDMCollectSearch injectFragmentDMCollectSearch(FragmentDMCollectSearch instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDMPresenter());
    return instance;
  }

  /**
   * Both setters must be called before build; calling a setter again replaces the earlier value.
   */
  private static final class Builder implements DMComponent.Builder {
    private DMContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DMContract.View view) {
      // Rejects null at once with NullPointerException, so build never sees an explicitly nulled
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DMComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was never called.
      Preconditions.checkBuilderRequirement(view, DMContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDMComponent(appComponent, view);
    }
  }
}
