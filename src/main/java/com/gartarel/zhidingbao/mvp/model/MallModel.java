/*
 * Implements MallContract.Model by forwarding: each method hands its argument to the inherited
 * json() helper, passes the result to the like-named method on the object from the inherited
 * api(), and returns that call's Observable unchanged. The exceptions are requestPayResult, which
 * passes its map without json(); requestUpgradeInfo, which passes a String without json();
 * requestEmptyCartGoods, which takes nothing; and requestItemImages and requestItemLspList, which
 * run typed request objects through json(). No fields are kept and no method depends on another
 * having run first, so the caller that subscribes decides ordering, threading and error handling.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry;
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartGoodReplaceModel;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartSaveResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ChangeCouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CouponGetResponse;
import com.gartarel.zhidingbao.mvp.model.entity.DailyImageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFSeriesEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFVolumeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GoodCartResponse;
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline;
import com.gartarel.zhidingbao.mvp.model.entity.GoodTypeResponse;
import com.gartarel.zhidingbao.mvp.model.entity.HomeDTGoodEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.model.entity.ImageBean;
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean;
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem;
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayRecordResponse;
import com.gartarel.zhidingbao.mvp.model.entity.OrderReturnDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderTraceEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderTranceEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayItemEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayResultEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SeasonEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse;
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.jess.arms.integration.IRepositoryManager;
import com.norvezo.moduleresource.model.BaseResponse;
import retrofit2.Response;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Every override relies on the inherited api() and json() helpers; the class adds no fields, so a
 * new endpoint only needs a contract method and a matching one-line forward here.
 */
public class MallModel extends ApiModel implements MallContract.Model {
    /**
     * Constructor injection: the dependency graph supplies the IRepositoryManager and it goes
     * straight to ApiModel, which is the only wiring this class needs.
     */
    @Inject
    public MallModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing here subscribes, maps results or catches errors, so a failure reaches the subscriber
     * exactly as the api() call raised it.
     */
    @Override
    public Observable<HomePageEntry> requestDTHome(Map<String, Object> map) {
        return api().requestDTHome(json(map));
    }

    /**
     * A separate entry from requestDTHome with its own result type HomePageEntryV1, so switching a
     * caller between the two also means switching how it reads the result.
     */
    @Override
    public Observable<HomePageEntryV1> requestDTHomeV1(Map<String, Object> map) {
        return api().requestDTHomeV1(json(map));
    }

    @Override
    public Observable<HomeDTGoodEntry> requestDTGoodList(Map<String, Object> map) {
        return api().requestDTGoodList(json(map));
    }

    /**
     * UserModel also exposes requestUsuallyOrderList, forwarding to the same-named api() method
     * with the same UsuallyOrderGoodResponse type.
     */
    @Override
    public Observable<UsuallyOrderGoodResponse> requestUsuallyOrderList(Map<String, Object> map) {
        return api().requestUsuallyOrderList(json(map));
    }

    @Override
    public Observable<DailyImageEntry> requestDailyImageList(Map<String, Object> map) {
        return api().requestDailyImageList(json(map));
    }

    @Override
    public Observable<SeasonEntry> requestSeasonList(Map<String, Object> map) {
        return api().requestSeasonList(json(map));
    }

    /**
     * requestCategoryList and requestCategoryByBrandList both yield GoodTypeResponse, so one
     * result handler can serve both; they differ only in which api() method receives the converted
     * map.
     */
    @Override
    public Observable<GoodTypeResponse> requestCategoryList(Map<String, Object> map) {
        return api().requestCategoryList(json(map));
    }

    @Override
    public Observable<GoodTypeResponse> requestCategoryByBrandList(Map<String, Object> map) {
        return api().requestCategoryByBrandList(json(map));
    }

    @Override
    public Observable<SearchGoodResponse> requestGoodSearchList(Map<String, Object> map) {
        return api().requestGoodSearchList(json(map));
    }

    /**
     * Yields the SearchGoodItem type nested in SearchGoodResponse rather than the whole
     * SearchGoodResponse that requestGoodSearchList returns.
     */
    @Override
    public Observable<SearchGoodResponse.SearchGoodItem> requestGoodItem(Map<String, Object> map) {
        return api().requestGoodItem(json(map));
    }

    @Override
    public Observable<InventoryResponse> requestGoodInventory(Map<String, Object> map) {
        return api().requestGoodInventory(json(map));
    }

    /**
     * The two brand lookups share GFBrandEntry.GFBrandEntryResponse; the map contents and the
     * target api() method are all that tell them apart.
     */
    @Override
    public Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandList(Map<String, Object> map) {
        return api().requestSearchBrandList(json(map));
    }

    @Override
    public Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandByCategoryList(Map<String, Object> map) {
        return api().requestSearchBrandByCategoryList(json(map));
    }

    @Override
    public Observable<GFManufacturerEntry.GFManufacturerEntryResponse> requestSearchManufacturerList(Map<String, Object> map) {
        return api().requestSearchManufacturerList(json(map));
    }

    @Override
    public Observable<GFSeriesEntry.GFSeriesEntryResponse> requestSearchSeriesList(Map<String, Object> map) {
        return api().requestSearchSeriesList(json(map));
    }

    @Override
    public Observable<GFVolumeEntry.GFVolumeEntryResponse> requestSearchVolumeList(Map<String, Object> map) {
        return api().requestSearchVolumeList(json(map));
    }

    /**
     * Reading the cart yields GoodCartResponse, while add, update and delete below all come back
     * as CartAddResponse, so the code that handles a cart change can be shared by those three.
     */
    @Override
    public Observable<GoodCartResponse> requestCartList(Map<String, Object> map) {
        return api().requestCartList(json(map));
    }

    @Override
    public Observable<CartAddResponse> requestAddCart(Map<String, Object> map) {
        return api().requestAddCart(json(map));
    }

    @Override
    public Observable<CartAddResponse> requestUpdateCart(Map<String, Object> map) {
        return api().requestUpdateCart(json(map));
    }

    @Override
    public Observable<CartAddResponse> requestDeleteCartGoods(Map<String, Object> map) {
        return api().requestDeleteCartGoods(json(map));
    }

    /**
     * Saving cart goods has its own CartSaveResponse, unlike the three cart changes above.
     */
    @Override
    public Observable<CartSaveResponse> requestSaveCartGoods(Map<String, Object> map) {
        return api().requestSaveCartGoods(json(map));
    }

    @Override
    public Observable<PreOrderResponse> requestPreOrderInfo(Map<String, Object> map) {
        return api().requestPreOrderInfo(json(map));
    }

    /**
     * UserModel forwards the same receive-address request with the same response type.
     */
    @Override
    public Observable<ReceiveAddreEntry.ReceiveAddreEntryResponse> requestReceiveAddList(Map<String, Object> map) {
        return api().requestReceiveAddList(json(map));
    }

    @Override
    public Observable<OrderItem.OrderItemResponse> requestOrderlist(Map<String, Object> map) {
        return api().requestOrderlist(json(map));
    }

    /**
     * A raw BaseResponse, like the other BaseResponse returns here except requestEmptyCartGoods,
     * so any payload reaches the caller untyped.
     */
    @Override
    public Observable<BaseResponse> requestOrderCancel(Map<String, Object> map) {
        return api().requestOrderCancel(json(map));
    }

    @Override
    public Observable<OrderDetailEntry> requestOrderDetail(Map<String, Object> map) {
        return api().requestOrderDetail(json(map));
    }

    /**
     * requestOrderPayEntry, requestOrderPayEntryOld and requestPreOrderPayEntry all produce
     * OrderPayEntry; choosing among them chooses the api() method called, not the shape of the
     * result.
     */
    @Override
    public Observable<OrderPayEntry> requestOrderPayEntry(Map<String, Object> map) {
        return api().requestOrderPayEntry(json(map));
    }

    @Override
    public Observable<OrderPayEntry> requestOrderPayEntryOld(Map<String, Object> map) {
        return api().requestOrderPayEntryOld(json(map));
    }

    @Override
    public Observable<OrderPayEntry> requestPreOrderPayEntry(Map<String, Object> map) {
        return api().requestPreOrderPayEntry(json(map));
    }

    /**
     * The requestWXPayParam pair wraps the body in retrofit2.Response, so the subscriber gets the
     * HTTP status code and headers with the body and must check success itself, since a non-2xx
     * reply can arrive as a value rather than as an error.
     */
    @Override
    public Observable<Response<WXPayParamEntry.WXPayParamEntryResponse>> requestWXPayParam(Map<String, Object> map) {
        return api().requestWXPayParam(json(map));
    }

    @Override
    public Observable<Response<WXPayParamEntry.WXPayParamEntryResponse>> requestWXPayParamOld(Map<String, Object> map) {
        return api().requestWXPayParamOld(json(map));
    }

    /**
     * The requestAliPayParam pair returns AliPayParamEntry directly, without the Response wrapper
     * used by the WX pay pair.
     */
    @Override
    public Observable<AliPayParamEntry> requestAliPayParam(Map<String, Object> map) {
        return api().requestAliPayParam(json(map));
    }

    @Override
    public Observable<AliPayParamEntry> requestAliPayParamOld(Map<String, Object> map) {
        return api().requestAliPayParamOld(json(map));
    }

    /**
     * The only map-taking method in this class that skips json(): the raw map goes to
     * api().requestPayResult, so its keys and values must already be in the form that method
     * accepts.
     */
    @Override
    public Observable<PayResultEntry.PayResultEntryResponse> requestPayResult(Map<String, Object> map) {
        return api().requestPayResult(map);
    }

    @Override
    public Observable<PayItemEntry.PayItemEntryResponse> requestMyPayList(Map<String, Object> map) {
        return api().requestMyPayList(json(map));
    }

    @Override
    public Observable<BaseResponse> requestMyPayCancel(Map<String, Object> map) {
        return api().requestMyPayCancel(json(map));
    }

    /**
     * requestMyCouponList and requestCouponList share CouponEntry.CouponEntryResponse; only the
     * map contents and the target api() method separate them.
     */
    @Override
    public Observable<CouponEntry.CouponEntryResponse> requestMyCouponList(Map<String, Object> map) {
        return api().requestMyCouponList(json(map));
    }

    /**
     * Removing a focused good, and focusing or unfocusing one further down, all answer with a raw
     * BaseResponse and no typed payload.
     */
    @Override
    public Observable<BaseResponse> requestDeleteFocusGoods(Map<String, Object> map) {
        return api().requestDeleteFocusGoods(json(map));
    }

    @Override
    public Observable<PromotionEntry> requestPromotionDetail(Map<String, Object> map) {
        return api().requestPromotionDetail(json(map));
    }

    @Override
    public Observable<BaseResponse> requestCartChangeGood(Map<String, Object> map) {
        return api().requestCartChangeGood(json(map));
    }

    @Override
    public Observable<PromotionListEntry.PromotionListEntryResponse> requestPromotionList(Map<String, Object> map) {
        return api().requestPromotionList(json(map));
    }

    @Override
    public Observable<CouponEntry.CouponEntryResponse> requestCouponList(Map<String, Object> map) {
        return api().requestCouponList(json(map));
    }

    @Override
    public Observable<CouponGetResponse> requestGetCoupon(Map<String, Object> map) {
        return api().requestGetCoupon(json(map));
    }

    @Override
    public Observable<SubmitCardResponse> requestCardSubmit(Map<String, Object> map) {
        return api().requestCardSubmit(json(map));
    }

    @Override
    public Observable<OrderTranceEntry.OrderTranceEntryResponse> requestOrdertranceList(Map<String, Object> map) {
        return api().requestOrdertranceList(json(map));
    }

    @Override
    public Observable<CartPromResponse> requestCartGoodPromoList(Map<String, Object> map) {
        return api().requestCartGoodPromoList(json(map));
    }

    @Override
    public Observable<BaseResponse> requestCartGoodChecked(Map<String, Object> map) {
        return api().requestCartGoodChecked(json(map));
    }

    @Override
    public Observable<BaseResponse> requestCartChangePromotion(Map<String, Object> map) {
        return api().requestCartChangePromotion(json(map));
    }

    @Override
    public Observable<PreOrderNewResponse> requestCartPreOrderNew(Map<String, Object> map) {
        return api().requestCartPreOrderNew(json(map));
    }

    /**
     * The V1 order list gets its own OrderItemV1Response, while requestOrderDetailV1 keeps the
     * same OrderDetailEntry as the plain detail call, so only the list handling changes between
     * versions.
     */
    @Override
    public Observable<OrderItem.OrderItemV1Response> requestOrderlistV1(Map<String, Object> map) {
        return api().requestOrderlistV1(json(map));
    }

    @Override
    public Observable<OrderDetailEntry> requestOrderDetailV1(Map<String, Object> map) {
        return api().requestOrderDetailV1(json(map));
    }

    @Override
    public Observable<BaseResponse> requestOrderCancelV1(Map<String, Object> map) {
        return api().requestOrderCancelV1(json(map));
    }

    /**
     * requestOrderLogistics and requestRefoundOrderLogistics share
     * OrderLogistEntry.OrderLogistEntryResponse, so one logistics view can render either.
     */
    @Override
    public Observable<OrderLogistEntry.OrderLogistEntryResponse> requestOrderLogistics(Map<String, Object> map) {
        return api().requestOrderLogistics(json(map));
    }

    @Override
    public Observable<BaseResponse> requestFocusGood(Map<String, Object> map) {
        return api().requestFocusGood(json(map));
    }

    @Override
    public Observable<BaseResponse> requestUnFocusGood(Map<String, Object> map) {
        return api().requestUnFocusGood(json(map));
    }

    /**
     * Refund lists reuse OrderItem.OrderItemResponse, the same type as requestOrderlist, so
     * order-list parsing applies to them as well.
     */
    @Override
    public Observable<OrderItem.OrderItemResponse> requestRefundList(Map<String, Object> map) {
        return api().requestRefundList(json(map));
    }

    @Override
    public Observable<OrderReturnDetailEntry> requestRefundDetail(Map<String, Object> map) {
        return api().requestRefundDetail(json(map));
    }

    @Override
    public Observable<OrderLogistEntry.OrderLogistEntryResponse> requestRefoundOrderLogistics(Map<String, Object> map) {
        return api().requestRefoundOrderLogistics(json(map));
    }

    /**
     * requestPayResultPeek and requestCheckPayStatu both return PayReultPeekModel and differ only
     * in the api() method they reach.
     */
    @Override
    public Observable<PayReultPeekModel> requestPayResultPeek(Map<String, Object> map) {
        return api().requestPayResultPeek(json(map));
    }

    @Override
    public Observable<AttentionGoodEntry.AttentionGoodEntryResponse> requestUserAttentionList(Map<String, Object> map) {
        return api().requestUserAttentionList(json(map));
    }

    @Override
    public Observable<OrderTraceEntry.OrderTraceEntryResponse> requestOrderTraceList(Map<String, Object> map) {
        return api().requestOrderTraceList(json(map));
    }

    @Override
    public Observable<BaseResponse> requestOrderComment(Map<String, Object> map) {
        return api().requestOrderComment(json(map));
    }

    @Override
    public Observable<PayReultPeekModel> requestCheckPayStatu(Map<String, Object> map) {
        return api().requestCheckPayStatu(json(map));
    }

    @Override
    public Observable<WXAcodeEnrty> requestWXACode(Map<String, Object> map) {
        return api().requestWXACode(json(map));
    }

    @Override
    public Observable<CartGoodReplaceModel> requestGoodSwitchList(Map<String, Object> map) {
        return api().requestGoodSwitchList(json(map));
    }

    /**
     * Changing the order coupon answers with ChangeCouponEntry rather than a bare BaseResponse, so
     * the caller gets a typed result back.
     */
    @Override
    public Observable<ChangeCouponEntry> requestUpdateOrderCoupon(Map<String, Object> map) {
        return api().requestUpdateOrderCoupon(json(map));
    }

    @Override
    public Observable<BaseResponse> requestUpdatePromConflict(Map<String, Object> map) {
        return api().requestUpdatePromConflict(json(map));
    }

    /**
     * Takes a String rather than a map and passes it to api() unchanged with no json() step, so
     * the caller supplies the final value; UserModel has the same method.
     */
    @Override
    public Observable<VersionBean> requestUpgradeInfo(String map) {
        return api().requestUpgradeInfo(map);
    }

    @Override
    public Observable<BaseResponse> requestPayLog(Map<String, Object> map) {
        return api().requestPayLog(json(map));
    }

    @Override
    public Observable<OrderPayRecordResponse> requestOrderPayRecordList(Map<String, Object> map) {
        return api().requestOrderPayRecordList(json(map));
    }

    @Override
    public Observable<GoodItemOffline.GoodItemOfflineResponse> requestCustomOfflineGoods(Map<String, Object> map) {
        return api().requestCustomOfflineGoods(json(map));
    }

    @Override
    public Observable<BaseResponse> requestPreorderChangeGiftGoods(Map<String, Object> map) {
        return api().requestPreorderChangeGiftGoods(json(map));
    }

    /**
     * Takes ImageBean.RequestParam instead of a map, which means json() also accepts typed request
     * objects and not only maps.
     */
    @Override
    public Observable<ImageBean.ResponseResult> requestItemImages(ImageBean.RequestParam map) {
        return api().requestItemImages(json(map));
    }

    @Override
    public Observable<SearchGoodResponse.PromotionResponse> requestItemPromotionList(Map<String, Object> map) {
        return api().requestItemPromotionList(json(map));
    }

    /**
     * Takes no parameters and skips json(); it is the only method here whose BaseResponse is
     * typed, as BaseResponse<String>, so the compiler knows the payload type only for this one.
     */
    @Override
    public Observable<BaseResponse<String>> requestEmptyCartGoods() {
        return api().requestEmptyCartGoods();
    }

    @Override
    public Observable<BaseResponse> requestCartPromotionsUpdate(Map<String, Object> map) {
        return api().requestCartPromotionsUpdate(json(map));
    }

    /**
     * Like requestItemImages, a typed ItemLspBean.RequestParam goes through json() and the result
     * is the nested ItemLspBean.ResultResponse.
     */
    @Override
    public Observable<ItemLspBean.ResultResponse> requestItemLspList(ItemLspBean.RequestParam map) {
        return api().requestItemLspList(json(map));
    }
}
