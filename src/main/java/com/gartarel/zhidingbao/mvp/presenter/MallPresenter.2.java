package com.gartarel.zhidingbao.mvp.presenter;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartSaveResponse;
import com.gartarel.zhidingbao.mvp.model.entity.GoodCartResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.utils.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Cart presenter. Each request builds a plain map body, calls the model on the io scheduler and
 * reports back to the view on the main thread. Every chain is bound to the view's lifecycle, so
 * its callbacks stop once that lifecycle ends.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber. Only requestSaveCartGoods lets an error reach it, by
     * calling super.onError; the other requests override onError and show their own message.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Adds one good, but fetches the cart first. A cart line with the same item_num, act_id and
     * act_price_hash (compared case-insensitively) is a duplicate: the view is asked to confirm
     * and nothing is added. item_num, act_id and act_price_hash must not be null when the cart has
     * lines, because equalsIgnoreCase is called on them.
     */
    public void requestAddCart(SearchGoodResponse.SearchGoodItem goodItem,
                               String item_num, String quantity, String uom,
                               String warehouse_num, String confirm_oos_flag,
                               String flow_price, String sub_dt_num, String act_id, String act_price_hash) {
        // The single emission only starts the chain, so the cart-list request runs inside the io
        // subscription.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<GoodCartResponse>>() {
                    @Override
                    public ObservableSource<GoodCartResponse> apply(Integer integer) throws Exception {
                        // The emitted value 1 is used only as the initial capacity, so the
                        // cart-list request is sent with an empty body.
                        Map<String, Object> pamras = new HashMap<>(integer);
                        return mModel.requestCartList(pamras);
                    }
                })
                .flatMap(new Function<GoodCartResponse, ObservableSource<CartAddResponse>>() {
                    @Override
                    public ObservableSource<CartAddResponse> apply(GoodCartResponse goodCartResponse) throws Exception {
                        Map<String, Object> pamras = new HashMap<>();
                        String confirm_duplicate_flag = "N";
                        // An unsuccessful cart-list response falls through to the error at the end
                        // of this function, so no add request is sent.
                        if (TextUtils.isResponseSuccess(goodCartResponse)) {
                            //如果购物车中没有任何商品的话就直接将商品加入到购物车中
                            if (goodCartResponse.item_list != null &&
                                    goodCartResponse.item_list.size() != 0) {
                                for (int i = 0; i < goodCartResponse.item_list.size(); i++) {
                                    //如果购物车中已经存在了此商品的相同包装
                                    if (item_num.equalsIgnoreCase(goodCartResponse.item_list.get(i).item_num) &&
                                            act_id.equalsIgnoreCase(goodCartResponse.item_list.get(i).act_id) &&
                                            act_price_hash.equalsIgnoreCase(goodCartResponse.item_list.get(i).act_price_hash)) {
                                        // Divides the existing quantity by one at scale 2, so the
                                        // view receives the quantity already in the cart as a
                                        // two-decimal value.
                                        String durNum = CalculateUtils.div(goodCartResponse.item_list.get(i).quantity, "1", 2);
                                        String durUom = goodCartResponse.item_list.get(i).uom;
                                        // Passed to the view as "Y" so that a confirmed add can
                                        // send it back through requestOnlyAddCart.
                                        confirm_duplicate_flag = "Y";
                                        //在这里进行提示用户购物车中已经存在了相同的商品
                                        mRootView.onAddCartShowDuplicateGood(goodItem, durNum, durUom, item_num, quantity, uom, warehouse_num, confirm_oos_flag, confirm_duplicate_flag, flow_price, android.text.TextUtils.isEmpty(sub_dt_num) ? "" : sub_dt_num, act_id, act_price_hash);
                                        // The message "ignor" is a sentinel. onError below matches
                                        // it and shows nothing, because the view has already been
                                        // told about the duplicate. Changing this text on one side
                                        // only would make a duplicate show the network error.
                                        return Observable.error(new Exception("ignor"));
                                    }
                                }
                                // This branch and the empty-cart branch below build the same body.
                                // Keep them in step when a field changes.
                                pamras.put("confirm_duplicate_flag", confirm_duplicate_flag);
                                pamras.put("warehouse_num", warehouse_num);
                                pamras.put("confirm_oos_flag", confirm_oos_flag);
                                List<Map<String, Object>> item_list = new ArrayList<>();
                                Map<String, Object> goodMap = new HashMap<>();
                                item_list.add(goodMap);
                                goodMap.put("item_num", item_num);
                                goodMap.put("quantity", quantity);
                                goodMap.put("uom", uom);
                                if (!android.text.TextUtils.isEmpty(flow_price)) {
                                    goodMap.put("flow_price", flow_price);
                                }
                                if (!android.text.TextUtils.isEmpty(act_id)) {
                                    goodMap.put("act_id", act_id);
                                }
                                if (!android.text.TextUtils.isEmpty(act_price_hash)) {
                                    goodMap.put("act_price_hash", act_price_hash);
                                }
                                goodMap.put("sub_dt_num", sub_dt_num);

                                // When no promotion is checked, "N/A" is sent, so
                                // spec_prom_header_nums is always present in the body.
                                String spec_prom_header_nums = getGoodCheckedProms(goodItem);

                                if (android.text.TextUtils.isEmpty(spec_prom_header_nums)) {
                                    goodMap.put("spec_prom_header_nums", "N/A");
                                } else {
                                    goodMap.put("spec_prom_header_nums", spec_prom_header_nums);
                                }
                                pamras.put("item_list", item_list);
                                return mModel.requestAddCart(pamras);
                            } else {
                                // Empty or missing cart: there can be no duplicate, so the flag is
                                // always "N" here.
                                pamras.put("confirm_duplicate_flag", confirm_duplicate_flag);
                                pamras.put("warehouse_num", warehouse_num);
                                pamras.put("confirm_oos_flag", confirm_oos_flag);
                                List<Map<String, Object>> item_list = new ArrayList<>();
                                Map<String, Object> goodMap = new HashMap<>();
                                item_list.add(goodMap);
                                goodMap.put("item_num", item_num);
                                goodMap.put("quantity", quantity);
                                goodMap.put("uom", uom);


                                if (!android.text.TextUtils.isEmpty(flow_price)) {
                                    goodMap.put("flow_price", flow_price);
                                }
                                if (!android.text.TextUtils.isEmpty(act_id)) {
                                    goodMap.put("act_id", act_id);
                                }
                                if (!android.text.TextUtils.isEmpty(act_price_hash)) {
                                    goodMap.put("act_price_hash", act_price_hash);
                                }

                                goodMap.put("sub_dt_num", sub_dt_num);


                                String spec_prom_header_nums = getGoodCheckedProms(goodItem);

                                if (android.text.TextUtils.isEmpty(spec_prom_header_nums)) {
                                    goodMap.put("spec_prom_header_nums", "N/A");
                                } else {
                                    goodMap.put("spec_prom_header_nums", spec_prom_header_nums);
                                }
                                pamras.put("item_list", item_list);
                                return mModel.requestAddCart(pamras);
                            }
                        }
                        // The server message only decides which branch onError takes. If it is
                        // empty or anything other than "ignor", the user sees the generic network
                        // error string.
                        return Observable.error(new Exception(goodCartResponse.msg));
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later subscribeOn(mainThread). The
                    // upstream requests still run on io, because the subscribeOn nearest the
                    // source decides where they run.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, after an error (including the duplicate sentinel) and on
                    // disposal, so the loading view is always hidden.
                    mRootView.hideLoading();//隐藏进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            // These cart flags are set only after the add succeeded.
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                        } else {
                            mRootView.showErrrMsg(entry != null ? entry.msg : "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error without a message and any error other than the sentinel both
                        // show the same network error text.
                        if (android.text.TextUtils.isEmpty(t.getMessage())) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        } else {
                            if (!t.getMessage().equalsIgnoreCase("ignor")) {
                                mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                            }
                        }
                    }
                });
    }

    /**
     * Adds without reading the cart first, so no duplicate check is made. confirm_duplicate_flag
     * is sent exactly as the caller gives it.
     */
    public void requestOnlyAddCart(SearchGoodResponse.SearchGoodItem goodItem,
                                   String item_num, String quantity, String uom,
                                   String warehouse_num, String confirm_oos_flag,
                                   String confirm_duplicate_flag, String flow_price,
                                   String sub_dt_num, String act_id, String act_price_hash) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("confirm_duplicate_flag", confirm_duplicate_flag);
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("confirm_oos_flag", confirm_oos_flag);
        List<Map<String, Object>> item_list = new ArrayList<>();
        Map<String, Object> goodMap = new HashMap<>();
        item_list.add(goodMap);
        goodMap.put("item_num", item_num);
        goodMap.put("quantity", quantity);
        goodMap.put("uom", uom);

        if (!android.text.TextUtils.isEmpty(flow_price)) {
            goodMap.put("flow_price", flow_price);
        }
        if (!android.text.TextUtils.isEmpty(act_id)) {
            goodMap.put("act_id", act_id);
        }
        if (!android.text.TextUtils.isEmpty(act_price_hash)) {
            goodMap.put("act_price_hash", act_price_hash);
        }

        // Unlike flow_price, act_id and act_price_hash, sub_dt_num is always put, even when it is
        // null or empty.
        goodMap.put("sub_dt_num", sub_dt_num);

        pamras.put("item_list", item_list);

        String spec_prom_header_nums = getGoodCheckedProms(goodItem);

        if (android.text.TextUtils.isEmpty(spec_prom_header_nums)) {
            goodMap.put("spec_prom_header_nums", "N/A");
        } else {
            goodMap.put("spec_prom_header_nums", spec_prom_header_nums);
        }

        mModel.requestAddCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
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
     * position and type are not sent to the server. They are handed back unchanged to
     * onUpdateCartResp along with item and quantity.
     */
    public void requestUpdateCart(SearchGoodResponse.SearchGoodItem item,
                                  String quantity, final int position, final int type) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        Map<String, Object> goodMap = new HashMap<>();
        item_list.add(goodMap);
        goodMap.put("item_num", item.item_num);
        goodMap.put("quantity", quantity);
        goodMap.put("uom", item.uom);
        // conversion_rate and sub_dt_num come straight from the item and are put even when empty.
        goodMap.put("conversion_rate", item.conversion_rate);
        goodMap.put("sub_dt_num", item.sub_dt_num);
        if (!android.text.TextUtils.isEmpty(item.act_id)) {
            goodMap.put("act_id", item.act_id);
        }
        if (!android.text.TextUtils.isEmpty(item.act_price_hash)) {
            goodMap.put("act_price_hash", item.act_price_hash);
        }
        pamras.put("item_list", item_list);
        mModel.requestUpdateCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This chain and requestEmptyCartGoods have an empty doFinally, so they do not
                    // call hideLoading themselves.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUpdateCartResp(entry, item, quantity, position, type);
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
     * Deletes goods and promotion sets in one request. items and sets must be non-null. Each item
     * is keyed by item_num and sub_dt_num, plus act_id and act_price_hash when present; each set
     * is keyed by set_num and sub_dt_num.
     */
    public void requestDeleteCartGoods(List<SearchGoodResponse.SearchGoodItem> items, List<PromSetItem> sets) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        List<Map<String, Object>> set_list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", items.get(i).item_num);
            goodMap.put("sub_dt_num", items.get(i).sub_dt_num);
            if (!android.text.TextUtils.isEmpty(items.get(i).act_id)) {
                goodMap.put("act_id", items.get(i).act_id);
            }
            if (!android.text.TextUtils.isEmpty(items.get(i).act_price_hash)) {
                goodMap.put("act_price_hash", items.get(i).act_price_hash);
            }
        }
        for (int i = 0; i < sets.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            set_list.add(goodMap);
            goodMap.put("set_num", sets.get(i).set_num);
            goodMap.put("sub_dt_num", sets.get(i).sub_dt_num);
        }
        // A list is sent only when it has entries, so with both lists empty the body is an empty
        // map.
        if (item_list.size() > 0) {
            pamras.put("item_list", item_list);
        }
        if (sets.size() > 0) {
            pamras.put("set_list", set_list);
        }

        mModel.requestDeleteCartGoods(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onDeleteCartResp(entry);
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
     * Same body as the overload above. position is not sent; it is handed back to
     * onDeleteCartResp.
     */
    public void requestDeleteCartGoods(List<SearchGoodResponse.SearchGoodItem> items, List<PromSetItem> sets, final int position) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        List<Map<String, Object>> set_list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", items.get(i).item_num);
            goodMap.put("sub_dt_num", items.get(i).sub_dt_num);
            if (!android.text.TextUtils.isEmpty(items.get(i).act_id)) {
                goodMap.put("act_id", items.get(i).act_id);
            }
            if (!android.text.TextUtils.isEmpty(items.get(i).act_price_hash)) {
                goodMap.put("act_price_hash", items.get(i).act_price_hash);
            }
        }
        for (int i = 0; i < sets.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            set_list.add(goodMap);
            goodMap.put("set_num", sets.get(i).set_num);
            goodMap.put("sub_dt_num", sets.get(i).sub_dt_num);
        }
        if (item_list.size() > 0) {
            pamras.put("item_list", item_list);
        }
        if (sets.size() > 0) {
            pamras.put("set_list", set_list);
        }

        mModel.requestDeleteCartGoods(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onDeleteCartResp(entry, position);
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
     * Clears the cart with no request body. The response is a BaseResponse<String> rather than a
     * CartAddResponse.
     */
    public void requestEmptyCartGoods() {
        mModel.requestEmptyCartGoods()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onEmptyCartGoodsRes(entry);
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
     * Saves every given item as one line. Fields are copied from each item as they are, with no
     * filtering of empty values.
     */
    public void requestSaveCartGoods(List<SearchGoodResponse.SearchGoodItem> items) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", items.get(i).item_num);
            goodMap.put("item_name", items.get(i).item_name);
            // Always 1, whatever the item's quantity. The item's own amount goes in quantity.
            goodMap.put("order_quantity", 1);
            goodMap.put("quantity", items.get(i).quantity);
            goodMap.put("uom", items.get(i).uom);
            goodMap.put("conversion_rate", items.get(i).conversion_rate);
            goodMap.put("net_price", items.get(i).net_price);
        }
        pamras.put("item_list", item_list);
        mModel.requestSaveCartGoods(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartSaveResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartSaveResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onSaveCartResp(entry);
                        } else {
                            // A failed save is reported through DMG.show rather than through the
                            // view's showErrrMsg.
                            DMG.show(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the other requests, errors here go to the injected
                        // RxErrorHandler, not to a view message.
                        super.onError(t);
                    }
                });
    }

}
