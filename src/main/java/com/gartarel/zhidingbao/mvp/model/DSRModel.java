/*
 * Implements DSRContract.Model by turning each contract call into exactly one APIService call made
 * through ApiModel.api(). Nearly every method passes its argument through json(), so a Map or a
 * typed request object is serialized by one shared Gson into an application/json body.
 * requestSalesRegionAll and requestCategoryAll instead hand the raw map to the service, so that
 * service method's own declaration decides how those parameters travel. The class holds no state
 * and never subscribes; callers subscribe to the returned Observable and choose threads and error
 * handling. Some contract names map to differently spelled service methods, such as
 * requestUserInfo1, requestUpadteUserProfile and requestCheckPayStatu.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.contract.DSRContract;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry;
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
import com.jess.arms.integration.IRepositoryManager;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class DSRModel extends ApiModel implements DSRContract.Model {
    /**
     * Dagger supplies the repository manager. BaseModel keeps it, and api() reads it again on
     * every request rather than caching the service here.
     */
    @Inject
    public DSRModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserBean> requestUserInfo(Map<String, Object> map) {
        // Uses requestUserInfo1, the same call DMModel makes, so both contracts get the same
        // UserBean shape.
        return api().requestUserInfo1(json(map));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserHeader(Map<String, Object> map) {
        // Returns a raw BaseResponse with no type argument, unlike the save calls that declare
        // BaseResponse<String>.
        return api().requestUpdateUserHeader(json(map));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserProfile(Map<String, Object> map) {
        // Maps to the service method spelled requestUpadteUserProfile; renaming either side breaks
        // the link.
        return api().requestUpadteUserProfile(json(map));
    }

    @Override
    public Observable<VersionBean> requestUpgradeInfoV1(Map<String, Object> map) {
        // Returns VersionBean from the upgrade package directly, rather than a wrapper type from
        // the entity package.
        return api().requestUpgradeInfoV1(json(map));
    }

    @Override
    public Observable<DsrTargetEntry.DsrTargetEntryResponse> requestSalesTargetLoad(Map<String, Object> map) {
        // Load and stat share the response type DsrTargetEntry.DsrTargetEntryResponse, so the same
        // reading code fits both; only the endpoint differs.
        return api().requestSalesTargetLoad(json(map));
    }

    @Override
    public Observable<DsrTargetEntry.DsrTargetEntryResponse> requestSalesTargetStat(Map<String, Object> map) {
        return api().requestSalesTargetStat(json(map));
    }

    @Override
    public Observable<BaseResponse<String>> requestSalesTargetSave(Map<String, Object> map) {
        // A save call whose payload is declared as String inside BaseResponse.
        return api().requestSalesTargetSave(json(map));
    }

    @Override
    public Observable<DSRSaleEntry.DSRSaleEntryResponse> requestDailySalesList(DSRSaleEntry.RequestParam params) {
        // Takes a typed RequestParam instead of a map. Gson names JSON keys after its fields, so
        // renaming a field changes the key that is sent.
        return api().requestDailySalesList(json(params));
    }

    @Override
    public Observable<BaseResponse<String>> requestTargetConfSave(Map<String, Object> map) {
        return api().requestTargetConfSave(json(map));
    }

    @Override
    public Observable<SaleOrderEntry.SaleOrderEntryResponse> requestDailyOrderList(SaleOrderEntry.RequestParam params) {
        // The same service call with the same parameter type as DMModel.requestDailyOrderList.
        return api().requestDailyOrderList(json(params));
    }

    @Override
    public Observable<SaleCustomerBean.ResponseResult> requestSaleCustomerAnalysis(SaleCustomerBean.RequestParam params) {
        return api().requestSaleCustomerAnalysis(json(params));
    }

    @Override
    public Observable<SaleCustomerBean.OtherResult> requestCustomerAnalysisOther(Map<String, Object> map) {
        // Companion to requestSaleCustomerAnalysis. It takes a map, not the typed param, and
        // returns SaleCustomerBean.OtherResult.
        return api().requestCustomerAnalysisOther(json(map));
    }

    @Override
    public Observable<RefundItemBean.ResponseResult> requestSaleItemList(RefundItemBean.RequestParam params) {
        return api().requestSaleItemList(json(params));
    }

    @Override
    public Observable<ItemPriceBean> requestSaleItemPriceLoad(ItemPriceBean.RequestParam params) {
        // Returns ItemPriceBean itself rather than a nested response class, while its request type
        // is nested inside it.
        return api().requestSaleItemPriceLoad(json(params));
    }

    @Override
    public Observable<SalesCustomerBean.SalesCustomerResponse> requestSalesCustomerList(SalesCustomerBean.RequestParam params) {
        return api().requestSalesCustomerList(json(params));
    }

    @Override
    public Observable<ReturnCustomerBean.ResponseResult> requestReturnRelList(Map<String, Object> map) {
        // requestReturnRelList and requestReturnCustomerList share
        // ReturnCustomerBean.ResponseResult, so callers can handle either result the same way.
        return api().requestReturnRelList(json(map));
    }

    @Override
    public Observable<ReturnCustomerBean.ResponseResult> requestReturnCustomerList(Map<String, Object> map) {
        return api().requestReturnCustomerList(json(map));
    }

    @Override
    public Observable<ReturnItemBean.ItemResult> requestReturnItemList(Map<String, Object> map) {
        return api().requestReturnItemList(json(map));
    }

    @Override
    public Observable<ReturnItemPriceBean.ResponseResult> requestReturnItemPriceLoad(Map<String, Object> map) {
        // Price lookup for return items, keyed by whatever the caller puts in the map.
        return api().requestReturnItemPriceLoad(json(map));
    }

    @Override
    public Observable<SalesReceiptBean.SalesReceiptResponse> requestSalesReceiptList(SalesReceiptBean.RequestParam params) {
        return api().requestSalesReceiptList(json(params));
    }

    @Override
    public Observable<SalesReceiptDetailBean.SalesReceiptDetailResponse> requestSalesReceiptDetail(SalesReceiptDetailBean.RequestParam params) {
        return api().requestSalesReceiptDetail(json(params));
    }

    @Override
    public Observable<SalesDebtBean.SalesDebtResponse> requestSalesDebtList(SalesDebtBean.RequestParam params) {
        return api().requestSalesDebtList(json(params));
    }

    @Override
    public Observable<SalesDebtDetailBean.SalesDebtDetailResponse> requestSalesDebtDetail(SalesDebtDetailBean.RequestParam params) {
        // Sends SalesDebtDetailBean.RequestParam, while DMModel sends SaleOrderEntry.RequestParam
        // to the same service method. Each body carries the fields of its own class.
        return api().requestSalesDebtDetail(json(params));
    }

    @Override
    public Observable<AvailableItemBean.ResponseResult> requestSalesAvailableList(AvailableItemBean.RequestParam params) {
        // Available and golden lists share AvailableItemBean types, and their detail calls share
        // AvailableDetailBean types; only the service endpoint differs.
        return api().requestSalesAvailableList(json(params));
    }

    @Override
    public Observable<AvailableDetailBean.ResponseResult> requestSalesAvailableDetail(AvailableDetailBean.RequestParam params) {
        return api().requestSalesAvailableDetail(json(params));
    }

    @Override
    public Observable<AvailableItemBean.ResponseResult> requestSalesGoldenList(AvailableItemBean.RequestParam params) {
        return api().requestSalesGoldenList(json(params));
    }

    @Override
    public Observable<AvailableDetailBean.ResponseResult> requestSalesGoldenDetail(AvailableDetailBean.RequestParam params) {
        return api().requestSalesGoldenDetail(json(params));
    }

    @Override
    public Observable<CustomerOverallBean.ResponseResult> requestSalesCustomerOverAll(Map<String, Object> map) {
        return api().requestSalesCustomerOverAll(json(map));
    }

    @Override
    public Observable<BaseResponse<String>> requestSalesCustomerWeightSave(Map<String, Object> map) {
        // A weight save that returns BaseResponse<String> and sends the map's entries as JSON
        // keys.
        return api().requestSalesCustomerWeightSave(json(map));
    }

    @Override
    public Observable<CustomerOverallBBean.ResponseResult> requestSalesCustomerOverAllB(CustomerOverallBBean.RequestParam params) {
        // The B variant takes a typed CustomerOverallBBean.RequestParam, whereas
        // requestSalesCustomerOverAll above takes a map.
        return api().requestSalesCustomerOverAllB(json(params));
    }

    @Override
    public Observable<StoreTypeBean> requestStoreTypeAll(Map<String, Object> map) {
        return api().requestStoreTypeAll(json(map));
    }

    @Override
    public Observable<SalesChannelBean> requestSalesChannelAll(Map<String, Object> map) {
        return api().requestSalesChannelAll(json(map));
    }

    @Override
    public Observable<SalesRegionBean> requestSalesRegionAll(Map<String, Object> map) {
        // Unlike its neighbours, the map goes to the service without json(). How it is encoded
        // depends on the declaration of requestSalesRegionAll, and wrapping it in json() would
        // change the request format.
        return api().requestSalesRegionAll(map);
    }

    @Override
    public Observable<CustomerPropBean.ResponseResult> requestCustomPropList(Map<String, Object> map) {
        return api().requestCustomPropList(json(map));
    }

    @Override
    public Observable<CustomerPropLoadBean.ResponseResult> requestCustomPropLoad(Map<String, Object> map) {
        return api().requestCustomPropLoad(json(map));
    }

    @Override
    public Observable<BaseResponse<String>> requestCustomPropSave(CustomerPropBean.SaveParam params) {
        // Saving properties sends CustomerPropBean.SaveParam, while the member save below sends
        // CustomerPropBean.RequestParam. The two bodies therefore follow different classes.
        return api().requestCustomPropSave(json(params));
    }

    @Override
    public Observable<BaseResponse<String>> requestCustomPropMemberSave(CustomerPropBean.RequestParam params) {
        return api().requestCustomPropMemberSave(json(params));
    }

    @Override
    public Observable<CategoryResponseBean> requestCategoryAll(Map<String, Object> map) {
        // Like requestSalesRegionAll, this passes the raw map with no JSON body, so the service
        // declaration decides how it is sent.
        return api().requestCategoryAll(map);
    }

    @Override
    public Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandList(Map<String, Object> map) {
        return api().requestSearchBrandList(json(map));
    }

    @Override
    public Observable<ItemAnalysisBean.ResponseResult> requestItemAnalysis(ItemAnalysisBean.RequestParam params) {
        return api().requestItemAnalysis(json(params));
    }

    @Override
    public Observable<BaseResponse<String>> requestItemWeightsSave(Map<String, Object> map) {
        return api().requestItemWeightsSave(json(map));
    }

    @Override
    public Observable<SaleTaskBean.ResponseResult> requestSaleTaskList(SaleTaskBean.RequestParam params) {
        return api().requestSaleTaskList(json(params));
    }

    @Override
    public Observable<SalesOrderBean.ResponseResult> requestSaleOrderLoad(Map<String, Object> map) {
        return api().requestSaleOrderLoad(json(map));
    }

    @Override
    public Observable<NewCustomerBean.ResponseResult> requestNewCustomerList(Map<String, Object> map) {
        return api().requestNewCustomerList(json(map));
    }

    @Override
    public Observable<RegionEntry.RegionEntryResponse> requestAddressRegionList(Map<String, Object> map) {
        return api().requestAddressRegionList(json(map));
    }

    @Override
    public Observable<BaseResponse<String>> requestNewCustomerSave(NewCustomerBean entity) {
        // Serializes the whole NewCustomerBean, so each of its non-null fields goes into the body.
        return api().requestNewCustomerSave(json(entity));
    }

    @Override
    public Observable<BaseResponse<String>> requestOrderSubmit(SaleOrderEntry.SubmitParam params) {
        // Submits an order with SaleOrderEntry.SubmitParam, a different nested class from the
        // RequestParam used to list orders.
        return api().requestOrderSubmit(json(params));
    }

    @Override
    public Observable<ReturnItemBean.ReasonResult> requestReturnReasonList(Map<String, Object> map) {
        return api().requestReturnReasonList(json(map));
    }

    @Override
    public Observable<ReturnItemBean.WarehouseResult> requestReturnWarehouseList(Map<String, Object> map) {
        return api().requestReturnWarehouseList(json(map));
    }

    @Override
    public Observable<ReturnItemBean.SubmitResult> requestReturnReqAdd(ReturnItemBean.SubmitData params) {
        // Three return submissions use three parameter classes. This one sends
        // ReturnItemBean.SubmitData and gets ReturnItemBean.SubmitResult, while the next two share
        // RefundItemBean.SubmitResponse.
        return api().requestReturnReqAdd(json(params));
    }

    @Override
    public Observable<RefundItemBean.SubmitResponse> requestReturnReqAdd2(RefundItemBean.SubmitParam params) {
        return api().requestReturnReqAdd2(json(params));
    }

    @Override
    public Observable<RefundItemBean.SubmitResponse> requestReturnReqAdd3(RefundItemBean.OtherSubmitParam params) {
        // Uses RefundItemBean.OtherSubmitParam, so its body differs from requestReturnReqAdd2 even
        // though the response type is the same.
        return api().requestReturnReqAdd3(json(params));
    }

    @Override
    public Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> map) {
        // The same OSS token call that DMModel exposes.
        return api().requestAliyunOssToken(json(map));
    }

    @Override
    public Observable<IndicatorBean.ResponseResult> requestIndicatorList(Map<String, Object> map) {
        return api().requestIndicatorList(json(map));
    }

    @Override
    public Observable<WxPayBean> requestIdsOrderWxPay(Map<String, Object> map) {
        // WeChat and Alipay payments each return their own bean type from a map request.
        return api().requestIdsOrderWxPay(json(map));
    }

    @Override
    public Observable<AliPayBean> requestIdsOrderAliPay(Map<String, Object> map) {
        return api().requestIdsOrderAliPay(json(map));
    }

    @Override
    public Observable<PayReultPeekModel> requestCheckPayStatus(Map<String, Object> map) {
        // Delegates to the service method spelled requestCheckPayStatu.
        return api().requestCheckPayStatu(json(map));
    }

    @Override
    public Observable<QSPayBean> requestIdsOrderQRPay(QSPayBean.RequestParams params) {
        // QR payment sends typed QSPayBean.RequestParams; the success report below goes to its own
        // endpoint with a map.
        return api().requestIdsOrderQRPay(json(params));
    }

    @Override
    public Observable<BaseResponse<String>> requestIdsOrderQRPaySuccess(Map<String, Object> map) {
        return api().requestIdsOrderQRPaySuccess(json(map));
    }

    @Override
    public Observable<BaseResponse> requestOrderCancel(Map<String, Object> map) {
        return api().requestOrderCancel(json(map));
    }

    @Override
    public Observable<BaseResponse> requestOrderCancelV1(Map<String, Object> map) {
        // Both cancel endpoints exist side by side and return raw BaseResponse; the caller of the
        // contract chooses which one to use.
        return api().requestOrderCancelV1(json(map));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.FundItem>> requestApFundList(Map<String, Object> params) {
        // Each Ap list shares CustApBean.ResponseResult, and the type argument chooses the item
        // class. For example, FundItem here and BcItem in the next method.
        return api().requestApFundList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.BcItem>> requestApBcList(Map<String, Object> params) {
        return api().requestApBcList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.BrandItem>> requestApBrandList(Map<String, Object> params) {
        return api().requestApBrandList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.CustomerItem>> requestApCustomerList(Map<String, Object> params) {
        return api().requestApCustomerList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.BeforeItem>> requestApBeforeList(Map<String, Object> params) {
        return api().requestApBeforeList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.OrgnItem>> requestApOrgnList(Map<String, Object> params) {
        return api().requestApOrgnList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.VendorItem>> requestApVendorList(Map<String, Object> params) {
        return api().requestApVendorList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.SalesrepItem>> requestApSalesrepList(Map<String, Object> params) {
        return api().requestApSalesrepList(json(params));
    }

    @Override
    public Observable<CustApBean.ResponseResult<CustApBean.FundItem>> requestApBalanceList(Map<String, Object> params) {
        // The balance list reuses FundItem, the same item class as requestApFundList.
        return api().requestApBalanceList(json(params));
    }

    @Override
    public Observable<BaseResponse<String>> requestSaveCustap(CustApSubmitBean params) {
        // Saves a full CustApSubmitBean, so the body carries every non-null field of that bean.
        return api().requestSaveCustap(json(params));
    }

    @Override
    public Observable<CustApResponse> requestCustapList(CustApResponse.RequestParam params) {
        // Returns CustApResponse itself, with the request class nested inside it.
        return api().requestCustapList(json(params));
    }

    @Override
    public Observable<CustapDetailBean.ResponseResult> requestCustapDetail(Map<String, Object> map) {
        return api().requestCustapDetail(json(map));
    }

    @Override
    public Observable<CustapCollectBean.ResponseResult> requestCustapCollect(CustapCollectBean.RequestParam params) {
        return api().requestCustapCollect(json(params));
    }

    @Override
    public Observable<BaseResponse<String>> requestCustapWithDraw(Map<String, Object> map) {
        // Withdraw and cancel both send a map and return BaseResponse<String>.
        return api().requestCustapWithDraw(json(map));
    }

    @Override
    public Observable<BaseResponse<String>> requestCustapCancel(Map<String, Object> map) {
        return api().requestCustapCancel(json(map));
    }

    @Override
    public Observable<ItemOverallBean.ResponseResult> requestItemOverallB(ItemOverallBean.RequestParam params) {
        return api().requestItemOverallB(json(params));
    }

    @Override
    public Observable<SalesGroupBean.ResponseResult> requestSalesGroup(SalesGroupBean.RequestParam params) {
        // Group, item and bill lists share SalesGroupBean.RequestParam, so one param object can be
        // sent to all three; each returns its own result type.
        return api().requestSalesGroup(json(params));
    }

    @Override
    public Observable<SalesGroupBean.ItemResponseResult> requestSalesItemList(SalesGroupBean.RequestParam params) {
        return api().requestSalesItemList(json(params));
    }

    @Override
    public Observable<SalesGroupBean.BillResponseResult> requestSalesBillList(SalesGroupBean.RequestParam params) {
        return api().requestSalesBillList(json(params));
    }

    @Override
    public Observable<CustomerDetailEntry> requestCustomerDetail(Map<String, Object> map) {
        return api().requestCustomerDetail(json(map));
    }

    @Override
    public Observable<DTSwicthEntry> requestDtSwitch(Map<String, Object> map) {
        return api().requestDtSwitch(json(map));
    }

    @Override
    public Observable<WarehouseEntry.WarehouseResponse> requestWareHourseList(Map<String, Object> map) {
        return api().requestWareHourseList(json(map));
    }

    @Override
    public Observable<BaseResponse<String>> requestVisitPlanAdd(Map<String, Object> entity) {
        // The parameter is named entity but is a map, serialized like every other map.
        return api().requestVisitPlanAdd(json(entity));
    }

    @Override
    public Observable<VisitPlanBean.ResponseResult> requestVisitPlanList(Map<String, Object> entity) {
        return api().requestVisitPlanList(json(entity));
    }

    @Override
    public Observable<BaseResponse<String>> requestVisitPlanDel(Map<String, Object> entity) {
        // Deletion goes to its own endpoint and returns only BaseResponse<String>.
        return api().requestVisitPlanDel(json(entity));
    }

    @Override
    public Observable<ReceivableBean.ResponseResult> requestReceivableList(ReceivableBean.RequestParam entity) {
        return api().requestReceivableList(json(entity));
    }

    @Override
    public Observable<CustomerSynthesizeBean> requestCustomerSynthesize(Map<String, Object> map) {
        return api().requestCustomerSynthesize(json(map));
    }

    @Override
    public Observable<SalesVolumeBean.ResponseResult> requestCustomerSalesVolumeList(SalesVolumeBean.RequestParam params) {
        // Volume list and group take the same SalesVolumeBean.RequestParam and differ only in the
        // endpoint and result type.
        return api().requestCustomerSalesVolumeList(json(params));
    }

    @Override
    public Observable<SalesVolumeBean.GroupResponse> requestCustomerSalesVolumeGroup(SalesVolumeBean.RequestParam params) {
        return api().requestCustomerSalesVolumeGroup(json(params));
    }

    @Override
    public Observable<SalesVolumeBean.CategoryResponse> requestCustomerSalesCategory2(Map<String, Object> map) {
        // The category breakdown takes a map, unlike the two volume calls above.
        return api().requestCustomerSalesCategory2(json(map));
    }

    @Override
    public Observable<SaleRouteEntry> requestSalesRepList(Map<String, Object> map) {
        return api().requestSalesRepList(json(map));
    }

    @Override
    public Observable<XDBean.ResponseResult> requestXDList(XDBean.RequestParam params) {
        return api().requestXDList(json(params));
    }

    @Override
    public Observable<XDDetailBean.ResponseResult> requestXDDetail(Map<String, Object> map) {
        // XD and CG detail both return XDDetailBean.ResponseResult through different endpoints.
        return api().requestXDDetail(json(map));
    }

    @Override
    public Observable<XDDetailBean.ResponseResult> requestCGDetail(Map<String, Object> map) {
        return api().requestCGDetail(json(map));
    }

    @Override
    public Observable<XDInventoryBean.ResponseResult> requestXDInventoryCalc(Map<String, Object> map) {
        return api().requestXDInventoryCalc(json(map));
    }

    @Override
    public Observable<XDDetailBean.TransformResult> requestXDTransformXH(XDDetailBean.SubmitBean params) {
        // Sends XDDetailBean.SubmitBean and returns TransformResult, which reuses the detail
        // bean's nested types.
        return api().requestXDTransformXH(json(params));
    }

    @Override
    public Observable<ReturnItemBean.WarehouseResult> requestXDWarehouseList(Map<String, Object> map) {
        // Returns ReturnItemBean.WarehouseResult, the same type as requestReturnWarehouseList,
        // through a separate endpoint.
        return api().requestXDWarehouseList(json(map));
    }

    @Override
    public Observable<CustomerOrderPodResponse> requestCustomerOrderPod(Map<String, Object> map) {
        return api().requestCustomerOrderPod(json(map));
    }

    @Override
    public Observable<StoreMaterialEntry.StoreMaterialResponse> requestCustoerStoreMaterials(Map<String, Object> map) {
        // Service names such as requestCustoerStoreMaterials are used as spelled, and the contract
        // keeps the same spelling.
        return api().requestCustoerStoreMaterials(json(map));
    }

    @Override
    public Observable<StoreMaterialItem.StoreMaterialItemResp> requestCustoerStoreMaterialTypes(Map<String, Object> map) {
        return api().requestCustoerStoreMaterialTypes(json(map));
    }

    @Override
    public Observable<DSRRouteEntry.DSRRouteResponse> requestSaleRouteList(Map<String, Object> map) {
        return api().requestSaleRouteList(json(map));
    }

    @Override
    public Observable<OrderPayEntry> requestPreOrderPayEntry(Map<String, Object> map) {
        // The same pre-order payment entry call that DMModel makes.
        return api().requestPreOrderPayEntry(json(map));
    }
}
