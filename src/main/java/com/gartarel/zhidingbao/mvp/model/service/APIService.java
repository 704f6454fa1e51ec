/*
 * Declares for Retrofit the requests the app sends to its backend. Each method fixes an HTTP verb,
 * a relative path with a selector query value, and the type the reply is converted into. Most
 * methods POST a caller-built RequestBody to data/api.svt, and on the wire they are told apart by
 * the f value and the body. A few read GridData.svt with an sqlid and query parameters, and one
 * takes its whole URL. Each returns a cold RxJava 2 Observable, so nothing is sent until
 * subscription and every new subscription repeats the request. No state is kept here, so any order
 * between calls is up to callers.
 */
package com.gartarel.zhidingbao.mvp.model.service;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry;
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessGoodRankEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessProfitRankEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessQuarterEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank3Entry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank6Entry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank7Entry;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartGoodReplaceModel;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartSaveResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ChangeCouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CityModel;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CouponGetResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSkuEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DailyImageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DelveryPCItemResponse;
import com.gartarel.zhidingbao.mvp.model.entity.DriverOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFSeriesEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFVolumeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GeoCoderResponse;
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
import com.gartarel.zhidingbao.mvp.model.entity.PerformanceEntryResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleCustomEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SeasonEntry;
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialEntry;
import com.gartarel.zhidingbao.mvp.model.entity.StoreMaterialItem;
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse;
import com.gartarel.zhidingbao.mvp.model.entity.UserRefundEntry;
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean;
import com.gartarel.zhidingbao.mvp.model.entity.VisitorEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AliPayBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.AvailableItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CategoryResponseBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustApResponse;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapCollectBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustapDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean;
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
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.model.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit.create generates the implementation. Paths have no leading slash, so they resolve
 * beneath the base URL's path, which Retrofit requires to end with a slash. A RequestBody argument
 * is written out unchanged with its own media type, and a null one fails the call instead of
 * sending nothing. For plain Observable<T> results, a non-2xx status reaches onError as an
 * HttpException. Methods wrapped in Response<T> emit the response instead and leave status checks
 * to the caller.
 */
public interface APIService {
    ///User
    @POST("data/api.svt?f=zdtx.user.add")
    Observable<BaseResponse> requestRegisterUser(@Body RequestBody info);

    /**
     * Login converts the reply straight into UserInfo, the same type requestUserInfo returns,
     * rather than into BaseResponse. A rejected login becomes an onError only if the server
     * answers with a non-2xx status; otherwise the caller must inspect the parsed object.
     */
    @POST("data/api.svt?f=zdtx.user.auth")
    Observable<UserInfo> requestLogin(@Body RequestBody info);

    /**
     * Feedback goes through the same dispatcher as the user calls. The reply is only a
     * BaseResponse, so no copy of the stored feedback comes back.
     */
    @POST("data/api.svt?f=zdtx.feedback.add")
    Observable<BaseResponse> requestFeedback(@Body RequestBody info);

    /**
     * Password change and requestValidUserPassword use separate f values and nothing here chains
     * them. A caller that checks the old password first must wait for the validate call to emit
     * before subscribing to this one.
     */
    @POST("data/api.svt?f=zdtx.user.pwd.update")
    Observable<BaseResponse> requestUpdateUserPassword(@Body RequestBody info);

    /**
     * Only a status comes back, so a caller that shows the new phone number must fetch the user
     * again, for example through requestUserInfo.
     */
    @POST("data/api.svt?f=zdtx.user.phone.update")
    Observable<BaseResponse> requestUpdateUserPhone(@Body RequestBody info);

    @POST("data/api.svt?f=zdtx.user.pwd.validate")
    Observable<BaseResponse> requestValidUserPassword(@Body RequestBody body);

    /**
     * The new header image travels inside the RequestBody like any other field. No multipart
     * annotation is declared, so the body's own content type decides how the server receives it.
     */
    @POST("data/api.svt?f=zdtx.user.img.update")
    Observable<BaseResponse> requestUpdateUserHeader(@Body RequestBody body);

    /**
     * Shares f=zdtx.user.profile.update with requestUpadteUserProfile, and both return
     * BaseResponse. The two methods send the same HTTP request and differ only in what the caller
     * writes into the body.
     */
    @POST("data/api.svt?f=zdtx.user.profile.update")
    Observable<BaseResponse> requestUpdateUserLocation(@Body RequestBody body);
    /**
     * Uses zdtx.user.delete, a different server function from zdtx.user.logout behind
     * requestDriverLogout. Swapping the two methods changes which function runs, not a flag in the
     * body.
     */
    @POST("data/api.svt?f=zdtx.user.delete")
    Observable<BaseResponse> requestLogoutUserAccount(@Body RequestBody body);
    ///更新版本号
    @GET
    Observable<VersionBean> requestUpgradeInfo(@Url String url);
    /**
     * This is the second version check. requestUpgradeInfo above issues a bare GET to a
     * caller-given URL: an absolute URL replaces the base and a relative one resolves against it.
     * This method instead posts a body to the dispatcher. Both parse into VersionBean.
     */
    @POST("data/api.svt?f=zdtx.app.version.check")
    Observable<VersionBean> requestUpgradeInfoV1(@Body RequestBody body);
    /**
     * Whatever location is to be looked up travels in the body, and the converted GeoCoderResponse
     * is the only result the caller receives.
     */
    @POST("data/api.svt?f=zdtx.geocoder.location")
    Observable<GeoCoderResponse> requestGecoderLocation(@Body RequestBody body);

    /**
     * Ending the session returns only a status. Clearing any locally held user data is not part of
     * this request and is left to the caller.
     */
    @POST("data/api.svt?f=zdtx.user.logout")
    Observable<BaseResponse> requestDriverLogout(@Body RequestBody body);

    /**
     * Same f as requestUserInfo1 below, parsed into UserInfo here and into UserBean there. Each
     * subscription is its own round trip, so a caller wanting both shapes pays for two requests.
     */
    @POST("data/api.svt?f=zdtx.user.get")
    Observable<UserInfo> requestUserInfo(@Body RequestBody body);

    /**
     * Pick this method when the UserBean shape of the zdtx.user.get reply is needed. The request
     * itself is identical to requestUserInfo.
     */
    @POST("data/api.svt?f=zdtx.user.get")
    Observable<UserBean> requestUserInfo1(@Body RequestBody body);

    ///注册检测
    @POST("data/api.svt?f=zdtx.message.sms.verifyCode.send")
    Observable<BaseResponse> requestRegisterSendVerify(@Body RequestBody body);
    /**
     * Checks the customer binding during registration and answers with a status only. A failure
     * shows up in the BaseResponse contents, or as onError on a non-2xx status.
     */
    @POST("data/api.svt?f=zdtx.customer.binding.check")
    Observable<BaseResponse> requestCheckRegisterCustomNum(@Body RequestBody body);
    /**
     * Reads zdtx.userinfo.get, not zdtx.user.get, and keeps only a BaseResponse. It therefore
     * works as a status-only lookup during registration, not as a source of user data.
     */
    @POST("data/api.svt?f=zdtx.userinfo.get")
    Observable<BaseResponse> requestCheckRegisterPromoter(@Body RequestBody body);
    /**
     * Pairs with requestRegisterSendVerify: that call triggers the SMS, and this one checks a code
     * the caller places in the body. Unlike the other registration checks, the reply parses into
     * VerifyCodeEntry rather than BaseResponse.
     */
    @POST("data/api.svt?f=zdtx.message.sms.verifyCode.validate")
    Observable<VerifyCodeEntry> requestRegisterCheckVerifyCode(@Body RequestBody body);

    // 首页
    @POST("data/api.svt?f=zdtx.dt.home")
    Observable<HomePageEntry> requestDTHome(@Body RequestBody body);
    // 首页v1.0
    @POST("data/api.svt?f=zdtx.dt.home2")
    Observable<HomePageEntryV1> requestDTHomeV1(@Body RequestBody body);
    //个人信息
    @POST("data/api.svt?f=zdtx.user.addr.add")
    Observable<BaseResponse> requestAddUserAddress(@Body RequestBody body);
    /**
     * Add, delete and update all return BaseResponse, so none of them hands back the changed
     * address list. Refresh through requestReceiveAddList after any of them.
     */
    @POST("data/api.svt?f=zdtx.user.addr.del")
    Observable<BaseResponse> requestDeleteReceiveAddr(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.user.addr.update")
    Observable<BaseResponse> requestUpdateUserAddr(@Body RequestBody body);
    /**
     * The addresses arrive inside the nested ReceiveAddreEntry.ReceiveAddreEntryResponse wrapper.
     * Callers read the list from that wrapper, not directly from the Observable's item.
     */
    @POST("data/api.svt?f=zdtx.user.addr.list")
    Observable<ReceiveAddreEntry.ReceiveAddreEntryResponse> requestReceiveAddList(@Body RequestBody body);
    /**
     * Sends exactly the same request as requestUpdateUserLocation. The method name only signals
     * which profile fields the caller fills into the body.
     */
    @POST("data/api.svt?f=zdtx.user.profile.update")
    Observable<BaseResponse> requestUpadteUserProfile(@Body RequestBody body);

    /**
     * The reply is the nested WarehouseEntry.WarehouseResponse wrapper; the warehouses themselves
     * are read from inside it.
     */
    @POST("data/api.svt?f=zdtx.warehouse.list")
    Observable<WarehouseEntry.WarehouseResponse> requestWareHourseList(@Body RequestBody info);

    //首页-dt
    @POST("data/api.svt?f=zdtx.dt.list")
    Observable<DTEntry.DTEntryResponse> requestCustomDTList(@Body RequestBody body);
    /**
     * Arrival here and departure in requestDSRLeaveStore are two unrelated calls with no shared
     * state in this interface. The departure body must carry whatever identifies the visit it
     * closes.
     */
    @POST("data/api.svt?f=zdtx.customer.visit")
    Observable<BaseResponse> requestDGVisiteCustom(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.customer.departure")
    Observable<BaseResponse> requestDSRLeaveStore(@Body RequestBody body);
    /**
     * Only a status comes back. A caller that displays the saved customer position must load it
     * again through another call.
     */
    @POST("data/api.svt?f=zdtx.customer.location")
    Observable<BaseResponse> requestUploadCutomLocation(@Body RequestBody body);
    /**
     * The event functions add, read, update, del and complete all return a raw BaseResponse. None
     * of them returns the created or changed event, so callers reload their event list afterwards.
     */
    @POST("data/api.svt?f=zdtx.customer.event.add")
    Observable<BaseResponse> requestCustomRemardAdd(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.customer.event.read")
    Observable<BaseResponse> requestEventRead(@Body RequestBody body);
    /**
     * Update and delete both address an existing event, so the body must name that event. Neither
     * reply confirms which event was touched beyond the status.
     */
    @POST("data/api.svt?f=zdtx.customer.event.update")
    Observable<BaseResponse> requestCustomRemardTaskUpdate(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.customer.event.del")
    Observable<BaseResponse> requestCustomRemardTaskDel(@Body RequestBody body);
    /**
     * Completion is its own server function, not an update with a state field. Marking an event
     * done therefore has to go through this method rather than requestCustomRemardTaskUpdate.
     */
    @POST("data/api.svt?f=zdtx.customer.event.complete")
    Observable<BaseResponse> requestCustomRemardTaskDone(@Body RequestBody body);

    //首页-dt-任务推荐
    @POST("data/api.svt?f=zdtx.home.item.list")
    Observable<HomeDTGoodEntry> requestDTGoodList(@Body RequestBody info);

    //商品分类
    @POST("data/api.svt?f=zdtx.category.list")
    Observable<GoodTypeResponse> requestCategoryList(@Body RequestBody body);
    /**
     * Returns the same GoodTypeResponse as requestCategoryList. Choosing the filtered variant
     * changes only the f value, and the filter values come from the body.
     */
    @POST("data/api.svt?f=zdtx.category.filter.list")
    Observable<GoodTypeResponse> requestCategoryByBrandList(@Body RequestBody body);
    /**
     * GET to GridData.svt with a fixed sqlid. Each map entry is appended after it as &key=value,
     * with values stringified and URL-encoded; a null key or value makes Retrofit fail the call.
     * requestSalesRegionAll applies the same map rule on a POST, so its parameters also go into
     * the URL and its body stays empty.
     */
    @GET("data/GridData.svt?sqlid=Category.findAll")
    Observable<CategoryResponseBean> requestCategoryAll(@QueryMap Map<String, Object> paramster);

    //    首页商品详情
    @POST("data/api.svt?f=zdtx.item.get")
    Observable<SearchGoodResponse.SearchGoodItem> requestGoodItem(@Body RequestBody body);
    /**
     * Season data parses into SeasonEntry. Item details, images and promotions are separate
     * functions, so a full item view needs several independent requests.
     */
    @POST("data/api.svt?f=zdtx.item.season")
    Observable<SeasonEntry> requestSeasonList(@Body RequestBody body);
    // 商品图片
    @POST("data/api.svt?f=zdtx.item.img.gets")
    Observable<ImageBean.ResponseResult> requestItemImages(@Body RequestBody body);
    // 商品促销活动
    @POST("data/api.svt?f=zdtx.cart.item.promotion.list")
    Observable<SearchGoodResponse.PromotionResponse> requestItemPromotionList(@Body RequestBody body);

    //    订单模块 - 订单列表
    @POST("data/api.svt?f=zdtx.order.list")
    Observable<OrderItem.OrderItemResponse> requestOrderlist(@Body RequestBody body);
    /**
     * The preorder list parses into OrderItem.OrderItemV1Response, a different nested type from
     * requestOrderlist. The two lists are not interchangeable when reading results.
     */
    @POST("data/api.svt?f=zdtx.preorder.list")
    Observable<OrderItem.OrderItemV1Response> requestOrderlistV1(@Body RequestBody body);

    //    订单模块 - 订单详情
    @POST("data/api.svt?f=zdtx.preorder.get")
    Observable<OrderDetailEntry> requestOrderDetailV1(@Body RequestBody body);
    /**
     * Order detail and preorder detail share OrderDetailEntry. The f value alone decides which
     * kind of order the server looks up.
     */
    @POST("data/api.svt?f=zdtx.order.get")
    Observable<OrderDetailEntry> requestOrderDetail(@Body RequestBody body);

    /**
     * Refunds reuse OrderItem.OrderItemResponse from requestOrderlist, so a change to that class
     * changes how both replies are parsed.
     */
    @POST("data/api.svt?f=zdtx.refund.list")
    Observable<OrderItem.OrderItemResponse> requestRefundList(@Body RequestBody body);

    /**
     * Refund detail has its own type, OrderReturnDetailEntry, unlike the list call above that
     * shares the order list type.
     */
    @POST("data/api.svt?f=zdtx.refund.get")
    Observable<OrderReturnDetailEntry> requestRefundDetail(@Body RequestBody body);

    /**
     * Uses zdtx.customer.get and parses CustomerDetailEntry. This is distinct from
     * zdtx.salesrep.customer.get, which parses SaleCustomEntry further down.
     */
    @POST("data/api.svt?f=zdtx.customer.get")
    Observable<CustomerDetailEntry> requestCustomerDetail(@Body RequestBody body);

    /**
     * Account flow records are read from the nested UserRefundEntry.UserRefundResponse wrapper.
     */
    @POST("data/api.svt?f=zdtx.customer.account.flow.list")
    Observable<UserRefundEntry.UserRefundResponse> requestUserRefundList(@Body RequestBody body);

    // 经销商切换
    @POST("data/api.svt?f=zdtx.dt.switch")
    Observable<DTSwicthEntry> requestDtSwitch(@Body RequestBody body);


    //    门店资料库
    @POST("data/api.svt?f=zdtx.new_customer.store.collect.type")
    Observable<StoreMaterialItem.StoreMaterialItemResp> requestCustoerStoreMaterialTypes(@Body RequestBody body);

    /**
     * Types and entries come from two functions sharing the zdtx.new_customer.store.collect
     * prefix. Any filtering of entries by type must be placed in this body by the caller.
     */
    @POST("data/api.svt?f=zdtx.new_customer.store.collect")
    Observable<StoreMaterialEntry.StoreMaterialResponse> requestCustoerStoreMaterials(@Body RequestBody body);

    //    品牌分类
    @POST("data/api.svt?f=zdtx.brand.list")
    Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandList(@Body RequestBody body);

    //    根据品类获取品牌分类
    @POST("data/api.svt?f=zdtx.brand.filter.list")
    Observable<GFBrandEntry.GFBrandEntryResponse> requestSearchBrandByCategoryList(@Body RequestBody body);

    //    厂家分类
    @POST("data/api.svt?f=zdtx.manufacturer.list")
    Observable<GFManufacturerEntry.GFManufacturerEntryResponse> requestSearchManufacturerList(@Body RequestBody body);

    //    商品搜索
    @POST("data/api.svt?f=zdtx.item.search")
    Observable<SearchGoodResponse> requestGoodSearchList(@Body RequestBody body);
    /**
     * Same f=zdtx.item.search as requestGoodSearchList, parsed into CustomSearchResponse instead
     * of SearchGoodResponse. The request is identical and only the target type differs.
     */
    @POST("data/api.svt?f=zdtx.item.search")
    Observable<CustomSearchResponse> requestCustomSearchList(@Body RequestBody body);

    //    商品系列
    @POST("data/api.svt?f=zdtx.series.list")
    Observable<GFSeriesEntry.GFSeriesEntryResponse> requestSearchSeriesList(@Body RequestBody body);

    //    商品规格
    @POST("data/api.svt?f=zdtx.volume.list")
    Observable<GFVolumeEntry.GFVolumeEntryResponse> requestSearchVolumeList(@Body RequestBody body);
    ///首页公司活动
    @POST("data/api.svt?f=zdtx.promotion.list")
    Observable<PromotionListEntry.PromotionListEntryResponse> requestPromotionList(@Body RequestBody body);
    ///活动详情
    @POST("data/api.svt?f=zdtx.promotion.get")
    Observable<PromotionEntry> requestPromotionDetail(@Body RequestBody body);

    //    购物车
    @POST("data/api.svt?f=zdtx.cart.draft")
    Observable<CartSaveResponse> requestSaveCartGoods(@Body RequestBody body);

    /**
     * Reads the cart. The write calls around it return BaseResponse, CartAddResponse or
     * CartSaveResponse rather than a GoodCartResponse, so callers reload this list to see the
     * whole cart after a change.
     */
    @POST("data/api.svt?f=zdtx.cart.list")
    Observable<GoodCartResponse> requestCartList(@Body RequestBody body);
    ///购物车编辑page(满减)
    @POST("data/api.svt?f=zdtx.cart.promotion.list")
    Observable<CartPromResponse> requestCartGoodPromoList(@Body RequestBody body);
    ///选中购物车商品
    @POST("data/api.svt?f=zdtx.cart.item.select")
    Observable<BaseResponse> requestCartGoodChecked(@Body RequestBody body);
    ///换购购物车商品的某一净项goodItem
    @POST("data/api.svt?f=zdtx.cart.item.update")
    Observable<BaseResponse> requestCartChangeGood(@Body RequestBody body);
    ///换购购物车的某一个商品项的main的brand
    @POST("data/api.svt?f=zdtx.cart.promotion.update")
    Observable<BaseResponse> requestCartChangePromotion(@Body RequestBody body);
    ///更新购物车的活动购物车
    @POST("data/api.svt?f=zdtx.cart.promotions.update")
    Observable<BaseResponse> requestCartPromotionsUpdate(@Body RequestBody body);
    //    删除购物车商品
    @POST("data/api.svt?f=zdtx.cart.dels")
    Observable<CartAddResponse> requestDeleteCartGoods(@Body RequestBody body);
    /**
     * Takes no parameter, so Retrofit posts with an empty body. The reply is typed
     * BaseResponse<String>, unlike the raw BaseResponse most cart writes use.
     */
    @POST("data/api.svt?f=zdtx.cart.empty")
    Observable<BaseResponse<String>> requestEmptyCartGoods();

    /**
     * Resolving a promotion conflict returns only a status. The resulting cart has to be read
     * again through requestCartList.
     */
    @POST("data/api.svt?f=zdtx.cart.conflict.select")
    Observable<BaseResponse> requestUpdatePromConflict(@Body RequestBody body);

    /**
     * The coupon check is a cart function, zdtx.cart.coupon.check. It parses ChangeCouponEntry, so
     * the caller gets a result object rather than a plain status.
     */
    @POST("data/api.svt?f=zdtx.cart.coupon.check")
    Observable<ChangeCouponEntry> requestUpdateOrderCoupon(@Body RequestBody body);

    //    更新购物车
    @POST("data/api.svt?f=zdtx.cart.updates")
    Observable<CartAddResponse> requestUpdateCart(@Body RequestBody body);

    //    关注列表
    @POST("data/api.svt?f=zdtx.favorite.list")
    Observable<AttentionGoodEntry.AttentionGoodEntryResponse> requestUserAttentionList(@Body RequestBody body);
    /**
     * zdtx.item.gets returns several items at once, parsed into CartGoodReplaceModel. Which items
     * are returned is decided entirely by the body.
     */
    @POST("data/api.svt?f=zdtx.item.gets")
    Observable<CartGoodReplaceModel> requestGoodSwitchList(@Body RequestBody body);
    //    加入购物车
    @POST("data/api.svt?f=zdtx.cart.adds")
    Observable<CartAddResponse> requestAddCart(@Body RequestBody body);
    //    取消关注商品列表
    @POST("data/api.svt?f=zdtx.favorite.dels")
    Observable<BaseResponse> requestDeleteFocusGoods(@Body RequestBody body);
    //  关注商品
    @POST("data/api.svt?f=zdtx.favorite.add")
    Observable<BaseResponse> requestFocusGood(@Body RequestBody body);
    /**
     * Removes one favourite, whereas requestDeleteFocusGoods calls favorite.dels for several. Both
     * return only a status.
     */
    @POST("data/api.svt?f=zdtx.favorite.del")
    Observable<BaseResponse> requestUnFocusGood(@Body RequestBody body);

    /**
     * Submission calls zdtx.cart.submit2 and parses SubmitCardResponse. The earlier cart reads and
     * edits must already have been sent, because nothing here orders them.
     */
    @POST("data/api.svt?f=zdtx.cart.submit2")
    Observable<SubmitCardResponse> requestCardSubmit(@Body RequestBody body);

    /**
     * calc and calc2 parse into different classes, PreOrderResponse and PreOrderNewResponse.
     * Switching a caller between them also means switching how the result is read.
     */
    @POST("data/api.svt?f=zdtx.cart.calc")
    Observable<PreOrderResponse> requestPreOrderInfo(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.cart.calc2")
    Observable<PreOrderNewResponse> requestCartPreOrderNew(@Body RequestBody body);

    //    经常购买的商品
    @POST("data/api.svt?f=zdtx.item.ordered")
    Observable<UsuallyOrderGoodResponse> requestUsuallyOrderList(@Body RequestBody body);

    //  拜访计划
    @POST("data/api.svt?f=zdtx.salesrep.visit.plan.list")
    Observable<VisitPlanBean.ResponseResult> requestVisitPlanList(@Body RequestBody body);
    /**
     * Add and delete reply with BaseResponse<String>, while the plan list parses
     * VisitPlanBean.ResponseResult. The list must be fetched again after either write to reflect
     * it.
     */
    @POST("data/api.svt?f=zdtx.salesrep.visit.plan.add")
    Observable<BaseResponse<String>> requestVisitPlanAdd(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.salesrep.visit.plan.del")
    Observable<BaseResponse<String>> requestVisitPlanDel(@Body RequestBody body);

    /**
     * Daily images parse into DailyImageEntry; any date or paging filter comes from the body.
     */
    @POST("data/api.svt?f=zdtx.daily.img.list")
    Observable<DailyImageEntry> requestDailyImageList(@Body RequestBody body);

    //查物流
    @POST("data/api.svt?f=zdtx.logistics.list")
    Observable<OrderLogistEntry.OrderLogistEntryResponse> requestLastLogistInfo(@Body RequestBody body);

    //    退货物流
    @POST("data/api.svt?f=zdtx.refund.logistics.get")
    Observable<OrderLogistEntry.OrderLogistEntryResponse> requestRefoundOrderLogistics(@Body RequestBody body);

    /**
     * Logistics for preorders, refunds and orders come from three different f values. All of them
     * parse into OrderLogistEntry.OrderLogistEntryResponse, so that class has to fit every reply.
     */
    @POST("data/api.svt?f=zdtx.preorder.logistics.get")
    Observable<OrderLogistEntry.OrderLogistEntryResponse> requestOrderLogistics(@Body RequestBody body);

    /**
     * The preorder trace parses into OrderTraceEntry, while requestOrdertranceList for orders uses
     * the separately named OrderTranceEntry. These are distinct classes and are not
     * interchangeable.
     */
    @POST("data/api.svt?f=zdtx.preorder.trace")
    Observable<OrderTraceEntry.OrderTraceEntryResponse> requestOrderTraceList(@Body RequestBody body);

    //订单跟踪
    @POST("data/api.svt?f=zdtx.order.trace")
    Observable<OrderTranceEntry.OrderTranceEntryResponse> requestOrdertranceList(@Body RequestBody body);

    //    发送付款记录
    @POST("gateway/CMBUnionPayTrace.svt?f=123")
    Observable<BaseResponse> requestPayLog(@Body RequestBody body);
    /**
     * Parses the same PayReultPeekModel as requestPayResultPeek, under a different f value.
     * requestPayLog above posts to a gateway path outside data/api.svt on the same base URL.
     */
    @POST("data/api.svt?f=zdtx.gateway.payReq.check")
    Observable<PayReultPeekModel> requestCheckPayStatu(@Body RequestBody body);

    // 查询库存
    @POST("data/api.svt?f=zdtx.inventory.get")
    Observable<InventoryResponse> requestGoodInventory(@Body RequestBody body);
    //    取消订单
    @POST("data/api.svt?f=zdtx.order.cancel")
    Observable<BaseResponse> requestOrderCancel(@Body RequestBody body);
    // 提交订单
    @POST("data/api.svt?f=zdtx.gateway.payReq")
    Observable<OrderPayEntry> requestOrderPayEntryOld(@Body RequestBody body);
    // 是否是赠品
    @POST("data/api.svt?f=zdtx.cart.gift.check")
    Observable<BaseResponse> requestPreorderChangeGiftGoods(@Body RequestBody body);
    // 获取地址列表
    @POST("data/api.svt?f=zdtx.region.list")
    Observable<RegionEntry.RegionEntryResponse> requestAddressRegionList(@Body RequestBody body);
    /**
     * The storage token comes back as OSSInfoBean. requestCityList right after is a GET whose map
     * entries become query parameters, the same way as in requestCategoryAll.
     */
    @POST("data/api.svt?f=zdtx.oss.token.request")
    Observable<OSSInfoBean> requestAliyunOssToken(@Body RequestBody body);
    /**获取城市列表*/
    @GET("data/api.svt?f=zdtx.city.list")
    Observable<CityModel.CityModelResponse> requestCityList(@QueryMap Map<String, Object> Param);
    ///订单页获取获取预订单号
    @POST("data/api.svt?f=zdtx.gateway.preorder.payReq")
    Observable<OrderPayEntry> requestOrderPayEntry(@Body RequestBody body);
    ///获取获取预订单号
    @POST("data/api.svt?f=zdtx.gateway.idsorder.payReq")
    Observable<OrderPayEntry> requestPreOrderPayEntry(@Body RequestBody body);
    ///订单评价
    @POST("data/api.svt?f=zdtx.preorder.rate.add")
    Observable<BaseResponse> requestOrderComment(@Body RequestBody body);

    ///order delete & cancel
    @POST("data/api.svt?f=zdtx.preorder.cancel")
    Observable<BaseResponse> requestOrderCancelV1(@Body RequestBody body);

    //支付宝
    @POST("data/api.svt?f=zdtx.gateway.alipay2")
    Observable<AliPayParamEntry> requestAliPayParamOld(@Body RequestBody body);
    /**
     * Preorder Alipay parameters use a different f from the older alipay2 call, and both return
     * AliPayParamEntry. The WeChat pay methods that follow wrap their result in Response<...>, so
     * a non-2xx reply does not error. The caller receives status and headers and must check
     * success and a possibly null body itself.
     */
    @POST("data/api.svt?f=zdtx.gateway.preorder.alipay")
    Observable<AliPayParamEntry> requestAliPayParam(@Body RequestBody body);
    //WXACode
    @POST("data/api.svt?f=WXACodeGetUnlimited")
    Observable<WXAcodeEnrty> requestWXACode(@Body RequestBody body);
    //WXPay
    @POST("data/api.svt?f=zdtx.gateway.preorder.wxpay")
    Observable<Response<WXPayParamEntry.WXPayParamEntryResponse>> requestWXPayParam(@Body RequestBody body);
    //微信支付老接口
    @POST("data/api.svt?f=zdtx.gateway.wxpay")
    Observable<Response<WXPayParamEntry.WXPayParamEntryResponse>> requestWXPayParamOld(@Body RequestBody body);
    //获取支付待付款的记录信息
    @POST("data/api.svt?f=zdtx.gateway.payReq.list")
    Observable<PayItemEntry.PayItemEntryResponse> requestMyPayList(@Body RequestBody body);
    /**
     * Cancels a pending payment request of the kind listed by requestMyPayList. Only a status is
     * returned, so the list must be reloaded.
     */
    @POST("data/api.svt?f=zdtx.gateway.payReq.cancel")
    Observable<BaseResponse> requestMyPayCancel(@Body RequestBody body);
    //录入订单的支付过程的状态轮循
    @GET(value = "data/GridData.svt?sqlid=Ips.PayRequest.find")
    Observable<PayResultEntry.PayResultEntryResponse> requestPayResult(@QueryMap Map<String, Object> paramster);

    /**
     * A peek at a payment request's state. requestPayResult above instead reads GridData.svt by
     * GET with a query map. A completed Observable does not repeat on its own, so each poll is a
     * new subscription.
     */
    @POST("data/api.svt?f=zdtx.gateway.payReq.peek")
    Observable<PayReultPeekModel> requestPayResultPeek(@Body RequestBody body);
    //支付记录
    @POST("data/api.svt?f=zdtx.gateway.preorder.payReq.list")
    Observable<OrderPayRecordResponse> requestOrderPayRecordList(@Body RequestBody info);

    // 预订单支付
    @POST("data/api.svt?f=zdtx.gateway.idsorder.alipay")
    Observable<AliPayBean> requestIdsOrderAliPay(@Body RequestBody info);
    /**
     * The WeChat preorder payment parses directly into WxPayBean, without the Response wrapper of
     * requestWXPayParam. Here a non-2xx status goes to onError.
     */
    @POST("data/api.svt?f=zdtx.gateway.idsorder.wxpay")
    Observable<WxPayBean> requestIdsOrderWxPay(@Body RequestBody info);
    /**
     * QR payment parses into QSPayBean. It is a third payment route beside the Alipay and WeChat
     * calls around it.
     */
    @POST("data/api.svt?f=zdtx.gateway.idsorder.QR_PAY")
    Observable<QSPayBean> requestIdsOrderQRPay(@Body RequestBody info);
    /**
     * The QR success report is a separate call. Nothing here links it to requestIdsOrderQRPay, so
     * the body must identify the order again.
     */
    @POST("data/api.svt?f=zdtx.gateway.idsorder.QR_PAY.succ")
    Observable<BaseResponse<String>> requestIdsOrderQRPaySuccess(@Body RequestBody info);

    //我的优惠券
    @POST("data/api.svt?f=zdtx.discoun.list")
    Observable<CouponEntry.CouponEntryResponse> requestCouponList(@Body RequestBody info);

    /**
     * Uses zdtx.discoun.get and parses CouponGetResponse. The result is a response object, not the
     * coupon list, so the lists are reloaded separately.
     */
    @POST("data/api.svt?f=zdtx.discoun.get")
    Observable<CouponGetResponse> requestGetCoupon(@Body RequestBody info);

    /**
     * The user's own coupons come from zdtx.coupon.list. They use the same
     * CouponEntry.CouponEntryResponse as the zdtx.discoun.list call above.
     */
    @POST("data/api.svt?f=zdtx.coupon.list")
    Observable<CouponEntry.CouponEntryResponse> requestMyCouponList(@Body RequestBody info);

    /**
     * zdtx.salesrep.customer.get parses SaleCustomEntry. This is a different function and type
     * from requestCustomerDetail.
     */
    @POST("data/api.svt?f=zdtx.salesrep.customer.get")
    Observable<SaleCustomEntry> requestSalesrepCustomer(@Body RequestBody body);
    /**
     * The single credit lookup parses CustomDetailEntry, while the credit list below uses
     * CustomerCreditResponse.
     */
    @POST("data/api.svt?f=zdtx.customer.credit.get")
    Observable<CustomDetailEntry> requestCustomCredit(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.customer.credit.list")
    Observable<CustomerCreditResponse> requestCustomerCreditList(@Body RequestBody body);
    /**
     * No body is declared, so an empty POST is sent. The check's outcome is read from
     * BaseResponse<String>.
     */
    @POST("data/api.svt?f=zdtx.customer.credit.check")
    Observable<BaseResponse<String>> requestCustomerCreditCheck();
    @POST("data/api.svt?f=zdtx.customer.target.get")
    Observable<CustomSkuEntry> requestCustomTarget(@Body RequestBody body);

    /**
     * New customer list and save pair up: the list parses NewCustomerBean.ResponseResult, and the
     * save only answers BaseResponse<String>.
     */
    @POST("data/api.svt?f=zdtx.new_customer.list")
    Observable<NewCustomerBean.ResponseResult> requestNewCustomerList(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.new_customer.save")
    Observable<BaseResponse<String>> requestNewCustomerSave(@Body RequestBody body);
    /**
     * zdtx.salesrep.target.get parses PerformanceEntryResponse. The target load and stat calls
     * further down use DsrTargetEntry instead.
     */
    @POST("data/api.svt?f=zdtx.salesrep.target.get")
    Observable<PerformanceEntryResponse> requestRealTimePerformanceList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.other.return.customer.list")
    Observable<ReturnCustomerBean.ResponseResult> requestReturnCustomerList(@Body RequestBody info);
    /**
     * Daily orders and daily sales are separate functions with their own nested response types. A
     * daily summary screen needs both requests.
     */
    @POST("data/api.svt?f=zdtx.salesrep.daily.order.list")
    Observable<SaleOrderEntry.SaleOrderEntryResponse> requestDailyOrderList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.daily.sales.list")
    Observable<DSRSaleEntry.DSRSaleEntryResponse> requestDailySalesList(@Body RequestBody info);
    /**
     * Customer items are downloaded as GoodItemOffline.GoodItemOfflineResponse. Keeping them is
     * left to the caller.
     */
    @POST("data/api.svt?f=zdtx.customer.item.download")
    Observable<GoodItemOffline.GoodItemOfflineResponse> requestCustomOfflineGoods(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.salesrep.order.load")
    Observable<SalesOrderBean.ResponseResult> requestSaleOrderLoad(@Body RequestBody info);//进销存入口
    /**
     * Submission returns only BaseResponse<String>. The order data must be built in the body,
     * typically after requestSaleOrderLoad and requestSaleItemPriceLoad.
     */
    @POST("data/api.svt?f=zdtx.salesrep.order.submit")
    Observable<BaseResponse<String>> requestOrderSubmit(@Body RequestBody body);
    /**
     * Item prices parse directly into ItemPriceBean without a ResponseResult wrapper, unlike most
     * salesrep calls.
     */
    @POST("data/api.svt?f=zdtx.salesrep.item.price.load")
    Observable<ItemPriceBean> requestSaleItemPriceLoad(@Body RequestBody body);
    @POST("data/api.svt?f=zdtx.salesrep.customer.analysis")
    Observable<SaleCustomerBean.ResponseResult> requestSaleCustomerAnalysis(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.customer.analysis.other")
    Observable<SaleCustomerBean.OtherResult> requestCustomerAnalysisOther(@Body RequestBody info);// 盈利分析条
    /**
     * zdtx.salesrep.get parses SaleRouteEntry, while routes themselves come from
     * requestSaleRouteList as DSRRouteEntry.DSRRouteResponse.
     */
    @POST("data/api.svt?f=zdtx.salesrep.get")
    Observable<SaleRouteEntry> requestSalesRepList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.route.list")
    Observable<DSRRouteEntry.DSRRouteResponse> requestSaleRouteList(@Body RequestBody info);//经销商 拜访路线
    /**
     * Tasks are read from SaleTaskBean.ResponseResult. No task write calls are declared beside it.
     */
    @POST("data/api.svt?f=zdtx.salesrep.task.list")
    Observable<SaleTaskBean.ResponseResult> requestSaleTaskList(@Body RequestBody info);
    ///司机配送
    @POST("data/api.svt?f=zdtx.delivery.order.list")
    Observable<DriverOrderEntry.DriverOrderEntryResponse>requestDriverOrderList(@Body RequestBody info);
    /**
     * Same f as requestDeliveryOrderSigns, and both return BaseResponse, so the two names send
     * identical requests. requestDeliveryOrderSign further on uses the singular function instead.
     */
    @POST("data/api.svt?f=zdtx.delivery.order.signs")
    Observable<BaseResponse>requestDriverConfirmSend(@Body RequestBody info);//确认送货
    @POST("data/api.svt?f=zdtx.delivery.order.signs")
    Observable<BaseResponse>requestDeliveryOrderSigns(@Body RequestBody info);//修改多个订单的配送情况

    /**
     * Load and stat share DsrTargetEntry.DsrTargetEntryResponse, while save returns
     * BaseResponse<String>. Saved targets are seen only by loading again.
     */
    @POST("data/api.svt?f=zdtx.salesrep.target.load")
    Observable<DsrTargetEntry.DsrTargetEntryResponse> requestSalesTargetLoad(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.target.stat")
    Observable<DsrTargetEntry.DsrTargetEntryResponse> requestSalesTargetStat(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.target.save")
    Observable<BaseResponse<String>> requestSalesTargetSave(@Body RequestBody info);

    /**
     * The transaction amount parses into BussinessOrderEntry. The visit list below comes from
     * zdtx.txn.visit.01 as its own nested type.
     */
    @POST("data/api.svt?f=zdtx.txn.amount")
    Observable<BussinessOrderEntry> requestBussinessOrder(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.txn.visit.01")
    Observable<VisitorEntry.VisitorEntryResponse> requestBussinessVisitList(@Body RequestBody info);
    //环表排名
    @POST("data/api.svt?f=zdtx.txn.item.rank1")
    Observable<BussinessGoodRankEntry.BussinessGoodRankEntryResponse> requestBussinessGoodRank(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.txn.item.rank2")
    Observable<BussinessProfitRankEntry.BussinessProfitRankEntryResponse> requestBussinessProfitRank(@Body RequestBody info);
    /**
     * rank3, rank4 and rank5 all parse into BussinessRank3Entry.BussinessRank3EntryResponse, so
     * that class must fit all three replies. rank1, rank2, rank6 and rank7 each use their own
     * type.
     */
    @POST("data/api.svt?f=zdtx.txn.item.rank3")
    Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank3(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.txn.item.rank4")
    Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank4(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.txn.item.rank5")
    Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank5(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.txn.item.rank6")
    Observable<BussinessRank6Entry.BussinessRank6EntryResponse> requestBussinessRank6(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.txn.item.rank7")
    Observable<BussinessRank7Entry.BussinessRank7EntryResponse> requestBussinessRank7(@Body RequestBody info);
    /**
     * The transaction detail parses BussinessQuarterEntry; any period selection is carried in the
     * body.
     */
    @POST("data/api.svt?f=zdtx.txn.detail")
    Observable<BussinessQuarterEntry> requestBussinessTXN(@Body RequestBody info);

    //配货单列表
    @POST("data/api.svt?f=zdtx.delivery.pc.list")
    Observable<DeliveryPcBean.ResponseResult> requestDeliveryPcList(@Body RequestBody info);
    //配货单明细
    @POST("data/api.svt?f=zdtx.delivery.pc.detail")
    Observable<DeliveryPcItemBean.ResponseResult> requestDeliveryPcDetail(@Body RequestBody info);
    //配货单商品列表
    @POST("data/api.svt?f=zdtx.delivery.pc.item.list")
    Observable<DelveryPCItemResponse> requestDelveryPCItemList(@Body RequestBody info);


    //配送发单列表
    @POST("data/api.svt?f=zdtx.delivery.order.list2")
    Observable<DeliveredBean.ResultResponse> requestDeliveryOrderList2(@Body RequestBody info);
    //配送签收
    @POST("data/api.svt?f=zdtx.delivery.order.sign")
    Observable<BaseResponse> requestDeliveryOrderSign(@Body RequestBody info);

    //商品批准
    @POST("data/api.svt?f=zdtx.item.lsp.list")
    Observable<ItemLspBean.ResultResponse> requestItemLspList(@Body RequestBody info);


    //---------------------------------- 经销商区域 ---------------------------------------------
    // 客户列表
    @POST("data/api.svt?f=zdtx.salesrep.customer.list")
    Observable<SalesCustomerBean.SalesCustomerResponse> requestSalesCustomerList(@Body RequestBody info);
    // 客户综合
    @POST("data/api.svt?f=zdtx.salesrep.customer.synthesize")
    Observable<CustomerSynthesizeBean> requestCustomerSynthesize(@Body RequestBody info);
    // 客户销量统计组
    @POST("data/api.svt?f=zdtx.salesrep.customer.sales.volume.group")
    Observable<SalesVolumeBean.GroupResponse> requestCustomerSalesVolumeGroup(@Body RequestBody info);
    // 客户销量统计列表
    @POST("data/api.svt?f=zdtx.salesrep.customer.sales.volume.list")
    Observable<SalesVolumeBean.ResponseResult> requestCustomerSalesVolumeList(@Body RequestBody info);
    // 客户订单统计-部分商品
    @POST("data/api.svt?f=zdtx.salesrep.customer.order.item.list")
    Observable<CustomerOrderItemBean.ResponseResult> requestCustomerOrderItemList(@Body RequestBody info);
    // 客户报单POD信息(按门店类型统计客单量)
    @POST("data/api.svt?f=zdtx.order.prepare_pod")
    Observable<CustomerOrderPodResponse> requestCustomerOrderPod(@Body RequestBody info);
    // 客单量统计归大类(保留2类即可)
    @POST("data/api.svt?f=zdtx.salesrep.customer.sales.custom.type2")
    Observable<SalesVolumeBean.CategoryResponse> requestCustomerSalesCategory2(@Body RequestBody info);
    // 客户属性
    @POST("data/api.svt?f=zdtx.salesrep.custom.prop.list")
    Observable<CustomerPropBean.ResponseResult> requestCustomPropList(@Body RequestBody info);
    /**
     * Property list and load parse different wrappers, CustomerPropBean and CustomerPropLoadBean.
     * The two saves below only return BaseResponse<String>.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custom.prop.load")
    Observable<CustomerPropLoadBean.ResponseResult> requestCustomPropLoad(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custom.prop.save")
    Observable<BaseResponse<String>> requestCustomPropSave(@Body RequestBody info);
    /**
     * Member save is a separate function from requestCustomPropSave. Properties and their members
     * are written in two requests, in whatever order the caller chooses.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custom.prop.member.save")
    Observable<BaseResponse<String>> requestCustomPropMemberSave(@Body RequestBody info);

    // 门店类型定义
    @POST("data/GridData.svt?sqlid=StoreType.findAll")
    Observable<StoreTypeBean> requestStoreTypeAll(@Body RequestBody info);
    // 销售渠道
    @POST("data/GridData.svt?sqlid=SalesChannel.findAll")
    Observable<SalesChannelBean> requestSalesChannelAll(@Body RequestBody info);
    // 销售区域
    @POST("data/GridData.svt?sqlid=SalesRegion.findAll")
    Observable<SalesRegionBean> requestSalesRegionAll(@QueryMap Map<String, Object> paramster);
    // 品项选用分析
    @POST("data/api.svt?f=zdtx.salesrep.item.analysis")
    Observable<ItemAnalysisBean.ResponseResult> requestItemAnalysis(@Body RequestBody info);
    // 客户权重查询
    @POST("data/api.svt?f=zdtx.salesrep.customer.overall")
    Observable<CustomerOverallBean.ResponseResult> requestSalesCustomerOverAll(@Body RequestBody info);
    // 客户权重保存
    @POST("data/api.svt?f=zdtx.salesrep.customer.weights.save")
    Observable<BaseResponse<String>> requestSalesCustomerWeightSave(@Body RequestBody info);

    // 品项权重查询
    @POST("data/api.svt?f=zdtx.salesrep.item.overallB")
    Observable<ItemOverallBean.ResponseResult> requestItemOverallB(@Body RequestBody info);
    // 品项权重保存
    @POST("data/api.svt?f=zdtx.salesrep.item.weights.save")
    Observable<BaseResponse<String>> requestItemWeightsSave(@Body RequestBody info);

    // 客户指标查询
    @POST("data/api.svt?f=zdtx.salesrep.customer.overallB")
    Observable<CustomerOverallBBean.ResponseResult> requestSalesCustomerOverAllB(@Body RequestBody info);

    // 营销评级-等级定义
    @POST("data/api.svt?f=zdtx.salesrep.indicator.conf.save")
    Observable<BaseResponse<String>> requestTargetConfSave(@Body RequestBody info);
    // 营销评级-客户达成
    @POST("data/api.svt?f=zdtx.salesrep.indicator.list")
    Observable<IndicatorBean.ResponseResult> requestIndicatorList(@Body RequestBody info);

    // 客户应收
    @POST("data/api.svt?f=zdtx.salesrep.customer.receivable.list")
    Observable<ReceivableBean.ResponseResult> requestReceivableList(@Body RequestBody info);

    // 收款单
    @POST("data/api.svt?f=zdtx.salesrep.custap.list")
    Observable<CustApResponse> requestCustapList(@Body RequestBody info);
    /**
     * Receipt list, detail and collect each parse a different type. Save, cancel and withdraw only
     * return BaseResponse<String>, so the list is reloaded after them.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custap.detail")
    Observable<CustapDetailBean.ResponseResult> requestCustapDetail(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.collect.list")
    Observable<CustapCollectBean.ResponseResult> requestCustapCollect(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.save")
    Observable<BaseResponse<String>> requestSaveCustap(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.cancel")
    Observable<BaseResponse<String>> requestCustapCancel(@Body RequestBody info);
    /**
     * Withdraw and cancel are separate functions. Choosing between them picks a different server
     * operation, not a body flag.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custap.withdraw")
    Observable<BaseResponse<String>> requestCustapWithDraw(@Body RequestBody info);
    // 收款单录入用的各类选项列表
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.FundItem>> requestApBalanceList(@Body RequestBody info);
    /**
     * zdtx.salesrep.custap.enter is declared nine times, differing only in the item type inside
     * CustApBean.ResponseResult. The wire request is the same, and the converter cannot pick the
     * type from the reply, so the body must ask for the list matching the method's item type.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.BcItem>> requestApBcList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.BeforeItem>> requestApBeforeList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.BrandItem>> requestApBrandList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.CustomerItem>> requestApCustomerList(@Body RequestBody info);
    /**
     * Parses into CustApBean.FundItem, the same item type as requestApBalanceList. The two differ
     * only by name and by what the body requests.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.FundItem>> requestApFundList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.OrgnItem>> requestApOrgnList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.SalesrepItem>> requestApSalesrepList(@Body RequestBody info);
    /**
     * Vendor options end the custap.enter variants. Like the others, the requested list is decided
     * only by the body.
     */
    @POST("data/api.svt?f=zdtx.salesrep.custap.enter")
    Observable<CustApBean.ResponseResult<CustApBean.VendorItem>> requestApVendorList(@Body RequestBody info);

    // 欠款
    @POST("data/api.svt?f=zdtx.salesrep.debt.list")
    Observable<SalesDebtBean.SalesDebtResponse> requestSalesDebtList(@Body RequestBody info);
    /**
     * Debt detail parses into SalesDebtDetailBean.SalesDebtDetailResponse. The body must name an
     * entry from requestSalesDebtList.
     */
    @POST("data/api.svt?f=zdtx.salesrep.debt.detail")
    Observable<SalesDebtDetailBean.SalesDebtDetailResponse> requestSalesDebtDetail(@Body RequestBody info);

    // 收款
    @POST("data/api.svt?f=zdtx.salesrep.receipt.list")
    Observable<SalesReceiptBean.SalesReceiptResponse> requestSalesReceiptList(@Body RequestBody info);
    /**
     * Receipt detail uses its own nested response, separate from the receipt list type.
     */
    @POST("data/api.svt?f=zdtx.salesrep.receipt.detail")
    Observable<SalesReceiptDetailBean.SalesReceiptDetailResponse> requestSalesReceiptDetail(@Body RequestBody info);

    // 日销售统计
    @POST("data/api.svt?f=zdtx.salesrep.daily.sales.group")
    Observable<SalesGroupBean.ResponseResult> requestSalesGroup(@Body RequestBody info);
    /**
     * Daily sales items and bills each have their own nested SalesGroupBean result type.
     * requestSalesGroup, requestSalesItemList and requestSalesBillList are three independent
     * requests.
     */
    @POST("data/api.svt?f=zdtx.salesrep.daily.sales.item.list")
    Observable<SalesGroupBean.ItemResponseResult> requestSalesItemList(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.salesrep.daily.sales.bill.list")
    Observable<SalesGroupBean.BillResponseResult> requestSalesBillList(@Body RequestBody info);

    // 退货
    @POST("data/api.svt?f=zdtx.other.return.customer.rel.list")
    Observable<ReturnCustomerBean.ResponseResult> requestReturnRelList(@Body RequestBody info);
    /**
     * Return items, reasons and warehouses come from separate functions. A return form needs all
     * of them before requestReturnReqAdd can be filled in.
     */
    @POST("data/api.svt?f=zdtx.other.return.item.list")
    Observable<ReturnItemBean.ItemResult> requestReturnItemList(@Body RequestBody info);
    /**
     * Return prices parse into ReturnItemPriceBean.ResponseResult, separate from the item list
     * above.
     */
    @POST("data/api.svt?f=zdtx.other.return.item.price.load")
    Observable<ReturnItemPriceBean.ResponseResult> requestReturnItemPriceLoad(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.return_reason.list")
    Observable<ReturnItemBean.ReasonResult> requestReturnReasonList(@Body RequestBody info);
    /**
     * Parses ReturnItemBean.WarehouseResult, the same type requestXDWarehouseList uses for
     * preorder warehouses.
     */
    @POST("data/api.svt?f=zdtx.return_warehouse.list")
    Observable<ReturnItemBean.WarehouseResult> requestReturnWarehouseList(@Body RequestBody info);
    /**
     * return_req.add parses ReturnItemBean.SubmitResult, while add2 and add3 below parse
     * RefundItemBean.SubmitResponse. Switching between them changes how the result is read.
     */
    @POST("data/api.svt?f=zdtx.return_req.add")
    Observable<ReturnItemBean.SubmitResult> requestReturnReqAdd(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.return_req.add2")
    Observable<RefundItemBean.SubmitResponse> requestReturnReqAdd2(@Body RequestBody info);
    @POST("data/api.svt?f=zdtx.return_req.add3")
    Observable<RefundItemBean.SubmitResponse> requestReturnReqAdd3(@Body RequestBody info);
    /**
     * Sale items parse into RefundItemBean.ResponseResult, the same family of types as the add2
     * and add3 submissions.
     */
    @POST("data/api.svt?f=zdtx.sale_item.list")
    Observable<RefundItemBean.ResponseResult> requestSaleItemList(@Body RequestBody info);

    // 预订单
    @POST("data/api.svt?f=zdtx.salesrep.pre.order.list")
    Observable<XDBean.ResponseResult> requestXDList(@Body RequestBody info);
    /**
     * Detail parses XDDetailBean.ResponseResult. requestCGDetail further on reuses that type under
     * a different f value.
     */
    @POST("data/api.svt?f=zdtx.salesrep.pre.order.detail")
    Observable<XDDetailBean.ResponseResult> requestXDDetail(@Body RequestBody info);
    /**
     * The inventory calculation parses XDInventoryBean.ResponseResult; the quantities to check are
     * sent in the body.
     */
    @POST("data/api.svt?f=zdtx.salesrep.pre.order.calc.inv")
    Observable<XDInventoryBean.ResponseResult> requestXDInventoryCalc(@Body RequestBody info);
    /**
     * Transform replies with XDDetailBean.TransformResult, a type separate from the detail result.
     * It has to be read separately from requestXDDetail.
     */
    @POST("data/api.svt?f=zdtx.salesrep.pre.order.transform")
    Observable<XDDetailBean.TransformResult> requestXDTransformXH(@Body RequestBody info);
    /**
     * Preorder warehouses share ReturnItemBean.WarehouseResult with the return warehouse list, so
     * that class must fit both replies.
     */
    @POST("data/api.svt?f=zdtx.salesrep.pre.order.warehouse.list")
    Observable<ReturnItemBean.WarehouseResult> requestXDWarehouseList(@Body RequestBody info);
    // 采购单详情
    @POST("data/api.svt?f=zdtx.salesrep.cg.order.detail")
    Observable<XDDetailBean.ResponseResult> requestCGDetail(@Body RequestBody info);

    /**
     * 可用返利
     */
    // 返利列表
    @POST("data/api.svt?f=zdtx.salesrep.available.sales.list")
    Observable<AvailableItemBean.ResponseResult> requestSalesAvailableList(@Body RequestBody info);
    // 返利详情
    @POST("data/api.svt?f=zdtx.salesrep.available.sales.detail")
    Observable<AvailableDetailBean.ResponseResult> requestSalesAvailableDetail(@Body RequestBody info);

    /**
     * The golden list and its detail below reuse AvailableItemBean.ResponseResult and
     * AvailableDetailBean.ResponseResult from the available calls. Only the f value tells them
     * apart.
     */
    @POST("data/api.svt?f=zdtx.salesrep.golden.sales.list")
    Observable<AvailableItemBean.ResponseResult> requestSalesGoldenList(@Body RequestBody info);

    //可用返利 详情
    @POST("data/api.svt?f=zdtx.salesrep.golden.sales.detail")
    Observable<AvailableDetailBean.ResponseResult> requestSalesGoldenDetail(@Body RequestBody info);
}
