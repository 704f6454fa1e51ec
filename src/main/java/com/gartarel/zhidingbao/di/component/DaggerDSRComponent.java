/*
 * Builds the presenter wiring for a large set of DSR activities and fragments, plus two fragments
 * from the dm package. Callers give the Builder a non-null AppComponent and DSRContract.View and
 * then call build(). Each inject overload then gives the screen passed in a newly built
 * DSRPresenter. A presenter is made by wrapping the AppComponent's repository manager in a new
 * DSRModel and constructing the presenter from that model and the builder's view. Its error
 * handler and a RxPermissions instance are then set on it. The model and presenter are new on
 * every injection, while the RxPermissions object is created once per component and shared by
 * every presenter it builds.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.DRSModule_ProvideRxPermissionsFactory;
import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.contract.DSRContract;
import com.gartarel.zhidingbao.mvp.model.DSRModel;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter_Factory;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter_MembersInjector;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityAddCostItem;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCGDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCheckOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCommonCustomer;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgenda;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCostManage;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerAdd;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerAnalyse;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerContacts;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerContactsBalance;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerContactsSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostApply;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostBillList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerCostSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerFilterV;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerGoldenSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerGoodSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerItemList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSaleListV;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSaleListV2;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCustomerSortSetting;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDOrderDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDOrderSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSRMain;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderPay;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderQSPay;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSROrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDebtOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDebtSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityEditCostItem;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoldenSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSort;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityItemAnalyse;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityItemCustomerList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityMyAgenda;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityNewCustomerList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityNewCustomers;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityOrderFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityOrderFilterV;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReceiptAgenda;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReceiptCollectOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReceiptFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReceiptOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityRefundItemConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityRefundSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnApply;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnedOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityReturnedSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySalesListResult;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySalesOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySalesSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySearchOrderFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySearchReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivitySelectCustomer;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityTargetList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityTargetSetting;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityXDDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityXDFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityXDList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.JoinVisitPlaneActivity;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMOriReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMOtherReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCGItemInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCGMainInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCostListByBill;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCostListByCustomer;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerCostApply;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerCostManage;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentCustomerGroupEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRAnalysis;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRCustomer;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRCustomerChild;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRGoods;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRHome;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentDSRMy;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentEditCostItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentGroupEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemGroupEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentItemReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentLogInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentMyCustomerEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentMyItemEdit;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentNoOriginReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOnAgenda;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOnAgendaV;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderCoupon;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderGiftInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderGoodInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderMainInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOrderPromotion;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOriginReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOtherReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOverAgenda;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentOverAgendaV;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentPersonalCostManage;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentReceiptOrderCollectList;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentReceiptOrderPayList;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentXDItemInfo;
import com.gartarel.zhidingbao.mvp.ui.fragments.dsr.FragmentXDMainInfo;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one AppComponent and one view for its whole life, and only the two providers are assigned
 * after the constructor's first two lines. Every public inject method passes its argument to a
 * private helper, and every helper calls getDSRPresenter. Injecting the same screen twice
 * therefore hands it a second, unrelated presenter rather than the first one again.
 */
public final class DaggerDSRComponent implements DSRComponent {
  /**
   * Wraps the builder's view so it can be passed to the RxPermissions factory; that factory is its
   * only reader here, since presenters receive the plain view field instead.
   */
  private Provider<DSRContract.View> viewProvider;

  /**
   * Memoising provider: the first get() runs the module factory and caches what it returns, and
   * every later get() returns that cached RxPermissions. It is null until initialize runs inside
   * the constructor.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  /**
   * Asked for a repository manager on every getDSRModel call and for an error handler on every
   * injectDSRPresenter call; neither result is cached here, and a null from either aborts the
   * injection.
   */
  private final AppComponent appComponent;

  /**
   * The view handed to every DSRPresenter this component builds, whichever activity or fragment is
   * being injected. A screen gets itself as the presenter's view only if it was the object passed
   * to Builder.view.
   */
  private final DSRContract.View view;

  /**
   * Private, so instances come only from Builder.build, which has already rejected null for both
   * arguments. The final fields are assigned before initialize runs, although initialize reads its
   * parameters rather than these fields.
   */
  private DaggerDSRComponent(AppComponent appComponentParam, DSRContract.View viewParam) {
    this.appComponent = appComponentParam;
    this.view = viewParam;
    initialize(appComponentParam, viewParam);
  }

  /**
   * Callers set view and appComponent on the returned builder, in either order, and then call
   * build. If either is left unset, build throws instead of returning a half-wired component.
   */
  public static DSRComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new model on each call, so no two presenters share a DSRModel object. If the
   * AppComponent returns a null repository manager, checkNotNull throws a NullPointerException
   * with the message below instead of building a model over null.
   */
  private DSRModel getDSRModel() {
    return new DSRModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Construction has two phases. The factory first builds the presenter from the model and view,
   * and only after that does injectDSRPresenter set the error handler and RxPermissions. Those two
   * fields are therefore still unset while the presenter's constructor runs.
   */
  private DSRPresenter getDSRPresenter() {
    return injectDSRPresenter(DSRPresenter_Factory.newInstance(getDSRModel(), view));
  }

  /**
   * Runs once, from the constructor. The view must be wrapped first because the RxPermissions
   * factory is created with viewProvider. Swapping these two statements would pass the factory a
   * field that is still null.
   */
  private void initialize(final AppComponent appComponentParam, final DSRContract.View viewParam) {
    // InstanceFactory returns the very view object it was given from every get(), so the
    // RxPermissions factory sees the same view that the presenters receive.
    this.viewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck defers the factory until the first presenter is built and then caches the result
    // under double-checked locking. Two threads injecting at the same moment still end up with a
    // single RxPermissions.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(DRSModule_ProvideRxPermissionsFactory.create(viewProvider));
  }

  /**
   * Java picks among these overloads by the argument's compile-time type. A subclass of a listed
   * screen resolves to its parent's overload, and a type not listed here has no overload in this
   * class at all.
   */
  @Override
  public void inject(FragmentDSRHome fragmentDSRHome) {
    injectFragmentDSRHome(fragmentDSRHome);
  }

  @Override
  public void inject(FragmentDSRCustomer fragmentDSRCustomer) {
    injectFragmentDSRCustomer(fragmentDSRCustomer);
  }

  @Override
  public void inject(FragmentDSRGoods fragmentDSRGoods) {
    injectFragmentDSRGoods(fragmentDSRGoods);
  }

  /**
   * Unlike the three overloads above, this one leads to the library's BaseFragment injector rather
   * than the app's FragmentBase injector; see its helper.
   */
  @Override
  public void inject(FragmentDSRAnalysis fragmentDsrAnalysis) {
    injectFragmentDSRAnalysis(fragmentDsrAnalysis);
  }

  @Override
  public void inject(FragmentCustomerEdit fragmentCustomerEdit) {
    injectFragmentCustomerEdit(fragmentCustomerEdit);
  }

  @Override
  public void inject(FragmentDSRMy fragmentDsrMy) {
    injectFragmentDSRMy(fragmentDsrMy);
  }

  @Override
  public void inject(ActivityDSRMain activityDSRMain) {
    injectActivityDSRMain(activityDSRMain);
  }

  @Override
  public void inject(ActivityDSROrderPay activityDSROrderPay) {
    injectActivityDSROrderPay(activityDSROrderPay);
  }

  @Override
  public void inject(ActivityTargetSetting targetSetting) {
    injectActivityTargetSetting(targetSetting);
  }

  @Override
  public void inject(FragmentMyCustomerEdit fragmentMyCustomerEdit) {
    injectFragmentMyCustomerEdit(fragmentMyCustomerEdit);
  }

  @Override
  public void inject(ActivityReceiptAgenda receiptAgenda) {
    injectActivityReceiptAgenda(receiptAgenda);
  }

  @Override
  public void inject(ActivityTargetList targetList) {
    injectActivityTargetList(targetList);
  }

  @Override
  public void inject(ActivityCustomerSaleList customerSaleList) {
    injectActivityCustomerSaleList(customerSaleList);
  }

  @Override
  public void inject(ActivityDebtSaleList debtSaleList) {
    injectActivityDebtSaleList(debtSaleList);
  }

  @Override
  public void inject(ActivityCustomerSaleListV customerSaleListV) {
    injectActivityCustomerSaleListV(customerSaleListV);
  }

  @Override
  public void inject(ActivityCustomerOrderList customerOrderList) {
    injectActivityCustomerOrderList(customerOrderList);
  }

  @Override
  public void inject(ActivityReturnedOrderList returnedOrderList) {
    injectActivityReturnedOrderList(returnedOrderList);
  }

  @Override
  public void inject(ActivityReturnedSaleList returnedSaleList) {
    injectActivityReturnedSaleList(returnedSaleList);
  }

  @Override
  public void inject(ActivityReceiptOrderList receiptOrderList) {
    injectActivityReceiptOrderList(receiptOrderList);
  }

  @Override
  public void inject(ActivityOrderFilter orderFilter) {
    injectActivityOrderFilter(orderFilter);
  }

  @Override
  public void inject(ActivityCustomerFilter customerFilter) {
    injectActivityCustomerFilter(customerFilter);
  }

  @Override
  public void inject(FragmentOrderMainInfo fragmentOrderMainInfo) {
    injectFragmentOrderMainInfo(fragmentOrderMainInfo);
  }

  @Override
  public void inject(FragmentOrderGoodInfo fragmentOrderGoodInfo) {
    injectFragmentOrderGoodInfo(fragmentOrderGoodInfo);
  }

  @Override
  public void inject(FragmentOrderGiftInfo fragmentOrderGiftInfo) {
    injectFragmentOrderGiftInfo(fragmentOrderGiftInfo);
  }

  @Override
  public void inject(FragmentGroupEdit fragmentGroupEdit) {
    injectFragmentGroupEdit(fragmentGroupEdit);
  }

  @Override
  public void inject(FragmentOrderPromotion fragmentOrderPromotion) {
    injectFragmentOrderPromotion(fragmentOrderPromotion);
  }

  @Override
  public void inject(FragmentOrderCoupon fragmentOrderCoupon) {
    injectFragmentOrderCoupon(fragmentOrderCoupon);
  }

  @Override
  public void inject(FragmentCustomerGroupEdit fragmentCustomerGroupEdit) {
    injectFragmentCustomerGroupEdit(fragmentCustomerGroupEdit);
  }

  @Override
  public void inject(FragmentLogInfo fragmentLogInfo) {
    injectFragmentLogInfo(fragmentLogInfo);
  }

  @Override
  public void inject(ActivityGoodsSaleList goodsSaleList) {
    injectActivityGoodsSaleList(goodsSaleList);
  }

  @Override
  public void inject(ActivityCustomerGoodSaleList customerGoodSaleList) {
    injectActivityCustomerGoodSaleList(customerGoodSaleList);
  }

  @Override
  public void inject(ActivityCheckOrderList checkOrderList) {
    injectActivityCheckOrderList(checkOrderList);
  }

  @Override
  public void inject(ActivityMyAgenda ActivityMyAgenda) {
    injectActivityMyAgenda(ActivityMyAgenda);
  }

  @Override
  public void inject(FragmentOverAgenda fragmentOverAgenda) {
    injectFragmentOverAgenda(fragmentOverAgenda);
  }

  @Override
  public void inject(FragmentDSRCustomerChild fragmentDSRCustomerChild) {
    injectFragmentDSRCustomerChild(fragmentDSRCustomerChild);
  }

  @Override
  public void inject(FragmentOnAgenda fragmentOnAgenda) {
    injectFragmentOnAgenda(fragmentOnAgenda);
  }

  @Override
  public void inject(FragmentOverAgendaV fragmentOverAgenda) {
    injectFragmentOverAgendaV(fragmentOverAgenda);
  }

  @Override
  public void inject(FragmentOnAgendaV fragmentOnAgendaV) {
    injectFragmentOnAgendaV(fragmentOnAgendaV);
  }

  @Override
  public void inject(FragmentItemEdit fragmentItemEdit) {
    injectFragmentItemEdit(fragmentItemEdit);
  }

  @Override
  public void inject(ActivityCompanyAgenda companyAgenda) {
    injectActivityCompanyAgenda(companyAgenda);
  }

  @Override
  public void inject(ActivityNewCustomers newCustomers) {
    injectActivityNewCustomers(newCustomers);
  }

  @Override
  public void inject(ActivityCustomerAdd customerAdd) {
    injectActivityCustomerAdd(customerAdd);
  }

  @Override
  public void inject(ActivityDSROrderSearch activityDSROrderSearch) {
    injectActivityDSROrderSearch(activityDSROrderSearch);
  }

  @Override
  public void inject(ActivityCustomerFilterV customerFilterV) {
    injectActivityCustomerFilterV(customerFilterV);
  }

  @Override
  public void inject(ActivityCustomerSortSetting customerSortSetting) {
    injectActivityCustomerSortSetting(customerSortSetting);
  }

  @Override
  public void inject(ActivityCustomerAnalyse customerAnalyse) {
    injectActivityCustomerAnalyse(customerAnalyse);
  }

  @Override
  public void inject(ActivityGoodsFilter goodsFilter) {
    injectActivityGoodsFilter(goodsFilter);
  }

  @Override
  public void inject(ActivityGoodsSort goodsSort) {
    injectActivityGoodsSort(goodsSort);
  }

  @Override
  public void inject(ActivityDebtOrderList debtOrderList) {
    injectActivityDebtOrderList(debtOrderList);
  }

  @Override
  public void inject(ActivityGoldenSaleList goldenSaleList) {
    injectActivityGoldenSaleList(goldenSaleList);
  }

  @Override
  public void inject(ActivityCustomerGoldenSaleList customerGoldenSaleList) {
    injectActivityCustomerGoldenSaleList(customerGoldenSaleList);
  }

  @Override
  public void inject(ActivityItemAnalyse itemAnalyse) {
    injectActivityItemAnalyse(itemAnalyse);
  }

  @Override
  public void inject(ActivityDOrderDetail dOrderDetail) {
    injectActivityDOrderDetail(dOrderDetail);
  }

  @Override
  public void inject(FragmentItemGroupEdit fragmentItemGroupEdit) {
    injectFragmentItemGroupEdit(fragmentItemGroupEdit);
  }

  @Override
  public void inject(FragmentMyItemEdit fragmentMyItemEdit) {
    injectFragmentMyItemEdit(fragmentMyItemEdit);
  }

  @Override
  public void inject(FragmentOriginReturn fragmentOriginReturn) {
    injectFragmentOriginReturn(fragmentOriginReturn);
  }

  @Override
  public void inject(FragmentNoOriginReturn fragmentNoOriginReturn) {
    injectFragmentNoOriginReturn(fragmentNoOriginReturn);
  }

  @Override
  public void inject(ActivityOrderFilterV orderFilterV) {
    injectActivityOrderFilterV(orderFilterV);
  }

  @Override
  public void inject(ActivityReturnDetail returnDetail) {
    injectActivityReturnDetail(returnDetail);
  }

  @Override
  public void inject(ActivityReturnApply returnApply) {
    injectActivityReturnApply(returnApply);
  }

  @Override
  public void inject(FragmentItemReturn fragmentItemReturn) {
    injectFragmentItemReturn(fragmentItemReturn);
  }

  @Override
  public void inject(ActivityReturnConfirm activityReturnConfirm) {
    injectActivityReturnConfirm(activityReturnConfirm);
  }

  @Override
  public void inject(ActivityRefundSearch activityRefundSearch) {
    injectActivityRefundSearch(activityRefundSearch);
  }

  @Override
  public void inject(ActivityRefundItemConfirm activityRefundItemConfirm) {
    injectActivityRefundItemConfirm(activityRefundItemConfirm);
  }

  @Override
  public void inject(ActivityDOrderSearchList activityDOrderSearchList) {
    injectActivityDOrderSearchList(activityDOrderSearchList);
  }

  @Override
  public void inject(ActivitySearchOrderFilter activitySearchOrderFilter) {
    injectActivitySearchOrderFilter(activitySearchOrderFilter);
  }

  @Override
  public void inject(ActivityDSROrderQSPay activityDSROrderQSPay) {
    injectActivityDSROrderQSPay(activityDSROrderQSPay);
  }

  @Override
  public void inject(ActivityNewCustomerList activityNewCustomerList) {
    injectActivityNewCustomerList(activityNewCustomerList);
  }

  @Override
  public void inject(ActivityCustomerDetail activityCustomerDetail) {
    injectActivityCustomerDetail(activityCustomerDetail);
  }

  @Override
  public void inject(ActivityReceiptFilter activityReceiptFilter) {
    injectActivityReceiptFilter(activityReceiptFilter);
  }

  @Override
  public void inject(FragmentOtherReturn fragmentOtherReturn) {
    injectFragmentOtherReturn(fragmentOtherReturn);
  }

  /**
   * Its helper is one of only two activity helpers that use the library's BaseActivity injector
   * instead of ActivityBase.
   */
  @Override
  public void inject(ActivitySearchReturnGood activitySearchReturnGood) {
    injectActivitySearchReturnGood(activitySearchReturnGood);
  }

  @Override
  public void inject(JoinVisitPlaneActivity joinVisitPlaneActivity) {
    injectJoinVisitPlaneActivity(joinVisitPlaneActivity);
  }

  @Override
  public void inject(ActivityCustomerContacts activityCustomerContacts) {
    injectActivityCustomerContacts(activityCustomerContacts);
  }

  @Override
  public void inject(FragmentCustomerCostManage fragmentCustomerCostManage) {
    injectFragmentCustomerCostManage(fragmentCustomerCostManage);
  }

  @Override
  public void inject(FragmentPersonalCostManage fragmentPersonalCostManage) {
    injectFragmentPersonalCostManage(fragmentPersonalCostManage);
  }

  @Override
  public void inject(ActivityCustomerCostApply activityCustomerCostApply) {
    injectActivityCustomerCostApply(activityCustomerCostApply);
  }

  @Override
  public void inject(ActivityCustomerCostSearch activityCustomerCostSearch) {
    injectActivityCustomerCostSearch(activityCustomerCostSearch);
  }

  @Override
  public void inject(ActivityCommonCustomer activityCommonCustomer) {
    injectActivityCommonCustomer(activityCommonCustomer);
  }

  @Override
  public void inject(ActivityEditCostItem activityEditCostItem) {
    injectActivityEditCostItem(activityEditCostItem);
  }

  @Override
  public void inject(ActivityAddCostItem activityAddCostItem) {
    injectActivityAddCostItem(activityAddCostItem);
  }

  @Override
  public void inject(ActivityCustomerCostConfirm activityCustomerCostConfirm) {
    injectActivityCustomerCostConfirm(activityCustomerCostConfirm);
  }

  @Override
  public void inject(ActivityCustomerCostList activityCustomerCostList) {
    injectActivityCustomerCostList(activityCustomerCostList);
  }

  @Override
  public void inject(FragmentCostListByCustomer fragmentCostListByCustomer) {
    injectFragmentCostListByCustomer(fragmentCostListByCustomer);
  }

  @Override
  public void inject(FragmentCostListByBill fragmentCostListByBill) {
    injectFragmentCostListByBill(fragmentCostListByBill);
  }

  @Override
  public void inject(ActivityCustomerCostBillList activityCustomerCostBillList) {
    injectActivityCustomerCostBillList(activityCustomerCostBillList);
  }

  @Override
  public void inject(ActivityCustomerCostDetail activityCustomerCostDetail) {
    injectActivityCustomerCostDetail(activityCustomerCostDetail);
  }

  @Override
  public void inject(ActivityCustomerContactsSearch activityCustomerContactsSearch) {
    injectActivityCustomerContactsSearch(activityCustomerContactsSearch);
  }

  @Override
  public void inject(ActivityCustomerContactsBalance activityCustomerContactsBalance) {
    injectActivityCustomerContactsBalance(activityCustomerContactsBalance);
  }

  @Override
  public void inject(ActivityCustomerSaleListV2 activityCustomerSaleListV2) {
    injectActivityCustomerSaleListV2(activityCustomerSaleListV2);
  }

  @Override
  public void inject(FragmentEditCostItem fragmentEditCostItem) {
    injectFragmentEditCostItem(fragmentEditCostItem);
  }

  @Override
  public void inject(FragmentCustomerCostApply fragmentCustomerCostApply) {
    injectFragmentCustomerCostApply(fragmentCustomerCostApply);
  }

  @Override
  public void inject(ActivityCostManage activityCostManage) {
    injectActivityCostManage(activityCostManage);
  }

  @Override
  public void inject(ActivitySelectCustomer activitySelectCustomer) {
    injectActivitySelectCustomer(activitySelectCustomer);
  }

  /**
   * This fragment comes from the dm package but is still injected here, so it receives a
   * DSRPresenter bound to this component's view, model type and RxPermissions.
   */
  @Override
  public void inject(FragmentDMOriReturn fragmentDMOriReturn) {
    injectFragmentDMOriReturn(fragmentDMOriReturn);
  }

  @Override
  public void inject(FragmentDMOtherReturn fragmentDMOtherReturn) {
    injectFragmentDMOtherReturn(fragmentDMOtherReturn);
  }

  /**
   * The second activity whose helper uses BaseActivity_MembersInjector; every other activity
   * helper uses ActivityBase_MembersInjector.
   */
  @Override
  public void inject(ActivitySalesSearch activitySalesSearch) {
    injectActivitySalesSearch(activitySalesSearch);
  }

  @Override
  public void inject(ActivitySalesListResult activitySalesListResult) {
    injectActivitySalesListResult(activitySalesListResult);
  }

  @Override
  public void inject(ActivityCustomerItemList activityCustomerItemList) {
    injectActivityCustomerItemList(activityCustomerItemList);
  }

  @Override
  public void inject(ActivityItemCustomerList activityItemCustomerList) {
    injectActivityItemCustomerList(activityItemCustomerList);
  }

  @Override
  public void inject(ActivitySalesOrderList activitySalesOrderList) {
    injectActivitySalesOrderList(activitySalesOrderList);
  }

  @Override
  public void inject(ActivityXDList activityXDList) {
    injectActivityXDList(activityXDList);
  }

  @Override
  public void inject(ActivityXDFilter activityXDFilter) {
    injectActivityXDFilter(activityXDFilter);
  }

  @Override
  public void inject(ActivityXDDetail activityXDDetail) {
    injectActivityXDDetail(activityXDDetail);
  }

  @Override
  public void inject(FragmentXDItemInfo fragmentXDItemInfo) {
    injectFragmentXDItemInfo(fragmentXDItemInfo);
  }

  @Override
  public void inject(FragmentXDMainInfo fragmentXDMainInfo) {
    injectFragmentXDMainInfo(fragmentXDMainInfo);
  }

  @Override
  public void inject(ActivityReceiptCollectOrderList activityReceiptCollectOrderList) {
    injectActivityReceiptCollectOrderList(activityReceiptCollectOrderList);
  }

  @Override
  public void inject(FragmentReceiptOrderPayList fragmentReceiptOrderPayList) {
    injectFragmentReceiptOrderPayList(fragmentReceiptOrderPayList);
  }

  @Override
  public void inject(FragmentReceiptOrderCollectList fragmentReceiptOrderCollectList) {
    injectFragmentReceiptOrderCollectList(fragmentReceiptOrderCollectList);
  }

  @Override
  public void inject(ActivityCGDetail cgDetail) {
    injectActivityCGDetail(cgDetail);
  }

  @Override
  public void inject(FragmentCGMainInfo fragmentCGMainInfo) {
    injectFragmentCGMainInfo(fragmentCGMainInfo);
  }

  @Override
  public void inject(FragmentCGItemInfo fragmentCGItemInfo) {
    injectFragmentCGItemInfo(fragmentCGItemInfo);
  }

  /**
   * Member-injection step for a presenter the factory has already constructed. Both dependencies
   * are fetched on every call: the error handler comes straight from the AppComponent, and
   * RxPermissions comes through the memoising provider. The first call here is the one that
   * creates the shared RxPermissions.
   */
  private DSRPresenter injectDSRPresenter(DSRPresenter instance) {
    // If the AppComponent returns no error handler, checkNotNull throws a NullPointerException
    // with this message, and RxPermissions is never requested.
    DSRPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    // Every presenter from this component receives the same RxPermissions object. A component made
    // by a separate build() call has its own provider and therefore its own instance.
    DSRPresenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
    // Returned so getDSRPresenter can pass the finished presenter straight to the screen's
    // injector.
    return instance;
  }

  /**
   * Builds a presenter and passes it to the app's FragmentBase injector. The helper returns the
   * fragment, but the public inject method ignores that value.
   */
  private FragmentDSRHome injectFragmentDSRHome(FragmentDSRHome instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Follows the same route as FragmentDSRHome but with its own presenter and model. The two
   * fragments share only the builder's view and the component's RxPermissions.
   */
  private FragmentDSRCustomer injectFragmentDSRCustomer(FragmentDSRCustomer instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Each call also asks the AppComponent again for its repository manager and error handler. A
   * null from either surfaces here as a NullPointerException, before the fragment's presenter
   * field is touched.
   */
  private FragmentDSRGoods injectFragmentDSRGoods(FragmentDSRGoods instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Goes through the library's BaseFragment_MembersInjector rather than the app's FragmentBase
   * one. The presenter passed in is built exactly as for the fragments above.
   */
  private FragmentDSRAnalysis injectFragmentDSRAnalysis(FragmentDSRAnalysis instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * BaseFragment route. The edit fragment gets a DSRModel object of its own, built over whatever
   * repositoryManager() returns during this call.
   */
  private FragmentCustomerEdit injectFragmentCustomerEdit(FragmentCustomerEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Library BaseFragment injector. This fragment is given the same presenter type as every other
   * screen the component serves.
   */
  private FragmentDSRMy injectFragmentDSRMy(FragmentDSRMy instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Activities mostly go through the app's ActivityBase injector. Only ActivitySearchReturnGood
   * and ActivitySalesSearch use the library's BaseActivity injector instead.
   */
  private ActivityDSRMain injectActivityDSRMain(ActivityDSRMain instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Gets its presenter exactly as the main activity does. The RxPermissions inside it is the
   * component-wide instance, created by whichever injection happens first.
   */
  private ActivityDSROrderPay injectActivityDSROrderPay(ActivityDSROrderPay instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * New presenter via ActivityBase. The presenter's view is the builder's view, which is this
   * activity only if the caller passed this activity to Builder.view.
   */
  private ActivityTargetSetting injectActivityTargetSetting(ActivityTargetSetting instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Filled through the library BaseFragment injector, like FragmentCustomerEdit, but with a
   * separate presenter.
   */
  private FragmentMyCustomerEdit injectFragmentMyCustomerEdit(FragmentMyCustomerEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * One presenter per injection. If inject is called again for this activity, it is given a
   * different presenter, not the earlier one.
   */
  private ActivityReceiptAgenda injectActivityReceiptAgenda(ActivityReceiptAgenda instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * ActivityBase route. The model behind this presenter wraps the repository manager fetched
   * during this very call.
   */
  private ActivityTargetList injectActivityTargetList(ActivityTargetList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The sale-list activity and its V and V2 variants each get separate presenters, with no
   * presenter object shared between them.
   */
  private ActivityCustomerSaleList injectActivityCustomerSaleList(ActivityCustomerSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Debt sale list, ActivityBase injector. It is given a full presenter with model, error handler
   * and RxPermissions, as the other list screens are.
   */
  private ActivityDebtSaleList injectActivityDebtSaleList(ActivityDebtSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerSaleListV injectActivityCustomerSaleListV(ActivityCustomerSaleListV instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Order lists are wired identically to sale lists. The presenter is not told which screen it
   * serves beyond the builder's view.
   */
  private ActivityCustomerOrderList injectActivityCustomerOrderList(ActivityCustomerOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Returned-order list. It is injected the same way as the returned-sale list below, but each
   * gets its own presenter.
   */
  private ActivityReturnedOrderList injectActivityReturnedOrderList(ActivityReturnedOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityReturnedSaleList injectActivityReturnedSaleList(ActivityReturnedSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Receipt order list via ActivityBase. The receipt collect-order list further down takes the
   * same route.
   */
  private ActivityReceiptOrderList injectActivityReceiptOrderList(ActivityReceiptOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Filter activities receive a complete presenter, model and error handler included, just as the
   * data-list screens do.
   */
  private ActivityOrderFilter injectActivityOrderFilter(ActivityOrderFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Customer filter. Its V variant further down is given a distinct presenter through the same
   * injector.
   */
  private ActivityCustomerFilter injectActivityCustomerFilter(ActivityCustomerFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The order main, goods and gift fragments each get their own presenter. State held by one tab's
   * presenter is therefore not visible through the others' presenters.
   */
  private FragmentOrderMainInfo injectFragmentOrderMainInfo(FragmentOrderMainInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentOrderGoodInfo injectFragmentOrderGoodInfo(FragmentOrderGoodInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentOrderGiftInfo injectFragmentOrderGiftInfo(FragmentOrderGiftInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Group-edit fragment, BaseFragment route. The customer and item group-edit fragments below
   * follow the same pattern, each with its own presenter.
   */
  private FragmentGroupEdit injectFragmentGroupEdit(FragmentGroupEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Promotion and coupon fragments are injected like the other order tabs, one new presenter
   * apiece.
   */
  private FragmentOrderPromotion injectFragmentOrderPromotion(FragmentOrderPromotion instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentOrderCoupon injectFragmentOrderCoupon(FragmentOrderCoupon instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentCustomerGroupEdit injectFragmentCustomerGroupEdit(
      FragmentCustomerGroupEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The log fragment goes through the BaseFragment injector with a fresh presenter and model.
   */
  private FragmentLogInfo injectFragmentLogInfo(FragmentLogInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The goods sale list and the customer goods sale list below both use ActivityBase with separate
   * presenters.
   */
  private ActivityGoodsSaleList injectActivityGoodsSaleList(ActivityGoodsSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerGoodSaleList injectActivityCustomerGoodSaleList(
      ActivityCustomerGoodSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The check-order list takes the standard activity route: a new model and presenter, then
   * ActivityBase_MembersInjector.
   */
  private ActivityCheckOrderList injectActivityCheckOrderList(ActivityCheckOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Personal agenda activity. The company agenda activity further down is wired the same way but
   * gets its own presenter.
   */
  private ActivityMyAgenda injectActivityMyAgenda(ActivityMyAgenda instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The over and on agenda fragments, and their V variants, use four separate presenters, all
   * through the BaseFragment injector.
   */
  private FragmentOverAgenda injectFragmentOverAgenda(FragmentOverAgenda instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Child customer fragment. It uses BaseFragment, whereas FragmentDSRCustomer uses the app's
   * FragmentBase injector, so the two reach different injector classes.
   */
  private FragmentDSRCustomerChild injectFragmentDSRCustomerChild(
      FragmentDSRCustomerChild instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentOnAgenda injectFragmentOnAgenda(FragmentOnAgenda instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentOverAgendaV injectFragmentOverAgendaV(FragmentOverAgendaV instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentOnAgendaV injectFragmentOnAgendaV(FragmentOnAgendaV instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Item edit fragment, BaseFragment route. The item group and my-item edit fragments below match
   * it.
   */
  private FragmentItemEdit injectFragmentItemEdit(FragmentItemEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCompanyAgenda injectActivityCompanyAgenda(ActivityCompanyAgenda instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Its presenter is built from the same AppComponent calls as every other, so a null error
   * handler fails this injection too.
   */
  private ActivityNewCustomers injectActivityNewCustomers(ActivityNewCustomers instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Customer add activity, ActivityBase injector, with a new presenter per call.
   */
  private ActivityCustomerAdd injectActivityCustomerAdd(ActivityCustomerAdd instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityDSROrderSearch injectActivityDSROrderSearch(ActivityDSROrderSearch instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * V variant of the customer filter, wired like the plain one.
   */
  private ActivityCustomerFilterV injectActivityCustomerFilterV(ActivityCustomerFilterV instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Sort-setting activity. It gets a full presenter even though it takes the same path as the data
   * screens.
   */
  private ActivityCustomerSortSetting injectActivityCustomerSortSetting(
      ActivityCustomerSortSetting instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The customer and item analysis activities both use ActivityBase, each with a separate model.
   */
  private ActivityCustomerAnalyse injectActivityCustomerAnalyse(ActivityCustomerAnalyse instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityGoodsFilter injectActivityGoodsFilter(ActivityGoodsFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityGoodsSort injectActivityGoodsSort(ActivityGoodsSort instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityDebtOrderList injectActivityDebtOrderList(ActivityDebtOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The golden sale list and the customer golden sale list below get independent presenters.
   */
  private ActivityGoldenSaleList injectActivityGoldenSaleList(ActivityGoldenSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerGoldenSaleList injectActivityCustomerGoldenSaleList(
      ActivityCustomerGoldenSaleList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityItemAnalyse injectActivityItemAnalyse(ActivityItemAnalyse instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Order detail activity. Its tab fragments are injected separately through their own overloads,
   * so the activity and each tab hold different presenters.
   */
  private ActivityDOrderDetail injectActivityDOrderDetail(ActivityDOrderDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentItemGroupEdit injectFragmentItemGroupEdit(FragmentItemGroupEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentMyItemEdit injectFragmentMyItemEdit(FragmentMyItemEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Origin and no-origin return fragments each get their own presenter through BaseFragment.
   */
  private FragmentOriginReturn injectFragmentOriginReturn(FragmentOriginReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentNoOriginReturn injectFragmentNoOriginReturn(FragmentNoOriginReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityOrderFilterV injectActivityOrderFilterV(ActivityOrderFilterV instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Return detail and return apply activities follow the standard ActivityBase route.
   */
  private ActivityReturnDetail injectActivityReturnDetail(ActivityReturnDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityReturnApply injectActivityReturnApply(ActivityReturnApply instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The item return fragment uses the library BaseFragment injector, unlike the cost fragments
   * further down.
   */
  private FragmentItemReturn injectFragmentItemReturn(FragmentItemReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The return confirm, refund search and refund item confirm activities below are each wired with
   * a new presenter.
   */
  private ActivityReturnConfirm injectActivityReturnConfirm(ActivityReturnConfirm instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityRefundSearch injectActivityRefundSearch(ActivityRefundSearch instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityRefundItemConfirm injectActivityRefundItemConfirm(
      ActivityRefundItemConfirm instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Search-list activity. Its filter activity just below is injected separately and does not share
   * its presenter.
   */
  private ActivityDOrderSearchList injectActivityDOrderSearchList(
      ActivityDOrderSearchList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivitySearchOrderFilter injectActivitySearchOrderFilter(
      ActivitySearchOrderFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The pay activity variant gets its presenter the same way as ActivityDSROrderPay, but as a
   * separate instance.
   */
  private ActivityDSROrderQSPay injectActivityDSROrderQSPay(ActivityDSROrderQSPay instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityNewCustomerList injectActivityNewCustomerList(ActivityNewCustomerList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerDetail injectActivityCustomerDetail(ActivityCustomerDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityReceiptFilter injectActivityReceiptFilter(ActivityReceiptFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The other-return fragment uses BaseFragment, the same as the origin return fragments.
   */
  private FragmentOtherReturn injectFragmentOtherReturn(FragmentOtherReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Uses the library's BaseActivity_MembersInjector instead of the app's ActivityBase one; the
   * presenter passed in is built identically.
   */
  private ActivitySearchReturnGood injectActivitySearchReturnGood(
      ActivitySearchReturnGood instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Named differently from its neighbours but wired identically: a new presenter passed to
   * ActivityBase_MembersInjector.
   */
  private JoinVisitPlaneActivity injectJoinVisitPlaneActivity(JoinVisitPlaneActivity instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerContacts injectActivityCustomerContacts(
      ActivityCustomerContacts instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The cost-management fragments go back to the app's FragmentBase injector, not the BaseFragment
   * one used by most other fragments in this class.
   */
  private FragmentCustomerCostManage injectFragmentCustomerCostManage(
      FragmentCustomerCostManage instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Personal cost management, also FragmentBase. It gets its own presenter, separate from the
   * customer cost fragment.
   */
  private FragmentPersonalCostManage injectFragmentPersonalCostManage(
      FragmentPersonalCostManage instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The cost apply activity uses ActivityBase, while the FragmentCustomerCostApply helper below
   * uses FragmentBase, so activity and fragment receive distinct presenters.
   */
  private ActivityCustomerCostApply injectActivityCustomerCostApply(
      ActivityCustomerCostApply instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerCostSearch injectActivityCustomerCostSearch(
      ActivityCustomerCostSearch instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCommonCustomer injectActivityCommonCustomer(ActivityCommonCustomer instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The edit and add cost-item activities each get their own presenter through ActivityBase.
   */
  private ActivityEditCostItem injectActivityEditCostItem(ActivityEditCostItem instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityAddCostItem injectActivityAddCostItem(ActivityAddCostItem instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerCostConfirm injectActivityCustomerCostConfirm(
      ActivityCustomerCostConfirm instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerCostList injectActivityCustomerCostList(
      ActivityCustomerCostList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The by-customer and by-bill cost list fragments both use FragmentBase, one presenter each.
   */
  private FragmentCostListByCustomer injectFragmentCostListByCustomer(
      FragmentCostListByCustomer instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentCostListByBill injectFragmentCostListByBill(FragmentCostListByBill instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerCostBillList injectActivityCustomerCostBillList(
      ActivityCustomerCostBillList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerCostDetail injectActivityCustomerCostDetail(
      ActivityCustomerCostDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The contacts search and contacts balance activities follow the ActivityBase route with
   * separate presenters.
   */
  private ActivityCustomerContactsSearch injectActivityCustomerContactsSearch(
      ActivityCustomerContactsSearch instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerContactsBalance injectActivityCustomerContactsBalance(
      ActivityCustomerContactsBalance instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCustomerSaleListV2 injectActivityCustomerSaleListV2(
      ActivityCustomerSaleListV2 instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The cost-item edit fragment is on FragmentBase, unlike the item edit fragment above, which
   * uses BaseFragment.
   */
  private FragmentEditCostItem injectFragmentEditCostItem(FragmentEditCostItem instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentCustomerCostApply injectFragmentCustomerCostApply(
      FragmentCustomerCostApply instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityCostManage injectActivityCostManage(ActivityCostManage instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivitySelectCustomer injectActivitySelectCustomer(ActivitySelectCustomer instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The dm-package return fragments go through BaseFragment and receive this component's
   * DSRPresenter.
   */
  private FragmentDMOriReturn injectFragmentDMOriReturn(FragmentDMOriReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentDMOtherReturn injectFragmentDMOtherReturn(FragmentDMOtherReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The second activity wired through BaseActivity_MembersInjector. Its result activity just below
   * uses ActivityBase.
   */
  private ActivitySalesSearch injectActivitySalesSearch(ActivitySalesSearch instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivitySalesListResult injectActivitySalesListResult(ActivitySalesListResult instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The customer-item and item-customer list activities use ActivityBase, each with a new
   * presenter.
   */
  private ActivityCustomerItemList injectActivityCustomerItemList(
      ActivityCustomerItemList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityItemCustomerList injectActivityItemCustomerList(
      ActivityItemCustomerList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivitySalesOrderList injectActivitySalesOrderList(ActivitySalesOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The XD list, filter and detail activities are wired the same way. The XD info fragments below
   * use BaseFragment.
   */
  private ActivityXDList injectActivityXDList(ActivityXDList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityXDFilter injectActivityXDFilter(ActivityXDFilter instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityXDDetail injectActivityXDDetail(ActivityXDDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentXDItemInfo injectFragmentXDItemInfo(FragmentXDItemInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentXDMainInfo injectFragmentXDMainInfo(FragmentXDMainInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private ActivityReceiptCollectOrderList injectActivityReceiptCollectOrderList(
      ActivityReceiptCollectOrderList instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The receipt pay-list and collect-list fragments each get a separate presenter through
   * BaseFragment.
   */
  private FragmentReceiptOrderPayList injectFragmentReceiptOrderPayList(
      FragmentReceiptOrderPayList instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentReceiptOrderCollectList injectFragmentReceiptOrderCollectList(
      FragmentReceiptOrderCollectList instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * The CG detail activity uses ActivityBase, and its two info fragments below use BaseFragment,
   * so all three hold different presenters.
   */
  private ActivityCGDetail injectActivityCGDetail(ActivityCGDetail instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentCGMainInfo injectFragmentCGMainInfo(FragmentCGMainInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  private FragmentCGItemInfo injectFragmentCGItemInfo(FragmentCGItemInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDSRPresenter());
    return instance;
  }

  /**
   * Collects the two inputs that build needs. It is private, so callers reach it only through
   * builder(), typed as DSRComponent.Builder.
   */
  private static final class Builder implements DSRComponent.Builder {
    /**
     * Stays null until view() is called, and build refuses to proceed while it is.
     */
    private DSRContract.View view;

    /**
     * Same rule as view: build checks that this has been set.
     */
    private AppComponent appComponent;

    /**
     * Rejects null at once with a NullPointerException, so a null view is reported at the setter
     * rather than at build. A second call replaces the first value.
     */
    @Override
    public Builder view(DSRContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same null rule as view. Returning this lets the two setters chain in either order before
     * build.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Can be called more than once. Each call creates an independent component with its own
     * RxPermissions provider, though all of them use the view and AppComponent last set on this
     * builder.
     */
    @Override
    public DSRComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing type. The view
      // is checked first, so when both are unset the error reports the view.
      Preconditions.checkBuilderRequirement(view, DSRContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The argument order changes here to match the constructor's (appComponent, view) signature.
      return new DaggerDSRComponent(appComponent, view);
    }
  }
}
