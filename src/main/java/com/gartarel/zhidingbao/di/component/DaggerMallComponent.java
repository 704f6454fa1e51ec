/*
 * Builds the object graph for the mall screens and hands each of the listed activities and
 * fragments a MallPresenter through its mPresenter field. A caller gets a Builder, supplies both
 * an AppComponent and a MallContract.View, and calls build; the constructor then runs initialize,
 * which links the providers in dependency order. The repository manager and error handler are read
 * from the AppComponent on every request. The model, RxPermissions and presenter are wrapped in
 * DoubleCheck, so each is created once per component on first use and then reused. As a result,
 * every screen injected through one component instance receives the same presenter, model and
 * view.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.MallModule_ProvideRxPermissionsFactory;
import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.MallModel;
import com.gartarel.zhidingbao.mvp.model.MallModel_Factory;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter_Factory;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCouponByOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChoosePrepayOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomGetCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDsrUserOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOfflineGoodList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderComment;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPay;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayOld;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayPart;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayRecordList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTraceList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTranceSche;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPreOrderNew;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionSuitDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUsuallyOrder;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCart;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCartV1;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentExlotionItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentGoodOffline;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentGoodType;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentHome;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentHomeV1;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMyCouponItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMyPayItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderOffline;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderResult;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentPromotionItem;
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
 * Implements MallComponent by holding one provider per dependency; every field is assigned only in
 * initialize, which runs once from the private constructor, so the graph is fixed for the life of
 * the instance.
 */
@SuppressWarnings("all")
public final class DaggerMallComponent implements MallComponent {
  /**
   * Has no cache of its own: each get() calls appComponent.repositoryManager(), so whether the
   * manager is shared depends entirely on the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached per component: the first get() builds a MallModel from the repository manager, and
   * later calls return that same object.
   */
  private Provider<MallModel> mallModelProvider;

  /**
   * Hands back the exact view object given to the Builder, with no copying or wrapping.
   */
  private Provider<MallContract.View> viewProvider;

  /**
   * Delegates each get() to appComponent.rxErrorHandler(), the same way repositoryManagerProvider
   * does.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Created once from the view through MallModule_ProvideRxPermissionsFactory and then cached, so
   * the presenter and any later request share one RxPermissions.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Cached: every inject call on this component receives one and the same MallPresenter, built
   * lazily on the first inject.
   */
  private Provider<MallPresenter> mallPresenterProvider;

  /**
   * Only Builder.build reaches this constructor, and only after both arguments have passed its
   * builder checks, so neither is null here.
   */
  private DaggerMallComponent(AppComponent appComponentParam, MallContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Each call returns a fresh Builder, and each build gives a separate graph with its own model,
   * RxPermissions and presenter; screens built through different components share none of these.
   */
  public static MallComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider field as it stands at that moment. For
   * example, if mallModelProvider were built before repositoryManagerProvider was assigned, the
   * factory would hold null and fail at the first get().
   */
  private void initialize(AppComponent appComponentParam, MallContract.View viewParam) {
    // Adapter over the AppComponent; see the nested class near the end.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck memoizes the factory, so the repository manager is fetched and the model
    // constructed only on the first get().
    this.mallModelProvider = DoubleCheck.provider(MallModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory returns the stored view on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Depends only on the view, so it can be created before the presenter that needs it.
    this.provideRxPermissionsProvider = DoubleCheck.provider(MallModule_ProvideRxPermissionsFactory.create(viewProvider));
    // The presenter receives all four providers; the raw Provider cast on the model provider is
    // unchecked at compile time, so the types line up only because the factory accepts what
    // MallModel is. DoubleCheck makes the first presenter the one every screen sees.
    this.mallPresenterProvider =
        DoubleCheck.provider(
            MallPresenter_Factory.create(
                (Provider) mallModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                provideRxPermissionsProvider));
  }

  /**
   * Each public inject overload hands off to a private helper for that exact type; the helper does
   * the field assignment.
   */
  @Override
  public void inject(FragmentHome fragment) {
    injectFragmentHome(fragment);
  }

  @Override
  public void inject(FragmentGoodType fragment) {
    injectFragmentGoodType(fragment);
  }

  @Override
  public void inject(FragmentCart fragment) {
    injectFragmentCart(fragment);
  }

  @Override
  public void inject(ActivityGoodSearchList fragment) {
    injectActivityGoodSearchList(fragment);
  }

  @Override
  public void inject(ActivityUsuallyOrder fragment) {
    injectActivityUsuallyOrder(fragment);
  }

  @Override
  public void inject(ActivityGoodDetail fragment) {
    injectActivityGoodDetail(fragment);
  }

  @Override
  public void inject(ActivityOrderSearchList fragment) {
    injectActivityOrderSearchList(fragment);
  }

  @Override
  public void inject(ActivityOrderSearch fragment) {
    injectActivityOrderSearch(fragment);
  }

  @Override
  public void inject(FragmentMyPayItem fragment) {
    injectFragmentMyPayItem(fragment);
  }

  @Override
  public void inject(FragmentMyCouponItem fragment) {
    injectFragmentMyCouponItem(fragment);
  }

  @Override
  public void inject(ActivityCustomGetCoupon fragment) {
    injectActivityCustomGetCoupon(fragment);
  }

  @Override
  public void inject(ActivityChooseCouponByOrder fragment) {
    injectActivityChooseCouponByOrder(fragment);
  }

  @Override
  public void inject(ActivityOrderTranceSche fragment) {
    injectActivityOrderTranceSche(fragment);
  }

  @Override
  public void inject(ActivityPreOrderNew fragment) {
    injectActivityPreOrderNew(fragment);
  }

  /**
   * Delegates like the rest; its helper uses ActivityBase_MembersInjector rather than
   * BaseActivity_MembersInjector.
   */
  @Override
  public void inject(ActivityOrderPay fragment) {
    injectActivityOrderPay(fragment);
  }

  @Override
  public void inject(FragmentOrderItem fragment) {
    injectFragmentOrderItem(fragment);
  }

  @Override
  public void inject(ActivityOrderDetailV1 fragment) {
    injectActivityOrderDetailV1(fragment);
  }

  @Override
  public void inject(ActivityGoodDetailV1 fragment) {
    injectActivityGoodDetailV1(fragment);
  }

  @Override
  public void inject(ActivityPromotionListV1 fragment) {
    injectActivityPromotionListV1(fragment);
  }

  @Override
  public void inject(FragmentPromotionItem fragment) {
    injectFragmentPromotionItem(fragment);
  }

  @Override
  public void inject(ActivityPromotionDetailV1 fragment) {
    injectActivityPromotionDetailV1(fragment);
  }

  @Override
  public void inject(ActivityReturnGood fragment) {
    injectActivityReturnGood(fragment);
  }

  @Override
  public void inject(ActivityReturnGoodDetail fragment) {
    injectActivityReturnGoodDetail(fragment);
  }

  @Override
  public void inject(ActivityUserOrderSearch fragment) {
    injectActivityUserOrderSearch(fragment);
  }

  @Override
  public void inject(ActivityReturnGoodSearch fragment) {
    injectActivityReturnGoodSearch(fragment);
  }

  @Override
  public void inject(ActivityUserAttentionGood fragment) {
    injectActivityUserAttentionGood(fragment);
  }

  @Override
  public void inject(ActivityOrderComment fragment) {
    injectActivityOrderComment(fragment);
  }

  @Override
  public void inject(ActivityOrderTraceList fragment) {
    injectActivityOrderTraceList(fragment);
  }

  @Override
  public void inject(ActivityUserAttentionGoodSearch fragment) {
    injectActivityUserAttentionGoodSearch(fragment);
  }

  @Override
  public void inject(FragmentHomeV1 fragment) {
    injectFragmentHomeV1(fragment);
  }

  @Override
  public void inject(FragmentExlotionItem fragment) {
    injectFragmentExlotionItem(fragment);
  }

  @Override
  public void inject(ActivityUserAttentionGoodSearchList fragment) {
    injectActivityUserAttentionGoodSearchList(fragment);
  }

  @Override
  public void inject(ActivityOrderDetail fragment) {
    injectActivityOrderDetail(fragment);
  }

  @Override
  public void inject(ActivityOrderPayOld fragment) {
    injectActivityOrderPayOld(fragment);
  }

  @Override
  public void inject(ActivityChoosePrepayOrder fragment) {
    injectActivityChoosePrepayOrder(fragment);
  }

  @Override
  public void inject(ActivityOrderPayPart fragment) {
    injectActivityOrderPayPart(fragment);
  }

  /**
   * From here on the parameter is named activity, including for fragments; only the declared type
   * decides which overload Java selects.
   */
  @Override
  public void inject(ActivityPromotionSuitDetail activity) {
    injectActivityPromotionSuitDetail(activity);
  }

  @Override
  public void inject(ActivityOfflineGoodList activity) {
    injectActivityOfflineGoodList(activity);
  }

  @Override
  public void inject(FragmentGoodOffline activity) {
    injectFragmentGoodOffline(activity);
  }

  @Override
  public void inject(FragmentOrderOffline activity) {
    injectFragmentOrderOffline(activity);
  }

  @Override
  public void inject(ActivityDsrUserOrderSearch activity) {
    injectActivityDsrUserOrderSearch(activity);
  }

  @Override
  public void inject(FragmentCartV1 fragment) {
    injectFragmentCartV1(fragment);
  }

  @Override
  public void inject(FragmentOrderSearch fragment) {
    injectFragmentOrderSearch(fragment);
  }

  @Override
  public void inject(FragmentOrderResult fragment) {
    injectFragmentOrderResult(fragment);
  }

  /**
   * Last overload; like the others it sets only mPresenter, and nothing else on the screen is
   * touched.
   */
  @Override
  public void inject(ActivityOrderPayRecordList fragment) {
    injectActivityOrderPayRecordList(fragment);
  }

  /**
   * Fragment screens go through BaseFragment_MembersInjector. Its static method takes the fragment
   * base type, so passing a screen that does not extend that base will not compile.
   */
  private FragmentHome injectFragmentHome(FragmentHome instance) {
    // get() on the cached provider: on the very first inject in a component this also creates the
    // model and RxPermissions; after that it returns the stored presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentGoodType injectFragmentGoodType(FragmentGoodType instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentCart injectFragmentCart(FragmentCart instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * Activity screens that extend the jess.arms BaseActivity get their presenter through
   * BaseActivity_MembersInjector.
   */
  private ActivityGoodSearchList injectActivityGoodSearchList(ActivityGoodSearchList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityUsuallyOrder injectActivityUsuallyOrder(ActivityUsuallyOrder instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityGoodDetail injectActivityGoodDetail(ActivityGoodDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderSearchList injectActivityOrderSearchList(ActivityOrderSearchList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderSearch injectActivityOrderSearch(ActivityOrderSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentMyPayItem injectFragmentMyPayItem(FragmentMyPayItem instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentMyCouponItem injectFragmentMyCouponItem(FragmentMyCouponItem instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityCustomGetCoupon injectActivityCustomGetCoupon(ActivityCustomGetCoupon instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityChooseCouponByOrder injectActivityChooseCouponByOrder(ActivityChooseCouponByOrder instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderTranceSche injectActivityOrderTranceSche(ActivityOrderTranceSche instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityPreOrderNew injectActivityPreOrderNew(ActivityPreOrderNew instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * Uses the app's own ActivityBase_MembersInjector. The injector must match the screen's base
   * class, and moving a screen to the other base means changing this call as well.
   */
  private ActivityOrderPay injectActivityOrderPay(ActivityOrderPay instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentOrderItem injectFragmentOrderItem(FragmentOrderItem instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderDetailV1 injectActivityOrderDetailV1(ActivityOrderDetailV1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * Same ActivityBase route as ActivityOrderPay; the V1 detail screen does not share the route
   * used by ActivityGoodDetail.
   */
  private ActivityGoodDetailV1 injectActivityGoodDetailV1(ActivityGoodDetailV1 instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityPromotionListV1 injectActivityPromotionListV1(ActivityPromotionListV1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentPromotionItem injectFragmentPromotionItem(FragmentPromotionItem instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityPromotionDetailV1 injectActivityPromotionDetailV1(ActivityPromotionDetailV1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityReturnGood injectActivityReturnGood(ActivityReturnGood instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityReturnGoodDetail injectActivityReturnGoodDetail(ActivityReturnGoodDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityUserOrderSearch injectActivityUserOrderSearch(ActivityUserOrderSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityReturnGoodSearch injectActivityReturnGoodSearch(ActivityReturnGoodSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityUserAttentionGood injectActivityUserAttentionGood(ActivityUserAttentionGood instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderComment injectActivityOrderComment(ActivityOrderComment instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderTraceList injectActivityOrderTraceList(ActivityOrderTraceList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityUserAttentionGoodSearch injectActivityUserAttentionGoodSearch(ActivityUserAttentionGoodSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the same shared presenter as FragmentHome, so both home fragments injected through one
   * component talk to one presenter and one view.
   */
  private FragmentHomeV1 injectFragmentHomeV1(FragmentHomeV1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentExlotionItem injectFragmentExlotionItem(FragmentExlotionItem instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityUserAttentionGoodSearchList injectActivityUserAttentionGoodSearchList(ActivityUserAttentionGoodSearchList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderDetail injectActivityOrderDetail(ActivityOrderDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * The older pay screen follows the ActivityBase route, the same as ActivityOrderPay.
   */
  private ActivityOrderPayOld injectActivityOrderPayOld(ActivityOrderPayOld instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityChoosePrepayOrder injectActivityChoosePrepayOrder(ActivityChoosePrepayOrder instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityOrderPayPart injectActivityOrderPayPart(ActivityOrderPayPart instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityPromotionSuitDetail injectActivityPromotionSuitDetail(ActivityPromotionSuitDetail instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * The one listing screen here that takes the ActivityBase route; the offline fragments below use
   * BaseFragment.
   */
  private ActivityOfflineGoodList injectActivityOfflineGoodList(ActivityOfflineGoodList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentGoodOffline injectFragmentGoodOffline(FragmentGoodOffline instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentOrderOffline injectFragmentOrderOffline(FragmentOrderOffline instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private ActivityDsrUserOrderSearch injectActivityDsrUserOrderSearch(ActivityDsrUserOrderSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentCartV1 injectFragmentCartV1(FragmentCartV1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentOrderSearch injectFragmentOrderSearch(FragmentOrderSearch instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  private FragmentOrderResult injectFragmentOrderResult(FragmentOrderResult instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * The final helper also returns the instance it was given, the same as every other helper.
   */
  private ActivityOrderPayRecordList injectActivityOrderPayRecordList(ActivityOrderPayRecordList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mallPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs before build. Calling a setter again replaces the earlier
   * value, and the last value set is used.
   */
  private static final class Builder implements MallComponent.Builder {
    /**
     * Stays null until view() is called; build() refuses to continue while it is null.
     */
    private MallContract.View view;

    private AppComponent appComponent;

    /**
     * Fails fast: a null argument throws NullPointerException here rather than later inside build.
     */
    @Override
    public Builder view(MallContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same immediate null rejection as view(); returns this so calls can be chained.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called. The checks run view first, so if both are missing the
     * exception names MallContract.View.
     */
    @Override
    public MallComponent build() {
      // Throws IllegalStateException naming the type when view() was never called.
      Preconditions.checkBuilderRequirement(view, MallContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed as appComponent then view, matching the constructor's parameter
      // order.
      return new DaggerMallComponent(appComponent, view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() into a Provider. It keeps no cached value, so each
   * get() asks the AppComponent again.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null return from the AppComponent becomes a NullPointerException with this message at
      // the moment of the request. In practice that happens when the model is first created.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as above, for the RxErrorHandler. It is not wrapped in DoubleCheck, so
   * each get() asks the AppComponent again.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Fails with NullPointerException if the AppComponent yields null; this is reached while the
      // presenter is first being built.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
