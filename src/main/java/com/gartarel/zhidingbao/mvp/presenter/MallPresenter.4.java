package com.gartarel.zhidingbao.mvp.presenter;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.AliPayParamEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CouponGetResponse;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayItemEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayResultEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PromotionListEntry;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.utils.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.Response;

/**
 * Presenter for mall payment, pay history, coupon and promotion requests. Every request follows
 * the same shape: a parameter map, a network call on io, view callbacks on the main thread, and
 * disposal tied to the view lifecycle through bindToLifecycle.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber. Most onError overrides do not call super, so for those
     * requests this handler is not used.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    public void requestPreOrderPayEntry(String order_id, String order_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        pamras.put("order_num", order_num);
        // Shows loading when the request starts and hides it in doFinally, so the indicator is
        // cleared after success, failure or error alike.
        mModel.requestPreOrderPayEntry(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderPayEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderPayEntry entry) {
                        // A failed response code shows the server message. A network error shows a
                        // generic string resource instead.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderPrePayEntryResp(entry);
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

    public void requestWXPayParam(String req_id, String req_amount, String check_partner_flag) {
        Map<String, Object> pamras = new HashMap<>(3);
        pamras.put("req_id", req_id);
        pamras.put("req_amount", req_amount);
        pamras.put("check_partner_flag", check_partner_flag);
        // The first subscribeOn (io) is nearest the source, so the network call runs there. The
        // later subscribeOn(mainThread) only moves the doOnSubscribe, so showLoading runs on the
        // UI thread. The same pattern is used in every request below.
        mModel.requestWXPayParam(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Response<WXPayParamEntry.WXPayParamEntryResponse>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<WXPayParamEntry.WXPayParamEntryResponse> entry) {
                        if (entry != null && entry.body() != null && entry.body().wxPayReq != null) {
                            // Replaces the req_id in the WeChat pay request with the "request-id"
                            // response header. If that header is absent, OkHttp returns null and
                            // req_id becomes null.
                            String header_req = entry.raw().header("request-id");
                            entry.body().wxPayReq.req_id = header_req;
                        }

                        // Runs even when the guard above was false, so entry.body() is read here
                        // without that null check.
                        if (TextUtils.isResponseSuccess(entry.body())) {
                            // The loading indicator stays visible on success because doFinally is
                            // empty. Only the failure branches below hide it.
                            mRootView.onWXPayParamResp(entry.body());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.body().msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Both failure paths must hide the loading indicator here, since doFinally
                        // does nothing for this request.
                        mRootView.hideLoading();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    public void requestAliPayParam(String order_id, String req_id, String req_amount, String trade_type, String coupon_num) {
        Map<String, Object> pamras = new HashMap<>(4);
        pamras.put("req_id", req_id);
        pamras.put("req_amount", req_amount);
        // Only req_id and req_amount are sent. Like the WeChat request, the loading indicator is
        // left up on success and hidden only on failure or error.
        mModel.requestAliPayParam(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AliPayParamEntry>(mErrorHandler) {
                    @Override
                    public void onNext(AliPayParamEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAliPayParamResp(entry);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the WeChat request, this onError shows the message before hiding
                        // the loading indicator.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        mRootView.hideLoading();
                    }
                });
    }

    public void requestPayResult(String req_id) {
        Map<String, Object> pamras = new HashMap<>(4);
        pamras.put("req_id", req_id);
        pamras.put("limit", "1");
        mModel.requestPayResult(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayResultEntry.PayResultEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PayResultEntry.PayResultEntryResponse entry) {
                        // Success here means a non-null, non-empty data list, not the response
                        // code. The request asks for one record ("limit" = "1").
                        if (entry != null && entry.data != null && entry.data.size()>0) {
                            mRootView.onPayResultResp(entry);
                        } else {
                            mRootView.onPayResultRespError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This is the only onError in this class that calls super, so the injected
                        // RxErrorHandler sees failures only for this request. Everywhere else the
                        // overrides replace its handling.
                        super.onError(t);
                        mRootView.onPayResultRespError();
                    }
                });
    }

    /**
     * page_no and page_size are sent as ints. No loading indicator is shown, so the view is
     * expected to drive its own refresh state.
     */
    public void requestMyPayList(int page_no, int page_size, String pay_days, String req_state, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("pay_days", pay_days);
        pamras.put("req_state", req_state);
        mModel.requestMyPayList(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayItemEntry.PayItemEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PayItemEntry.PayItemEntryResponse entry) {
                        // No success-code check is made. The raw response goes to the view
                        // whichever branch is taken, and isLoadMore picks the append callback or
                        // the replace callback.
                        if (isLoadMore) {
                            mRootView.onMyPayListRespMore(entry);
                        } else {
                            mRootView.onMyPayListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the view receives null through the same callback, so it can end
                        // its refresh or load-more state. Views must accept a null entry.
                        if (isLoadMore) {
                            mRootView.onMyPayListRespMore(null);
                        } else {
                            mRootView.onMyPayListResp(null);
                        }
                    }
                });
    }

    public void requestMyPayCancel(String order_id, String req_id) {
        Map<String, Object> pamras = new HashMap<>(2);
        pamras.put("order_id", order_id);
        pamras.put("req_id", req_id);
        mModel.requestMyPayCancel(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        // Only a successful code reaches onMyPayCancelSuccess. Any other code
                        // shows the server message.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onMyPayCancelSuccess();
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
     * Same paging and null-on-error contract as requestMyPayList, but filtered by status.
     */
    public void requestMyCouponList(int page_no, int page_size, String status, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("status", status);
        mModel.requestMyCouponList(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CouponEntry.CouponEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CouponEntry.CouponEntryResponse entry) {
                        if (isLoadMore) {
                            mRootView.onMyCouponListRespMore(entry);
                        } else {
                            mRootView.onMyCouponListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onMyCouponListRespMore(null);
                        } else {
                            mRootView.onMyCouponListResp(null);
                        }
                    }
                });
    }

    public void requestPromotionDetail(String prom_header_num, String q, String sub_dt_num, String item_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("prom_header_num", prom_header_num);
        pamras.put("q", q);
        // sub_dt_num and item_num are optional and are left out when empty. item_num is sent under
        // the key "from_item_num".
        if(!android.text.TextUtils.isEmpty(sub_dt_num)) {
            pamras.put("sub_dt_num", sub_dt_num);
        }
        if(!android.text.TextUtils.isEmpty(item_num)) {
            pamras.put("from_item_num", item_num);
        }
        mModel.requestPromotionDetail(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PromotionEntry>(mErrorHandler) {
                    @Override
                    public void onNext(PromotionEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onPromotionEntryResp(entry);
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

    public void requestAddPromotionGoods(String prom_header_num, String warehouse_num, String sub_dt_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("prom_header_num", prom_header_num);
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("sub_dt_num", sub_dt_num);
        // Promotion goods are added through the general cart-add request.
        mModel.requestAddCart(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddPromotionGoodResp(entry);
                            // These flags are set only after a successful add. They record that
                            // the cart changed and store cart_load_mask for later cart promotion
                            // list requests.
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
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
     * The caller builds the full parameter map, and it is passed through unchanged. No loading
     * indicator is shown.
     */
    public void requestPromotionList(Map<String, Object> pamras) {
        mModel.requestPromotionList(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PromotionListEntry.PromotionListEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PromotionListEntry.PromotionListEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onPromotionListEntryResp(entry);
                        } else {
                            // A failed response and a network error both deliver null, so the list
                            // view can clear or stop loading. Only the failed response also shows
                            // the server message.
                            mRootView.onPromotionListEntryResp(null);
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPromotionListEntryResp(null);
                    }
                });
    }

    public void requestCouponList(String disciouns_list, String recive_status, String page_size, boolean isSilent) {
        Map<String, Object> pamras = new HashMap<>();
        // Empty or null arguments are left out of the request rather than sent as empty values.
        if(!android.text.TextUtils.isEmpty(disciouns_list)) {
            pamras.put("disciouns_list", disciouns_list);
        }
        if(!android.text.TextUtils.isEmpty(recive_status)) {
            pamras.put("recive_status", recive_status);
        }
        if(!android.text.TextUtils.isEmpty(page_size)) {
            pamras.put("page_size", page_size);
        }
        mModel.requestCouponList(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isSilent suppresses both showLoading and the matching hideLoading in
                    // doFinally, so the two always stay paired.
                    if(!isSilent) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(!isSilent) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CouponEntry.CouponEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CouponEntry.CouponEntryResponse entry) {
                        // Failed responses and errors are dropped with no message and no callback.
                        // With isSilent the caller also gets no loading indicator.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCounListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void requestGetCoupon(CouponEntry couponEntry) {
        Map<String, Object> pamras = new HashMap<>();
        // "disciouns_get" = "Y" together with the header id asks the server to issue this coupon
        // to the user.
        pamras.put("disciouns_get", "Y");
        pamras.put("discoun_header_id", couponEntry.discoun_header_id);
        mModel.requestGetCoupon(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CouponGetResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CouponGetResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // Shows the server message even on success, in addition to the view
                            // callback.
                            DMG.show(entry.msg);
                            // Mutates the caller's CouponEntry, copying in the issued coupon_num,
                            // before handing that same object back to the view.
                            couponEntry.coupon_num = entry.coupon_num;
                            mRootView.onGetCouponSuccess(couponEntry);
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

    public void requestCouponMoreList(int page_no, int page_size, String disciouns_list, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("disciouns_list", disciouns_list);
        // Uses the same coupon request as requestCouponList but with paging. A load-more page
        // shows no loading indicator, and only the first page does.
        mModel.requestCouponList(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if(!isLoadMore) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(!isLoadMore) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CouponEntry.CouponEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CouponEntry.CouponEntryResponse entry) {
                        // As with the other paged lists, the view gets the raw response with no
                        // success check, and null on error.
                        if (isLoadMore) {
                            mRootView.onGetCouponListRespMore(entry);
                        } else {
                            mRootView.onGetCouponListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onGetCouponListRespMore(null);
                        } else {
                            mRootView.onGetCouponListResp(null);
                        }
                    }
                });
    }
}
