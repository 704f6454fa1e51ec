/*
 * Supplies one shared UserPresenter to a set of activities and one fragment. The Builder collects
 * a view and an AppComponent, then initialize links the providers. The repository manager and
 * error handler are fetched from the AppComponent on each request. The model, RxPermissions and
 * presenter providers are wrapped in DoubleCheck, so each is created on first use and then reused.
 * Each public inject overload forwards to a private helper that stores the cached presenter in the
 * target's presenter field. Because of that cache, every target injected through one component
 * instance shares the same presenter and the single view given to the builder.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.UserModule_ProvideRxPermissionsFactory;
import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.gartarel.zhidingbao.mvp.model.UserModel;
import com.gartarel.zhidingbao.mvp.model.UserModel_Factory;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter_Factory;
import com.gartarel.zhidingbao.mvp.ui.activity.ActiivityBussinessVisitRecord;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogout;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogoutConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBluePrintSet;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessAnalysis;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessPurchaseRank;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessQuarter;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank3;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank6;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank7;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank8;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCity;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityFeedBack;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLocationAddress;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressAdd;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPassword;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPasswordTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySplash;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityStoreCapture;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySwitchDT;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfoV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserRefundBalanceList;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMeV1;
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

/**
 * One instance holds one provider graph, so making a new component yields a new presenter, model
 * and RxPermissions rather than reusing those of an earlier component.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Not cached: each get calls appComponent.repositoryManager() again, so the model factory
   * receives whatever the app component returns at that moment.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * DoubleCheck makes the first get build the model and every later get return that same instance.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Wraps the view passed to the builder; InstanceFactory hands back that exact object on every
   * get.
   */
  private Provider<UserContract.View> viewProvider;

  /**
   * Delegates to appComponent.rxErrorHandler() on each get, like the repository manager provider.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached and built from the view provider, so it is tied to the one view bound in the builder.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Cached presenter read by every inject helper; all targets of this component receive the same
   * object.
   */
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * Only Builder.build calls this, after its requirement checks, so initialize can rely on both
   * builder fields being non-null.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both view and appComponent before build, or build throws.
   */
  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider field's current value:
   * creating the presenter factory before the model or RxPermissions provider would hand it null.
   * Nothing is instantiated here; DoubleCheck defers all construction until the first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.userModelProvider =
        DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(UserModule_ProvideRxPermissionsFactory.create(viewProvider));
    // The raw Provider cast passes the UserModel provider without its generic type having to match
    // the factory's parameter, as an unchecked conversion.
    this.userPresenterProvider =
        DoubleCheck.provider(
            UserPresenter_Factory.create(
                (Provider) userModelProvider, viewProvider, rxErrorHandlerProvider, provideRxPermissionsProvider));
  }

  /**
   * Each overload only delegates, and the overload is chosen by the argument's static type.
   * Calling inject again on the same target reassigns the same cached presenter.
   */
  @Override
  public void inject(ActivityLogin activity) {
    injectActivityLogin(activity);
  }

  @Override
  public void inject(ActivityRegisterStepOne activity) {
    injectActivityRegisterStepOne(activity);
  }

  @Override
  public void inject(ActivityRegisterStepTwo activity) {
    injectActivityRegisterStepTwo(activity);
  }

  @Override
  public void inject(ActivityResetPassword activity) {
    injectActivityResetPassword(activity);
  }

  @Override
  public void inject(ActivityChooseCity activity) {
    injectActivityChooseCity(activity);
  }

  @Override
  public void inject(ActivitySwitchDT activity) {
    injectActivitySwitchDT(activity);
  }

  @Override
  public void inject(ActivityResetPasswordTwo activity) {
    injectActivityResetPasswordTwo(activity);
  }

  @Override
  public void inject(ActivityUserInfo activity) {
    injectActivityUserInfo(activity);
  }

  @Override
  public void inject(ActivityReceiveAddressList activity) {
    injectActivityReceiveAddressList(activity);
  }

  @Override
  public void inject(ActivityBussinessAnalysis activity) {
    injectActivityBussinessAnalysis(activity);
  }

  @Override
  public void inject(ActivityBussinessQuarter activity) {
    injectActivityBussinessQuarter(activity);
  }

  @Override
  public void inject(ActivityBussinessPurchaseRank activity) {
    injectActivityBussinessPurchaseRank(activity);
  }

  @Override
  public void inject(ActivityBussinessRank3 activity) {
    injectActivityBussinessRank3(activity);
  }

  @Override
  public void inject(ActivityBussinessRank6 activity) {
    injectActivityBussinessRank6(activity);
  }

  @Override
  public void inject(ActivityBussinessRank7 activity) {
    injectActivityBussinessRank7(activity);
  }

  @Override
  public void inject(ActivityBussinessRank8 activity) {
    injectActivityBussinessRank8(activity);
  }

  @Override
  public void inject(ActiivityBussinessVisitRecord activity) {
    injectActiivityBussinessVisitRecord(activity);
  }

  @Override
  public void inject(ActivityStoreCapture activity) {
    injectActivityStoreCapture(activity);
  }

  /**
   * Despite the parameter name, the target is an activity and gets the presenter through the
   * activity base injector.
   */
  @Override
  public void inject(ActivityReceiveAddressAdd fragment) {
    injectActivityReceiveAddressAdd(fragment);
  }

  @Override
  public void inject(FragmentMeV1 fragment) {
    injectFragmentMeV1(fragment);
  }

  @Override
  public void inject(ActivitySplash fragment) {
    injectActivitySplash(fragment);
  }

  @Override
  public void inject(ActivityUserInfoV1 fragment) {
    injectActivityUserInfoV1(fragment);
  }

  @Override
  public void inject(ActivityEditPhoneStepOne fragment) {
    injectActivityEditPhoneStepOne(fragment);
  }

  @Override
  public void inject(ActivityEditPhoneStepTwo fragment) {
    injectActivityEditPhoneStepTwo(fragment);
  }

  @Override
  public void inject(ActivityAccountLogout fragment) {
    injectActivityAccountLogout(fragment);
  }

  @Override
  public void inject(ActivityFeedBack fragment) {
    injectActivityFeedBack(fragment);
  }

  @Override
  public void inject(ActivityAccountLogoutConfirm fragment) {
    injectActivityAccountLogoutConfirm(fragment);
  }

  @Override
  public void inject(ActivityBluePrintSet fragment) {
    injectActivityBluePrintSet(fragment);
  }

  @Override
  public void inject(ActivityLocationAddress fragment) {
    injectActivityLocationAddress(fragment);
  }

  @Override
  public void inject(ActivityMain fragment) {
    injectActivityMain(fragment);
  }

  @Override
  public void inject(ActivityUserRefundBalanceList fragment) {
    injectActivityUserRefundBalanceList(fragment);
  }

  /**
   * ActivityBase_MembersInjector and BaseActivity_MembersInjector each set the presenter field of
   * their own base class, so the injector used in a helper must match the base class its target
   * extends; changing a target's superclass requires changing its helper.
   */
  private ActivityLogin injectActivityLogin(ActivityLogin instance) {
    // The first get across the whole component builds the model, RxPermissions and presenter;
    // later gets return the cached presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityRegisterStepOne injectActivityRegisterStepOne(ActivityRegisterStepOne instance) {
    // Uses the other base injector, but the presenter is the same object the ActivityLogin helper
    // receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityRegisterStepTwo injectActivityRegisterStepTwo(ActivityRegisterStepTwo instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityResetPassword injectActivityResetPassword(ActivityResetPassword instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityChooseCity injectActivityChooseCity(ActivityChooseCity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivitySwitchDT injectActivitySwitchDT(ActivitySwitchDT instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityResetPasswordTwo injectActivityResetPasswordTwo(
      ActivityResetPasswordTwo instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityUserInfo injectActivityUserInfo(ActivityUserInfo instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityReceiveAddressList injectActivityReceiveAddressList(
      ActivityReceiveAddressList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBussinessAnalysis injectActivityBussinessAnalysis(
      ActivityBussinessAnalysis instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBussinessQuarter injectActivityBussinessQuarter(
      ActivityBussinessQuarter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBussinessPurchaseRank injectActivityBussinessPurchaseRank(
      ActivityBussinessPurchaseRank instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Rank3 uses ActivityBase_MembersInjector while Rank6, Rank7 and Rank8 below use
   * BaseActivity_MembersInjector, so these helpers are not interchangeable.
   */
  private ActivityBussinessRank3 injectActivityBussinessRank3(ActivityBussinessRank3 instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBussinessRank6 injectActivityBussinessRank6(ActivityBussinessRank6 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBussinessRank7 injectActivityBussinessRank7(ActivityBussinessRank7 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBussinessRank8 injectActivityBussinessRank8(ActivityBussinessRank8 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActiivityBussinessVisitRecord injectActiivityBussinessVisitRecord(
      ActiivityBussinessVisitRecord instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityStoreCapture injectActivityStoreCapture(ActivityStoreCapture instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityReceiveAddressAdd injectActivityReceiveAddressAdd(
      ActivityReceiveAddressAdd instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * The one fragment target goes through BaseFragment_MembersInjector yet receives the same
   * presenter instance as the activities.
   */
  private FragmentMeV1 injectFragmentMeV1(FragmentMeV1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Like every helper here, it returns the instance it was given and sets only the presenter
   * field.
   */
  private ActivitySplash injectActivitySplash(ActivitySplash instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityUserInfoV1 injectActivityUserInfoV1(ActivityUserInfoV1 instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityEditPhoneStepOne injectActivityEditPhoneStepOne(
      ActivityEditPhoneStepOne instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityEditPhoneStepTwo injectActivityEditPhoneStepTwo(
      ActivityEditPhoneStepTwo instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityAccountLogout injectActivityAccountLogout(ActivityAccountLogout instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityFeedBack injectActivityFeedBack(ActivityFeedBack instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityAccountLogoutConfirm injectActivityAccountLogoutConfirm(
      ActivityAccountLogoutConfirm instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityBluePrintSet injectActivityBluePrintSet(ActivityBluePrintSet instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityLocationAddress injectActivityLocationAddress(
      ActivityLocationAddress instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * If the main activity and other targets use the same component instance, they all talk to one
   * presenter and therefore to one bound view.
   */
  private ActivityMain injectActivityMain(ActivityMain instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private ActivityUserRefundBalanceList injectActivityUserRefundBalanceList(
      ActivityUserRefundBalanceList instance) {
    // The last helper follows the same pattern; adding a target means adding an inject overload
    // and a helper that uses the injector matching its base class.
    ActivityBase_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once; build rejects a setter that was never called. Calling a setter
   * twice keeps the last value.
   */
  private static final class Builder implements UserComponent.Builder {
    private UserContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserContract.View view) {
      // checkNotNull throws NullPointerException here, when null is passed, rather than later when
      // the view is first used.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as the view setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when the
      // corresponding setter was not called.
      Preconditions.checkBuilderRequirement(view, UserContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComponent(this);
    }
  }

  /**
   * Adapts the AppComponent method to the Provider interface with no caching of its own.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component fails here with NullPointerException and this message
      // instead of reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as the repository manager provider, for the error handler used by the
   * presenter.
   */
  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null handler is rejected here in the same way, with the same message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
