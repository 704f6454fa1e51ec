/*
 * Implements SaleContract.Model as a thin forwarder: each method runs its argument through the
 * inherited json() helper, calls the like-named method on the object from api(), and returns that
 * Observable unchanged. requestSaleTaskList feeds a typed SaleTaskBean.RequestParam to json()
 * instead of a map, and requestCustomerCreditCheck takes no argument and skips json(). The class
 * holds no state and requires no call order; subscribing, threading and error handling belong to
 * the caller.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.contract.SaleContract;
import com.gartarel.zhidingbao.mvp.model.entity.CustomDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSkuEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DriverOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PerformanceEntryResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SaleCustomEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean;
import com.jess.arms.integration.IRepositoryManager;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Adds no fields beyond what ApiModel provides, so each override is independent and safe to
 * reorder or remove without touching the others.
 */
public class SaleModel extends ApiModel implements SaleContract.Model {
    /**
     * The injected IRepositoryManager goes straight to ApiModel, which is all the setup the
     * forwarding methods need.
     */
    @Inject
    public SaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SaleRouteEntry> requestSalesRepList(Map<String, Object> param) {
        return api().requestSalesRepList(json(param));
    }

    @Override
    public Observable<WarehouseEntry.WarehouseResponse> requestWareHourseList(Map<String, Object> param) {
        return api().requestWareHourseList(json(param));
    }

    /**
     * requestDtSwitch, requestCustomDTList and requestAliyunOssToken also appear in UserModel,
     * forwarding to the same-named api() methods with the same result types, so either model can
     * serve them.
     */
    @Override
    public Observable<DTSwicthEntry> requestDtSwitch(Map<String, Object> param) {
        return api().requestDtSwitch(json(param));
    }

    /**
     * requestCustomCredit answers with CustomDetailEntry, while requestCustomerCreditList below
     * returns CustomerCreditResponse, so the two credit calls need different result handling.
     */
    @Override
    public Observable<CustomDetailEntry> requestCustomCredit(Map<String, Object> param) {
        return api().requestCustomCredit(json(param));
    }

    @Override
    public Observable<CustomSkuEntry> requestCustomTarget(Map<String, Object> param) {
        return api().requestCustomTarget(json(param));
    }

    @Override
    public Observable<DriverOrderEntry.DriverOrderEntryResponse> requestDriverOrderList(Map<String, Object> param) {
        return api().requestDriverOrderList(json(param));
    }

    /**
     * The two driver actions return a raw BaseResponse with no typed payload, unlike
     * requestDriverOrderList, which has its own nested response type.
     */
    @Override
    public Observable<BaseResponse> requestDriverLogout(Map<String, Object> param) {
        return api().requestDriverLogout(json(param));
    }

    @Override
    public Observable<BaseResponse> requestDriverConfirmSend(Map<String, Object> param) {
        return api().requestDriverConfirmSend(json(param));
    }

    @Override
    public Observable<DTEntry.DTEntryResponse> requestCustomDTList(Map<String, Object> param) {
        return api().requestCustomDTList(json(param));
    }

    @Override
    public Observable<CustomSearchResponse> requestCustomSearchList(Map<String, Object> param) {
        return api().requestCustomSearchList(json(param));
    }

    @Override
    public Observable<PerformanceEntryResponse> requestRealTimePerformanceList(Map<String, Object> param) {
        return api().requestRealTimePerformanceList(json(param));
    }

    @Override
    public Observable<SaleCustomEntry> requestSalesrepCustomer(Map<String, Object> param) {
        return api().requestSalesrepCustomer(json(param));
    }

    @Override
    public Observable<CustomerDetailEntry> requestCustomerDetail(Map<String, Object> param) {
        return api().requestCustomerDetail(json(param));
    }

    @Override
    public Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> param) {
        return api().requestAliyunOssToken(json(param));
    }

    @Override
    public Observable<BaseResponse> requestDGVisiteCustom(Map<String, Object> param) {
        return api().requestDGVisiteCustom(json(param));
    }

    /**
     * The remark add, delete, update and done calls all return a raw BaseResponse, so the caller
     * can read no typed payload from any of them.
     */
    @Override
    public Observable<BaseResponse> requestCustomRemardAdd(Map<String, Object> param) {
        return api().requestCustomRemardAdd(json(param));
    }

    @Override
    public Observable<BaseResponse> requestCustomRemardTaskDel(Map<String, Object> param) {
        return api().requestCustomRemardTaskDel(json(param));
    }

    @Override
    public Observable<BaseResponse> requestCustomRemardTaskUpdate(Map<String, Object> param) {
        return api().requestCustomRemardTaskUpdate(json(param));
    }

    @Override
    public Observable<BaseResponse> requestCustomRemardTaskDone(Map<String, Object> param) {
        return api().requestCustomRemardTaskDone(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUploadCutomLocation(Map<String, Object> param) {
        return api().requestUploadCutomLocation(json(param));
    }

    @Override
    public Observable<BaseResponse> requestEventRead(Map<String, Object> param) {
        return api().requestEventRead(json(param));
    }

    /**
     * Visit plans, customer analysis and order items return the ResponseResult type nested in
     * their bean classes, while requestCustomerSynthesize returns its bean directly.
     */
    @Override
    public Observable<VisitPlanBean.ResponseResult> requestVisitPlanList(Map<String, Object> param) {
        return api().requestVisitPlanList(json(param));
    }

    @Override
    public Observable<SaleCustomerBean.ResponseResult> requestSaleCustomerAnalysis(Map<String, Object> param) {
        return api().requestSaleCustomerAnalysis(json(param));
    }

    @Override
    public Observable<CustomerSynthesizeBean> requestCustomerSynthesize(Map<String, Object> param) {
        return api().requestCustomerSynthesize(json(param));
    }

    @Override
    public Observable<CustomerOrderItemBean.ResponseResult> requestCustomerOrderItemList(Map<String, Object> param) {
        return api().requestCustomerOrderItemList(json(param));
    }

    @Override
    public Observable<CustomerCreditResponse> requestCustomerCreditList(Map<String, Object> param) {
        return api().requestCustomerCreditList(json(param));
    }

    /**
     * The only method here that takes a typed request object; json() accepts the
     * SaleTaskBean.RequestParam just as it does maps.
     */
    @Override
    public Observable<SaleTaskBean.ResponseResult> requestSaleTaskList(SaleTaskBean.RequestParam param) {
        return api().requestSaleTaskList(json(param));
    }

    /**
     * Takes no argument and skips json(); the BaseResponse<String> return is the only typed
     * BaseResponse in this class.
     */
    @Override
    public Observable<BaseResponse<String>> requestCustomerCreditCheck() {
        return api().requestCustomerCreditCheck();
    }
}
