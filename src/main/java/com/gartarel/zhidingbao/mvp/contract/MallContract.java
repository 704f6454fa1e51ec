/*
 * Declares the mall screen's MVP contract as two nested interfaces: View, a set of callbacks for
 * handing a screen the results of mall requests, and Model, a set of request methods that take
 * parameters and return RxJava Observables. Most Model methods return a type that matches the
 * parameter of one or more View callbacks, so a caller subscribing to an Observable can pass the
 * emitted value straight to a matching callback. Requests that answer with a plain BaseResponse
 * pair with callbacks that take no arguments or take extra caller-side values instead. The two
 * interfaces share no state, and nothing here imposes an order of calls.
 */
package com.gartarel.zhidingbao.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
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
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SeasonEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse;
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.norvezo.moduleresource.model.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Holds no members of its own; it only groups the View and Model interfaces, which are referred to
 * as MallContract.View and MallContract.Model.
 */
public interface MallContract {
    //对于经常改变的View或者Model的方法，可以不定义接口,使用注释说明,以便在检查Bug时能更好的理解打印出的日志

    // View used for Activity!

    interface View extends IView {

        /**
         * This is the one View method without a default body, so every implementer must supply it.
         * Every other callback may be left alone.
         */
        Activity getActivity();

        /**
         * The empty default body means a callback the view does not override does nothing, so the
         * response is dropped without error. The semicolon after the body is an empty member
         * declaration, which Java allows.
         */
        default void showNomalMsg(String msg) {};

        /**
         * Kept apart from showNomalMsg, so a view can style error text differently. Overriding
         * only one leaves the other a no-op.
         */
        default void showErrrMsg(String msg) {};

        /**
         * Both loading callbacks default to no-ops. A view that overrides this one should also
         * override hideOrderCommitLoading, or an indicator it shows is never cleared.
         */
        default void showOrderCommitLoading() {};

        /**
         * Takes no arguments, so it carries no information on whether the commit succeeded. The
         * caller must report the outcome through another callback.
         */
        default void hideOrderCommitLoading() {};

        // home page

        default void onDailyImageResp(DailyImageEntry entry){};

        /**
         * Receives the payload that requestDTHome emits. The newer HomePageEntryV1 payload arrives
         * through onHomeEntryV1Resp instead.
         */
        default void onHomeEntryResp(HomePageEntry entry){};

        /**
         * Shares its payload type with onSeasonEntryMoreResp. Only the choice of method lets the
         * view treat the two calls differently.
         */
        default void onSeasonEntryResp(SeasonEntry entry){};

        /**
         * Receives the SeasonEntry that requestSeasonList emits, routed separately from
         * onSeasonEntryResp.
         */
        default void onSeasonEntryMoreResp(SeasonEntry entry){};

        // good category

        default void onGoodTypeResp(GoodTypeResponse entry){};

        // good search

        default void onGoodSearchListResp(SearchGoodResponse enrty){};

        /**
         * Receives the same SearchGoodResponse type as onGoodSearchListResp. Which of the two the
         * caller invokes is the only thing that separates them.
         */
        default void onGoodSearchListRespMore(SearchGoodResponse enrty){};

        /**
         * This callback and the three below each take a nested response type from their own entry
         * class, matching the four requestSearch...List methods of Model.
         */
        default void onGoodSearchFilterBrandResp(GFBrandEntry.GFBrandEntryResponse entry){};

        /**
         * Receives the payload that requestSearchManufacturerList emits.
         */
        default void onGoodSearchFilterManufacturerResp(GFManufacturerEntry.GFManufacturerEntryResponse entry){};

        /**
         * Receives the payload that requestSearchSeriesList emits.
         */
        default void onGoodSearchFilterSeriesResp(GFSeriesEntry.GFSeriesEntryResponse entry){};

        /**
         * Receives the payload that requestSearchVolumeList emits.
         */
        default void onGoodSearchFilterVolumeResp(GFVolumeEntry.GFVolumeEntryResponse entry){};

        // good card

        default void onCardListResp(GoodCartResponse entry){};

        // add to cart

        default void onAddCardResp(CartAddResponse entry){};

        /**
         * Takes twelve String parameters after the good item, so arguments given in the wrong
         * order still compile. Callers must keep the declared order exactly. The set variant below
         * lacks the item and the last two strings.
         */
        default void onAddCartShowDuplicateGood(SearchGoodResponse.SearchGoodItem goodItemm, String duplicateNum, String duplicateUom, String item_num, String quantity, String uom, String warehouse_num, String confirm_oos_flag, String confirm_duplicate_flag, String flow_price, String sub_dt_num, String act_id, String act_price_hash){};

        /**
         * Takes the first ten String parameters of the overload above, in the same order, with no
         * good item.
         */
        default void onAddCartShowDuplicateGoodForSet(String duplicateNum, String duplicateUom, String item_num, String quantity, String uom, String warehouse_num, String confirm_oos_flag, String confirm_duplicate_flag, String flow_price, String sub_dt_num){};

        /**
         * position and type are plain ints that the caller passes through unchanged, so the view
         * must know what values the caller uses.
         */
        default void onUpdateCartResp(CartAddResponse entry, SearchGoodResponse.SearchGoodItem item, String quantity, int position, int type){};

        /**
         * This overload and the one with a position are separate methods. A view overriding only
         * one never receives calls made to the other.
         */
        default void onDeleteCartResp(CartAddResponse entry){};

        /**
         * The position is passed through from the caller so the view can address a specific row of
         * its list.
         */
        default void onDeleteCartResp(CartAddResponse entry, int position){};

        /**
         * Receives the CartSaveResponse that requestSaveCartGoods emits.
         */
        default void onSaveCartResp(CartSaveResponse entry){};

        // pre order (order confirm)

        default void onPreOrderResp(PreOrderResponse entry){};

        // pre order (order receive address list)

        default void onReceiveAddressListResp(ReceiveAddreEntry.ReceiveAddreEntryResponse entry){};

        // order

        default void onUsuallyOrderResp(UsuallyOrderGoodResponse entry){};

        /**
         * Same payload type as onUsuallyOrderResp, routed through a separate method.
         */
        default void onUsuallyOrderRespMore(UsuallyOrderGoodResponse entry){};

        // inventory / stock

        default void onGoodItemResp(SearchGoodResponse.SearchGoodItem entry){};

        /**
         * Overload that also passes the item held before the request, so the view can compare or
         * replace it. The one-argument form is a separate method.
         */
        default void onGoodItemResp(SearchGoodResponse.SearchGoodItem entry, SearchGoodResponse.SearchGoodItem oldentry){};

        /**
         * This callback and onGoodInventoryRespAuto take the same InventoryResponse. The caller
         * picks which one the view gets.
         */
        default void onGoodInventoryResp(InventoryResponse entry){};

        /**
         * Routed separately from onGoodInventoryResp with the same payload type.
         */
        default void onGoodInventoryRespAuto(InventoryResponse entry){};

        // order list

        default void onOrderListResp(OrderItem.OrderItemResponse entry){};

        /**
         * Same payload type as onOrderListResp, delivered through its own method.
         */
        default void onOrderListRespMore(OrderItem.OrderItemResponse entry){};

        // order detail

        default void onOrderDetailResp(OrderDetailEntry entry){};

        // order cacenl

        default void onOrderCancelSuccess(){};

        // order Pay

        default void onOrderPayEntryResp(OrderPayEntry entry){};

        /**
         * Same OrderPayEntry type as onOrderPayEntryResp. The Model has a separate
         * requestPreOrderPayEntry that emits this type.
         */
        default void onOrderPrePayEntryResp(OrderPayEntry entry){};

        /**
         * Gets only a message string, not the response object, so any other error detail must be
         * gathered before this call.
         */
        default void onOrderPayEntryErrorResp(String msg){};

        /**
         * Takes the unwrapped body, while requestWXPayParam emits a retrofit Response wrapper. The
         * caller must extract the body before calling, and the body can be null when the HTTP call
         * was unsuccessful.
         */
        default void onWXPayParamResp(WXPayParamEntry.WXPayParamEntryResponse entry){};

        default void onPayResultResp(PayResultEntry.PayResultEntryResponse entry){};

        /**
         * Takes no arguments, so the view learns nothing about why the result could not be
         * obtained.
         */
        default void onPayResultRespError(){};

        /**
         * Receives the AliPayParamEntry that either requestAliPayParam or requestAliPayParamOld
         * emits.
         */
        default void onAliPayParamResp(AliPayParamEntry entry){};

        /**
         * This callback and its More pair both take PayItemEntryResponse, matching
         * requestMyPayList.
         */
        default void onMyPayListResp(PayItemEntry.PayItemEntryResponse entry){};

        /**
         * Routed separately from onMyPayListResp with the same payload type.
         */
        default void onMyPayListRespMore(PayItemEntry.PayItemEntryResponse entry){};

        // cancel my pay item

        default void onMyPayCancelSuccess(){};

        // my coupon

        default void onMyCouponListResp(CouponEntry.CouponEntryResponse entry){};

        /**
         * Same payload type as onMyCouponListResp.
         */
        default void onMyCouponListRespMore(CouponEntry.CouponEntryResponse entry){};

        /**
         * Receives the PromotionEntry that requestPromotionDetail emits.
         */
        default void onPromotionEntryResp(PromotionEntry entry){};

        /**
         * Shares CartAddResponse with onAddCardResp, onDeleteCartResp and onBuyAgainSuccess. Only
         * the method tells the view which action produced it.
         */
        default void onAddPromotionGoodResp(CartAddResponse entry){};

        // promotion

        default void onPromotionListEntryResp(PromotionListEntry.PromotionListEntryResponse entry){};

        // coupon

        default void onCounListResp(CouponEntry.CouponEntryResponse entry){};

        // get coupon success

        default void onGetCouponSuccess(CouponEntry entry){};

        /**
         * CouponEntryResponse also feeds onCounListResp, onMyCouponListResp and their More
         * variants. The caller chooses which one the view sees.
         */
        default void onGetCouponListResp(CouponEntry.CouponEntryResponse entry){};

        /**
         * Same payload type as onGetCouponListResp.
         */
        default void onGetCouponListRespMore(CouponEntry.CouponEntryResponse entry){};

        // card submit

        default void onCartSubmitResp(SubmitCardResponse entry){};

        /**
         * Takes the same SubmitCardResponse type as onCartSubmitResp(SubmitCardResponse), so
         * success and error differ only by method. A separate onCartSubmitResp overload takes a
         * PreOrderNewResponse.
         */
        default void onCartSubmitErrorResp(SubmitCardResponse entry){};

        // order trance process

        default void onOrderTranceResp(OrderTranceEntry.OrderTranceEntryResponse entry){};

        /**
         * Receives the CartPromResponse that requestCartGoodPromoList emits.
         */
        default void onCartGoodPromListResp(CartPromResponse entry){};

        // good check
        default void onCartGoodCheckResp(){};

        /**
         * One of four onCartGoodCheckResp overloads. This one adds a state string to the list,
         * position and type, and a view must override each arity it wants to receive.
         */
        default void onCartGoodCheckResp(List<SearchGoodResponse.SearchGoodItem> goods,String state, int position, int type){};

        /**
         * Same as the overload above without the state string.
         */
        default void onCartGoodCheckResp(List<SearchGoodResponse.SearchGoodItem> goods, int position, int type){};

        /**
         * Variant for PromSetItem lists, with the same position and type pass-through as the
         * good-item overloads.
         */
        default void onCartGoodCheckSetResp(List<PromSetItem> goods,int position, int type){};

        // good change

        default void onCartGoodChangedResp(){};

        // change pcomotion in shopping card

        default void onCartGoodPromChangeResp(){};

        // submit pre order

        default void onCartSubmitResp(PreOrderNewResponse enrty, String item_quantity_match){};

        // order list new

        default void onOrderItemResp(OrderItem.OrderItemResponse entry){};

        /**
         * Takes the V1 response type, which is distinct from OrderItemResponse, and matches
         * requestOrderlistV1.
         */
        default void onOrderItemV1Resp(OrderItem.OrderItemV1Response entry){};

        /**
         * Same payload type as onOrderItemResp.
         */
        default void onOrderItemRespMore(OrderItem.OrderItemResponse entry){};

        /**
         * Same payload type as onOrderItemV1Resp.
         */
        default void onOrderItemV1RespMore(OrderItem.OrderItemV1Response entry){};

        /**
         * Takes the same OrderDetailEntry as onOrderDetailResp. requestOrderDetail and
         * requestOrderDetailV1 both emit this type.
         */
        default void onOrderDeatilRespV1(OrderDetailEntry entry){};

        /**
         * Takes no arguments, like onOrderCancelSuccess. requestOrderCancelV1 emits a raw
         * BaseResponse that is not forwarded.
         */
        default void onOrderCancelSuccessV1(){};

        /**
         * Shares its payload type with onRefundLogistResp. requestOrderLogistics and
         * requestRefoundOrderLogistics both emit it.
         */
        default void onOrderLogisticResp(OrderLogistEntry.OrderLogistEntryResponse entry){};

        // 关注商品

        default void onFocusGoodSuucess(){};

        /**
         * Takes no arguments. requestUnFocusGood emits a raw BaseResponse that this callback does
         * not receive.
         */
        default void onUnFocusGoodSuucess(){};

        // 再次购买

        default void onBuyAgainSuccess(CartAddResponse entry){};

        /**
         * Uses OrderItemResponse, the same type as the order list callbacks, matching
         * requestRefundList.
         */
        default void onRefundListResp(OrderItem.OrderItemResponse entry){};

        default void onRefundListRespMore(OrderItem.OrderItemResponse entry){};

        default void onRefundDetailResp(OrderReturnDetailEntry entry){};

        /**
         * Receives the payload that requestRefoundOrderLogistics emits.
         */
        default void onRefundLogistResp(OrderLogistEntry.OrderLogistEntryResponse response){};

        /**
         * Both requestPayResultPeek and requestCheckPayStatu emit PayReultPeekModel.
         * onPayStatuCheckResp takes only a boolean.
         */
        default void onPayResultPeekResp(PayReultPeekModel entry){};

        default void onAttentionGoodResp(AttentionGoodEntry.AttentionGoodEntryResponse entry){};

        /**
         * Same payload type as onAttentionGoodResp.
         */
        default void onAttentionGoodRespMore(AttentionGoodEntry.AttentionGoodEntryResponse entry){};

        default void onOrderTraceResp(OrderTraceEntry.OrderTraceEntryResponse entry){};

        default void onAttentionGoodRemoveSuccessReps(){};

        default void onOrderCommentSuccess(){};

        /**
         * Passes the good item the caller used along with the CartGoodReplaceModel that
         * requestGoodSwitchList emits.
         */
        default void onCartGoodReplaceResp(CartGoodReplaceModel entry,SearchGoodResponse.SearchGoodItem item){};

        /**
         * Adds the cart's own item as a third argument. It is a separate overload from the
         * two-argument form.
         */
        default void onCartGoodReplaceResp(CartGoodReplaceModel entry,SearchGoodResponse.SearchGoodItem item,SearchGoodResponse.SearchGoodItem cartItem){};

        //  home Page

        default void onHomeEntryV1Resp(HomePageEntryV1 entry){};

        /**
         * Receives the HomeDTGoodEntry that requestDTGoodList emits.
         */
        default void onHomeGoodEntryRespMore(HomeDTGoodEntry entry){};

        //检查支付状态

        default void onPayStatuCheckResp(boolean isSuccess){};

        // 获取分享小程序码

        default void onWXAcodeResp(WXAcodeEnrty entry){};

        //haibao

        default void onShareBitmapGenalResp(Bitmap bitmap){};

        // set good

        default void onGoodSpecChange(SearchGoodResponse.SearchGoodItem entry){};

        /**
         * Takes a list, while requestPreorderChangeGiftGoods emits only a raw BaseResponse. The
         * caller supplies the entries from elsewhere.
         */
        default void onPreOrderChangeGiftGoodsSuccess(List<PreOrderNewResponse.PreOrderOptionItem> entries){};

        /**
         * The boolean is supplied by the caller, because requestUpdatePromConflict emits only a
         * raw BaseResponse.
         */
        default void onCartUpdatePromConflictedSuccess(boolean isConfirm){};

        /**
         * Combines the ChangeCouponEntry from requestUpdateOrderCoupon with coupon values the
         * caller passes in.
         */
        default void onCartUpdateCouponSuccess(ChangeCouponEntry entry, CouponEntry nomalCoupon, List<CouponEntry> limitCoupon){};

        /**
         * Receives the VersionBean that requestUpgradeInfo emits.
         */
        default void onUpgradeResp(VersionBean entry){};

        /**
         * Uses PreOrderNewResponse, the same type as the two-argument onCartSubmitResp overload.
         */
        default void onConmmitCartError(PreOrderNewResponse entry){};

        /**
         * Receives only the out-of-stock goods list that the caller passes.
         */
        default void onUpdateCartToEnougnSuccessResp(List<SearchGoodResponse.SearchGoodItem> oosGoods){};

        /**
         * A no-argument hook. The caller decides when it fires.
         */
        default void preparedCommitCartC(){};

        /**
         * Receives the ItemLspBean.ResultResponse that requestItemLspList emits.
         */
        default void onItemLspListResponse(ItemLspBean.ResultResponse entry){};

        /**
         * Takes a plain list, while requestCustomOfflineGoods emits GoodItemOfflineResponse, so
         * the caller must extract the list first.
         */
        default void onCustomOfflineGoodResp(List<GoodItemOffline> entry){};

        /**
         * A separate overload from the no-argument form below. A view must override both to
         * receive every call.
         */
        default void onUpdateCartSetResp(int position){};

        /**
         * The no-argument form of onUpdateCartSetResp.
         */
        default void onUpdateCartSetResp(){};

        /**
         * Receives the ImageBean.ResponseResult that requestItemImages emits.
         */
        default void onItemImages(ImageBean.ResponseResult entry){};

        /**
         * Overload that passes a start and end position with the result, so the view can address a
         * range of its list.
         */
        default void onItemImages(ImageBean.ResponseResult entry,int startPosition,int endPosition){};

        /**
         * Passes the item and a promotion number along with the PromotionResponse that
         * requestItemPromotionList emits.
         */
        default void onItemPromotionListRes(SearchGoodResponse.PromotionResponse entry, SearchGoodResponse.SearchGoodItem item, String prom_num){};

        /**
         * Typed as BaseResponse<String>, matching requestEmptyCartGoods, unlike the raw
         * BaseResponse used elsewhere.
         */
        default void onEmptyCartGoodsRes(BaseResponse<String> entry){};

        /**
         * Receives the OrderPayRecordResponse that requestOrderPayRecordList emits.
         */
        default void onOrderPayRecordListResp(OrderPayRecordResponse entry){};

        /**
         * Declared with BaseResponse<String> although requestCartPromotionsUpdate returns a raw
         * BaseResponse.
         */
        default void onCartPromotionsUpdateRes(BaseResponse<String> entry){};
    }

    // Model used for Repository!

    interface Model extends IModel {

        /**
         * Most methods take request parameters as a String-to-Object map. Keys and value types are
         * not checked at compile time, so a misspelled key still compiles.
         */
        Observable<HomePageEntry> requestDTHome(Map<String, Object> map);

        /**
         * Emits HomePageEntryV1, which onHomeEntryV1Resp takes.
         */
        Observable<HomePageEntryV1> requestDTHomeV1(Map<String, Object> map);

        Observable<HomeDTGoodEntry> requestDTGoodList(Map<String, Object> map);

        Observable<UsuallyOrderGoodResponse> requestUsuallyOrderList(Map<String, Object> map);

        Observable<DailyImageEntry> requestDailyImageList(Map<String, Object> map);

        Observable<SeasonEntry> requestSeasonList(Map<String, Object> map);

        Observable<GoodTypeResponse> requestCategoryList(Map<String, Object> map);

        /**
         * Returns the same GoodTypeResponse as requestCategoryList, so both can feed
         * onGoodTypeResp.
         */
        Observable<GoodTypeResponse> requestCategoryByBrandList(Map<String, Object> map);

        Observable<SearchGoodResponse> requestGoodSearchList(Map<String, Object> map);

        /**
         * Emits a single SearchGoodItem rather than a list response, which matches the
         * onGoodItemResp overloads.
         */
        Observable<SearchGoodResponse.SearchGoodItem> requestGoodItem(Map<String, Object> map);

        Observable<InventoryResponse> requestGoodInventory(Map<String, Object> map);

        Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandList(Map<String, Object> map);

        Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandByCategoryList(Map<String, Object> map);

        Observable<GFManufacturerEntry.GFManufacturerEntryResponse> requestSearchManufacturerList(Map<String, Object> map);

        Observable<GFSeriesEntry.GFSeriesEntryResponse> requestSearchSeriesList(Map<String, Object> map);

        Observable<GFVolumeEntry.GFVolumeEntryResponse> requestSearchVolumeList(Map<String, Object> map);

        Observable<GoodCartResponse> requestCartList(Map<String, Object> map);

        Observable<CartAddResponse> requestAddCart(Map<String, Object> map);

        Observable<CartAddResponse> requestUpdateCart(Map<String, Object> map);

        Observable<CartAddResponse> requestDeleteCartGoods(Map<String, Object> map);

        Observable<CartSaveResponse> requestSaveCartGoods(Map<String, Object> map);

        Observable<PreOrderResponse> requestPreOrderInfo(Map<String, Object> map);

        Observable<ReceiveAddreEntry.ReceiveAddreEntryResponse> requestReceiveAddList(Map<String, Object> map);

        Observable<OrderItem.OrderItemResponse> requestOrderlist(Map<String, Object> map);

        /**
         * Raw BaseResponse with no type argument, so any payload in it is untyped for the caller.
         */
        Observable<BaseResponse> requestOrderCancel(Map<String, Object> map);

        Observable<OrderDetailEntry> requestOrderDetail(Map<String, Object> map);

        Observable<OrderPayEntry> requestOrderPayEntry(Map<String, Object> map);

        /**
         * The Old variant shares its return type with requestOrderPayEntry, so both can feed the
         * same View callbacks.
         */
        Observable<OrderPayEntry> requestOrderPayEntryOld(Map<String, Object> map);

        Observable<OrderPayEntry> requestPreOrderPayEntry(Map<String, Object> map);


        /**
         * Wraps the body in retrofit's Response, which gives access to the HTTP status code and
         * headers. The body is null when the call was unsuccessful.
         */
        Observable<Response<WXPayParamEntry.WXPayParamEntryResponse>> requestWXPayParam(Map<String, Object> map);

        Observable<Response<WXPayParamEntry.WXPayParamEntryResponse>> requestWXPayParamOld(Map<String, Object> map);

        /**
         * Unlike the WeChat pay methods, this one emits the entry directly with no Response
         * wrapper.
         */
        Observable<AliPayParamEntry> requestAliPayParam(Map<String, Object> map);

        Observable<AliPayParamEntry> requestAliPayParamOld(Map<String, Object> map);

        Observable<PayResultEntry.PayResultEntryResponse> requestPayResult(Map<String, Object> map);

        Observable<PayItemEntry.PayItemEntryResponse> requestMyPayList(Map<String, Object> map);

        Observable<BaseResponse> requestMyPayCancel(Map<String, Object> map);

        Observable<CouponEntry.CouponEntryResponse> requestMyCouponList(Map<String, Object> map);

        Observable<BaseResponse> requestDeleteFocusGoods(Map<String, Object> map);

        Observable<PromotionEntry> requestPromotionDetail(Map<String, Object> map);

        Observable<BaseResponse> requestCartChangeGood(Map<String, Object> map);

        Observable<PromotionListEntry.PromotionListEntryResponse> requestPromotionList(Map<String, Object> map);

        Observable<CouponEntry.CouponEntryResponse> requestCouponList(Map<String, Object> map);

        Observable<CouponGetResponse> requestGetCoupon(Map<String, Object> map);

        Observable<SubmitCardResponse> requestCardSubmit(Map<String, Object> map);

        Observable<OrderTranceEntry.OrderTranceEntryResponse> requestOrdertranceList(Map<String, Object> map);

        Observable<CartPromResponse> requestCartGoodPromoList(Map<String, Object> map);

        Observable<BaseResponse> requestCartGoodChecked(Map<String, Object> map);

        Observable<BaseResponse> requestCartChangePromotion(Map<String, Object> map);

        Observable<PreOrderNewResponse> requestCartPreOrderNew(Map<String, Object> map);

        Observable<OrderItem.OrderItemV1Response> requestOrderlistV1(Map<String, Object> map);

        Observable<OrderDetailEntry> requestOrderDetailV1(Map<String, Object> map);

        Observable<BaseResponse> requestOrderCancelV1(Map<String, Object> map);

        Observable<OrderLogistEntry.OrderLogistEntryResponse> requestOrderLogistics(Map<String, Object> map);

        Observable<BaseResponse> requestFocusGood(Map<String, Object> map);

        Observable<BaseResponse> requestUnFocusGood(Map<String, Object> map);

        Observable<OrderItem.OrderItemResponse> requestRefundList(Map<String, Object> map);

        Observable<OrderReturnDetailEntry> requestRefundDetail(Map<String, Object> map);

        Observable<OrderLogistEntry.OrderLogistEntryResponse> requestRefoundOrderLogistics(Map<String, Object> map);

        Observable<PayReultPeekModel> requestPayResultPeek(Map<String, Object> map);

        Observable<AttentionGoodEntry.AttentionGoodEntryResponse> requestUserAttentionList(Map<String, Object> map);

        Observable<OrderTraceEntry.OrderTraceEntryResponse> requestOrderTraceList(Map<String, Object> map);

        Observable<BaseResponse> requestOrderComment(Map<String, Object> map);

        /**
         * Same return type as requestPayResultPeek.
         */
        Observable<PayReultPeekModel> requestCheckPayStatu(Map<String, Object> map);

        Observable<WXAcodeEnrty> requestWXACode(Map<String, Object> map);

        Observable<CartGoodReplaceModel> requestGoodSwitchList(Map<String, Object> map);

        Observable<ChangeCouponEntry> requestUpdateOrderCoupon(Map<String, Object> map);

        Observable<BaseResponse> requestUpdatePromConflict(Map<String, Object> map);

        /**
         * Takes a single String instead of a parameter map.
         */
        Observable<VersionBean> requestUpgradeInfo(String map);

        Observable<BaseResponse> requestPayLog(Map<String, Object> map);

        Observable<OrderPayRecordResponse> requestOrderPayRecordList(Map<String, Object> map);

        Observable<GoodItemOffline.GoodItemOfflineResponse> requestCustomOfflineGoods(Map<String, Object> map);

        Observable<BaseResponse> requestPreorderChangeGiftGoods(Map<String, Object> map);

        /**
         * Takes a typed ImageBean.RequestParam instead of a map, so its fields are checked at
         * compile time.
         */
        Observable<ImageBean.ResponseResult> requestItemImages(ImageBean.RequestParam map);

        Observable<SearchGoodResponse.PromotionResponse> requestItemPromotionList(Map<String, Object> map);

        /**
         * Takes no parameters at all and returns a typed BaseResponse<String>.
         */
        Observable<BaseResponse<String>> requestEmptyCartGoods();

        Observable<BaseResponse> requestCartPromotionsUpdate(Map<String, Object> map);

        /**
         * Like requestItemImages, takes a typed request object instead of a map.
         */
        Observable<ItemLspBean.ResultResponse> requestItemLspList(ItemLspBean.RequestParam map);
    }

}
