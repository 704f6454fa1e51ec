package com.gartarel.zhidingbao.mvp.presenter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.AttentionGoodEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem;
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderReturnDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderTraceEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PayReultPeekModel;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.utils.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for order detail, cancel, logistics, refunds, payment result and followed goods. Each
 * request builds a flat param map, runs on io and delivers on the main thread. All except
 * requestCheckPayStatu are disposed with the view lifecycle.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {

    /**
     * This handler is shared by every ErrorHandleSubscriber in this presenter.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * 订单详情
     */
    public void requestOrderDetailV1(String trans_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("trans_id", trans_id);
        // The first subscribeOn, nearest the source, puts the request on the io pool. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe above it, so showLoading runs on
        // the main thread. doFinally sits above the lifecycle binding, so hideLoading also runs
        // when the view's lifecycle disposes the request. Every other request here repeats this
        // chain.
        mModel.requestOrderDetailV1(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderDetailEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderDetailEntry entry) {
                        // On a non-success response the server's msg is shown; the view's success
                        // callback is not called.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderDeatilRespV1(entry);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There is no super call here, so the error is handled only by this
                        // override. The view is given the fixed network-error string instead of
                        // the server message.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 取消订单
     */
    public void requestOrderCancelV1(String trans_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("trans_id", trans_id);
        mModel.requestOrderCancelV1(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        // Cancel is reported to the view only on a success response; otherwise the
                        // server's msg is shown.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderCancelSuccessV1();
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 订单物流
     */
    public void requestOrderLogistics(String trans_id) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("trans_id", trans_id);
        mModel.requestOrderLogistics(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderLogistEntry.OrderLogistEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderLogistEntry.OrderLogistEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderLogisticResp(entry);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    // Errors are swallowed; only the loading indicator is cleared, by doFinally.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 拉取知道呗会员售后列表
     */
    public void requestRefundList(boolean isLoadMore, int pageNum, int pageSize, String cursor_id, String q) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        // TextUtils.isEmpty is true for null and "", so cursor_id and q are left out rather than
        // sent blank. page_no and page_size are always sent.
        if (!android.text.TextUtils.isEmpty(cursor_id)) {
            pamras.put("cursor_id", cursor_id);
        }
        if (!android.text.TextUtils.isEmpty(q)) {
            pamras.put("q", q);
        }
        // Loading shows only for a fresh search, meaning q is non-empty and this is not load-more.
        // doFinally tests the same condition, so each showLoading is matched by exactly one
        // hideLoading. Change both conditions together.
        mModel.requestRefundList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!android.text.TextUtils.isEmpty(q)) {//带有搜索且不是加载更多时才显示进度条
                        if (!isLoadMore) {
                            mRootView.showLoading();
                        }
                    }
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!android.text.TextUtils.isEmpty(q)) {//带有搜索且不是加载更多时才隐藏进度条
                        if (!isLoadMore) {
                            mRootView.hideLoading();
                        }
                    }
                })//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderItem.OrderItemResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderItem.OrderItemResponse entry) {
                        // The entry is passed on even when it is not a success response; the view
                        // does its own check.
                        if (isLoadMore) {
                            mRootView.onRefundListRespMore(entry);
                        } else {
                            mRootView.onRefundListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // null is how the view learns the request failed, so onRefundListResp and
                        // onRefundListRespMore must accept null.
                        if (isLoadMore) {
                            mRootView.onRefundListRespMore(null);
                        } else {
                            mRootView.onRefundListResp(null);
                        }
                    }
                });
    }

    /**
     * 知到呗会员售后-详情-V1
     */
    public void requestRefundDetail(String refund_id) {
        Map<String, Object> params = new HashMap<>(1);
        // The argument named refund_id is sent under the key "refund_num".
        params.put("refund_num", refund_id);
        mModel.requestRefundDetail(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderReturnDetailEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderReturnDetailEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onRefundDetailResp(entry);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 知到呗会员售后-物流信息查询
     */
    public void requestRefoundOrderLogistics(String refund_id) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("refund_num", refund_id);
        // This request runs silently. It shows no loading indicator, drops a non-success response
        // and swallows errors, so the view only ever hears of a successful result.
        mModel.requestRefoundOrderLogistics(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderLogistEntry.OrderLogistEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderLogistEntry.OrderLogistEntryResponse entry) {
                        // A non-success response is ignored, so the view keeps whatever it showed
                        // before.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onRefundLogistResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 支付结果查询的接口
     */
    public void requestPayResultPeek(String req_id) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("req_id", req_id);
        mModel.requestPayResultPeek(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayReultPeekModel>(mErrorHandler) {
                    @Override
                    public void onNext(PayReultPeekModel entry) {
                        // A non-success response and a transport error both end in
                        // onPayResultRespError, so the view has a single failure path.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onPayResultPeekResp(entry);
                        } else {
                            mRootView.onPayResultRespError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onPayResultRespError();
                    }
                });
    }

    /**
     * 查询支付状态的接口
     */
    public void requestCheckPayStatu(String req_id) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("req_id", req_id);
        // This chain is not bound to the view lifecycle and shows no loading, so a result can
        // arrive after the view is gone. That is why each callback below checks mRootView for null
        // first.
        mModel.requestCheckPayStatu(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<PayReultPeekModel>(mErrorHandler) {
                    @Override
                    public void onNext(PayReultPeekModel entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null) {
                                mRootView.onPayResultPeekResp(entry);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.onPayResultRespError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onPayResultRespError();
                        }
                    }
                });
    }

    /**
     * 关注商品获取列表的接口
     */
    public void requestUserAttentionList(boolean isLoadMore, String category_num, String oos_flag,
                                         String psort, String q, boolean isSilent) {
        Map<String, Object> pamras = new HashMap<>();
        // Each filter is left out when it is null or empty.
        if (!android.text.TextUtils.isEmpty(category_num)) {
            pamras.put("category_num", category_num);
        }
        if (!android.text.TextUtils.isEmpty(oos_flag)) {
            pamras.put("oos_flag", oos_flag);
        }
        if (!android.text.TextUtils.isEmpty(psort)) {
            pamras.put("psort", psort);
        }
        if (!android.text.TextUtils.isEmpty(q)) {
            pamras.put("q", q);
        }
        // Only the filter params are sent, with no page values. isLoadMore only picks which view
        // callback gets the result. isSilent suppresses both showLoading and the matching
        // hideLoading.
        mModel.requestUserAttentionList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!isSilent) {
                        mRootView.showLoading();
                    }
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isSilent) {
                        mRootView.hideLoading();
                    }
                })//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AttentionGoodEntry.AttentionGoodEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(AttentionGoodEntry.AttentionGoodEntryResponse entry) {
                        if (isLoadMore) {
                            mRootView.onAttentionGoodRespMore(entry);
                        } else {
                            mRootView.onAttentionGoodResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // null signals failure to the view, as in the refund list.
                        if (isLoadMore) {
                            mRootView.onAttentionGoodRespMore(null);
                        } else {
                            mRootView.onAttentionGoodResp(null);
                        }
                    }
                });
    }


    /**
     * 订单配送记录接口
     */
    public void requestOrderTraceList(String trans_id) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("trans_id", trans_id);
        mModel.requestOrderTraceList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderTraceEntry.OrderTraceEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderTraceEntry.OrderTraceEntryResponse entry) {
                        // A non-success response and any error are both dropped here. doFinally
                        // still hides the loading indicator.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderTraceResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 商品关注接口
     */
    public void requestFocusGood(String item_num, String sub_dt_num) {
        // The initial capacity of 1 is only a hint; the map grows to hold both entries.
        Map<String, Object> params = new HashMap<>(1);
        params.put("item_num", item_num);
        params.put("sub_dt_num", sub_dt_num);
        mModel.requestFocusGood(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onFocusGoodSuucess();
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 商品取消关注接口
     */
    public void requestUnFocusGood(String item_num, String sub_dt_num) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("item_num", item_num);
        params.put("sub_dt_num", sub_dt_num);
        mModel.requestUnFocusGood(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUnFocusGoodSuucess();
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 删除关注接口 请求数据
     */
    public void requestDeleteFocusGoods(List<AttentionGoodEntry> attentionGoodEntries) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        // This builds one {"item_num": ...} map per entry, in list order. An empty list sends an
        // empty item_list. A null list throws before any request is made.
        for (int i = 0; i < attentionGoodEntries.size(); i++) {
            Map<String, Object> item = new HashMap<>();
            // Adding the map before filling it is fine, because the list holds the same map
            // object.
            item_list.add(item);
            item.put("item_num", attentionGoodEntries.get(i).item_num);
        }
        pamras.put("item_list", item_list);
        mModel.requestDeleteFocusGoods(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAttentionGoodRemoveSuccessReps();
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 再次购买的
     */
    public void requestOrderBuyAgain(String trans_id, String warehouse_num, String sub_dt_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("trans_id", trans_id);
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("sub_dt_num", sub_dt_num);
        // Buy-again goes through the add-to-cart call and sends the old order's trans_id along
        // with the warehouse and sub_dt_num.
        mModel.requestAddCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // The view is notified before the SubmitCardManager flags are set.
                            // Code run inside onBuyAgainSuccess therefore still reads the previous
                            // values.
                            mRootView.onBuyAgainSuccess(entry);
                            // These run only on a success response. They mark the cart as added to
                            // and pass the server's cart_load_mask on to SubmitCardManager.
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }
}
