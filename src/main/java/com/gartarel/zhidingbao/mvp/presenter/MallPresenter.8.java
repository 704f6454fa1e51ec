package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ChangeCouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline;
import com.gartarel.zhidingbao.mvp.model.entity.ItemLspBean;
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.utils.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * One instance per activity-scoped component, shared by everything injected within it.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {


    /**
     * Every ErrorHandleSubscriber in this class is built with this handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Loading is shown on subscribe and hidden in doFinally, whatever the outcome.
     */
    public void requestUpdateOrderCoupon(Map<String, Object> pamras, CouponEntry noumalCoupon,
                                         List<CouponEntry> limitCoupon) {
        // The first subscribeOn(io) decides where the request is subscribed. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread. Every method below uses the same order.
        mModel.requestUpdateOrderCoupon(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ChangeCouponEntry>(mErrorHandler) {
                    @Override
                    public void onNext(ChangeCouponEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // The two coupon arguments are never sent to the server. On success
                            // they are handed back to the view unchanged.
                            mRootView.onCartUpdateCouponSuccess(entry,
                                    noumalCoupon, limitCoupon);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any transport or parsing failure shows the same generic network-error
                        // string, whatever the cause.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }

                });
    }

    public void requestUpgradeInfo() {
        String updateUrl = "https://static.example/app/android/version-demo.json";
        mModel.requestUpgradeInfo( updateUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<VersionBean>(mErrorHandler) {
                    @Override
                    public void onNext(VersionBean entry) {
                        mRootView.onUpgradeResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null VersionBean is how the view learns the check failed, so
                        // onUpgradeResp has to accept null. No loading indicator is shown for this
                        // check.
                        mRootView.onUpgradeResp(null);
                    }

                });
    }

    /**
     * 微信支付功能 , 老接口
     * coupon_num 不会发送给服务端
     */
    public void requestWXPayParamOld(String order_id, String req_id,
                                     String req_amount, String trade_type, String coupon_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        pamras.put("req_id", req_id);
        pamras.put("req_amount", req_amount);
        pamras.put("trade_type", trade_type);
        mModel.requestWXPayParamOld(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<Response<WXPayParamEntry.WXPayParamEntryResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<WXPayParamEntry
                            .WXPayParamEntryResponse> entry) {
                        if (entry != null && entry.body() != null
                                && entry.body().wxPayReq != null) {

                            // 请求号取自响应头
                            String header_req = entry.raw().header("request-id");

                            // This overwrites any req_id from the body. OkHttp's header() returns
                            // null when the header is absent, so req_id can become null.
                            entry.body().wxPayReq.req_id = header_req;
                        }
                        if (TextUtils.isResponseSuccess(entry.body())) {
                            // On success the loading indicator is not hidden here. This method
                            // hides it only on the failure paths.
                            mRootView.onWXPayParamResp(entry.body());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.body().msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }

                });
    }

    /**
     * 支付宝支付功能 , 老接口
     * coupon_num 不会发送给服务端
     */
    public void requestAliPayParamOld(String order_id, String req_id,
                                      String req_amount, String trade_type, String coupon_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        pamras.put("req_id", req_id);
        pamras.put("req_amount", req_amount);
        pamras.put("trade_type", trade_type);
        mModel.requestAliPayParamOld(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<AliPayParamEntry>(mErrorHandler) {
                    @Override
                    public void onNext(AliPayParamEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // As with the WeChat request, loading is hidden here only on failure,
                            // not on success.
                            mRootView.onAliPayParamResp(entry);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        mRootView.hideLoading();
                    }

                });
    }

    /**
     * 订单支付信息 ,老接口
     */
    public void requestOrderPayEntryOld(String order_id) {
        // Capacity 1 fits the single order_id key.
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("order_id", order_id);
        mModel.requestOrderPayEntryOld(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<OrderPayEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderPayEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderPayEntryResp(entry);
                        } else {
                            // A server-side failure goes to its own view callback instead of the
                            // generic message display.
                            mRootView.onOrderPayEntryErrorResp(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }

                });
    }

    /**
     * 根据预支付的 trans_id 请求订单列表
     */
    public void requestOrderListFromPrePay(String trans_id) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("trans_id", trans_id);
        mModel.requestOrderlist(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<OrderItem.OrderItemResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderItem.OrderItemResponse entry) {
                        mRootView.onOrderListResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // null signals failure to the view. This request shows no loading
                        // indicator.
                        mRootView.onOrderListResp(null);
                    }

                });
    }

    /**
     * 调整商品数量，追加购物车数量
     * type 未被使用；成功后第一个商品的 flag_update 置为 2
     */
    public void requestUpdateCartToEnougn(List<SearchGoodResponse.SearchGoodItem> oosGoods
            , int type) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        pamras.put("item_list", item_list);
        // Each good gets exactly one map, so item_list is empty exactly when oosGoods is. A null
        // list throws here.
        for (int i = 0; i < oosGoods.size(); i++) {
            SearchGoodResponse.SearchGoodItem item = oosGoods.get(i);
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", oosGoods.get(i).item_num);
            goodMap.put("quantity", oosGoods.get(i).aq_num);
            goodMap.put("uom", oosGoods.get(i).uom);
            goodMap.put("conversion_rate", oosGoods.get(i).conversion_rate);
            goodMap.put("sub_dt_num", oosGoods.get(i).sub_dt_num);
        }
        if (item_list.size() > 0) {
            mModel.requestUpdateCart(pamras)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {

                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                    .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                        @Override
                        public void onNext(CartAddResponse entry) {
                            if (TextUtils.isResponseSuccess(entry)) {
                                // Only the first good is marked: 2 here, 1 in the single-argument
                                // overload. get(0) is always reachable, because the request is
                                // only sent when the list is non-empty.
                                oosGoods.get(0).flag_update = 2;
                                mRootView.onUpdateCartToEnougnSuccessResp(oosGoods);
                            } else {
                                //不能调整凑数
                                mRootView.showErrrMsg(entry.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        }

                    });
        } else {
            // Empty input reports success immediately, without any request.
            mRootView.onUpdateCartToEnougnSuccessResp(oosGoods);
        }
    }

    /**
     * 调整商品数量为凑数
     */
    public void requestUpdateCartToEnougn(List<SearchGoodResponse.SearchGoodItem> oosGoods) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        pamras.put("item_list", item_list);
        for (int i = 0; i < oosGoods.size(); i++) {
            SearchGoodResponse.SearchGoodItem item = oosGoods.get(i);
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", oosGoods.get(i).item_num);
            // 数量为 0 时用原单位，否则用件单位
            if (new BigDecimal(oosGoods.get(i).aq_num).compareTo(BigDecimal.ZERO) == 0) {
                goodMap.put("quantity", oosGoods.get(i).aq_num);
                goodMap.put("uom", oosGoods.get(i).uom);
                goodMap.put("conversion_rate", oosGoods.get(i).conversion_rate);
            } else {
                goodMap.put("quantity", oosGoods.get(i).aq_num);
                goodMap.put("uom", oosGoods.get(i).piece_uom);
                goodMap.put("conversion_rate", oosGoods.get(i).piece_conversion_rate);
            }
            goodMap.put("sub_dt_num", oosGoods.get(i).sub_dt_num);
        }
        if (item_list.size() > 0) {
            mModel.requestUpdateCart(pamras)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                    .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                        @Override
                        public void onNext(CartAddResponse entry) {
                            if (TextUtils.isResponseSuccess(entry)) {
                                // 1 marks success of this overload. The two-argument overload sets
                                // 2 instead.
                                oosGoods.get(0).flag_update = 1;
                                mRootView.onUpdateCartToEnougnSuccessResp(oosGoods);
                            } else {
                                //不能调整凑数
                                mRootView.showErrrMsg(entry.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        }

                    });
        } else {
            mRootView.onUpdateCartToEnougnSuccessResp(oosGoods);
        }
    }

    /**
     * 请求 ItemLsp 列表
     */
    public void requestItemLspList(ItemLspBean.RequestParam param) {
        mModel.requestItemLspList(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ItemLspBean.ResultResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ItemLspBean.ResultResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onItemLspListResponse(entry);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }

                });
    }

    /**
     * 请求自定义的线下商品
     */
    public void requestCustomOfflineGoods() {
        Map<String, Object> pamras = new HashMap<>();
        mModel.requestCustomOfflineGoods(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<GoodItemOffline.GoodItemOfflineResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GoodItemOffline.GoodItemOfflineResponse response) {
                        //线下商品
                        if (TextUtils.isResponseSuccess(response)) {
                            mRootView.onCustomOfflineGoodResp(response.item_list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }

                });
    }


    /**
     * 某一套凑数商品加入购物车
     */
    public void requestAddCartForSet(String set_num, String set_quantity, String sub_dt_num) {

        // just(1) only starts the chain. The 1 is then used as the initial capacity of the empty
        // promo-list parameter map.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<CartPromResponse>>() {
                    @Override
                    public ObservableSource<CartPromResponse> apply(final Integer integer) throws Exception {
                        /*******************1. 请求购物车促销列表**********************/
                        Map<String, Object> pamras = new HashMap<>(integer);
                        return mModel.requestCartGoodPromoList(pamras);
                    }

                })
                .flatMap(new Function<CartPromResponse, ObservableSource<CartAddResponse>>() {
                    @Override
                    public ObservableSource<CartAddResponse> apply(final CartPromResponse
                                                                           goodCartResponse) throws Exception {
                        Map<String, Object> pamras;
                        /*******************2.追加购物车**********************/
                        String confirm_duplicate_flag = "N";
                        if (TextUtils.isResponseSuccess(goodCartResponse)) {
                            List<PromSetItem> goodItems = goodCartResponse.set_list;
                            // A null or empty set_list means there is nothing in the cart to clash
                            // with, so the add is sent straight away.
                            if (goodItems == null || goodItems.size() == 0) {
                                /****************3.购物车里没有该商品********/
                                /****************4.加入购物车商品********/
                                pamras = new HashMap<>();
                                pamras.put("confirm_duplicate_flag", confirm_duplicate_flag);
                                pamras.put("set_num", set_num);
                                pamras.put("set_quantity", set_quantity);
                                pamras.put("sub_dt_num", sub_dt_num);
                                return mModel.requestAddCart(pamras);

                            } else {
                                for (int i = 0; i < goodItems.size(); i++) {
                                    // The first matching set_num wins, compared ignoring case. A
                                    // null set_num argument throws here.
                                    if (set_num.equalsIgnoreCase(goodItems.get(i).set_num)) {
                                        //购物车里已有该套商品，交给界面确认
                                        String durNum = CalculateUtils.div(goodItems.get(i).set_quantity, "1", 2);
                                        // Only the flag handed to the view becomes Y. No add
                                        // request is sent on this pass.
                                        confirm_duplicate_flag = "Y";
                                        // This view call is made inside flatMap, upstream of
                                        // observeOn(mainThread). It is not moved to the main
                                        // thread by this chain; it runs on whatever thread the
                                        // promo list emits on.
                                        mRootView.onAddCartShowDuplicateGoodForSet(
                                                durNum, goodItems.get(i).uom,
                                                set_num, set_quantity, "", "", "", confirm_duplicate_flag, "", sub_dt_num);
                                        // This text must stay equal to the "ignor" check in
                                        // onError (compared ignoring case). Otherwise the user
                                        // also sees a network-error message next to the duplicate
                                        // prompt.
                                        return Observable.error(new Exception("ignor"));
                                    }
                                }
                                pamras = new HashMap<>();
                                pamras.put("confirm_duplicate_flag", confirm_duplicate_flag);
                                pamras.put("set_num", set_num);
                                pamras.put("set_quantity", set_quantity);
                                pamras.put("sub_dt_num", sub_dt_num);
                                return mModel.requestAddCart(pamras);
                            }

                        }
                        // A failed promo-list response turns into an error carrying its msg.
                        // onError does not display that msg.
                        return Observable.error(new Exception(goodCartResponse.msg));

                    }

                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {

                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            // The shared add flag is set only after a successful add.
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                        } else {
                            // A null entry falls through to here and shows an empty message.
                            mRootView.showErrrMsg(entry != null ? entry.msg : "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // "ignor" marks the case where the set is already in the cart and the view
                        // has been handed the duplicate prompt, so nothing is shown for it. Every
                        // other error shows the same generic network-error text, even a failed
                        // promo-list response whose msg is set.
                        if (android.text.TextUtils.isEmpty(t.getMessage())) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        } else if (!t.getMessage().equalsIgnoreCase("ignor")) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        }
                    }

                });
    }


}
