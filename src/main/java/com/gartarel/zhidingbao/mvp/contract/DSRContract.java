/*
 * Declares the request half and the callback half of an MVP contract for distribution sales
 * screens, built on the IModel and IView interfaces of the arms library. Each Model method takes
 * either a Map of loosely typed parameters or a typed request bean, and returns an RxJava
 * Observable of one response bean. Neither interface holds any state. Every View method except
 * getActivity has an empty default body, so a screen overrides only the callbacks it needs, and a
 * result handed to a callback it did not override is dropped without notice. Requests and
 * callbacks pair by response type, and their names do not always match.
 */
package com.gartarel.zhidingbao.mvp.contract;

import android.app.Activity;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel;
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean;
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialEntry;
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialItem;
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AliPayBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CategoryResponseBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApResponse;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApSubmitBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderPodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOverallBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerPropLoadBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DSRSaleEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.DsrTargetEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.IndicatorBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemAnalysisBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemOverallBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ItemPriceBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.NewCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.QSPayBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReceivableBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.RefundItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.ReturnItemPriceBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesChannelBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesReceiptBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesReceiptDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesRegionBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesVolumeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.StoreTypeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.WxPayBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.XDInventoryBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

// 分销业务接口
public interface DSRContract {
    //请求接口
    public interface Model extends IModel {

        // 获取用户个人信息
        Observable<UserBean> requestUserInfo(Map<String, Object> map);

        // 更新用户头像
        Observable<BaseResponse> requestUpdateUserHeader(Map<String, Object> map);

        // 更新用户属性
        Observable<BaseResponse> requestUpdateUserProfile(Map<String, Object> map);
    
        // V1版本检测升级信息
        Observable<VersionBean> requestUpgradeInfoV1(Map<String, Object> map);

        // 获取销售目标设置
        Observable<DsrTargetEntry.DsrTargetEntryResponse> requestSalesTargetLoad(Map<String, Object> map);

        // 获取业绩达成统计
        Observable<DsrTargetEntry.DsrTargetEntryResponse> requestSalesTargetStat(Map<String, Object> map);

        // 保存销售目标设置
        Observable<BaseResponse<String>> requestSalesTargetSave(Map<String, Object> map);

        // 获取日销售统计
        Observable<DSRSaleEntry.DSRSaleEntryResponse> requestDailySalesList(DSRSaleEntry.RequestParam params);

        // 保存考核配置
        Observable<BaseResponse<String>> requestTargetConfSave(Map<String, Object> map);

        // 获取日要货统计
        Observable<SaleOrderEntry.SaleOrderEntryResponse> requestDailyOrderList(SaleOrderEntry.RequestParam params);

        // 获取客户销量统计
        Observable<SaleCustomerBean.ResponseResult> requestSaleCustomerAnalysis(SaleCustomerBean.RequestParam params);

        // 获取协议客户、合格客户、活跃客户、动销率、铺市率
        Observable<SaleCustomerBean.OtherResult> requestCustomerAnalysisOther(Map<String, Object> map);

        // 获取销量统计（典型）
        Observable<RefundItemBean.ResponseResult> requestSaleItemList(RefundItemBean.RequestParam params);

        // 加载尺码/颜色销售统计商品SPU
        Observable<ItemPriceBean> requestSaleItemPriceLoad(ItemPriceBean.RequestParam params);

        // 获取经销商客户列表
        Observable<SalesCustomerBean.SalesCustomerResponse> requestSalesCustomerList(SalesCustomerBean.RequestParam params);

        // 退货客户关系统计数据
        Observable<ReturnCustomerBean.ResponseResult> requestReturnRelList(Map<String, Object> map);

        // 退货客户退货统计数据
        Observable<ReturnCustomerBean.ResponseResult> requestReturnCustomerList(Map<String, Object> map);

        // 退货客户统计商品SPU
        Observable<ReturnItemBean.ItemResult> requestReturnItemList(Map<String, Object> map);

        // 退货商品价格加载
        Observable<ReturnItemPriceBean.ResponseResult> requestReturnItemPriceLoad(Map<String, Object> map);

        // 获取经销商收款列表
        Observable<SalesReceiptBean.SalesReceiptResponse> requestSalesReceiptList(SalesReceiptBean.RequestParam params);

        // 获取经销商收款明细
        Observable<SalesReceiptDetailBean.SalesReceiptDetailResponse> requestSalesReceiptDetail(SalesReceiptDetailBean.RequestParam params);

        // 获取经销商欠款列表
        Observable<SalesDebtBean.SalesDebtResponse> requestSalesDebtList(SalesDebtBean.RequestParam params);

        // 获取经销商欠款明细
        Observable<SalesDebtDetailBean.SalesDebtDetailResponse> requestSalesDebtDetail(SalesDebtDetailBean.RequestParam params);

        // 获取可用返利清单
        Observable<AvailableItemBean.ResponseResult> requestSalesAvailableList(AvailableItemBean.RequestParam params);

        // 获取提报可用（返利清单明细）
        Observable<AvailableDetailBean.ResponseResult> requestSalesAvailableDetail(AvailableDetailBean.RequestParam params);
    
        // 获取可用金币清单
        Observable<AvailableItemBean.ResponseResult> requestSalesGoldenList(AvailableItemBean.RequestParam params);

        // 获取可用金币明细
        Observable<AvailableDetailBean.ResponseResult> requestSalesGoldenDetail(AvailableDetailBean.RequestParam params);

        // 获取客户要货统计（综合）
        Observable<CustomerOverallBean.ResponseResult> requestSalesCustomerOverAll(Map<String, Object> map);

        // 保存客户要货权重（客户）
        Observable<BaseResponse<String>> requestSalesCustomerWeightSave(Map<String, Object> map);

        // 客户要货统计（全面）
        Observable<CustomerOverallBBean.ResponseResult> requestSalesCustomerOverAllB(CustomerOverallBBean.RequestParam params);

        // 获取终端类型
        Observable<StoreTypeBean> requestStoreTypeAll(Map<String, Object> map);

        // 获取营业销售渠道
        Observable<SalesChannelBean> requestSalesChannelAll(Map<String, Object> map);

        // 获取片区
        Observable<SalesRegionBean> requestSalesRegionAll(Map<String, Object> map);

        // 获取进销存属性列表
        Observable<CustomerPropBean.ResponseResult> requestCustomPropList(Map<String, Object> map);

        // 加载进销存属性配置
        Observable<CustomerPropLoadBean.ResponseResult> requestCustomPropLoad(Map<String, Object> map);

        // 保存进销存属性配置
        Observable<BaseResponse<String>> requestCustomPropSave(CustomerPropBean.SaveParam params);

        // 保存会员卡终端关系
        Observable<BaseResponse<String>> requestCustomPropMemberSave(CustomerPropBean.RequestParam params);

        // 获取类目
        Observable<CategoryResponseBean> requestCategoryAll(Map<String, Object> map);

        // 获取品牌
        Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandList(Map<String, Object> map);

        // 商品销量统计（尺码/颜色）
        Observable<ItemAnalysisBean.ResponseResult> requestItemAnalysis(ItemAnalysisBean.RequestParam params);

        // 保存网销配置
        Observable<BaseResponse<String>> requestItemWeightsSave(Map<String, Object> map);

        // 获取业务任务列表
        Observable<SaleTaskBean.ResponseResult> requestSaleTaskList(SaleTaskBean.RequestParam params);

        // 获取客户要货
        Observable<SalesOrderBean.ResponseResult> requestSaleOrderLoad(Map<String, Object> map);

        // 获取业绩达成（开发客户）
        Observable<NewCustomerBean.ResponseResult> requestNewCustomerList(Map<String, Object> map);

        // 获取开发客户门店属性
        Observable<RegionEntry.RegionEntryResponse> requestAddressRegionList(Map<String, Object> map);

        // 保存开发客户
        Observable<BaseResponse<String>> requestNewCustomerSave(NewCustomerBean entity);

        // 提交订单
        Observable<BaseResponse<String>> requestOrderSubmit(SaleOrderEntry.SubmitParam params);

        // 退货申请类型
        Observable<ReturnItemBean.ReasonResult> requestReturnReasonList(Map<String, Object> map);

        // 退货申请仓库
        Observable<ReturnItemBean.WarehouseResult> requestReturnWarehouseList(Map<String, Object> map);

        // 提交业务退货
        Observable<ReturnItemBean.SubmitResult> requestReturnReqAdd(ReturnItemBean.SubmitData params);

        // 直营提交门店退货
        Observable<RefundItemBean.SubmitResponse> requestReturnReqAdd2(RefundItemBean.SubmitParam params);

        // 直营编辑门店退货
        Observable<RefundItemBean.SubmitResponse> requestReturnReqAdd3(RefundItemBean.OtherSubmitParam params);

        // 获取阿里云OSS Token
        Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> map);

        // 请求指标项
        Observable<IndicatorBean.ResponseResult> requestIndicatorList(Map<String, Object> map);

        // 微信支付
        Observable<WxPayBean> requestIdsOrderWxPay(Map<String, Object> map);

        // 支付宝支付
        Observable<AliPayBean> requestIdsOrderAliPay(Map<String, Object> map);

        // 请求支付返回
        Observable<PayReultPeekModel> requestCheckPayStatus(Map<String, Object> map);

        // 获取银联二维码
        Observable<QSPayBean> requestIdsOrderQRPay(QSPayBean.RequestParams params);

        // 银联支付检测
        Observable<BaseResponse<String>> requestIdsOrderQRPaySuccess(Map<String, Object> map);

        // 订单取消
        Observable<BaseResponse> requestOrderCancel(Map<String, Object> map);

        /**
         * Takes and returns the same types as requestOrderCancel above: a Map goes in and a raw
         * BaseResponse comes out. The View's onOrderCancelV1Response expects BaseResponse<String>,
         * so passing this result to it goes through an unchecked conversion from the raw type. The
         * compiler does not check the payload type at that point.
         */
        Observable<BaseResponse> requestOrderCancelV1(Map<String, Object> map);

        // 款项类型
        Observable<CustApBean.ResponseResult<CustApBean.FundItem>> requestApFundList(Map<String, Object> params);

        // 生意品类
        Observable<CustApBean.ResponseResult<CustApBean.BcItem>> requestApBcList(Map<String, Object> params);

        // 经营品牌
        Observable<CustApBean.ResponseResult<CustApBean.BrandItem>> requestApBrandList(Map<String, Object> params);

        // 客户地址
        Observable<CustApBean.ResponseResult<CustApBean.CustomerItem>> requestApCustomerList(Map<String, Object> params);

        // 丰租费承担方
        Observable<CustApBean.ResponseResult<CustApBean.BeforeItem>> requestApBeforeList(Map<String, Object> params);

        // 始发站
        Observable<CustApBean.ResponseResult<CustApBean.OrgnItem>> requestApOrgnList(Map<String, Object> params);

        // 供应商
        Observable<CustApBean.ResponseResult<CustApBean.VendorItem>> requestApVendorList(Map<String, Object> params);

        // 申请人
        Observable<CustApBean.ResponseResult<CustApBean.SalesrepItem>> requestApSalesrepList(Map<String, Object> params);

        // 预存款余额
        Observable<CustApBean.ResponseResult<CustApBean.FundItem>> requestApBalanceList(Map<String, Object> params);

        // 保存客户预存款申请单
        Observable<BaseResponse<String>> requestSaveCustap(CustApSubmitBean params);

        // 预存款申请列表
        Observable<CustApResponse> requestCustapList(CustApResponse.RequestParam params);

        // 预存款申请列表详情
        Observable<CustapDetailBean.ResponseResult> requestCustapDetail(Map<String, Object> map);

        // 预存款申请提交预存
        Observable<CustapCollectBean.ResponseResult> requestCustapCollect(CustapCollectBean.RequestParam params);

        // 预存款申请-预存退款
        Observable<BaseResponse<String>> requestCustapWithDraw(Map<String, Object> map);

        // 预存款申请-预存取消
        Observable<BaseResponse<String>> requestCustapCancel(Map<String, Object> map);

        // 获取客户要货统计（新品）
        Observable<ItemOverallBean.ResponseResult> requestItemOverallB(ItemOverallBean.RequestParam params);

        // 区域统计
        Observable<SalesGroupBean.ResponseResult> requestSalesGroup(SalesGroupBean.RequestParam params);

        // 商品统计
        Observable<SalesGroupBean.ItemResponseResult> requestSalesItemList(SalesGroupBean.RequestParam params);
        // 单据列表
        Observable<SalesGroupBean.BillResponseResult> requestSalesBillList(SalesGroupBean.RequestParam params);

        // 客户详情
        Observable<CustomerDetailEntry> requestCustomerDetail(Map<String, Object> map);

        // 动销切换
        Observable<DTSwicthEntry> requestDtSwitch(Map<String, Object> map);

        // 获取仓库列表
        Observable<WarehouseEntry.WarehouseResponse> requestWareHourseList(Map<String, Object> map);

        // 拜访计划
        Observable<BaseResponse<String>> requestVisitPlanAdd(Map<String, Object> entity);

        /**
         * Lists visit plans and pairs with onVisitPlanListResp, which takes the same
         * VisitPlanBean.ResponseResult. Like the add and delete calls beside it, its input is a
         * plain Map named entity rather than a typed bean. The caller chooses the keys, and the
         * compiler does not check them.
         */
        Observable<VisitPlanBean.ResponseResult> requestVisitPlanList(Map<String, Object> entity);

        /**
         * Deletes a visit plan and, like requestVisitPlanAdd, emits only a BaseResponse<String>.
         * The emitted value carries no VisitPlanBean, so an updated plan list has to come from
         * another requestVisitPlanList call or from local changes to the shown list.
         */
        Observable<BaseResponse<String>> requestVisitPlanDel(Map<String, Object> entity);

        // 应收账款
        Observable<ReceivableBean.ResponseResult> requestReceivableList(ReceivableBean.RequestParam entity);

        // 客户综合列表
        Observable<CustomerSynthesizeBean> requestCustomerSynthesize(Map<String, Object> map);

        // 客户销量统计接口
        Observable<SalesVolumeBean.ResponseResult> requestCustomerSalesVolumeList(SalesVolumeBean.RequestParam params);
    
        // 客户销量统计接口分组
        Observable<SalesVolumeBean.GroupResponse> requestCustomerSalesVolumeGroup(SalesVolumeBean.RequestParam params);
    
        // 客户销量统计接口分类
        Observable<SalesVolumeBean.CategoryResponse> requestCustomerSalesCategory2(Map<String, Object> map);

        /**
         * Emits a SaleRouteEntry, the type onSalesRepListResp accepts. It is distinct from
         * requestSaleRouteList further down, which emits DSRRouteEntry.DSRRouteResponse and pairs
         * with onSaleRouteListResp. The two route-like results reach different callbacks and
         * cannot be swapped.
         */
        Observable<SaleRouteEntry> requestSalesRepList(Map<String, Object> map);

        // 新订货单据列表
        Observable<XDBean.ResponseResult> requestXDList(XDBean.RequestParam params);

        // 新订货单据详情
        Observable<XDDetailBean.ResponseResult> requestXDDetail(Map<String, Object> map);
    
        // 购订货单据详情
        Observable<XDDetailBean.ResponseResult> requestCGDetail(Map<String, Object> map);

        // 调拨可售数库存计算接口
        Observable<XDInventoryBean.ResponseResult> requestXDInventoryCalc(Map<String, Object> map);

        // 新订货单转销货单
        Observable<XDDetailBean.TransformResult> requestXDTransformXH(XDDetailBean.SubmitBean params);

        // 订货调拨申请单仓库
        Observable<ReturnItemBean.WarehouseResult> requestXDWarehouseList(Map<String, Object> map);

        // 客户订单调拨申请
        Observable<CustomerOrderPodResponse> requestCustomerOrderPod(Map<String, Object> map);

        // 获取终端物料
        Observable<StoreMaterialEntry.StoreMaterialResponse> requestCustoerStoreMaterials(Map<String, Object> map);
        /**
         * Companion to requestCustoerStoreMaterials just above, and both take a Map. This one
         * emits StoreMaterialItem.StoreMaterialItemResp, matched by onCustomerMaterialTypeResp.
         * The other emits StoreMaterialEntry.StoreMaterialResponse, matched by
         * onCustomerMaterialResp.
         */
        Observable<StoreMaterialItem.StoreMaterialItemResp> requestCustoerStoreMaterialTypes(Map<String, Object> map);

        // 获取路线列表
        Observable<DSRRouteEntry.DSRRouteResponse> requestSaleRouteList(Map<String, Object> map);

        // 获取预付款信息
        Observable<OrderPayEntry> requestPreOrderPayEntry(Map<String, Object> map);
    }

    //处理结果接口
    public interface View extends IView {
        /**
         * The only method in View with no default body, so every implementation must supply it,
         * while all other View callbacks can be left out. It returns the Android Activity behind
         * the view, which Android UI calls need as their context, for example to show a dialog or
         * start another Activity.
         */
        Activity getActivity();

        /**
         * 显示日常提示信息，比如本地简单判断等
         */
        public default void showNomalMsg(String msg) {
        }
        /**
         * 显示错误信息
         */
        public default void showErrrMsg(String msg) {
        }
        /**
         * 订单处理中
         */
        public default void showOrderCommitLoading(){
        }

        /**
         * 订单处理结束
         */
        public default void hideOrderCommitLoading(){
        }

        // 销售目标设置
        default void onSalesTargetLoadResponse(DsrTargetEntry.DsrTargetEntryResponse entry) {
        }

        // 保存销售目标设置
        default void onSalesTargetSaveResponse(BaseResponse<String> entry) {
        }

        // 达标统计
        default void onSalesTargetStatResponse(DsrTargetEntry.DsrTargetEntryResponse entry) {
        }

        // 日销量列表
        default void onDailySalesListResponse(DSRSaleEntry.DSRSaleEntryResponse entry) {
        }

        // 保存考核配置
        default void onTargetConfSaveResponse(BaseResponse<String> entry) {
        }

        // 日订单列表
        default void onDailyOrderListResponse(SaleOrderEntry.SaleOrderEntryResponse entry) {
        }
    
        /**
         * Receives the same SaleOrderEntry.SaleOrderEntryResponse as onDailyOrderListResponse
         * above, so only the callback chosen, not the data, separates the two cases. The contract
         * uses two styles for this. One is separate More callbacks, here and for sales debt
         * detail. The other is a boolean isLoadMore argument, in onSalesItemListRes,
         * onSalesBillListRes and one onCustapListResponse overload. An implementer must override
         * the exact method its caller invokes, because the other variant is an empty default and
         * swallows the result.
         */
        default void onDailyOrderListMoreResponse(SaleOrderEntry.SaleOrderEntryResponse entry) {
        }

        // 经销商列表
        default void onSalesCustomerListResponse(SalesCustomerBean.SalesCustomerResponse entry) {
        }

        // 经销商收款列表
        default void onSalesReceiptListResponse(SalesReceiptBean.SalesReceiptResponse entry) {
        }

        // 经销商收款详情
        default void onSalesReceiptDetailResponse(SalesReceiptDetailBean.SalesReceiptDetailResponse entry) {
        }

        // 经销商欠款列表
        default void onSalesDebtListResponse(SalesDebtBean.SalesDebtResponse entry) {
        }

        // 经销商欠款明细
        default void onSalesDebtDetailResponse(SalesDebtDetailBean.SalesDebtDetailResponse entry) {
        }

        // 经销商欠款明细（加载更多）
        default void onSalesDebtDetailMoreResponse(SalesDebtDetailBean.SalesDebtDetailResponse entry) {
        }

        // 可用返利清单
        default void onSalesAvailableListResponse(AvailableItemBean.ResponseResult entry) {
        }

        // 提报可用明细
        default void onSalesAvailableDetailResponse(AvailableDetailBean.ResponseResult entry) {
        }

        // 可用金币清单
        default void onSalesGoldenListResponse(AvailableItemBean.ResponseResult entry) {
        }

        // 提报可用明细
        default void onSalesGoldenDetailResponse(AvailableDetailBean.ResponseResult entry) {
        }

        // 获取客户要货统计（网销）
        default void onSalesCustomerOverAllResponse(CustomerOverallBean.ResponseResult entry) {
        }

        // 获取客户要货统计（全面）
        default void onSalesCustomerOverAllBResponse(CustomerOverallBBean.ResponseResult entry) {
        }

        // 保存客户要货统计权重
        default void onSalesCustomerWeightSaveResponse(BaseResponse<String> entry) {
        }

        // 获取终端类型
        default void onStoreTypeAllResponse(StoreTypeBean entry) {
        }

        // 获取营业销售渠道
        default void onSalesChannelAllResponse(SalesChannelBean entry) {
        }

        // 获取片区
        default void onSalesRegionAllResponse(SalesRegionBean entry) {
        }

        // 获取进销存属性列表
        default void onCustomPropListResponse(CustomerPropBean.ResponseResult entry) {
        }

        // 加载进销存属性配置
        default void onCustomPropLoadResponse(CustomerPropLoadBean.ResponseResult entry) {
        }

        // 保存进销存属性配置
        default void onCustomPropSaveResponse(BaseResponse<String> entry) {
        }

        // 保存会员卡终端关系
        default void onCustomPropMemberSaveResponse(BaseResponse<String> entry) {
        }

        // 获取客户要货统计（新品）
        default void onItemOverallBResponse(ItemOverallBean.ResponseResult entry) {
        }

        // 保存网销配置
        default void onItemWeightsSaveResponse(BaseResponse<String> entry) {
        }

        /**
         * Receives the CategoryResponseBean emitted by requestCategoryAll. It is an empty default,
         * so a view that does not override it leaves category results unused, and a screen that
         * shows categories must implement it.
         */
        default void onCategoryAllResponse(CategoryResponseBean entry) {
        }

        /**
         * Receives GFBrandEntry.GFBrandEntryResponse, the type requestSearchBrandList emits. The
         * request and callback names differ, so this pairing rests only on the shared response
         * type.
         */
        default void onBrandListResponse(GFBrandEntry.GFBrandEntryResponse entry) {
        }

        // 商品销量统计（尺码/颜色）
        default void onItemAnalysisResponse(ItemAnalysisBean.ResponseResult entry) {
        }

        // 首页业绩任务
        default void onSaleTaskListResponse(SaleTaskBean.ResponseResult entry) {
        }
    
        // 历史业绩达成
        default void onSaleTaskListResponse(SaleTaskBean.ResponseResult entry,int type) {
        }

        // 客户要货信息加载
        default void onSaleOrderLoadResponse(SalesOrderBean.ResponseResult entry) {
        }

        // 获取开发客户列表
        default void onNewCustomerListResponse(NewCustomerBean.ResponseResult entry) {
        }

        // 获取开发客户门店属性
        default void onAddressRegionListResponse(RegionEntry.RegionEntryResponse entry) {
        }

        // 获取集团业务订货地址
        default void onUserRegionLiistLevelResp(int level, RegionEntry.RegionEntryResponse entry) {
        }

        // 开发客户保存
        default void onNewCustomerSaveResponse(BaseResponse<String> entry) {
        }

        // 提交订单提交
        default void onOrderSubmitResponse(BaseResponse<String> entry) {
        }

        // 客户33销量统计
        default void onSaleCustomerAnalysisResponse(SaleCustomerBean.ResponseResult entry) {
        }

        // 客户33销量统计（协议、合格、活跃、动销、铺市）
        default void onCustomerAnalysisOtherResponse(SaleCustomerBean.OtherResult entry) {
        }

        // 退货申请单类型
        default void onReturnReasonListResponse(ReturnItemBean.ReasonResult entry) {
        }

        // 退货申请单仓库
        default void onReturnWarehouseListResponse(ReturnItemBean.WarehouseResult entry) {
        }

        // 退货申请单提交
        default void onReturnReqAddResponse(ReturnItemBean.SubmitResult entry) {
        }

        // 销量统计（商品）
        default void onSaleItemListResponse(RefundItemBean.ResponseResult entry) {
        }

        // 直营-退货提交
        default void onReturnReqAdd2Response(RefundItemBean.SubmitResponse entry) {
        }

        // 直营-退货编辑
        default void onReturnReqAdd3Response(RefundItemBean.SubmitResponse entry) {
        }

        // 用户个人信息
        default void onUserInfoResponse(UserBean entry) {
        }

        // 获取阿里云OSS Token
        default void onAliyunTokenResp(OSSInfoBean entry, List<LocalMedia> selectList) {
        }

        // 更新用户头像
        default void onUpdateUserHeaderSuccess() {
        }

        // 更新用户属性
        default void onUserProfileUpdateSuccess() {
        }

        // 请求指标项
        default void onIndicatorListResponse(IndicatorBean.ResponseResult entry) {
        }

        // 微信支付
        default void onIdsOrderWxPayResponse(WxPayBean entry) {
        }

        // 支付宝支付
        default void onIdsOrderAliPayResponse(AliPayBean entry) {
        }

        // 支付校验
        default void onCheckPayStatusResponse(PayReultPeekModel entry) {
        }

        /**
         * 支付结果轮询出错，此时结果未知
         */
        default void onPayResultRespError() {
        }

        // 获取银联二维码
        default void onIdsOrderQSPayResponse(QSPayBean entry) {
        }

        // 银联支付检测
        default void onIdsOrderQRPaySuccessResponse(BaseResponse<String> entry) {
        }

        // 订单取消
        default void onOrderCancelResponse(BaseResponse<String> entry) {
        }

        // 订单取消
        default void onOrderCancelV1Response(BaseResponse<String> entry) {
        }

        // 售价加载
        default void onSaleItemPriceLoadResponse(ItemPriceBean entry) {
        }

        // 获取款项相关列表
        default void onApListResponse(CustApBean.ResponseResult entry, String base_type) {
        }

        // 获取预存款余额
        default void onApBalanceListResponse(CustApBean.ResponseResult entry) {
        }

        // 保存预存款
        default void onSaveCustapResponse(BaseResponse<String> entry) {
        }

        // 预存款列表
        default void onCustapListResponse(CustApResponse entry) {
        }

        // 预存款列表
        default void onCustapListResponse(CustApResponse entry, boolean isloadMore) {
        }

        // 预存款详情
        default void onCustapDetailResponse(CustapDetailBean.ResponseResult entry) {
        }

        // 预存款提交
        default void onCustapCollectResponse(CustapCollectBean.ResponseResult entry) {
        }

        // 预存款申请-预存退款
        default void onCustapWithDrawResponse(BaseResponse<String> entry) {
        }

        // 预存款申请-预存取消
        default void onCustapCancelResponse(BaseResponse<String> entry) {
        }

        /**
         * requestReturnRelList and requestReturnCustomerList both emit
         * ReturnCustomerBean.ResponseResult, so this callback and onReturnRelListResponse below
         * take the same type. Only the callback invoked keeps the return statistics apart from the
         * relation statistics. Invoking the wrong one would show one data set in place of the
         * other, with no error.
         */
        default void onReturnCustomerListResponse(ReturnCustomerBean.ResponseResult entry) {
        }

        /**
         * Counterpart of onReturnCustomerListResponse for requestReturnRelList, with the same
         * argument type. Both have empty default bodies, so a view that overrides only one of them
         * ignores the other list's results without notice.
         */
        default void onReturnRelListResponse(ReturnCustomerBean.ResponseResult entry) {
        }

        /**
         * Takes ReturnItemBean.ItemResult from requestReturnItemList. ReturnItemBean carries
         * several nested result types, each routed to its own callback: ItemResult here, plus
         * ReasonResult, WarehouseResult and SubmitResult. WarehouseResult reaches two callbacks,
         * onReturnWarehouseListResponse and onXDWarehouseListResp.
         */
        default void onReturnItemListResponse(ReturnItemBean.ItemResult entry) {
        }

        /**
         * Takes the ReturnItemPriceBean.ResponseResult emitted by requestReturnItemPriceLoad. Its
         * name ends in Res while its neighbours end in Response. An override must use this exact
         * name; any other spelling declares a new method that is never reached through the
         * interface.
         */
        default void onReturnItemPriceLoadRes(ReturnItemPriceBean.ResponseResult entry) {
        }

        // 区域统计
        default void onSalesGroupResponse(SalesGroupBean.ResponseResult entry) {
        }

        // 商品统计
        default void onSalesItemListRes(SalesGroupBean.ItemResponseResult entry, boolean isLoadMore) {
        }

        // 单据统计
        default void onSalesBillListRes(SalesGroupBean.BillResponseResult entry, boolean isLoadMore) {
        }

        // 客户详情
        default void onCustomDetailResp(CustomerDetailEntry enrty) {
        }

        // 动销切换
        default void onDTSwitchSuccess(DTSwicthEntry swicthEntry) {
        }

        /**
         * Takes WarehouseEntry.WarehouseResponse from requestWareHourseList. This type differs
         * from ReturnItemBean.WarehouseResult, which the return and transfer warehouse requests
         * emit, so lists from those calls cannot be passed here.
         */
        default void onWareHouseListResp(WarehouseEntry.WarehouseResponse entry) {
        }

        /**
         * Reports the outcome of requestVisitPlanAdd as a BaseResponse<String>. No VisitPlanBean
         * comes back, so the view learns only what the generic response carries.
         */
        default void onVisitPlanAddResp(BaseResponse<String> entry) {
        }

        /**
         * Takes VisitPlanBean.ResponseResult from requestVisitPlanList. It is the only visit-plan
         * callback whose argument is a typed result rather than BaseResponse<String>.
         */
        default void onVisitPlanListResp(VisitPlanBean.ResponseResult entry) {
        }

        /**
         * Reports requestVisitPlanDel. Its argument type matches onVisitPlanAddResp, so the two
         * outcomes are told apart only by which callback is invoked.
         */
        default void onVisitPlanDelResp(BaseResponse<String> entry) {
        }

        /**
         * Takes ReceivableBean.ResponseResult from requestReceivableList. Unlike most neighbouring
         * requests, that request takes a typed ReceivableBean.RequestParam rather than a Map.
         */
        default void onReceivableListResp(ReceivableBean.ResponseResult entry) {
        }

        /**
         * requestCustomerSynthesize emits CustomerSynthesizeBean values, but this callback takes a
         * Map from String to CustomerSynthesizeBean. The emitted beans have to be collected under
         * String keys before this is called. The contract fixes neither the keys nor the number of
         * entries, and an empty map is a legal argument.
         */
        default void onCustomerSynthesizeResp(Map<String, CustomerSynthesizeBean> entry) {
        }

        /**
         * Takes SalesVolumeBean.ResponseResult from requestCustomerSalesVolumeList. The list,
         * group and category requests all use SalesVolumeBean but emit different nested types.
         * Each reaches its own callback: this one, onCustomerSalesVolumeGroupResp or
         * onSaleCustomerCategoryResp.
         */
        default void onCustomerSalesVolumeListResp(SalesVolumeBean.ResponseResult entry) {
        }
    
        /**
         * Takes SalesVolumeBean.GroupResponse from requestCustomerSalesVolumeGroup. That request
         * accepts the same SalesVolumeBean.RequestParam as the list request, so one parameter
         * object can feed both calls. The callback reached depends only on which request was made.
         */
        default void onCustomerSalesVolumeGroupResp(SalesVolumeBean.GroupResponse entry){
        }
    
        /**
         * Takes the SaleRouteEntry emitted by requestSalesRepList, not the
         * DSRRouteEntry.DSRRouteResponse that onSaleRouteListResp handles.
         */
        default void onSalesRepListResp(SaleRouteEntry entry) {
        }

        /**
         * Takes the VersionBean from requestUpgradeInfoV1. The names differ, so the link rests on
         * the shared VersionBean type.
         */
        default void onVersionUpgradeInfoResp(VersionBean cb) {
        }

        // 订货单列表
        default void onXDListResponse(XDBean.ResponseResult entry) {
        }

        // 订货单详情
        default void onXDDetailResponse(XDDetailBean.ResponseResult entry) {
        }
        // 请购单详情
        default void onCGDetailResponse(XDDetailBean.ResponseResult entry) {
        }

        // 库存计算
        default void onXDInventoryCalcResponse(XDInventoryBean.ResponseResult entry) {
        }

        // 新订货单转销货
        default void onXDTransformXHResponse(XDDetailBean.TransformResult entry) {
        }

        // 客户订单调拨申请
        default void onCustomerOrderPodResp(CustomerOrderPodResponse entry) {
        }

        // 获取终端物料
        default void onCustomerMaterialResp(StoreMaterialEntry.StoreMaterialResponse entry) {
        }

        /**
         * Takes StoreMaterialItem.StoreMaterialItemResp from requestCustoerStoreMaterialTypes. It
         * pairs with onCustomerMaterialResp, which takes the material list itself. Both are empty
         * defaults, so a screen showing both the materials and their types must override both.
         */
        default void onCustomerMaterialTypeResp(StoreMaterialItem.StoreMaterialItemResp entry) {
        }

        // 获取路线列表
        default void onSaleRouteListResp(DSRRouteEntry.DSRRouteResponse entry) {
        }

        // 订货调拨申请单仓库
        default void onXDWarehouseListResp(ReturnItemBean.WarehouseResult entry) {
        }
        // 客户销量统计分类
        default void onSaleCustomerCategoryResp(SalesVolumeBean.CategoryResponse entry) {

        }

        // 预付款信息
        default void onOrderPrePayEntryResp(OrderPayEntry entry){

        }
    }
}
