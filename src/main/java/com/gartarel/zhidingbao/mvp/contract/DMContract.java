/*
 * Declares the View callbacks and Model requests for delivery, sales order, debt, user profile,
 * geocoding and upload screens. Each Model request returns an RxJava Observable of a response
 * type, and each such type is also the argument of a View callback. A caller can therefore
 * subscribe to a request and hand the result to the matching callback, for example
 * requestDeliveryPcList to onDeliveryPcListResponse. Both delivery-sign requests return
 * BaseResponse, which onDeliveryOrderSignSuccess accepts.
 */
package com.gartarel.zhidingbao.mvp.contract;

import android.app.Activity;

import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.model.entity.DelveryPCItemResponse;
import com.gartarel.zhidingbao.mvp.model.entity.GeoCoderResponse;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliverySignBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DMContract {
    /**
     * Every method except getActivity has an empty default body, so an implementing screen
     * overrides only the callbacks it uses and silently ignores the rest.
     */
    interface View extends IView {

        /**
         * This is the one abstract method, so every View implementation must supply an Activity.
         */
        Activity getActivity();

        default void showNomalMsg(String msg) {

        }

        default void showErrrMsg(String msg) {

        }

        default void showOrderCommitLoading() {

        }

        default void hideOrderCommitLoading() {

        }

        /**
         * Unlike the other callbacks, this one receives a caller-side media list together with the
         * response.
         */
        default void onAliyunTokenResp(OSSInfoBean entry, List<LocalMedia> medias) {

        }

        default void onUserProfileUpdateSuccess() {

        }

        default void onUserInfoResponse(UserBean entry) {

        }

        default void onUpdateUserHeaderSuccess() {

        }

        default void onSaleOrderLoadResponse(SalesOrderBean.ResponseResult entry) {

        }

        default void onDeliveryPcListResponse(DeliveryPcBean.ResponseResult entry) {

        }

        default void onDeliveryPcDetailResponse(DeliveryPcItemBean.ResponseResult entry) {

        }

        /**
         * Both requestDeliveryOrderSign and requestDeliveryOrderSigns produce a BaseResponse, so
         * either result can be passed here.
         */
        default void onDeliveryOrderSignSuccess(BaseResponse entry) {

        }

        default void onDeliveryOrderList2Response(DeliveredBean.ResultResponse entry) {

        }

        /**
         * Takes the same type as onDeliveryOrderList2Response, so the method that is called, not
         * the data, tells the view which case it is handling.
         */
        default void onDeliveryOrderList2MoreResponse(DeliveredBean.ResultResponse entry) {

        }

        default void onGecooderResp(GeoCoderResponse entry) {

        }

        default void onOrderPrePayEntryResp(OrderPayEntry entry) {

        }

        default void onDailyOrderListResponse(SaleOrderEntry.SaleOrderEntryResponse entry) {

        }

        /**
         * Shares its argument type with onDailyOrderListResponse. The two callbacks are told apart
         * only by which one is called.
         */
        default void onDailyOrderListResponseMore(SaleOrderEntry.SaleOrderEntryResponse entry) {

        }

        default void onDelveryPCItemList(DelveryPCItemResponse entry) {

        }

        default void onSalesDebtDetailResponse(SalesDebtDetailBean.SalesDebtDetailResponse entry) {

        }

        default void onSalesDebtDetailMoreResponse(SalesDebtDetailBean.SalesDebtDetailResponse entry) {

        }
    }

    /**
     * Requests take either a typed RequestParam bean or a raw Map<String, Object>. With the Map
     * forms, the caller must supply the key names.
     */
    interface Model extends IModel {
        /**
         * Uses the same SaleOrderEntry.RequestParam type as requestDailyOrderList, so one
         * parameter class serves both queries.
         */
        Observable<SalesDebtDetailBean.SalesDebtDetailResponse> requestSalesDebtDetail(SaleOrderEntry.RequestParam param);

        Observable<DelveryPCItemResponse> requestDelveryPCItemList(Map<String, Object> data);

        Observable<SaleOrderEntry.SaleOrderEntryResponse> requestDailyOrderList(SaleOrderEntry.RequestParam param);

        Observable<OrderPayEntry> requestPreOrderPayEntry(Map<String, Object> data);

        Observable<GeoCoderResponse> requestGecoderLocation(Map<String, Object> param);
        Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> param);
        Observable<BaseResponse> requestUpdateUserProfile(Map<String, Object> param);
        Observable<BaseResponse> requestUpdateUserHeader(Map<String, Object> param);
        Observable<UserBean> requestUserInfo(Map<String, Object> param);

        Observable<SalesOrderBean.ResponseResult> requestSaleOrderLoad(Map<String, Object> map);

        Observable<DeliveryPcBean.ResponseResult> requestDeliveryPcList(DeliveryPcBean.RequestParam param);

        Observable<DeliveryPcItemBean.ResponseResult> requestDeliveryPcDetail(DeliveryPcItemBean.RequestParam param);

        Observable<BaseResponse> requestDeliveryOrderSign(DeliverySignBean.RequestParam param);

        /**
         * This is the plural form of requestDeliveryOrderSign. It takes RequestParams rather than
         * RequestParam and returns the same BaseResponse.
         */
        Observable<BaseResponse> requestDeliveryOrderSigns(DeliverySignBean.RequestParams params);

        Observable<DeliveredBean.ResultResponse> requestDeliveryOrderList2(DeliveredBean.RequestParam param);
    }
}
