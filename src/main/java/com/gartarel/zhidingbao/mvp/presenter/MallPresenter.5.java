package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem;
import com.gartarel.zhidingbao.mvp.model.entity.OrderTranceEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SubmitCardResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.model.UserInfo;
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
 * Presenter for the cart, coupon, logistics and order-list requests. Every request subscribes on
 * the io scheduler and delivers results on the main thread. Most chains are bound to the view
 * lifecycle, so results that arrive after the view is gone are dropped.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    /**
     * Shared error handler passed to each ErrorHandleSubscriber. Methods that override onError
     * without calling super replace its handling with their own.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * 提交订单
     */
    public void requestCardSubmit(Map<String, Object> pamras) {
        ((MallContract.Model) mModel).requestCardSubmit(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showOrderCommitLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideOrderCommitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SubmitCardResponse>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitCardResponse entry) {
                        // A response that arrives but is not a success goes to a separate view
                        // callback, not to onError.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartSubmitResp(entry);
                        }else {
                            mRootView.onCartSubmitErrorResp(entry);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Any transport error shows the same generic network message. The cause is
                        // not inspected.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 我的优惠券列表
     */
    public void requestMyCouponList(int page_no, int page_size, String status, String order_num, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("status", status);
        pamras.put("order_num", order_num);
        ((MallContract.Model) mModel).requestMyCouponList(pamras)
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
                        // isLoadMore only chooses which view callback gets the page. Both paths
                        // receive null on error, so the view must accept null.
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

    /**
     * 我的物流详情
     */
    public void requestOrdertranceList(String order_id) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        ((MallContract.Model) mModel).requestOrdertranceList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderTranceEntry.OrderTranceEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderTranceEntry.OrderTranceEntryResponse entry) {
                        // A non-success response is dropped without any view callback. Errors are
                        // left to mErrorHandler, since onError is not overridden.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderTranceResp(entry);
                        }
                    }
                });
    }

    /**
     * 获取购物车商品促销信息
     */
    public void requestCartGoodPromoList() {
        Map<String, Object> pamras = new HashMap<>(1);
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        // Only XSDB users with a current warehouse send warehouse_num. Everyone else omits the
        // key.
        if (warehouseEntry != null && UserManager.getInstance().getUserType() == UserInfo.UserType.XSDB) {
            pamras.put("warehouse_num", warehouseEntry.warehouse_num);
        }
        pamras.put("load_item_promotion", "count");
        // refresh_promotion is "Y" or "N", read from the shared SubmitCardManager at call time.
        pamras.put("refresh_promotion", SubmitCardManager.Companion.getInstance().isRequestCartGoodPromoList() ? "Y" : "N");
        // Only one cart promotion request may be in flight. A call made while the flag is set
        // returns without sending anything, so that caller gets no callback at all.
        if (SubmitCardManager.Companion.getInstance().isRRequestCart()) {
            return;
        }
        // The flag is set before subscribing and cleared only in doFinally below. If it is set
        // anywhere without that clearing path, later calls will return early.
        SubmitCardManager.Companion.getInstance().setRRequestCart(true);
        ((MallContract.Model) mModel).requestCartGoodPromoList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This chain is not bound to the view lifecycle, so it can finish after the
                    // view is released. The null checks here and in the callbacks guard that case.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                    // This runs on success, error and disposal alike, so the in-flight guard is
                    // always released.
                    SubmitCardManager.Companion.getInstance().setRRequestCart(false);
                })
                .subscribe(new ErrorHandleSubscriber<CartPromResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartPromResponse entry) {
                        if (mRootView != null) {
                            mRootView.onCartGoodPromListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onCartGoodPromListResp(null);
                        }
                    }
                });
    }

    /**
     * 更新购物车商品选中状态
     */
    public void requestCartGoodChecked(List<SearchGoodResponse.SearchGoodItem> searchGoodItems, String state, boolean isCheckGroup, boolean goupStatu, int position, int type) {
        Map<String, Object> pamras = new HashMap<>();
        String callState = "0";
        // An empty state selects the per-item path: one entry per item, each with its own state.
        // Otherwise only a top-level state is sent, and that state is echoed back to the view.
        if (android.text.TextUtils.isEmpty(state)) {
            List<Map<String, String>> item_list = new ArrayList<>(1);
            for (int i = 0; i < searchGoodItems.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item_list.add(item);
                // callState is set to "1" again on every pass, so the value reported to the view
                // depends on the last item alone. For items with item_select [0, 1] it ends as
                // "0". For [1, 0] it ends as "1". An empty list leaves it at "0" and sends an
                // empty item_list.
                callState = "1";
                if (isCheckGroup) {
                    item.put("state", goupStatu ? "1" : "0");
                    if (!goupStatu) callState = "0";
                } else {
                    // The requested state inverts the current selection: a selected item (1) is
                    // sent as "0", and anything else as "1".
                    item.put("state", searchGoodItems.get(i).item_select == 1 ? "0" : "1");
                    if (searchGoodItems.get(i).item_select == 1) callState = "0";
                }
                item.put("item_num", searchGoodItems.get(i).item_num);
                // act_id and act_price_hash are sent only when non-empty. Items without an
                // activity carry just state and item_num.
                if (!android.text.TextUtils.isEmpty(searchGoodItems.get(i).act_id)) {
                    item.put("act_id", searchGoodItems.get(i).act_id);
                }
                if (!android.text.TextUtils.isEmpty(searchGoodItems.get(i).act_price_hash)) {
                    item.put("act_price_hash", searchGoodItems.get(i).act_price_hash);
                }
            }
            pamras.put("item_list", item_list);
        } else {
            pamras.put("state", state);
            callState = state;
        }
        // Copied into an effectively final local so the anonymous subscriber below can capture it.
        String finalCallState = callState;
        ((MallContract.Model) mModel).requestCartGoodChecked(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartGoodCheckResp(searchGoodItems, finalCallState, position, type);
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
     * 更新购物车商品选中状态
     */
    public void requestCartGoodCheckedV1(List<SearchGoodResponse.SearchGoodItem> searchGoodItems, boolean isCheckAll, int position, int type) {
        Map<String, Object> param = new HashMap<>();
        List<Map<String, String>> item_list = new ArrayList<>(1);
        // type decides the payload shape. 1 and 2 send item_list with per-item state. 3 sends only
        // a top-level state. 4 sends item_list with every state "0". Any other value sends an
        // empty parameter map.
        switch (type) {
            // Only the first element is used and its selection is inverted. An empty list throws
            // here, before any request is made.
            case 1:// 单个商品选中
                Map<String, String> item = new HashMap<>();
                item.put("state", searchGoodItems.get(0).item_select == 1 ? "0" : "1");
                item.put("item_num", searchGoodItems.get(0).item_num);
                if (!android.text.TextUtils.isEmpty(searchGoodItems.get(0).act_id)) {
                    item.put("act_id", searchGoodItems.get(0).act_id);
                }
                if (!android.text.TextUtils.isEmpty(searchGoodItems.get(0).act_price_hash)) {
                    item.put("act_price_hash", searchGoodItems.get(0).act_price_hash);
                }
                item_list.add(item);
                param.put("item_list", item_list);
                break;
            case 2:// 全选
                for (int i = 0; i < searchGoodItems.size(); i++) {
                    Map<String, String> it = new HashMap<>();
                    // isCheckAll true sends "0" for every item, and false sends "1".
                    if (isCheckAll) {
                        it.put("state", "0");
                    } else {
                        it.put("state", "1");
                    }

                    it.put("item_num", searchGoodItems.get(i).item_num);
                    if (!android.text.TextUtils.isEmpty(searchGoodItems.get(i).act_id)) {
                        it.put("act_id", searchGoodItems.get(i).act_id);
                    }
                    if (!android.text.TextUtils.isEmpty(searchGoodItems.get(i).act_price_hash)) {
                        it.put("act_price_hash", searchGoodItems.get(i).act_price_hash);
                    }
                    item_list.add(it);
                }
                param.put("item_list", item_list);
                break;
            case 3:
                if (isCheckAll) {
                    param.put("state", "0");
                } else {
                    param.put("state", "1");
                }
                break;
            case 4:
                for (int i = 0; i < searchGoodItems.size(); i++) {
                    Map<String, String> it = new HashMap<>();
                    it.put("state", "0");
                    it.put("item_num", searchGoodItems.get(i).item_num);
                    if (!android.text.TextUtils.isEmpty(searchGoodItems.get(i).act_id)) {
                        it.put("act_id", searchGoodItems.get(i).act_id);
                    }
                    if (!android.text.TextUtils.isEmpty(searchGoodItems.get(i).act_price_hash)) {
                        it.put("act_price_hash", searchGoodItems.get(i).act_price_hash);
                    }
                    item_list.add(it);
                }
                param.put("item_list", item_list);
                break;
        }
        ((MallContract.Model) mModel).requestCartGoodChecked(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            // Unlike requestCartGoodChecked, no derived state is passed. The view
                            // gets the same list, position and type it sent.
                            mRootView.onCartGoodCheckResp(searchGoodItems, position, type);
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
     * 更换商品
     */
    public void requestCartChangeGood(SearchGoodResponse.SearchGoodItem searchGoodItem, SearchGoodResponse.SearchGoodItem.SpeciGoodItem newChangeGood) {
        Map<String, Object> pamras = new HashMap<>();
        // The new item takes the uom and quantity of the item being replaced.
        pamras.put("item_num", searchGoodItem.item_num);
        pamras.put("new_item_num", newChangeGood.item_num);
        pamras.put("uom", searchGoodItem.uom);
        pamras.put("quantity", searchGoodItem.quantity);
        ((MallContract.Model) mModel).requestCartChangeGood(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartGoodCheckResp();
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
     * 更换购物车商品的促销活动
     */
    public void requestCartChangePromotion(String prom_header_num, String item_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("prom_header_num", prom_header_num);
        pamras.put("item_num", item_num);
        ((MallContract.Model) mModel).requestCartChangePromotion(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartGoodCheckResp();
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
     * 提交订单
     */
    public void requestCartPreOrderNew(Map<String, Object> pamras, String item_quantity_match) {
        // This writes into the caller's map, so the flag stays in it after the call.
        pamras.put("app_version_check_flag", "Y");
        ((MallContract.Model) mModel).requestCartPreOrderNew(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showOrderCommitLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideOrderCommitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PreOrderNewResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PreOrderNewResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            // item_quantity_match is not sent to the server. It is only handed
                            // back to the view with the response.
                            mRootView.onCartSubmitResp(entry, item_quantity_match);
                        } else if (entry.code != -406) {
                            mRootView.onConmmitCartError(entry);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 订单管理 -- 订单列表
     */
    public void requestOrderlistV1(boolean isLoadMore, int pageNum, int pageSize, String status, String customer_name, String cursor_id, String q) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        // cursor_id, customer_name, status and q are omitted when null or empty, so the server
        // applies no filter for them.
        if (!android.text.TextUtils.isEmpty(cursor_id)) {
            pamras.put("cursor_id", cursor_id);
        }
        if (!android.text.TextUtils.isEmpty(customer_name)) {
            pamras.put("customer_name", customer_name);
        }
        if (!android.text.TextUtils.isEmpty(status)) {
            pamras.put("status", status);
        }
        if (!android.text.TextUtils.isEmpty(q)) {
            pamras.put("q", q);
        }
        ((MallContract.Model) mModel).requestOrderlistV1(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown only for a first-page load with a non-empty
                    // query. Plain paging and unfiltered loads run without it. The matching
                    // condition in doFinally must stay identical to this one, or the indicator is
                    // left showing.
                    if (!android.text.TextUtils.isEmpty(q) && !isLoadMore) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!android.text.TextUtils.isEmpty(q) && !isLoadMore) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderItem.OrderItemV1Response>(mErrorHandler) {
                    @Override
                    public void onNext(OrderItem.OrderItemV1Response entry) {
                        if (isLoadMore) {
                            mRootView.onOrderItemV1RespMore(entry);
                        } else {
                            mRootView.onOrderItemV1Resp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view receives null on error so it can end its refresh or load-more
                        // state. It must not treat null as an empty page carrying data.
                        if (isLoadMore) {
                            mRootView.onOrderItemV1RespMore(null);
                        } else {
                            mRootView.onOrderItemV1Resp(null);
                        }
                    }
                });
    }

    /**
     * 订单管理 -- 按交易日期筛选的订单列表
     */
    public void requestOrderlistV1(boolean isLoadMore, int pageNum, int pageSize, String status, String trans_date_begin, String trans_date_end, String customer_name, String cursor_id, String q) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        if (!android.text.TextUtils.isEmpty(cursor_id)) {
            pamras.put("cursor_id", cursor_id);
        }
        if (!android.text.TextUtils.isEmpty(customer_name)) {
            pamras.put("customer_name", customer_name);
        }
        if (!android.text.TextUtils.isEmpty(status)) {
            pamras.put("status", status);
        }
        if (!android.text.TextUtils.isEmpty(q)) {
            pamras.put("q", q);
        }
        // Unlike the other filters, both date bounds are always sent, even when null or empty.
        pamras.put("trans_date_begin", trans_date_begin);
        pamras.put("trans_date_end", trans_date_end);
        ((MallContract.Model) mModel).requestOrderlistV1(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!android.text.TextUtils.isEmpty(q) && !isLoadMore) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Must mirror the doOnSubscribe condition above, so that every showLoading
                    // call has a matching hideLoading.
                    if (!android.text.TextUtils.isEmpty(q) && !isLoadMore) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderItem.OrderItemV1Response>(mErrorHandler) {
                    @Override
                    public void onNext(OrderItem.OrderItemV1Response entry) {
                        if (isLoadMore) {
                            mRootView.onOrderItemV1RespMore(entry);
                        } else {
                            mRootView.onOrderItemV1Resp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onOrderItemV1RespMore(null);
                        } else {
                            mRootView.onOrderItemV1Resp(null);
                        }
                    }
                });
    }

}
