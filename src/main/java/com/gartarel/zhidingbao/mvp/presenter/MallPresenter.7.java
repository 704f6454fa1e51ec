package com.gartarel.zhidingbao.mvp.presenter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CartGoodReplaceModel;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.HomeDTGoodEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.model.entity.PreOrderNewResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.utils.BitmapUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.utils.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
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
 * Presenter for the mall screens. Each request builds a parameter map, runs the model call on the
 * IO scheduler, and hands the result to the view on the main thread.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    /**
     * Shared by every ErrorHandleSubscriber below. Each of them overrides onError, though, so the
     * failure text comes from the overrides.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    //上报订单评论
    public void requestOrderComment(Map<String, Object> pamras) {
        // The two subscribeOn calls do different jobs. The upstream one (io) sets where the model
        // call runs. The downstream one (main thread) sets where doOnSubscribe runs, so
        // showLoading touches the view on the UI thread. Moving or dropping either one changes
        // which work lands on which thread.
        mModel.requestOrderComment(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderCommentSuccess();
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so every transport failure shows the same
                        // fixed network-error string instead of the error handler's own message.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    //V1版订单一键添加商品
    public void requestOrderAddCartV1(List<SearchGoodResponse.SearchGoodItem> goodItems, String warehouse_num, String confirm_oos_flag, String confirm_duplicate_flag, String order_num, String sub_dt_num) {
        // Only order_num and sub_dt_num go into the request, so the server adds the goods of that
        // order.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_num", order_num);
        pamras.put("sub_dt_num", sub_dt_num);
        mModel.requestAddCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            // After a successful add, the shared SubmitCardManager is flagged, and
                            // it keeps the server's cart_load_mask for later cart promotion loads.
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

    //商品替换列表
    public void requestGoodSwitchList(String product_num, SearchGoodResponse.SearchGoodItem item, String prom_header_num, String prom_price) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("product_num", product_num);

        // A promotion is sent only when the header number is non-empty and not "N/A" in any letter
        // case. prom_price is sent only together with a valid header and is dropped when empty.
        if (!android.text.TextUtils.isEmpty(prom_header_num) && !"N/A".equalsIgnoreCase(prom_header_num)) {
            pamras.put("prom_header_num", prom_header_num);
            if (!android.text.TextUtils.isEmpty(prom_price)) {
                pamras.put("prom_price", prom_price);
            }
        }
        mModel.requestGoodSwitchList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartGoodReplaceModel>(mErrorHandler) {
                    @Override
                    public void onNext(CartGoodReplaceModel entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            // The tapped item is echoed back so the view can tell which row the
                            // replacement list belongs to.
                            mRootView.onCartGoodReplaceResp(entry, item);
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

    //商品替换列表
    public void requestGoodSwitchList(String product_num, SearchGoodResponse.SearchGoodItem item, SearchGoodResponse.SearchGoodItem goodItem) {
        // This overload sends no promotion fields and passes both items through to the view
        // unchanged.
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("product_num", product_num);
        mModel.requestGoodSwitchList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartGoodReplaceModel>(mErrorHandler) {
                    @Override
                    public void onNext(CartGoodReplaceModel entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartGoodReplaceResp(entry, item, goodItem);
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

    //请求单个商品信息
    public void requestGoodItem(SearchGoodResponse.SearchGoodItem item, boolean isSilent, String sub_dt_num) {
        Map<String, Object> pamras = new HashMap<>();
        // A null item returns before any request or loading indicator.
        if (item == null) {
            return;
        }
        // item_num is left out when empty, and the request is then sent without it.
        if (item.item_num != null && !android.text.TextUtils.isEmpty(item.item_num)) {
            pamras.put("item_num", item.item_num);
        }
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        if (warehouseEntry != null && !android.text.TextUtils.isEmpty(warehouseEntry.warehouse_name)) {
            pamras.put("warehouse_num", warehouseEntry.warehouse_num);
        }

        // sub_dt_num is optional and is left out when null or empty.
        if (!android.text.TextUtils.isEmpty(sub_dt_num)) {
            pamras.put("sub_dt_num", sub_dt_num);
        }

        mModel.requestGoodItem(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // isSilent suppresses both showLoading and hideLoading, so the show and
                        // hide calls always stay paired.
                        if (!isSilent) {
                            mRootView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (!isSilent) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchGoodResponse.SearchGoodItem>(mErrorHandler) {
                    @Override
                    public void onNext(SearchGoodResponse.SearchGoodItem entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodItemResp(entry, item);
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
     * There is no loading indicator and no lifecycle binding, so the response can arrive after the
     * view is gone. That is why every callback checks mRootView for null.
     */
    public void requestDTHomeV1(String warehouse_num, String force_load) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("force_load", force_load);

        mModel.requestDTHomeV1(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorHandleSubscriber<HomePageEntryV1>(mErrorHandler) {
                    @Override
                    public void onNext(HomePageEntryV1 entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            // cart_load_mask is stored before the view is notified, so the view
                            // already sees the updated flag when it reacts.
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                            if (mRootView != null) {
                                mRootView.onHomeEntryV1Resp(entry);
                            }
                        } else {
                            if (mRootView != null) {
                                // A null entry tells the view the home data failed. A non-success
                                // response and a transport error both end here.
                                mRootView.onHomeEntryV1Resp(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onHomeEntryV1Resp(null);
                        }
                    }
                });
    }

    /**
     * This is paging. last_item_num marks where the previous page ended, and fetch_size caps the
     * page length.
     */
    public void requestDTGoodList(String column_id, int fetch_size, String last_item_num) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("column_id", column_id);
        pamras.put("fetch_size", fetch_size);
        pamras.put("last_item_num", last_item_num);
        mModel.requestDTGoodList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeDTGoodEntry>(mErrorHandler) {
                    @Override
                    public void onNext(HomeDTGoodEntry entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onHomeGoodEntryRespMore(entry);
                        } else {
                            // The view receives null for both a failed response and a network
                            // error, and must handle it as "no more data".
                            mRootView.onHomeGoodEntryRespMore(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onHomeGoodEntryRespMore(null);
                    }
                });
    }

    //获取小程序码
    public void requestWXACode(String page, String scene, String width) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page", page);
        pamras.put("scene", scene);

        // width is optional. When it is empty the server decides the code size.
        if (!android.text.TextUtils.isEmpty(width)) {
            pamras.put("width", width);
        }

        mModel.requestWXACode(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WXAcodeEnrty>(mErrorHandler) {
                    @Override
                    public void onNext(WXAcodeEnrty entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null) {
                                mRootView.onWXAcodeResp(entry);
                            }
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

    //生成商品海报
    public void preparedDrawGoodPoster(WXAcodeEnrty entry, String title, String price, Bitmap goodBitmap) {
        //将二维码转成Bitmap
        Observable.just(entry)
                .flatMap(new Function<WXAcodeEnrty, ObservableSource<Bitmap>>() {
                    @Override
                    public ObservableSource<Bitmap> apply(WXAcodeEnrty wxAcodeEnrty) throws Exception {
                        // Strips a data-URI prefix such as "data:image/png;base64," by keeping
                        // everything after the first comma. With no comma, indexOf gives -1, so +1
                        // starts at 0 and the whole string is decoded.
                        String base64Data = entry.WXACode.substring(entry.WXACode.indexOf(",") + 1);
                        Bitmap opBitmap = BitmapUtils.base64ToBitmap(base64Data);
                        // RxJava 2 rejects a null item in just(), so a failed decode raises an
                        // error and reaches onError.
                        return Observable.just(opBitmap);
                    }
                }).flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(Bitmap bitmap) throws Exception {
                // The poster is the goods image plus 100 px of width and 200 px of height. For
                // example, a 600x600 image gives a 700x800 poster.
                Bitmap bmp = Bitmap.createBitmap(goodBitmap.getWidth() + 100, goodBitmap.getHeight() + 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.WHITE);

                Paint titlePaint = new Paint();
                titlePaint.setTextSize(26);
                titlePaint.setColor(Color.parseColor("#333333"));
                titlePaint.setAntiAlias(true);
                Rect titleBounds = new Rect();
                // getTextBounds is measured relative to the baseline, so bottom is the small
                // descent below it (often 0 to a few px), not an absolute y.
                titlePaint.getTextBounds(title, 0, title.length(), titleBounds);
                // The title baseline sits at y=40 with a 20 px left margin. Long titles are not
                // wrapped or clipped.
                canvas.drawText(title, 20, 40, titlePaint);


                Paint pricePaint = new Paint();
                pricePaint.setTextSize(36);
                pricePaint.setColor(Color.parseColor("#E73433"));
                pricePaint.setAntiAlias(true);
                Rect priceBounds = new Rect();
                pricePaint.getTextBounds(price, 0, price.length(), priceBounds);
                // The price baseline is 60 px below the title's descent. With a descent of 5, it
                // lands at y=65.
                canvas.drawText(price, 20, titleBounds.bottom + 60, pricePaint);

                // x=50 splits the extra 100 px of width evenly, 50 px on each side. The image top
                // sits about 100 px below the price descent, leaving roughly 100 px of the extra
                // 200 px height beneath it.
                canvas.drawBitmap(goodBitmap, 50, priceBounds.bottom + 100, null);

                return Observable.just(bmp);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(mErrorHandler) {
                    @Override
                    public void onNext(Bitmap entry) {
                        // Any exception during decoding or drawing, including a null title or
                        // price, goes to onError and shows the same failure toast.
                        if (entry != null) {
                            mRootView.onShareBitmapGenalResp(entry);
                        } else {
                            DMG.show("生成海报失败");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        DMG.show("生成海报失败");
                    }
                });

    }

    //更新预览换购商品
    public void requestPreorderChangeGiftGoods(List<PreOrderNewResponse.PreOrderOptionItem> oldOplist, List<PreOrderNewResponse.PreOrderOptionItem> newOpList) {
        Map<String, Object> pamras = new HashMap<>();
        // Only the new option list is sent. The old list is kept locally and handed to the view on
        // success.
        pamras.put("get_item_list", newOpList);
        mModel.requestPreorderChangeGiftGoods(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null) {
                                // The view receives the list from before the change, not the
                                // server's response.
                                mRootView.onPreOrderChangeGiftGoodsSuccess(oldOplist);
                            }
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

    //更新购物车促销冲突选择
    public void requestUpdatePromConflict(List<CartPromResponse.CartPromConflictItem> promList, boolean isConfirm) {
        // Builds one entry per conflict, in the same order as promList. An empty list sends an
        // empty conflict_list.
        List<Map<String, Object>> paramContents = new ArrayList<>();
        for (int i = 0; i < promList.size(); i++) {
            Map<String, Object> param = new HashMap<>();
            // The map is added before it is filled. This is fine because the list keeps a
            // reference, not a copy.
            paramContents.add(param);
            // A checked item is marked "Y". An unchecked item gets an empty string, never "N".
            param.put("conflict_select", promList.get(i).isChecked ? "Y" : "");
            param.put("prom_header_num", promList.get(i).prom_header_num);
            param.put("exclusives", promList.get(i).exclusives);
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("conflict_list", paramContents);
        mModel.requestUpdatePromConflict(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null) {
                                // isConfirm is not sent to the server. It is only passed back so
                                // the view knows which action started the update.
                                mRootView.onCartUpdatePromConflictedSuccess(isConfirm);
                            }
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
