/*
 * Fills a route map supplied by the caller for the app group, with one RouteMeta per route. Each
 * entry is keyed by an upper-case path string. Its RouteMeta carries a lower-case path, the group
 * name "app", the destination activity class, and either null or a map from extra names to integer
 * type codes. The class has no fields and loadInto returns nothing, so its only effect is writing
 * into atlas. A second call rebuilds every RouteMeta and overwrites the same keys. Lookups in
 * atlas go by the upper-case key, while the lower-case path exists only inside each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gartarel.zhidingbao.mvp.ui.activity.ActiivityBussinessVisitRecord;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAD;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAboutUS;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogout;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogoutConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountSecurity;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBluePrintSet;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessAnalysis;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessPurchaseRank;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessQuarter;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank3;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank6;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank7;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank8;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCity;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCouponByOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChoosePayType;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChoosePrepayOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseTrialVersion;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCouponDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomGetCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoV2;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomRemark;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchDTIInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomTaskDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDSRChooseLine;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDriverOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDsrUserOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityFeedBack;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLocationAddress;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMyCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOfflineGoodList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderComment;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPay;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayOld;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayPart;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayRecordList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTraceList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTranceSche;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPreOrderNew;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPreOrderSuccess;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionSuitDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRealTimePerformance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressAdd;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPassword;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPasswordTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySearchStoreLine;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySetAppFont;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityShopCart;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySplash;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityStoreCapture;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySwitchDT;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUpgradeVersion;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfoV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserRefundBalance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserRefundBalanceList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUsuallyOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebPay;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDMMain;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDelivereCollPaymentOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliverePCItemList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveredOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetailV2;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityAddCostItem;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityBigChart;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCGDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCheckOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCommonCustomer;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgenda;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgendaDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgendaDetailV1;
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
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoldenSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsFilter;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSaleList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityGoodsSort;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityItemAnalyse;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityItemCustomerList;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityMyAgenda;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityMyAgendaDetail;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "app" group: maps each route path to its activity and parameter types. */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * loadInto is one straight run of Map.put calls with no branches, so every listed route is
   * written on each call. atlas must be non-null and accept puts, or the first put throws. If a
   * key is already in atlas, from another source or from a repeated line, the later put silently
   * replaces it. Every RouteMeta.build call passes RouteType.ACTIVITY, "app" as the group, -1 as
   * priority and Integer.MIN_VALUE as extra. A new route should copy those arguments unless it
   * means to differ.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This line shows the shape that every entry with parameters shares. The double-brace
    // initializer declares an anonymous HashMap subclass and fills it in its instance initializer.
    // Each loadInto call therefore creates a fresh map object, and that object keeps a reference
    // to this group instance. This route registers six extras, all with code 8. Looking up
    // "/app/ACTIVITY_ADD_COST_ITEM" in atlas returns this RouteMeta, whose own path is
    // "/app/activity_add_cost_item".
    atlas.put("/app/ACTIVITY_ADD_COST_ITEM", RouteMeta.build(RouteType.ACTIVITY, ActivityAddCostItem.class, "/app/activity_add_cost_item", "app", new HashMap<String, Integer>() {{put("bc_num", 8); put("ap_type", 8); put("bc_name", 8); put("bc_id", 8); put("bc_ctrl_flag", 8); put("isHideBalance", 8); }}, -1, Integer.MIN_VALUE));
    // This is a single-extra entry: chartBigModel with code 11. Keys in these parameter maps are
    // case-sensitive Java strings, so "chartbigmodel" would be a different key with no entry here.
    atlas.put("/app/ACTIVITY_BIG_CHART", RouteMeta.build(RouteType.ACTIVITY, ActivityBigChart.class, "/app/activity_big_chart", "app", new HashMap<String, Integer>() {{put("chartBigModel", 11); }}, -1, Integer.MIN_VALUE));
    // from_tab appears here with code 8 and reappears on many list routes below, always with code
    // 8. Even so, codes are stored per route, so copy a code from the entry a new route resembles,
    // not from the key name alone.
    atlas.put("/app/ACTIVITY_CHECK_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCheckOrderList.class, "/app/activity_check_order_list", "app", new HashMap<String, Integer>() {{put("from_tab", 8); }}, -1, Integer.MIN_VALUE));
    // This is the first route that passes null instead of a parameter map. Every route without
    // extras follows the same pattern. Code that reads the parameter types from this RouteMeta
    // gets null, not an empty map, so it has to handle null before iterating.
    atlas.put("/app/ACTIVITY_COMMON_CUSTOMER", RouteMeta.build(RouteType.ACTIVITY, ActivityCommonCustomer.class, "/app/activity_common_customer", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_COMPANY_AGENDA", RouteMeta.build(RouteType.ACTIVITY, ActivityCompanyAgenda.class, "/app/activity_company_agenda", "app", null, -1, Integer.MIN_VALUE));
    // This entry and the next register the same four extras with the same codes: task_state 3,
    // maxPicNum 3, remarkTaskItem 11, minPicNum 3. They differ only in their destination class. As
    // far as this table shows, moving a caller from one route to the other changes only the path
    // key it uses.
    atlas.put("/app/ACTIVITY_COMPANY_AGENDA_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCompanyAgendaDetail.class, "/app/activity_company_agenda_detail", "app", new HashMap<String, Integer>() {{put("task_state", 3); put("maxPicNum", 3); put("remarkTaskItem", 11); put("minPicNum", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_COMPANY_AGENDA_DETAIL_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityCompanyAgendaDetailV1.class, "/app/activity_company_agenda_detail_v1", "app", new HashMap<String, Integer>() {{put("task_state", 3); put("maxPicNum", 3); put("remarkTaskItem", 11); put("minPicNum", 3); }}, -1, Integer.MIN_VALUE));
    // ACTIVITY_COST_MANAGE registers no extras. If its activity later reads one, a map has to be
    // added here in place of null for the route to declare that extra.
    atlas.put("/app/ACTIVITY_COST_MANAGE", RouteMeta.build(RouteType.ACTIVITY, ActivityCostManage.class, "/app/activity_cost_manage", "app", null, -1, Integer.MIN_VALUE));
    // customerBean uses code 9, unlike the code 11 used for requestParam on the contacts routes
    // just below. Both codes are plain integers handed to RouteMeta.build, and nothing in this
    // file checks them against the destination class.
    atlas.put("/app/ACTIVITY_CUSTOMER_ADD", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerAdd.class, "/app/activity_customer_add", "app", new HashMap<String, Integer>() {{put("customerBean", 9); }}, -1, Integer.MIN_VALUE));
    // This map mixes three codes. hideProxyOrder has 0, customerNums has 9, and monthlyStr,
    // monthly and customer_num have 8. Note that customer_num and customerNums are distinct keys,
    // and each carries its own code.
    atlas.put("/app/ACTIVITY_CUSTOMER_ANALYSE", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerAnalyse.class, "/app/activity_customer_analyse", "app", new HashMap<String, Integer>() {{put("monthlyStr", 8); put("monthly", 8); put("hideProxyOrder", 0); put("customer_num", 8); put("customerNums", 9); }}, -1, Integer.MIN_VALUE));
    // requestParam has code 11 here and on the cost, delivery, sales and item list routes. It has
    // code 9 on the filter and search routes such as ACTIVITY_CUSTOMER_FILTER,
    // ACTIVITY_ORDER_FILTER and ACTIVITY_XD_FILTER. The same name does not imply the same code.
    atlas.put("/app/ACTIVITY_CUSTOMER_CONTACTS", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerContacts.class, "/app/activity_customer_contacts", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_CONTACTS_BALANCE", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerContactsBalance.class, "/app/activity_customer_contacts_balance", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_CONTACTS_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerContactsSearch.class, "/app/activity_customer_contacts_search", "app", null, -1, Integer.MIN_VALUE));
    // submitBean has code 9 and isHideQuick has code 0. The confirm route two entries below
    // registers submitBean with the same code 9, so a value passed forward under that name keeps
    // one declared code across both routes.
    atlas.put("/app/ACTIVITY_CUSTOMER_COST_APPLY", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerCostApply.class, "/app/activity_customer_cost_apply", "app", new HashMap<String, Integer>() {{put("submitBean", 9); put("isHideQuick", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_COST_BILL_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerCostBillList.class, "/app/activity_customer_cost_bill_list", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_COST_CONFIRM", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerCostConfirm.class, "/app/activity_customer_cost_confirm", "app", new HashMap<String, Integer>() {{put("submitBean", 9); }}, -1, Integer.MIN_VALUE));
    // This is a one-extra route keyed on ap_header_id with code 8. Its RouteMeta holds a map of
    // size one.
    atlas.put("/app/ACTIVITY_CUSTOMER_COST_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerCostDetail.class, "/app/activity_customer_cost_detail", "app", new HashMap<String, Integer>() {{put("ap_header_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_COST_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerCostList.class, "/app/activity_customer_cost_list", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_COST_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerCostSearch.class, "/app/activity_customer_cost_search", "app", null, -1, Integer.MIN_VALUE));
    // customer_num is registered here with code 8. The same name with the same code recurs on the
    // analyse, order, debt, receipt, returned, delivery and refund-search routes.
    atlas.put("/app/ACTIVITY_CUSTOMER_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerDetail.class, "/app/activity_customer_detail", "app", new HashMap<String, Integer>() {{put("customer_num", 8); }}, -1, Integer.MIN_VALUE));
    // This map holds three extras. date_start and date_end have code 8, and requestParam has code
    // 9, the form used by the filter routes.
    atlas.put("/app/ACTIVITY_CUSTOMER_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerFilter.class, "/app/activity_customer_filter", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("date_end", 8); put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    // filterData has code 11 and requestParam has code 9. ACTIVITY_GOODS_FILTER below registers
    // exactly the same pair with the same codes.
    atlas.put("/app/ACTIVITY_CUSTOMER_FILTER_V", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerFilterV.class, "/app/activity_customer_filter_v", "app", new HashMap<String, Integer>() {{put("filterData", 11); put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    // This map has five extras. isShowFooter and isShowFilter have code 0, and date_start,
    // date_end and item_num have code 8.
    atlas.put("/app/ACTIVITY_CUSTOMER_GOLDEN_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerGoldenSaleList.class, "/app/activity_customer_golden_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("isShowFooter", 0); put("isShowFilter", 0); put("date_end", 8); put("item_num", 8); }}, -1, Integer.MIN_VALUE));
    // This map has nine extras: two at code 0 (isShowFooter, isShowFilter) and seven at code 8.
    // The order of the put calls inside the initializer has no effect, because HashMap iteration
    // follows hashing, not insertion order.
    atlas.put("/app/ACTIVITY_CUSTOMER_GOOD_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerGoodSaleList.class, "/app/activity_customer_good_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("isShowFooter", 0); put("isShowFilter", 0); put("from_tab", 8); put("item_key", 8); put("monthly", 8); put("date_end", 8); put("title", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_ITEM_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerItemList.class, "/app/activity_customer_item_list", "app", new HashMap<String, Integer>() {{put("uomType", 8); put("title", 8); put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    // This is the largest parameter map in the table, with fourteen extras. isShowFooter and
    // isShowFilter have code 0, and the other twelve have code 8. The keys include
    // customer_active_flag, menu_type and ordered_by, which reappear on the sale list routes that
    // follow.
    atlas.put("/app/ACTIVITY_CUSTOMER_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerOrderList.class, "/app/activity_customer_order_list", "app", new HashMap<String, Integer>() {{put("isShowFooter", 0); put("menu_type", 8); put("item_key", 8); put("date_end", 8); put("customer_num", 8); put("ordered_by", 8); put("title", 8); put("date_start", 8); put("customer_active_flag", 8); put("isShowFilter", 0); put("from_tab", 8); put("monthly", 8); put("customer_name", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    // This entry and ACTIVITY_CUSTOMER_SALE_LIST_V2 two lines below register the same nine extras
    // with the same codes: isDay with 0 and eight names with 8. They point at different classes.
    // ACTIVITY_CUSTOMER_SALE_LIST_V between them has a different set of eleven extras.
    atlas.put("/app/ACTIVITY_CUSTOMER_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerSaleList.class, "/app/activity_customer_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("monthlyStr", 8); put("from_tab", 8); put("menu_type", 8); put("dayStr", 8); put("date_end", 8); put("ordered_by", 8); put("isDay", 0); put("status", 8); }}, -1, Integer.MIN_VALUE));
    // This map has eleven extras. Only isFilter has code 0, and the rest have 8. It adds
    // order_flag, active_flag and visit_flag, which no other route in this group registers.
    atlas.put("/app/ACTIVITY_CUSTOMER_SALE_LIST_V", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerSaleListV.class, "/app/activity_customer_sale_list_v", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("order_flag", 8); put("customer_active_flag", 8); put("monthlyStr", 8); put("from_tab", 8); put("menu_type", 8); put("isFilter", 0); put("date_end", 8); put("active_flag", 8); put("title", 8); put("visit_flag", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_SALE_LIST_V2", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerSaleListV2.class, "/app/activity_customer_sale_list_v2", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("monthlyStr", 8); put("from_tab", 8); put("menu_type", 8); put("dayStr", 8); put("date_end", 8); put("ordered_by", 8); put("isDay", 0); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_CUSTOMER_SORT_SETTING", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomerSortSetting.class, "/app/activity_customer_sort_setting", "app", new HashMap<String, Integer>() {{put("monthly", 8); }}, -1, Integer.MIN_VALUE));
    // This map has six extras, all with code 8. customer_num and customer_name are separate keys,
    // so a caller can pass either or both, each under its own name.
    atlas.put("/app/ACTIVITY_DEBT_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDebtOrderList.class, "/app/activity_debt_order_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("from_tab", 8); put("monthly", 8); put("date_end", 8); put("customer_num", 8); put("customer_name", 8); }}, -1, Integer.MIN_VALUE));
    // isDay has code 0 here, matching its use on the sale list and golden sale routes. monthly and
    // monthlyStr are two distinct keys, both with code 8.
    atlas.put("/app/ACTIVITY_DEBT_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDebtSaleList.class, "/app/activity_debt_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("monthlyStr", 8); put("from_tab", 8); put("monthly", 8); put("date_end", 8); put("isDay", 0); }}, -1, Integer.MIN_VALUE));
    // One map carries two different codes: requestParam with 11 and saleRequestParam with 9. The
    // destination is ActivityDelivereCollPaymentOrderList from the dm package, while the key says
    // DELIVERED_COLL. The key and the class name need not match, because lookup uses only the key.
    atlas.put("/app/ACTIVITY_DELIVERED_COLL_PAYMENT_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDelivereCollPaymentOrderList.class, "/app/activity_delivered_coll_payment_order_list", "app", new HashMap<String, Integer>() {{put("requestParam", 11); put("saleRequestParam", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_DELIVERED_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDeliveredOrderList.class, "/app/activity_delivered_order_list", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    // The key reads DELIVERED_PC_ITEM_LIST but the class is ActivityDeliverePCItemList. Both
    // strings must be used exactly as written: the key by callers and the class literal for
    // compilation.
    atlas.put("/app/ACTIVITY_DELIVERED_PC_ITEM_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDeliverePCItemList.class, "/app/activity_delivered_pc_item_list", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    // ACTIVITY_DELIVERY_DETAIL maps to ActivityDeliveryPcDetail with five extras. The V2 entry on
    // the next line maps to ActivityDeliveryPcDetailV2 with the same five plus customer_name, six
    // in total, all with code 8.
    atlas.put("/app/ACTIVITY_DELIVERY_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityDeliveryPcDetail.class, "/app/activity_delivery_detail", "app", new HashMap<String, Integer>() {{put("pc_num", 8); put("bill_comments", 8); put("customer_num", 8); put("customer_hash", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_DELIVERY_DETAIL_V2", RouteMeta.build(RouteType.ACTIVITY, ActivityDeliveryPcDetailV2.class, "/app/activity_delivery_detail_v2", "app", new HashMap<String, Integer>() {{put("pc_num", 8); put("bill_comments", 8); put("customer_num", 8); put("customer_hash", 8); put("customer_name", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_DELIVERY_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivityDeliveryPcFilter.class, "/app/activity_delivery_filter", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_DSR_CG_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCGDetail.class, "/app/activity_dsr_cg_detail", "app", new HashMap<String, Integer>() {{put("order_title", 8); put("order_num", 8); put("source_order_num", 8); }}, -1, Integer.MIN_VALUE));
    // This map has seven extras. qr_accounts has code 9, prePayEntry has 11, and online_pay_flag,
    // req_amount, customer_name, order_id and enable_part_pay have 8.
    atlas.put("/app/ACTIVITY_DSR_ORDER_PAY", RouteMeta.build(RouteType.ACTIVITY, ActivityDSROrderPay.class, "/app/activity_dsr_order_pay", "app", new HashMap<String, Integer>() {{put("online_pay_flag", 8); put("req_amount", 8); put("prePayEntry", 11); put("customer_name", 8); put("order_id", 8); put("qr_accounts", 9); put("enable_part_pay", 8); }}, -1, Integer.MIN_VALUE));
    // This route shares req_amount, order_id and qr_accounts with ACTIVITY_DSR_ORDER_PAY above,
    // with the same codes, and adds trans_id with 8. It has four extras against that route's
    // seven.
    atlas.put("/app/ACTIVITY_DSR_ORDER_QS_PAY", RouteMeta.build(RouteType.ACTIVITY, ActivityDSROrderQSPay.class, "/app/activity_dsr_order_qs_pay", "app", new HashMap<String, Integer>() {{put("req_amount", 8); put("trans_id", 8); put("order_id", 8); put("qr_accounts", 9); }}, -1, Integer.MIN_VALUE));
    // These two search routes take no extras. The second key says DSR_SALES_SEARCH, yet its class
    // is ActivitySalesSearch from the dsr package.
    atlas.put("/app/ACTIVITY_DSR_ORDER_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityDSROrderSearch.class, "/app/activity_dsr_order_search", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_DSR_SALES_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivitySalesSearch.class, "/app/activity_dsr_sales_search", "app", null, -1, Integer.MIN_VALUE));
    // This map has four extras, all with code 8. choosed_warehouse_id and source_warehouse_id are
    // separate keys, and orgn_num is also used by ACTIVITY_RETURN_CONFIRM.
    atlas.put("/app/ACTIVITY_DSR_XD_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityXDDetail.class, "/app/activity_dsr_xd_detail", "app", new HashMap<String, Integer>() {{put("choosed_warehouse_id", 8); put("orgn_num", 8); put("order_num", 8); put("source_warehouse_id", 8); }}, -1, Integer.MIN_VALUE));
    // The key's D_ segment sorts after DSR_ because '_' comes after 'S' in character order.
    // Throughout the table, entries appear in ascending key order, which has no effect on a Map.
    atlas.put("/app/ACTIVITY_D_ORDER_SEARCH_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDOrderSearchList.class, "/app/activity_d_order_search_list", "app", new HashMap<String, Integer>() {{put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_GOLDEN_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityGoldenSaleList.class, "/app/activity_golden_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("monthlyStr", 8); put("date_end", 8); put("isDay", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_GOODS_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodsFilter.class, "/app/activity_goods_filter", "app", new HashMap<String, Integer>() {{put("filterData", 11); put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_GOODS_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodsSaleList.class, "/app/activity_goods_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("monthlyStr", 8); put("from_tab", 8); put("date_end", 8); put("title", 8); put("isDay", 0); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_GOODS_SORT", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodsSort.class, "/app/activity_goods_sort", "app", new HashMap<String, Integer>() {{put("monthly", 8); }}, -1, Integer.MIN_VALUE));
    // item_key with code 8 and itemKeys with code 9 are different strings. An extra sent under one
    // name is not the other.
    atlas.put("/app/ACTIVITY_ITEM_ANALYSE", RouteMeta.build(RouteType.ACTIVITY, ActivityItemAnalyse.class, "/app/activity_item_analyse", "app", new HashMap<String, Integer>() {{put("monthlyStr", 8); put("item_key", 8); put("monthly", 8); put("itemKeys", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_ITEM_CUSTOMER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityItemCustomerList.class, "/app/activity_item_customer_list", "app", new HashMap<String, Integer>() {{put("uomType", 8); put("title", 8); put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_MY_AGENDA", RouteMeta.build(RouteType.ACTIVITY, ActivityMyAgenda.class, "/app/activity_my_agenda", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // This route repeats the four extras of the company agenda detail routes with the same codes.
    // It adds isEdit with 0 and title with 8, so it has six entries.
    atlas.put("/app/ACTIVITY_MY_AGENDA_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityMyAgendaDetail.class, "/app/activity_my_agenda_detail", "app", new HashMap<String, Integer>() {{put("isEdit", 0); put("task_state", 3); put("maxPicNum", 3); put("remarkTaskItem", 11); put("minPicNum", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // ACTIVITY_NEW_CUSTOMERS has null parameters. ACTIVITY_NEW_CUSTOMER_LIST on the next line has
    // two, monthlyStr and monthly, both with code 8. The keys differ only after CUSTOMER.
    atlas.put("/app/ACTIVITY_NEW_CUSTOMERS", RouteMeta.build(RouteType.ACTIVITY, ActivityNewCustomers.class, "/app/activity_new_customers", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_NEW_CUSTOMER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityNewCustomerList.class, "/app/activity_new_customer_list", "app", new HashMap<String, Integer>() {{put("monthlyStr", 8); put("monthly", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_ORDER_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderFilter.class, "/app/activity_order_filter", "app", new HashMap<String, Integer>() {{put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_ORDER_FILTER_V", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderFilterV.class, "/app/activity_order_filter_v", "app", new HashMap<String, Integer>() {{put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    // fromWhere has code 3, and ACTIVITY_URL_USER_ACCOUNT_SECURITY registers it the same way.
    // dmRequestParam has 9, isFilter has 0, and the remaining three have 8.
    atlas.put("/app/ACTIVITY_RECEIPT_AGENDA", RouteMeta.build(RouteType.ACTIVITY, ActivityReceiptAgenda.class, "/app/activity_receipt_agenda", "app", new HashMap<String, Integer>() {{put("monthlyStr", 8); put("from_tab", 8); put("fromWhere", 3); put("isFilter", 0); put("title", 8); put("dmRequestParam", 9); }}, -1, Integer.MIN_VALUE));
    // The key is spelled COLLECY and callers must use it verbatim. This route and
    // ACTIVITY_RECEIPT_ORDER_LIST two lines below register the same eight extras with the same
    // codes but point at different classes.
    atlas.put("/app/ACTIVITY_RECEIPT_COLLECY_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityReceiptCollectOrderList.class, "/app/activity_receipt_collecy_order_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("isShowFooter", 0); put("due_days_remaining", 8); put("from_tab", 8); put("monthly", 8); put("date_end", 8); put("customer_num", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // route_id and due_days_remaining are both registered with code 8, the string-valued group in
    // this table. due_days_remaining also appears on the two receipt order list routes.
    atlas.put("/app/ACTIVITY_RECEIPT_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivityReceiptFilter.class, "/app/activity_receipt_filter", "app", new HashMap<String, Integer>() {{put("route_id", 8); put("due_days_remaining", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_RECEIPT_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityReceiptOrderList.class, "/app/activity_receipt_order_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("isShowFooter", 0); put("due_days_remaining", 8); put("from_tab", 8); put("monthly", 8); put("date_end", 8); put("customer_num", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_RETURNED_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnedOrderList.class, "/app/activity_returned_order_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("isShowFooter", 0); put("from_tab", 8); put("monthly", 8); put("date_end", 8); put("customer_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_RETURNED_SALE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnedSaleList.class, "/app/activity_returned_sale_list", "app", new HashMap<String, Integer>() {{put("date_start", 8); put("monthlyStr", 8); put("from_tab", 8); put("date_end", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_RETURN_APPLY", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnApply.class, "/app/activity_return_apply", "app", null, -1, Integer.MIN_VALUE));
    // This map has five extras. submitParam, otherSubmitParam, orderInfo and submitData have code
    // 9, and orgn_num has 8.
    atlas.put("/app/ACTIVITY_RETURN_CONFIRM", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnConfirm.class, "/app/activity_return_confirm", "app", new HashMap<String, Integer>() {{put("submitParam", 9); put("otherSubmitParam", 9); put("orgn_num", 8); put("orderInfo", 9); put("submitData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_RETURN_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnDetail.class, "/app/activity_return_detail", "app", new HashMap<String, Integer>() {{put("order_num", 8); }}, -1, Integer.MIN_VALUE));
    // The key RETURN_ITEM_CONFIRM maps to ActivityRefundItemConfirm, and RETURN_SEARCH on the next
    // line maps to ActivityRefundSearch. The key and class vocabularies differ, so changing a
    // class name does not require changing callers' keys.
    atlas.put("/app/ACTIVITY_RETURN_ITEM_CONFIRM", RouteMeta.build(RouteType.ACTIVITY, ActivityRefundItemConfirm.class, "/app/activity_return_item_confirm", "app", new HashMap<String, Integer>() {{put("itemData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_RETURN_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityRefundSearch.class, "/app/activity_return_search", "app", new HashMap<String, Integer>() {{put("customer_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_SALES_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivitySalesOrderList.class, "/app/activity_sales_order_list", "app", new HashMap<String, Integer>() {{put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_SALE_LIST_RESULT", RouteMeta.build(RouteType.ACTIVITY, ActivitySalesListResult.class, "/app/activity_sale_list_result", "app", new HashMap<String, Integer>() {{put("uomType", 8); put("requestParam", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_SEARCH_ORDER_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivitySearchOrderFilter.class, "/app/activity_search_order_filter", "app", new HashMap<String, Integer>() {{put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    // Both extras use code 0. isFromLogin is also registered on ACTIVITY_URL_USER_CHOOSE_CITY with
    // code 0, while isFromDSR appears only here.
    atlas.put("/app/ACTIVITY_SWITCH_DT", RouteMeta.build(RouteType.ACTIVITY, ActivitySwitchDT.class, "/app/activity_switch_dt", "app", new HashMap<String, Integer>() {{put("isFromLogin", 0); put("isFromDSR", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_TARGET_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityTargetList.class, "/app/activity_target_list", "app", new HashMap<String, Integer>() {{put("monthly", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_TARGET_SETTING", RouteMeta.build(RouteType.ACTIVITY, ActivityTargetSetting.class, "/app/activity_target_setting", "app", new HashMap<String, Integer>() {{put("canEdit", 0); }}, -1, Integer.MIN_VALUE));
    // entry has code 9 here and on ACTIVITY_URL_USER_ADDRESS_ADD, but code 11 on
    // ACTIVITY_URL_MALL_PAY_COUPON_DETAIL. The name alone does not fix the code.
    atlas.put("/app/ACTIVITY_URL_APP_UPGRADE", RouteMeta.build(RouteType.ACTIVITY, ActivityUpgradeVersion.class, "/app/activity_url_app_upgrade", "app", new HashMap<String, Integer>() {{put("entry", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_CART_PRE_ORDER_NEW", RouteMeta.build(RouteType.ACTIVITY, ActivityPreOrderNew.class, "/app/activity_url_cart_pre_order_new", "app", new HashMap<String, Integer>() {{put("book_way", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_CHOOSETRIALVERSION", RouteMeta.build(RouteType.ACTIVITY, ActivityChooseTrialVersion.class, "/app/activity_url_choosetrialversion", "app", null, -1, Integer.MIN_VALUE));
    // This map has four extras. qr_accounts has code 9, as on the other pay routes, and
    // online_pay_flag, settlement_method_my and trans_id have 8.
    atlas.put("/app/ACTIVITY_URL_CHOOSE_PAY_ORDER", RouteMeta.build(RouteType.ACTIVITY, ActivityChoosePrepayOrder.class, "/app/activity_url_choose_pay_order", "app", new HashMap<String, Integer>() {{put("online_pay_flag", 8); put("settlement_method_my", 8); put("trans_id", 8); put("qr_accounts", 9); }}, -1, Integer.MIN_VALUE));
    // ACTIVITY_URL_CUSTOM_INFO and ACTIVITY_URL_CUSTOM_INFO_V2 both register customItem with code
    // 11. ACTIVITY_URL_CUSTOM_INFO_DETAIL between them has null parameters.
    atlas.put("/app/ACTIVITY_URL_CUSTOM_INFO", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomInfo.class, "/app/activity_url_custom_info", "app", new HashMap<String, Integer>() {{put("customItem", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_CUSTOM_INFO_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomInfoDetail.class, "/app/activity_url_custom_info_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_CUSTOM_INFO_V2", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomInfoV2.class, "/app/activity_url_custom_info_v2", "app", new HashMap<String, Integer>() {{put("customItem", 11); }}, -1, Integer.MIN_VALUE));
    // This and the next three routes register no extras. Each gets a RouteMeta whose parameter map
    // is null.
    atlas.put("/app/ACTIVITY_URL_DMMAIN", RouteMeta.build(RouteType.ACTIVITY, ActivityDMMain.class, "/app/activity_url_dmmain", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_DSRMAIN", RouteMeta.build(RouteType.ACTIVITY, ActivityDSRMain.class, "/app/activity_url_dsrmain", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_DSR_REAL_TIME_PERFORMANCE", RouteMeta.build(RouteType.ACTIVITY, ActivityRealTimePerformance.class, "/app/activity_url_dsr_real_time_performance", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_DSR_USER_ORDER_SEARCH_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityDsrUserOrderSearch.class, "/app/activity_url_dsr_user_order_search_v1", "app", null, -1, Integer.MIN_VALUE));
    // The destination class name follows a different pattern from the others, but only the class
    // literal matters to RouteMeta.build. The route takes one extra, customer_id, with code 8.
    atlas.put("/app/ACTIVITY_URL_JOIN_VISIT_PLANE", RouteMeta.build(RouteType.ACTIVITY, JoinVisitPlaneActivity.class, "/app/activity_url_join_visit_plane", "app", new HashMap<String, Integer>() {{put("customer_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_LOCATION_ADDRESS", RouteMeta.build(RouteType.ACTIVITY, ActivityLocationAddress.class, "/app/activity_url_location_address", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_LOGIN", RouteMeta.build(RouteType.ACTIVITY, ActivityLogin.class, "/app/activity_url_login", "app", new HashMap<String, Integer>() {{put("isAutoLogin", 0); }}, -1, Integer.MIN_VALUE));
    // swicthEntry must be used exactly as spelled. This map has three extras: swicthEntry with 9,
    // customItem with 11, checkedWarehouseEntry with 9. ACTIVITY_URL_USER_AD registers the first
    // and third with the same codes but not customItem.
    atlas.put("/app/ACTIVITY_URL_MAIN", RouteMeta.build(RouteType.ACTIVITY, ActivityMain.class, "/app/activity_url_main", "app", new HashMap<String, Integer>() {{put("swicthEntry", 9); put("customItem", 11); put("checkedWarehouseEntry", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_CHOOSE_PAY_TYPE", RouteMeta.build(RouteType.ACTIVITY, ActivityChoosePayType.class, "/app/activity_url_mall_choose_pay_type", "app", new HashMap<String, Integer>() {{put("submitCardResponse", 11); }}, -1, Integer.MIN_VALUE));
    // This route and its V1 on the next line share act_id, act_price_hash, id and item_num, all
    // with code 8. V1 adds sub_dt_num, giving five extras against four.
    atlas.put("/app/ACTIVITY_URL_MALL_GOOD_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodDetail.class, "/app/activity_url_mall_good_detail", "app", new HashMap<String, Integer>() {{put("act_id", 8); put("act_price_hash", 8); put("id", 8); put("item_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_GOOD_DETAIL_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodDetailV1.class, "/app/activity_url_mall_good_detail_v1", "app", new HashMap<String, Integer>() {{put("act_id", 8); put("act_price_hash", 8); put("id", 8); put("sub_dt_num", 8); put("item_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_GOOD_RETURN_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnGoodDetail.class, "/app/activity_url_mall_good_return_detail", "app", new HashMap<String, Integer>() {{put("refund_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_GOOD_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodSearch.class, "/app/activity_url_mall_good_search", "app", null, -1, Integer.MIN_VALUE));
    // This map has eleven extras, all with code 8, making it the largest map that uses a single
    // code. Adding another search field means one more put inside this initializer.
    atlas.put("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityGoodSearchList.class, "/app/activity_url_mall_good_search_list", "app", new HashMap<String, Integer>() {{put("act_remark", 8); put("brand_num", 8); put("headImageUrl", 8); put("coupon_num", 8); put("act_id", 8); put("piece_bar_code", 8); put("act_uid", 8); put("category_num", 8); put("keyword", 8); put("coupon_desc", 8); put("channel_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_OFFLINE_GOOD_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityOfflineGoodList.class, "/app/activity_url_mall_offline_good_list", "app", null, -1, Integer.MIN_VALUE));
    // ACTIVITY_URL_MALL_ORDER_COMMENT and ACTIVITY_URL_MALL_ORDER_TRACE both take only trans_id
    // with code 8. The trance-sched route after them takes order_id instead.
    atlas.put("/app/ACTIVITY_URL_MALL_ORDER_COMMENT", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderComment.class, "/app/activity_url_mall_order_comment", "app", new HashMap<String, Integer>() {{put("trans_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_ORDER_TRACE", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderTraceList.class, "/app/activity_url_mall_order_trace", "app", new HashMap<String, Integer>() {{put("trans_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_ORDER_TRANCE_SCHED", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderTranceSche.class, "/app/activity_url_mall_order_trance_sched", "app", new HashMap<String, Integer>() {{put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    // The key choosedCouponn, with its doubled n, is the exact string registered, with code 11.
    // orderAmount and order_num use 8.
    atlas.put("/app/ACTIVITY_URL_MALL_PAY_CHOOSE_COUPON", RouteMeta.build(RouteType.ACTIVITY, ActivityChooseCouponByOrder.class, "/app/activity_url_mall_pay_choose_coupon", "app", new HashMap<String, Integer>() {{put("orderAmount", 8); put("choosedCouponn", 11); put("order_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_PAY_COUPON_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCouponDetail.class, "/app/activity_url_mall_pay_coupon_detail", "app", new HashMap<String, Integer>() {{put("entry", 11); }}, -1, Integer.MIN_VALUE));
    // The key segment PROMOTIION is used as written in this and the next two routes. q,
    // prom_header_num and imageUrl appear here and on the suit detail route, all with code 8.
    atlas.put("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityPromotionDetailV1.class, "/app/activity_url_mall_promotiion_detail_v1", "app", new HashMap<String, Integer>() {{put("q", 8); put("prom_header_num", 8); put("imageUrl", 8); put("from_item_num", 8); put("sub_dt_num", 8); }}, -1, Integer.MIN_VALUE));
    // position has code 3 here and on ACTIVITY_URL_USER_ORDER_V1, the only two routes that
    // register it.
    atlas.put("/app/ACTIVITY_URL_MALL_PROMOTIION_LIST_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityPromotionListV1.class, "/app/activity_url_mall_promotiion_list_v1", "app", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    // This map has five extras. promSetItem has code 11, and q, prom_header_num, imageUrl and
    // set_num have 8.
    atlas.put("/app/ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityPromotionSuitDetail.class, "/app/activity_url_mall_promotiion_suit_detail", "app", new HashMap<String, Integer>() {{put("q", 8); put("prom_header_num", 8); put("promSetItem", 11); put("imageUrl", 8); put("set_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_MALL_SHOP_CART", RouteMeta.build(RouteType.ACTIVITY, ActivityShopCart.class, "/app/activity_url_mall_shop_cart", "app", null, -1, Integer.MIN_VALUE));
    // payType has code 8 here but code 3 on ACTIVITY_URL_USER_WEB_PAY. This is another key whose
    // code depends on the route. submitCardResponse has 11, as on
    // ACTIVITY_URL_MALL_CHOOSE_PAY_TYPE.
    atlas.put("/app/ACTIVITY_URL_PRE_ORDER_SUCCESS", RouteMeta.build(RouteType.ACTIVITY, ActivityPreOrderSuccess.class, "/app/activity_url_pre_order_success", "app", new HashMap<String, Integer>() {{put("payType", 8); put("submitCardResponse", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_REGISTER_ONE", RouteMeta.build(RouteType.ACTIVITY, ActivityRegisterStepOne.class, "/app/activity_url_register_one", "app", null, -1, Integer.MIN_VALUE));
    // This map has five extras, all with code 8. verifyCode and phone are also registered on
    // ACTIVITY_URL_RESET_PASSWORD2 with the same code.
    atlas.put("/app/ACTIVITY_URL_REGISTER_TWO", RouteMeta.build(RouteType.ACTIVITY, ActivityRegisterStepTwo.class, "/app/activity_url_register_two", "app", new HashMap<String, Integer>() {{put("from_user_num", 8); put("invitation_code", 8); put("verifyCode", 8); put("phone", 8); put("customer_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_RESET_PASSWORD", RouteMeta.build(RouteType.ACTIVITY, ActivityResetPassword.class, "/app/activity_url_reset_password", "app", null, -1, Integer.MIN_VALUE));
    // codeEntry has code 9, next to verifyCode and phone with 8. The first reset-password route
    // above it takes none.
    atlas.put("/app/ACTIVITY_URL_RESET_PASSWORD2", RouteMeta.build(RouteType.ACTIVITY, ActivityResetPasswordTwo.class, "/app/activity_url_reset_password2", "app", new HashMap<String, Integer>() {{put("verifyCode", 8); put("phone", 8); put("codeEntry", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_RETURN_ORDER_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnGoodSearch.class, "/app/activity_url_return_order_search", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SALE_CUSTOM_GET_COUPON", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomGetCoupon.class, "/app/activity_url_sale_custom_get_coupon", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SALE_CUSTOM_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomSearchList.class, "/app/activity_url_sale_custom_search", "app", new HashMap<String, Integer>() {{put("keywords", 8); }}, -1, Integer.MIN_VALUE));
    // Both this route and the next register only goodItem with code 11. The key segment DT_INFOL
    // is used as written.
    atlas.put("/app/ACTIVITY_URL_SALE_CUSTOM_SEARCH_DT_INFOL", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomSearchDTIInfo.class, "/app/activity_url_sale_custom_search_dt_infol", "app", new HashMap<String, Integer>() {{put("goodItem", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SALE_CUSTOM_SEARCH_GOOD_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomSearchGoodDetail.class, "/app/activity_url_sale_custom_search_good_detail", "app", new HashMap<String, Integer>() {{put("goodItem", 11); }}, -1, Integer.MIN_VALUE));
    // This map has six extras. onlySearchOrderNum has code 0, and pc_num, days, delivery_flag,
    // customer_name and order_num have 8.
    atlas.put("/app/ACTIVITY_URL_SALE_DRIVER_ORDER_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityDriverOrderList.class, "/app/activity_url_sale_driver_order_list", "app", new HashMap<String, Integer>() {{put("onlySearchOrderNum", 0); put("pc_num", 8); put("days", 8); put("delivery_flag", 8); put("customer_name", 8); put("order_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SALE_DSR_CHOOSE_LINE", RouteMeta.build(RouteType.ACTIVITY, ActivityDSRChooseLine.class, "/app/activity_url_sale_dsr_choose_line", "app", new HashMap<String, Integer>() {{put("dt_num", 8); }}, -1, Integer.MIN_VALUE));
    // type has code 3 and fromBtn has 8. ACTIVITY_URL_SELECT_CUSTOMER registers fromBtn alone,
    // also with code 8.
    atlas.put("/app/ACTIVITY_URL_SALE_STORE_LINE_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivitySearchStoreLine.class, "/app/activity_url_sale_store_line_search", "app", new HashMap<String, Integer>() {{put("fromBtn", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // This route shares maxPicNum with 3, remarkTaskItem with 11 and minPicNum with 3 with
    // ACTIVITY_URL_SALE_STORE_TASK on the next line. It adds isEdit with 0, giving four extras
    // against three.
    atlas.put("/app/ACTIVITY_URL_SALE_STORE_REMARK", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomRemark.class, "/app/activity_url_sale_store_remark", "app", new HashMap<String, Integer>() {{put("isEdit", 0); put("maxPicNum", 3); put("remarkTaskItem", 11); put("minPicNum", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SALE_STORE_TASK", RouteMeta.build(RouteType.ACTIVITY, ActivityCustomTaskDetail.class, "/app/activity_url_sale_store_task", "app", new HashMap<String, Integer>() {{put("maxPicNum", 3); put("remarkTaskItem", 11); put("minPicNum", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SEARCH_RETURN_GOOD", RouteMeta.build(RouteType.ACTIVITY, ActivitySearchReturnGood.class, "/app/activity_url_search_return_good", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SELECT_CUSTOMER", RouteMeta.build(RouteType.ACTIVITY, ActivitySelectCustomer.class, "/app/activity_url_select_customer", "app", new HashMap<String, Integer>() {{put("fromBtn", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_SPLASH", RouteMeta.build(RouteType.ACTIVITY, ActivitySplash.class, "/app/activity_url_splash", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ABOUT_US", RouteMeta.build(RouteType.ACTIVITY, ActivityAboutUS.class, "/app/activity_url_user_about_us", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ACCOUNT_LOGOUT", RouteMeta.build(RouteType.ACTIVITY, ActivityAccountLogout.class, "/app/activity_url_user_account_logout", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ACCOUNT_LOGOUT_CONFIRM", RouteMeta.build(RouteType.ACTIVITY, ActivityAccountLogoutConfirm.class, "/app/activity_url_user_account_logout_confirm", "app", null, -1, Integer.MIN_VALUE));
    // fromWhere has code 3, the same as on ACTIVITY_RECEIPT_AGENDA.
    atlas.put("/app/ACTIVITY_URL_USER_ACCOUNT_SECURITY", RouteMeta.build(RouteType.ACTIVITY, ActivityAccountSecurity.class, "/app/activity_url_user_account_security", "app", new HashMap<String, Integer>() {{put("fromWhere", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_AD", RouteMeta.build(RouteType.ACTIVITY, ActivityAD.class, "/app/activity_url_user_ad", "app", new HashMap<String, Integer>() {{put("swicthEntry", 9); put("checkedWarehouseEntry", 9); }}, -1, Integer.MIN_VALUE));
    // isChoose has code 0. The add route on the next line takes entry with 9 and isEdit with 0.
    atlas.put("/app/ACTIVITY_URL_USER_ADDRESS", RouteMeta.build(RouteType.ACTIVITY, ActivityReceiveAddressList.class, "/app/activity_url_user_address", "app", new HashMap<String, Integer>() {{put("isChoose", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ADDRESS_ADD", RouteMeta.build(RouteType.ACTIVITY, ActivityReceiveAddressAdd.class, "/app/activity_url_user_address_add", "app", new HashMap<String, Integer>() {{put("entry", 9); put("isEdit", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ATTENTION_GOODS", RouteMeta.build(RouteType.ACTIVITY, ActivityUserAttentionGood.class, "/app/activity_url_user_attention_goods", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityUserAttentionGoodSearch.class, "/app/activity_url_user_attention_goods_search", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityUserAttentionGoodSearchList.class, "/app/activity_url_user_attention_goods_search_list", "app", new HashMap<String, Integer>() {{put("q", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BLUE_PRINT_SET", RouteMeta.build(RouteType.ACTIVITY, ActivityBluePrintSet.class, "/app/activity_url_user_blue_print_set", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessAnalysis.class, "/app/activity_url_user_bussinessanalysis", "app", null, -1, Integer.MIN_VALUE));
    // In the rank routes that follow, every extra has code 3. This line and PURCHASERANK3 take
    // month, year and randType. PURCHASERANK6 and PURCHASERANK7 take month and year. PURCHASERANK8
    // takes none. QUARTER takes month, year and areaType.
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessPurchaseRank.class, "/app/activity_url_user_bussinessanalysis_purchaserank", "app", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("randType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK3", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessRank3.class, "/app/activity_url_user_bussinessanalysis_purchaserank3", "app", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("randType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK6", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessRank6.class, "/app/activity_url_user_bussinessanalysis_purchaserank6", "app", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK7", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessRank7.class, "/app/activity_url_user_bussinessanalysis_purchaserank7", "app", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK8", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessRank8.class, "/app/activity_url_user_bussinessanalysis_purchaserank8", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_QUARTER", RouteMeta.build(RouteType.ACTIVITY, ActivityBussinessQuarter.class, "/app/activity_url_user_bussinessanalysis_quarter", "app", new HashMap<String, Integer>() {{put("month", 3); put("year", 3); put("areaType", 3); }}, -1, Integer.MIN_VALUE));
    // The class literal ActiivityBussinessVisitRecord is used exactly as declared. Its two extras,
    // user_name and location_date, both have code 8.
    atlas.put("/app/ACTIVITY_URL_USER_BUSSINESSANALYSIS_VISITRECORD", RouteMeta.build(RouteType.ACTIVITY, ActiivityBussinessVisitRecord.class, "/app/activity_url_user_bussinessanalysis_visitrecord", "app", new HashMap<String, Integer>() {{put("user_name", 8); put("location_date", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_CHOOSE_CITY", RouteMeta.build(RouteType.ACTIVITY, ActivityChooseCity.class, "/app/activity_url_user_choose_city", "app", new HashMap<String, Integer>() {{put("isFromLogin", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_FEED_BACK", RouteMeta.build(RouteType.ACTIVITY, ActivityFeedBack.class, "/app/activity_url_user_feed_back", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_INFO", RouteMeta.build(RouteType.ACTIVITY, ActivityUserInfo.class, "/app/activity_url_user_info", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_INFO_SET_APP_FONT", RouteMeta.build(RouteType.ACTIVITY, ActivitySetAppFont.class, "/app/activity_url_user_info_set_app_font", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_INFO_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityUserInfoV1.class, "/app/activity_url_user_info_v1", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_MY_COUPON", RouteMeta.build(RouteType.ACTIVITY, ActivityMyCoupon.class, "/app/activity_url_user_my_coupon", "app", null, -1, Integer.MIN_VALUE));
    // ACTIVITY_URL_USER_ORDER_DETAIL takes order_id and sub_dt_num. The V1 route on the next line
    // takes only trans_id, so the two versions are addressed by different identifiers.
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderDetail.class, "/app/activity_url_user_order_detail", "app", new HashMap<String, Integer>() {{put("order_id", 8); put("sub_dt_num", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_DETAIL_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderDetailV1.class, "/app/activity_url_user_order_detail_v1", "app", new HashMap<String, Integer>() {{put("trans_id", 8); }}, -1, Integer.MIN_VALUE));
    // The key USER_ORDER_PAY maps to ActivityOrderPayOld with two extras. USER_ORDER_PAY_V1 maps
    // to ActivityOrderPay with four. Callers pick the class only through the key.
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_PAY", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderPayOld.class, "/app/activity_url_user_order_pay", "app", new HashMap<String, Integer>() {{put("online_pay_flag", 8); put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    // This route has the four extras of ACTIVITY_URL_USER_ORDER_PAY_V1 with the same codes, plus
    // trans_id with 8, for five in total.
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_PAY_PARTNER_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderPayPart.class, "/app/activity_url_user_order_pay_partner_v1", "app", new HashMap<String, Integer>() {{put("online_pay_flag", 8); put("settlement_method_my", 8); put("trans_id", 8); put("order_id", 8); put("qr_accounts", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_PAY_RECORD", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderPayRecordList.class, "/app/activity_url_user_order_pay_record", "app", new HashMap<String, Integer>() {{put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_PAY_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderPay.class, "/app/activity_url_user_order_pay_v1", "app", new HashMap<String, Integer>() {{put("online_pay_flag", 8); put("settlement_method_my", 8); put("order_id", 8); put("qr_accounts", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_SEARCH", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderSearch.class, "/app/activity_url_user_order_search", "app", null, -1, Integer.MIN_VALUE));
    // This map has nine extras, all with code 8, covering dates, status fields, customer_name,
    // item_key and order_num.
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_SEARCH_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderSearchList.class, "/app/activity_url_user_order_search_list", "app", new HashMap<String, Integer>() {{put("bought_days", 8); put("status_as", 8); put("order_date_begin", 8); put("status_pay", 8); put("order_date_end", 8); put("item_key", 8); put("customer_name", 8); put("order_num", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_SEARCH_SCAN", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderScan.class, "/app/activity_url_user_order_search_scan", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_SEARCH_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityUserOrderSearch.class, "/app/activity_url_user_order_search_v1", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_ORDER_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityUserOrder.class, "/app/activity_url_user_order_v1", "app", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_RETURN_GOOD", RouteMeta.build(RouteType.ACTIVITY, ActivityReturnGood.class, "/app/activity_url_user_return_good", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_STORE_CAPTURE", RouteMeta.build(RouteType.ACTIVITY, ActivityStoreCapture.class, "/app/activity_url_user_store_capture", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_UPDATE_PHONE_STEP_ONE", RouteMeta.build(RouteType.ACTIVITY, ActivityEditPhoneStepOne.class, "/app/activity_url_user_update_phone_step_one", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_UPDATE_PHONE_STEP_TWO", RouteMeta.build(RouteType.ACTIVITY, ActivityEditPhoneStepTwo.class, "/app/activity_url_user_update_phone_step_two", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_USER_USUALLY_ORDER", RouteMeta.build(RouteType.ACTIVITY, ActivityUsuallyOrder.class, "/app/activity_url_user_usually_order", "app", null, -1, Integer.MIN_VALUE));
    // payType has code 3 here, unlike the code 8 on ACTIVITY_URL_PRE_ORDER_SUCCESS. mweb_url has
    // 8.
    atlas.put("/app/ACTIVITY_URL_USER_WEB_PAY", RouteMeta.build(RouteType.ACTIVITY, ActivityWebPay.class, "/app/activity_url_user_web_pay", "app", new HashMap<String, Integer>() {{put("payType", 3); put("mweb_url", 8); }}, -1, Integer.MIN_VALUE));
    // The web detail route and its V1 on the next line register the same three extras with code 8:
    // htmlStr, title and url.
    atlas.put("/app/ACTIVITY_URL_WEBDETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityWebDetail.class, "/app/activity_url_webdetail", "app", new HashMap<String, Integer>() {{put("htmlStr", 8); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_URL_WEBDETAIL_V1", RouteMeta.build(RouteType.ACTIVITY, ActivityWebDetailV1.class, "/app/activity_url_webdetail_v1", "app", new HashMap<String, Integer>() {{put("htmlStr", 8); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Both refund-balance routes register no extras.
    atlas.put("/app/ACTIVITY_USER_REFUND_BALANCE", RouteMeta.build(RouteType.ACTIVITY, ActivityUserRefundBalance.class, "/app/activity_user_refund_balance", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_USER_REFUND_BALANCE_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityUserRefundBalanceList.class, "/app/activity_user_refund_balance_list", "app", null, -1, Integer.MIN_VALUE));
    // requestParam has code 9 here, as on the other filter routes. ACTIVITY_XD_LIST on the next
    // line takes no extras.
    atlas.put("/app/ACTIVITY_XD_FILTER", RouteMeta.build(RouteType.ACTIVITY, ActivityXDFilter.class, "/app/activity_xd_filter", "app", new HashMap<String, Integer>() {{put("requestParam", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ACTIVITY_XD_LIST", RouteMeta.build(RouteType.ACTIVITY, ActivityXDList.class, "/app/activity_xd_list", "app", null, -1, Integer.MIN_VALUE));
    // This is the last entry. Its key uses the AC_ prefix rather than ACTIVITY_ and sorts after
    // every ACTIVITY_ key because '_' follows 'T'. It maps to ActivityDOrderDetail with titleType
    // 3, order_num 8 and isHideOptions 0.
    atlas.put("/app/AC_SALE_ORDER_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ActivityDOrderDetail.class, "/app/ac_sale_order_detail", "app", new HashMap<String, Integer>() {{put("titleType", 3); put("order_num", 8); put("isHideOptions", 0); }}, -1, Integer.MIN_VALUE));
  }
}
