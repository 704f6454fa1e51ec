/*
 * Declares the contract between a screen and its data source for sales routes, warehouses, driver
 * orders, customers and sales tasks. Model turns each request into an RxJava Observable of one
 * response type, and View receives those results through callbacks. The response types link the
 * two sides: the CustomSearchResponse from requestCustomSearchList fits three View callbacks
 * (list, more and scan). Requests whose Observable carries only a BaseResponse have View callbacks
 * with no argument, so they report success without data. Neither interface holds state or fixes a
 * call order, and nothing in the contract itself binds a request to its callback.
 */
package com.gartarel.zhidingbao.mvp.contract;

import android.app.Activity;

import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.model.entity.CustomDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSkuEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DriverOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.PerformanceEntryResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SaleCustomEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Describe: 业务中心模块
 */
public interface SaleContract {

    /**
     * Every member except getActivity has an empty default body, so an implementer overrides only
     * the callbacks its screen uses. A result delivered to a callback that is not overridden is
     * silently dropped.
     */
    interface View extends IView {

        /**
         * Normal and error messages come through separate callbacks, so an implementer can style
         * them differently. Both do nothing unless overridden.
         */
        default void showNomalMsg(String msg){}

        default void showErrrMsg(String msg){}

        /**
         * This is the only abstract member of View, so every implementer must supply it, even one
         * that overrides no callback.
         */
        Activity getActivity();

        /**
         * Receives the same SaleRouteEntry type that Model.requestSalesRepList emits.
         */
        default void onSalesRepListResp(SaleRouteEntry entry){}

        /**
         * 仓库信息
         * @param entry
         */
        default void onWareHouseListResp(WarehouseEntry.WarehouseResponse entry){}

        /**
         * DT切换
         * @param swicthEntry
         */
        default void onDTSwitchSuccess(DTSwicthEntry swicthEntry){}

        /**
         * 客户额度
         * @param swicthEntry
         */
        default void onCustomCreaditResp(CustomDetailEntry swicthEntry) {}

        /**
         * 客户目标
         * @param swicthEntry
         */
        default void onCustomTargetResp(CustomSkuEntry swicthEntry){}

        /**
         * 司机单列表
         * @param entry
         */
        default void onDriverOrderListResp(DriverOrderEntry.DriverOrderEntryResponse entry){}

        /**
         * 司机单列表
         * @param entry
         */
        default void onDriverOrderListRespMore(DriverOrderEntry.DriverOrderEntryResponse entry){}

        /**
         * Takes no argument because requestDriverConfirmSend emits only a raw BaseResponse, so the
         * callback can report only that the request succeeded.
         */
        default void onDriverConfirmSendSuucess(){}

        /**
         * Takes no argument for the same reason as above: requestDriverLogout emits only a raw
         * BaseResponse.
         */
        default void onDriverLogout(){}

        /**
         * 客户dt列表
         * @param entry
         */
        default void onCustomDTListResp(DTEntry.DTEntryResponse entry){}

        /**
         * 客户列表搜索
         * @param entry
         */
        default void onCustonSearchListResp(CustomSearchResponse entry){}

        /**
         * 加载更多
         * @param entry
         */
        default void onCustonSearchListRespMore(CustomSearchResponse entry){}

        /**
         * 扫描跳转数据
         * @param entry
         */
        default void onCustonSearchListScanResp(CustomSearchResponse entry){}

        /**
         * 获取实时业绩
         */
        default void onRealTimePerformanceResp(PerformanceEntryResponse entry){}

        /**
         * 获取业务员客户
         */
        default void onSaleCustomResp(SaleCustomEntry entry){}

        /**
         * 客户详情
         * @param enrty
         */
        default void onCustomDetailResp(CustomerDetailEntry enrty){}

        /**
         * 阿里云
         * @param entry
         * @param list
         */
        default void onAliyunTokenResp(OSSInfoBean entry, List<LocalMedia> list){}

        /**
         * Reports success without a payload; no response body reaches the view.
         */
        default void onDSRSignSuccess(){}
        /**
         * 添加任务
         */
        default void onCustomRemardAddSuccess(){}

        /**
         * 删除任务
         */
        default void onCustomReamarkDelSuccess(){}

        /**
         * 确认任务
         */
        default void onCustomRemarkTaskUpdateSuccess(){}

        /**
         * 完成任务
         */
        default void onCustomRemarkTaskDoneSuccess(){}

        /**
         * Takes no argument, which matches the raw BaseResponse that requestUploadCutomLocation
         * emits.
         */
        default void onUploadSaleLocationSuccess(){}

        /**
         * Takes no argument, which matches the raw BaseResponse that requestEventRead emits.
         */
        default void onEventReadResponse(){}

        /**
         * Receives the nested ResponseResult type, not VisitPlanBean itself, just as
         * requestVisitPlanList emits it.
         */
        default void onVisitPlanListResp(VisitPlanBean.ResponseResult entry){}

        /**
         * Its payload type is the same one that requestSaleCustomerAnalysis emits.
         */
        default void onSaleCustomerAnalysisResponse(SaleCustomerBean.ResponseResult entry){}

        /**
         * Besides the bean, this callback takes an options string that requestCustomerSynthesize
         * does not emit, so whoever calls it must supply that string separately.
         */
        default void onCustomerSynthesizeResp(CustomerSynthesizeBean entry, String options){}

        /**
         * Its payload is the nested ResponseResult that requestCustomerOrderItemList emits.
         */
        default void onCustomerOrderItemListResp(CustomerOrderItemBean.ResponseResult entry){}

        /**
         * The payload is an untyped map whose keys this contract does not fix. No Model method
         * here emits a Map, so the caller must build it.
         */
        default void onCustomerOrderOrSynthesizeResp(Map<String, Object> entry){}

        /**
         * Like the callback above, this takes an untyped map whose keys are not defined here.
         */
        default void onCustomerAmountReceivableResp(Map<String, Object> entry){}

        /**
         * Do not confuse this with onCustomCreaditResp: this one carries CustomerCreditResponse
         * from requestCustomerCreditList, while that one carries CustomDetailEntry from
         * requestCustomCredit.
         */
        default void onCustomerCreditResp(CustomerCreditResponse entry){}

        /**
         * Receives the ResponseResult of requestSaleTaskList.
         */
        default void onSaleTaskListResponse(SaleTaskBean.ResponseResult entry){}

        /**
         * Receives the whole generic BaseResponse<String> from requestCustomerCreditCheck, not an
         * unwrapped string.
         */
        default void onCustomerCreditCheck(BaseResponse<String> entry){}

    }


    /**
     * Each method returns an Observable of a single response type. All of them take a Map<String,
     * Object> of request parameters except requestSaleTaskList, which takes a typed parameter
     * object, and requestCustomerCreditCheck, which takes none.
     */
    interface Model extends IModel {

        /**
         * The parameter map's keys are not fixed by this contract, so a wrong or missing key
         * cannot be caught at compile time.
         */
        Observable<SaleRouteEntry> requestSalesRepList(Map<String, Object> param);

        /**
         * 仓库list
         * @param param
         * @return
         */
        Observable<WarehouseEntry.WarehouseResponse> requestWareHourseList(Map<String, Object> param);

        /**
         * DT切换
         * @param param
         * @return
         */
        Observable<DTSwicthEntry> requestDtSwitch(Map<String, Object> param);

        /**
         * Emits a CustomDetailEntry. This is a different credit response from the
         * CustomerCreditResponse that requestCustomerCreditList emits.
         */
        Observable<CustomDetailEntry> requestCustomCredit(Map<String, Object> param);

        /**
         * 客户目标
         * @param param
         * @return
         */
        Observable<CustomSkuEntry> requestCustomTarget(Map<String, Object> param);

        /**
         * 司机单列表
         * @param param
         * @return
         */
        Observable<DriverOrderEntry.DriverOrderEntryResponse> requestDriverOrderList(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse with no type argument, so any body it carries reaches the
         * subscriber untyped.
         */
        Observable<BaseResponse> requestDriverLogout(Map<String, Object> param);

        /**
         * 出车
         * @param param
         * @return
         */
        Observable<BaseResponse> requestDriverConfirmSend(Map<String, Object> param);

        /**
         * 客户dt列表
         * @param param
         * @return
         */
        Observable<DTEntry.DTEntryResponse> requestCustomDTList(Map<String, Object> param);

        /**
         * One response type serves the first page, the next page and the scan result, so the view
         * callback chosen decides how the list is used.
         */
        Observable<CustomSearchResponse> requestCustomSearchList(Map<String, Object> param);

        /**
         * 实时绩效
         * @param param
         * @return
         */
        Observable<PerformanceEntryResponse> requestRealTimePerformanceList(Map<String, Object> param);

        /**
         * 获取业务员客户
         * @param param
         * @return
         */
        Observable<SaleCustomEntry> requestSalesrepCustomer(Map<String, Object> param);

        /**
         * 获取客户详情
         * @param param
         * @return
         */
        Observable<CustomerDetailEntry> requestCustomerDetail(Map<String, Object> param);

        /**
         * 获取AliyunToken
         * @param param
         * @return
         */
        Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> param);

        /**
         * 走访客户
         * @param param
         * @return
         */
        Observable<BaseResponse> requestDGVisiteCustom(Map<String, Object> param);

        /**
         * 添加客户任务
         * @param param
         * @return
         */
        Observable<BaseResponse> requestCustomRemardAdd(Map<String, Object> param);

        /**
         * 删除客户任务
         * @param param
         * @return
         */
        Observable<BaseResponse> requestCustomRemardTaskDel(Map<String, Object> param);

        /**
         * 更新任务
         * @param param
         * @return
         */
        Observable<BaseResponse> requestCustomRemardTaskUpdate(Map<String, Object> param);

        /**
         * 完成任务
         * @param param
         * @return
         */
        Observable<BaseResponse> requestCustomRemardTaskDone(Map<String, Object> param);

        /**
         * 上传业务员信息
         * @param param
         * @return
         */
        Observable<BaseResponse> requestUploadCutomLocation(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse, like the other requests that only report success.
         */
        Observable<BaseResponse> requestEventRead(Map<String, Object> param);

        /**
         * Emits the nested ResponseResult type, which onVisitPlanListResp accepts directly.
         */
        Observable<VisitPlanBean.ResponseResult> requestVisitPlanList(Map<String, Object> param);

        /**
         * Its emitted type matches onSaleCustomerAnalysisResponse.
         */
        Observable<SaleCustomerBean.ResponseResult> requestSaleCustomerAnalysis(Map<String, Object> param);

        /**
         * The Observable carries only the bean; the options string that onCustomerSynthesizeResp
         * also needs does not come from here.
         */
        Observable<CustomerSynthesizeBean> requestCustomerSynthesize(Map<String, Object> param);

        /**
         * Emits the ResponseResult type accepted by onCustomerOrderItemListResp.
         */
        Observable<CustomerOrderItemBean.ResponseResult> requestCustomerOrderItemList(Map<String, Object> param);

        /**
         * Emits the CustomerCreditResponse accepted by onCustomerCreditResp.
         */
        Observable<CustomerCreditResponse> requestCustomerCreditList(Map<String, Object> param);

        /**
         * This is the only request here whose parameters come as a typed SaleTaskBean.RequestParam
         * object rather than a map.
         */
        Observable<SaleTaskBean.ResponseResult> requestSaleTaskList(SaleTaskBean.RequestParam param);

        /**
         * This request takes no parameters, and it is the only one whose BaseResponse has a type
         * argument.
         */
        Observable<BaseResponse<String>> requestCustomerCreditCheck();
    }
}
