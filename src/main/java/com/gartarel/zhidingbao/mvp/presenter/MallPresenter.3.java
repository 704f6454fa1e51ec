package com.gartarel.zhidingbao.mvp.presenter;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.InventoryResponse;
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.OrderItem;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.utils.DMG;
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
 * Activity-scoped presenter for the mall screens. Every request builds a parameter map and calls
 * the model on the io scheduler. Results come back on the main thread, and the stream is bound to
 * the view's lifecycle so results stop once the view is gone.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    /**
     * Injected handler that every ErrorHandleSubscriber here uses for default error handling.
     * Subscribers whose onError does not call super skip that handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;


    /**
     * 参数中是一个List
     */
    public void requestPreOrderInfo(List<SearchGoodResponse.SearchGoodItem> items) {
        // Each item becomes one map with seven keys, so two selected goods send an item_list of
        // two maps. A null list throws here; an empty list sends an empty item_list.
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            // The map is added before it is filled. The list holds the same reference, so the
            // filled entry is what gets sent.
            item_list.add(goodMap);
            goodMap.put("item_num", items.get(i).item_num);
            goodMap.put("item_name", items.get(i).item_name);
            goodMap.put("quantity", items.get(i).quantity);
            goodMap.put("uom", items.get(i).uom);
            goodMap.put("conversion_rate", items.get(i).conversion_rate);
            goodMap.put("net_price", items.get(i).net_price);
            goodMap.put("prom_header_nums", items.get(i).prom_header_nums);
        }
        pamras.put("item_list", item_list);

        // The first subscribeOn decides where the request runs, so it is io. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the UI thread.
        // Swapping the two would run the request on the main thread.
        mModel.requestPreOrderInfo(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PreOrderResponse>(mErrorHandler) {

                    @Override
                    public void onNext(PreOrderResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onPreOrderResp(entry);
                        } else {
                            DMG.show(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the receiving addresses with no parameters and no loading indicator.
     */
    public void requestReceiveAddList() {
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestReceiveAddList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveAddreEntry.ReceiveAddreEntryResponse>(mErrorHandler) {

                    @Override
                    public void onNext(ReceiveAddreEntry.ReceiveAddreEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onReceiveAddressListResp(entry);
                        } else {
                            DMG.show(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * brand_num：品牌ID
     * manufacturer_num：厂家ID
     */
    public void requestUsuallyOrderList(int page_no, int page_size, String manufacturer_num, String brand_num, int days, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("days", days);
        if (!android.text.TextUtils.isEmpty(manufacturer_num)) {
            pamras.put("manufacturer_num", manufacturer_num);
        }
        if (!android.text.TextUtils.isEmpty(brand_num)) {
            pamras.put("brand_num", brand_num);
        }
        mModel.requestUsuallyOrderList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UsuallyOrderGoodResponse>(mErrorHandler) {

                    @Override
                    public void onNext(UsuallyOrderGoodResponse entry) {
                        if (isLoadMore) {
                            mRootView.onUsuallyOrderRespMore(entry);
                        } else {
                            mRootView.onUsuallyOrderResp(entry);
                        }
                    }

                    // This does not call super, so the default error handling is skipped. The view
                    // gets null instead and must accept it, for example to end a refresh or
                    // load-more state.
                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onUsuallyOrderRespMore(null);
                        } else {
                            mRootView.onUsuallyOrderResp(null);
                        }
                    }
                });
    }

    /**
     * 商品详情
     */
    public void requestGoodItem(String id, String item_num, boolean isSilent, String sub_dt_num, String act_id, String act_price_hash) {
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(id)) {
            pamras.put("id", id);
        }
        if (!android.text.TextUtils.isEmpty(item_num)) {
            pamras.put("item_num", item_num);
        }
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        // With no stored current warehouse, warehouse_num is left out of the request.
        if (warehouseEntry != null) {
            if (!android.text.TextUtils.isEmpty(warehouseEntry.warehouse_name)) {
                pamras.put("warehouse_num", warehouseEntry.warehouse_num);
            }
        }
        if (!android.text.TextUtils.isEmpty(sub_dt_num)) {
            pamras.put("sub_dt_num", sub_dt_num);
        }
        if (!android.text.TextUtils.isEmpty(act_id)) {
            pamras.put("act_id", act_id);
        }
        if (!android.text.TextUtils.isEmpty(act_price_hash)) {
            pamras.put("act_price_hash", act_price_hash);
        }
        mModel.requestGoodItem(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!isSilent) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    if (!isSilent) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchGoodResponse.SearchGoodItem>(mErrorHandler) {

                    @Override
                    public void onNext(SearchGoodResponse.SearchGoodItem entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodItemResp(entry);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        // All failures show the same network-error text from resources instead of
                        // the throwable's message.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 商品详情
     */
    public void requestGoodSpecDetailItem(String id, String item_num, boolean isSilent, String sub_dt_num) {
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(id)) {
            pamras.put("id", id);
        }
        if (!android.text.TextUtils.isEmpty(item_num)) {
            pamras.put("item_num", item_num);
        }
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        if (warehouseEntry != null) {
            if (!android.text.TextUtils.isEmpty(warehouseEntry.warehouse_name)) {
                pamras.put("warehouse_num", warehouseEntry.warehouse_num);
            }
        }
        if (!android.text.TextUtils.isEmpty(sub_dt_num)) {
            pamras.put("sub_dt_num", sub_dt_num);
        }
        mModel.requestGoodItem(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!isSilent) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    if (!isSilent) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchGoodResponse.SearchGoodItem>(mErrorHandler) {

                    @Override
                    public void onNext(SearchGoodResponse.SearchGoodItem entry) {
                        // Success is judged by a non-empty item_id, not by the response status. A
                        // null entry also shows the network-error text.
                        if (entry != null && !android.text.TextUtils.isEmpty(entry.item_id)) {
                            mRootView.onGoodSpecChange(entry);
                        } else {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 库存详单
     */
    public void requestGoodInventory(String f_inv_account_type, String item_num, String warehouse_num, boolean autoSearch, String sub_dt_num, String act_id, String act_price_hash) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("f_inv_account_type", f_inv_account_type);
        pamras.put("item_num", item_num);
        pamras.put("warehouse_num", warehouse_num);
        if (!android.text.TextUtils.isEmpty(sub_dt_num)) {
            pamras.put("sub_dt_num", sub_dt_num);
        }
        if (!android.text.TextUtils.isEmpty(act_id)) {
            pamras.put("act_id", act_id);
        }
        if (!android.text.TextUtils.isEmpty(act_price_hash)) {
            pamras.put("act_price_hash", act_price_hash);
        }
        mModel.requestGoodInventory(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!autoSearch)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() ->
                {
                    if (!autoSearch)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<InventoryResponse>(mErrorHandler) {

                    @Override
                    public void onNext(InventoryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            if (autoSearch)
                                mRootView.onGoodInventoryRespAuto(entry);
                            else
                                mRootView.onGoodInventoryResp(entry);
                        } else {
                            // A server-side failure during an auto search is dropped without any
                            // message.
                            if (!autoSearch)
                                mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!autoSearch)
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }
                });
    }


    /**
     * Page-based order list. isLoadMore picks between the append callback and the replace
     * callback.
     */
    public void requestOrderList(int page_no, int page_size, String bought_days, String status, String status_pay,
                                 String customer_name, String status_as, String order_num, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        // A non-empty order_num turns the call into a lookup by number, and all the other filters
        // are left out. Without it, the filters are sent even when null.
        if (android.text.TextUtils.isEmpty(order_num)) {
            pamras.put("bought_days", bought_days);
            pamras.put("status", status);
            pamras.put("status_pay", status_pay);
            pamras.put("customer_name", customer_name);
            pamras.put("status_as", status_as);
        } else {
            pamras.put("order_num", order_num);
        }

        mModel.requestOrderlist(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderItem.OrderItemResponse>(mErrorHandler) {

                    @Override
                    public void onNext(OrderItem.OrderItemResponse entry) {
                        if (isLoadMore) {
                            mRootView.onOrderListRespMore(entry);
                        } else {
                            mRootView.onOrderListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the view gets null through the same callback a success would
                        // use.
                        if (isLoadMore) {
                            mRootView.onOrderListRespMore(null);
                        } else {
                            mRootView.onOrderListResp(null);
                        }
                    }
                });
    }

    /**
     * Sends a date range and item_key instead of bought_days. It uses the same model call and view
     * callbacks as requestOrderList.
     */
    public void requestOrderListV1(int page_no, int page_size, String status, String status_pay,
                                   String customer_name, String status_as, String order_num,
                                   String order_date_begin, String order_date_end,
                                   String item_key,
                                   boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        if (android.text.TextUtils.isEmpty(order_num)) {
            pamras.put("status", status);
            pamras.put("status_pay", status_pay);
            pamras.put("customer_name", customer_name);
            pamras.put("status_as", status_as);
            pamras.put("order_date_end", order_date_end);
            pamras.put("order_date_begin", order_date_begin);
            pamras.put("item_key", item_key);
        } else {
            pamras.put("order_num", order_num);
        }

        mModel.requestOrderlist(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderItem.OrderItemResponse>(mErrorHandler) {

                    @Override
                    public void onNext(OrderItem.OrderItemResponse entry) {
                        if (isLoadMore) {
                            mRootView.onOrderListRespMore(entry);
                        } else {
                            mRootView.onOrderListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onOrderListRespMore(null);
                        } else {
                            mRootView.onOrderListResp(null);
                        }
                    }
                });
    }

    /**
     * 订单详情的接口
     */
    public void requestOrderDetail(String order_id) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("order_id", order_id);

        // There is no onError override, so failures go to the default ErrorHandleSubscriber
        // handling through mErrorHandler.
        mModel.requestOrderDetail(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderDetailEntry>(mErrorHandler) {

                    @Override
                    public void onNext(OrderDetailEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderDetailResp(entry);
                        } else {
                            DMG.show(entry.msg);
                        }
                    }
                });
    }


    /**
     * 取消订单的接口
     */
    public void requestOrderCancel(String order_id) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("order_id", order_id);
        // As with the order detail call, errors fall through to mErrorHandler. The view is told
        // only about a successful cancel.
        mModel.requestOrderCancel(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderCancelSuccess();
                        } else {
                            DMG.show(entry.msg);
                        }
                    }

                });
    }

    /**
     * 购物车添加
     */
    public void requestOrderAddCart(List<OrderDetailEntry.OrderGoodItem> goodItems, String warehouse_num, String buy_again, String confirm_oos_flag) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("buy_again", buy_again);
        // buy_again and confirm_oos_flag are passed on unchanged. Each item carries its own
        // sub_dt_num.
        pamras.put("confirm_oos_flag", confirm_oos_flag);


        List<Map<String, Object>> item_list = new ArrayList<>();
        for (int i = 0; i < goodItems.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", goodItems.get(i).item_num);
            goodMap.put("quantity", goodItems.get(i).quantity);
            goodMap.put("uom", goodItems.get(i).uom);
            goodMap.put("conversion_rate", goodItems.get(i).conversion_rate);
            goodMap.put("sub_dt_num", goodItems.get(i).sub_dt_num);
        }
        pamras.put("item_list", item_list);
        mModel.requestAddCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {

                    @Override
                    public void onNext(CartAddResponse entry) {
                        // A non-success response is ignored without any message.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            //需要更新下购物车
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            // cart_load_mask from the server is handed to SubmitCardManager as it
                            // is.
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                        }
                    }

                    // This does not call super, so add-to-cart errors reach neither the view nor
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * The order id is sent under the key trans_id.
     */
    public void requestOrderPayEntry(String order_id) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("trans_id", order_id);
        mModel.requestOrderPayEntry(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderPayEntry>(mErrorHandler) {

                    @Override
                    public void onNext(OrderPayEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderPayEntryResp(entry);
                        } else {
                            // Server-side failures go to a dedicated callback with the server
                            // message. Network errors use the generic text instead.
                            mRootView.onOrderPayEntryErrorResp(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

}
