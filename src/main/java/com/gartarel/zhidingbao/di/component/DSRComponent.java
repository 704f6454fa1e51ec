/*
 * Wires the Dagger graph for the many activities and fragments listed below, including two
 * fragments from the dm package. A caller builds it through the generated builder with a
 * DSRContract.View and the shared AppComponent. It then passes itself to the matching inject
 * overload, so its @Inject members are filled from DRSModule, that bound view and the objects
 * AppComponent exposes. Because the component is @ActivityScope, every class injected through one
 * built instance shares that instance's scoped bindings, while a freshly built component starts a
 * new set.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.DRSModule;
import com.gartarel.zhidingbao.mvp.contract.DSRContract;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * A component that depends on another reaches only what that component declares as provision
 * methods, so objects inside AppComponent that it does not expose cannot be injected into these
 * classes.
 */
@ActivityScope
@Component(
        modules = DRSModule.class,
        dependencies = AppComponent.class
)
public interface DSRComponent {

    /**
     * Dagger generates the implementation of this builder, reached through the generated
     * DaggerDSRComponent's static builder(). Both setters may be called in either order, as long
     * as both come before build().
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(DSRContract.View view);

        Builder appComponent(AppComponent appComponent);

        DSRComponent build();
    }

    void inject(ActivitySalesSearch activitySalesSearch);
    void inject(FragmentDSRMy fragmentDSRMy);
    void inject(ActivityNewCustomers activityNewCustomers);
    void inject(ActivityDSRMain activityDSRMain);
    void inject(ActivityDOrderDetail activityDOrderDetail);
    void inject(FragmentOnAgenda fragmentOnAgenda);
    void inject(ActivityGoodsSort activityGoodsSort);
    void inject(ActivityTargetSetting activityTargetSetting);
    void inject(ActivityEditCostItem activityEditCostItem);
    void inject(ActivityAddCostItem activityAddCostItem);
    void inject(ActivityCostManage activityCostManage);
    void inject(FragmentPersonalCostManage fragmentPersonalCostManage);;
    void inject(ActivityGoodsFilter activityGoodsFilter);
    void inject(ActivitySalesOrderList activitySalesOrderList);
    void inject(ActivityCustomerContactsSearch activityCustomerContactsSearch);
    void inject(FragmentDSRAnalysis fragmentDSRAnalysis);
    void inject(FragmentXDMainInfo fragmentXDMainInfo);
    void inject(ActivityOrderFilter activityOrderFilter);
    void inject(ActivityDSROrderPay activityDSROrderPay);
    void inject(ActivityItemAnalyse activityItemAnalyse);
    void inject(ActivitySearchOrderFilter activitySearchOrderFilter);
    void inject(FragmentGroupEdit fragmentGroupEdit);
    /**
     * Suffixed variants such as this one get their own overloads rather than sharing their
     * counterpart's, since one overload injects only what its declared parameter type can see.
     */
    void inject(ActivityOrderFilterV mActivityOrderFilterV);
    void inject(ActivityCGDetail mActivityCGDetail);
    void inject(ActivityTargetList mActivityTargetList);
    void inject(ActivityCustomerFilterV mActivityCustomerFilterV);
    void inject(FragmentMyItemEdit fragmentMyItemEdit);
    void inject(ActivityCustomerGoldenSaleList mActivityCustomerGoldenSaleList);
    /**
     * Dagger ignores the method name inject; only the shape matters, with a single parameter and a
     * void return, so any class type can be listed here the same way.
     */
    void inject(JoinVisitPlaneActivity activity);
    void inject(ActivityCustomerSaleListV2 activity);
    void inject(ActivityCustomerSaleListV activity);

    /**
     * A newly added class needs both its import and its own overload here, or its call to inject
     * will not compile, and removing an overload breaks every caller that still uses it.
     */
    void inject(ActivityCheckOrderList activityCheckOrderList);
    void inject(ActivityCommonCustomer activityCommonCustomer);
    void inject(ActivityCompanyAgenda activityCompanyAgenda);
    void inject(ActivityCustomerAdd activityCustomerAdd);
    void inject(ActivityCustomerAnalyse activityCustomerAnalyse);
    void inject(ActivityCustomerContacts activityCustomerContacts);
    void inject(ActivityCustomerContactsBalance activityCustomerContactsBalance);
    void inject(ActivityCustomerCostApply activityCustomerCostApply);
    void inject(ActivityCustomerCostBillList activityCustomerCostBillList);
    void inject(ActivityCustomerCostConfirm activityCustomerCostConfirm);
    void inject(ActivityCustomerCostDetail activityCustomerCostDetail);
    void inject(ActivityCustomerCostList activityCustomerCostList);
    void inject(ActivityCustomerCostSearch activityCustomerCostSearch);
    /**
     * Injection happens only when the target calls this; declaring an overload never makes Dagger
     * inject a class on its own.
     */
    void inject(ActivityCustomerDetail activityCustomerDetail);
    void inject(ActivityCustomerFilter activityCustomerFilter);
    void inject(ActivityCustomerGoodSaleList activityCustomerGoodSaleList);
    void inject(ActivityCustomerItemList activityCustomerItemList);
    void inject(ActivityCustomerOrderList activityCustomerOrderList);
    void inject(ActivityCustomerSaleList activityCustomerSaleList);
    void inject(ActivityCustomerSortSetting activityCustomerSortSetting);
    void inject(ActivityDOrderSearchList activityDOrderSearchList);
    void inject(ActivityDSROrderQSPay activityDSROrderQSPay);
    void inject(ActivityDSROrderSearch activityDSROrderSearch);
    /**
     * Following JSR-330, members declared in superclasses are injected before those declared in
     * the subclass, so a base class's injected fields are already set when subclass injection
     * methods run.
     */
    void inject(ActivityDebtOrderList activityDebtOrderList);
    void inject(ActivityDebtSaleList activityDebtSaleList);
    void inject(ActivityGoldenSaleList activityGoldenSaleList);
    void inject(ActivityGoodsSaleList activityGoodsSaleList);
    void inject(ActivityItemCustomerList activityItemCustomerList);
    void inject(ActivityMyAgenda activityMyAgenda);
    void inject(ActivityNewCustomerList activityNewCustomerList);
    void inject(ActivityReceiptAgenda activityReceiptAgenda);
    void inject(ActivityReceiptCollectOrderList activityReceiptCollectOrderList);
    void inject(ActivityReceiptFilter activityReceiptFilter);
    void inject(ActivityReceiptOrderList activityReceiptOrderList);
    void inject(ActivityRefundItemConfirm activityRefundItemConfirm);
    void inject(ActivityRefundSearch activityRefundSearch);
    void inject(ActivityReturnApply activityReturnApply);
    void inject(ActivityReturnConfirm activityReturnConfirm);
    void inject(ActivityReturnDetail activityReturnDetail);
    void inject(ActivityReturnedOrderList activityReturnedOrderList);
    void inject(ActivityReturnedSaleList activityReturnedSaleList);
    void inject(ActivitySalesListResult activitySalesListResult);
    void inject(ActivitySearchReturnGood activitySearchReturnGood);
    void inject(ActivitySelectCustomer activitySelectCustomer);
    void inject(ActivityXDDetail activityXDDetail);
    void inject(ActivityXDFilter activityXDFilter);
    void inject(ActivityXDList activityXDList);
    void inject(FragmentDMOriReturn fragmentDMOriReturn);
    void inject(FragmentDMOtherReturn fragmentDMOtherReturn);
    void inject(FragmentCGItemInfo fragmentCGItemInfo);
    void inject(FragmentCGMainInfo fragmentCGMainInfo);
    void inject(FragmentCostListByBill fragmentCostListByBill);
    void inject(FragmentCostListByCustomer fragmentCostListByCustomer);
    void inject(FragmentCustomerCostApply fragmentCustomerCostApply);
    void inject(FragmentCustomerCostManage fragmentCustomerCostManage);
    void inject(FragmentCustomerEdit fragmentCustomerEdit);
    void inject(FragmentCustomerGroupEdit fragmentCustomerGroupEdit);
    /**
     * Java rejects two overloads with the same parameter type, so each concrete class appears
     * exactly once across these declarations.
     */
    void inject(FragmentDSRCustomer fragmentDSRCustomer);
    void inject(FragmentDSRCustomerChild fragmentDSRCustomerChild);
    void inject(FragmentDSRGoods fragmentDSRGoods);
    void inject(FragmentDSRHome fragmentDSRHome);
    void inject(FragmentEditCostItem fragmentEditCostItem);
    void inject(FragmentItemEdit fragmentItemEdit);
    void inject(FragmentItemGroupEdit fragmentItemGroupEdit);
    void inject(FragmentItemReturn fragmentItemReturn);
    void inject(FragmentLogInfo fragmentLogInfo);
    void inject(FragmentMyCustomerEdit fragmentMyCustomerEdit);
    void inject(FragmentNoOriginReturn fragmentNoOriginReturn);
    void inject(FragmentOnAgendaV fragmentOnAgendaV);
    void inject(FragmentOrderCoupon fragmentOrderCoupon);
    void inject(FragmentOrderGiftInfo fragmentOrderGiftInfo);
    void inject(FragmentOrderGoodInfo fragmentOrderGoodInfo);
    void inject(FragmentOrderMainInfo fragmentOrderMainInfo);
    void inject(FragmentOrderPromotion fragmentOrderPromotion);
    void inject(FragmentOriginReturn fragmentOriginReturn);
    void inject(FragmentOtherReturn fragmentOtherReturn);
    void inject(FragmentOverAgenda fragmentOverAgenda);
    void inject(FragmentOverAgendaV fragmentOverAgendaV);
    void inject(FragmentReceiptOrderCollectList fragmentReceiptOrderCollectList);
    void inject(FragmentReceiptOrderPayList fragmentReceiptOrderPayList);
    /**
     * A class injected from both this graph and DMComponent would receive different views and
     * modules depending on which component made the call.
     */
    void inject(FragmentXDItemInfo fragmentXDItemInfo);
}
