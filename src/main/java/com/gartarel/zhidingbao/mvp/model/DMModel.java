/*
 * Implements DMContract.Model as one-line pass-throughs to the APIService obtained through
 * ApiModel.api(). Each method wraps its argument, either a Map or a typed request object, with
 * ApiModel.json(), which serializes it with one shared Gson into an application/json body, and
 * returns the service's Observable unchanged. No state is kept and nothing subscribes here, so
 * threading, retries and error handling belong to the subscriber. Several methods reach the same
 * service calls that DSRModel makes, so both models send the same request for those endpoints.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.gartarel.zhidingbao.mvp.model.entity.DelveryPCItemResponse;
import com.gartarel.zhidingbao.mvp.model.entity.GeoCoderResponse;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliverySignBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean;
import com.jess.arms.integration.IRepositoryManager;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class DMModel extends ApiModel implements DMContract.Model {
    /**
     * Built by Dagger. The repository manager is passed up to BaseModel and read by api() on every
     * call, so it must be set before any request method runs.
     */
    @Inject
    public DMModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SalesDebtDetailBean.SalesDebtDetailResponse> requestSalesDebtDetail(SaleOrderEntry.RequestParam param) {
        // Sends a SaleOrderEntry.RequestParam to requestSalesDebtDetail. Gson writes whatever
        // fields that object has, so the body follows this class, not the
        // SalesDebtDetailBean.RequestParam that DSRModel sends to the same service method.
        return api().requestSalesDebtDetail(json(param));
    }

    @Override
    public Observable<DelveryPCItemResponse> requestDelveryPCItemList(Map<String, Object> data) {
        // The map's keys become JSON keys exactly as given. With a default Gson, entries whose
        // value is null are left out of the body.
        return api().requestDelveryPCItemList(json(data));
    }

    @Override
    public Observable<SaleOrderEntry.SaleOrderEntryResponse> requestDailyOrderList(SaleOrderEntry.RequestParam param) {
        return api().requestDailyOrderList(json(param));
    }

    @Override
    public Observable<OrderPayEntry> requestPreOrderPayEntry(Map<String, Object> data) {
        return api().requestPreOrderPayEntry(json(data));
    }

    @Override
    public Observable<GeoCoderResponse> requestGecoderLocation(Map<String, Object> param) {
        return api().requestGecoderLocation(json(param));
    }

    @Override
    public Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> param) {
        return api().requestAliyunOssToken(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserProfile(Map<String, Object> param) {
        // Calls the service method spelled requestUpadteUserProfile, so a rename must change both
        // sides.
        return api().requestUpadteUserProfile(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserHeader(Map<String, Object> param) {
        return api().requestUpdateUserHeader(json(param));
    }

    @Override
    public Observable<UserBean> requestUserInfo(Map<String, Object> param) {
        // Routed to requestUserInfo1, the same service call DSRModel.requestUserInfo makes.
        return api().requestUserInfo1(json(param));
    }

    @Override
    public Observable<SalesOrderBean.ResponseResult> requestSaleOrderLoad(Map<String, Object> map) {
        return api().requestSaleOrderLoad(json(map));
    }

    @Override
    public Observable<DeliveryPcBean.ResponseResult> requestDeliveryPcList(DeliveryPcBean.RequestParam param) {
        return api().requestDeliveryPcList(json(param));
    }

    @Override
    public Observable<DeliveryPcItemBean.ResponseResult> requestDeliveryPcDetail(DeliveryPcItemBean.RequestParam param) {
        return api().requestDeliveryPcDetail(json(param));
    }

    @Override
    public Observable<BaseResponse> requestDeliveryOrderSign(DeliverySignBean.RequestParam param) {
        // Signs through DeliverySignBean.RequestParam. The next method sends the plural
        // RequestParams to its own endpoint, requestDeliveryOrderSigns.
        return api().requestDeliveryOrderSign(json(param));
    }

    @Override
    public Observable<BaseResponse> requestDeliveryOrderSigns(DeliverySignBean.RequestParams params) {
        return api().requestDeliveryOrderSigns(json(params));
    }

    @Override
    public Observable<DeliveredBean.ResultResponse> requestDeliveryOrderList2(DeliveredBean.RequestParam param) {
        // Returns DeliveredBean.ResultResponse; the other delivery calls use types named
        // ResponseResult.
        return api().requestDeliveryOrderList2(json(param));
    }
}
