/*
 * Drives the mall, cart, order, payment, coupon and favourites screens. Almost every public method
 * fills a parameter map, calls the same-named request on the injected MallContract.Model, and
 * routes the outcome to a MallContract.View callback. The chains share one shape: network work on
 * the io scheduler, loading indicators shown and hidden on the main thread, and, in most methods,
 * disposal tied to the view lifecycle. Cart-changing calls write flags into the SubmitCardManager
 * singleton, which requestCartGoodPromoList reads to decide whether promotions are refreshed and
 * to keep its loads from overlapping. The two duplicate-checking add-to-cart methods first read
 * the cart, then either send the add or ask the view to confirm and end with a sentinel error that
 * onError keeps quiet about; the class also draws a share poster bitmap and places phone calls
 * behind a permission check.
 */
package com.gartarel.zhidingbao.mvp.presenter;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.R;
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
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartPromManageDialog;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.utils.BitmapUtils;
import com.norvezo.moduleresource.utils.CalculateUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.utils.TextUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Response;
import timber.log.Timber;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Scoped to one activity by Dagger; mModel and mRootView come from BasePresenter and are filled by
 * the constructor below. Chains that compose RxLifecycleUtils.bindToLifecycle call mRootView
 * without checks, because they are disposed together with the view. Chains that skip the binding,
 * such as requestDTHome, requestCartGoodPromoList, requestCheckPayStatu and requestDTHomeV1,
 * null-check mRootView before each view call instead, and requestPayLog does not touch the view at
 * all.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber in this class. A failure reaches it only when the
     * subscriber does not override onError or its override calls super. Most overrides here do
     * neither, so they replace the central handling with their own view message or a null
     * callback.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Used only by checkPermssions, which callPhone reaches when CALL_PHONE has not yet been
     * granted.
     */
    @Inject
    RxPermissions rxPermissions;

    /**
     * Injected with this screen's model and view; BasePresenter keeps them as mModel and
     * mRootView, which every request method below reads.
     */
    @Inject
    public MallPresenter(MallContract.Model model, MallContract.View rootView) {
        super(model, rootView);
    }

    public void requestDailyImageList() {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("target", "AFTER_LOGIN");
        // Only the first subscribeOn(io) decides where the request itself runs. The later
        // subscribeOn(mainThread) moves just the doOnSubscribe step, so whatever is placed there
        // (showLoading in most other methods) runs on the main thread. observeOn(mainThread) then
        // delivers onNext, onError and doFinally on the main thread. bindToLifecycle disposes the
        // subscription when the view is destroyed, and disposal also triggers doFinally.
        mModel.requestDailyImageList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DailyImageEntry>(mErrorHandler) {
                    @Override
                    public void onNext(DailyImageEntry entry) {
                        TextUtils.isResponseSuccess(entry);
                    }
                });
    }

    /**
     * 获得首页固定的参数
     */
    public void requestDTHome(final String warehouse_num) {
        // Not bound to the view lifecycle, so every callback null-checks mRootView first. Success
        // hands the page entry to onHomeEntryResp. A non-success response and a failed request
        // both hand it null, so the view must read null as the failure signal.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("warehouse_num", warehouse_num);
        mModel.requestDTHome(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<HomePageEntry>(mErrorHandler) {
            @Override
            public void onNext(HomePageEntry entry) {
                if (TextUtils.isResponseSuccess(entry)) {
                    if (mRootView != null)
                        mRootView.onHomeEntryResp(entry);
                } else {
                    if (mRootView != null)
                        mRootView.onHomeEntryResp(null);
                }
            }

            // Overriding onError without calling super keeps this failure away from mErrorHandler;
            // the view only receives null.
            @Override
            public void onError(Throwable t) {
                if (mRootView != null)
                    mRootView.onHomeEntryResp(null);
            }
        });
    }

    /**
     * 获取专题列表
     *
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void requestSeasonList(int pageNum, int pageSize) {
        // page_no and page_size go out as ints. Success passes the entry to onSeasonEntryResp,
        // while a non-success response and a transport error both pass null, so the caller can use
        // null to end its refresh state.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        // Like requestSeasonListMore, this chain is bound to the view lifecycle, so its
        // callbacks use mRootView without a null check.
        mModel.requestSeasonList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SeasonEntry>(mErrorHandler) {
                    @Override
                    public void onNext(SeasonEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onSeasonEntryResp(entry);
                        } else {
                            mRootView.onSeasonEntryResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onSeasonEntryResp(null);
                    }
                });
    }

    /**
     * 获取专题列表
     *
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void requestSeasonListMore(int pageNum, int pageSize) {
        // Sends the same request and parameters as requestSeasonList; only the view callback
        // differs, so a next-page load reaches onSeasonEntryMoreResp instead of the first-page
        // callback. Null again marks any failure.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        mModel.requestSeasonList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SeasonEntry>(mErrorHandler) {
                    @Override
                    public void onNext(SeasonEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onSeasonEntryMoreResp(entry);
                        } else {
                            mRootView.onSeasonEntryMoreResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onSeasonEntryMoreResp(null);
                    }
                });
    }

    /**
     * 商品分类接口
     *
     * @param filter_cate_level_1 一级分类编号
     */
    public void requestCategoryList(String filter_cate_level_1) {
        // An empty or null level-1 category number is left out of the map, so the request then
        // goes without that filter. The indicator shown on subscribe is hidden in doFinally, which
        // runs after success, after an error and on lifecycle disposal alike.
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(filter_cate_level_1)) {
            pamras.put("filter_cate_level_1", filter_cate_level_1);
        }
        mModel.requestCategoryList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodTypeResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GoodTypeResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodTypeResp(entry);
                        } else {
                            mRootView.onGoodTypeResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodTypeResp(null);
                    }
                });
    }

    /**
     * 按品牌获取商品分类接口
     *
     * @param brand_num 品牌编号
     */
    public void requestCategoryByBrandList(String brand_num) {
        // Same flow as requestCategoryList but filtered by brand. Both deliver to onGoodTypeResp,
        // so the callback alone does not say which of the two requests answered. An empty
        // brand_num sends an empty map.
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(brand_num)) {
            pamras.put("brand_num", brand_num);
        }
        mModel.requestCategoryByBrandList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodTypeResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GoodTypeResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodTypeResp(entry);
                        } else {
                            mRootView.onGoodTypeResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodTypeResp(null);
                    }
                });
    }

    /**
     * 商品搜索接口
     */
    public void requestGoodSearchList(final boolean isLoadMore,
                                      int fetch_size,
                                      String last_rownum,
                                      String q,
                                      String d,
                                      String category_num,
                                      String manufacturer_num,
                                      String brand_num,
                                      String series_num,
                                      String volume_num,
                                      String psort,
                                      String item_property_num,
                                      String bought_days,
                                      String act_id,
                                      String piece_bar_code,
                                      String coupon_num,
                                      String channel_id) {
        // fetch_size is always sent. Every string filter is added only when it is non-empty, so
        // passing null or "" for any filter simply omits that key from the search.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("fetch_size", fetch_size);
        if (!android.text.TextUtils.isEmpty(last_rownum)) {
            pamras.put("last_rownum", last_rownum);
        }
        if (!android.text.TextUtils.isEmpty(q)) {
            pamras.put("q", q);
        }
        if (!android.text.TextUtils.isEmpty(d)) {
            pamras.put("d", d);
        }
        if (!android.text.TextUtils.isEmpty(category_num)) {
            pamras.put("category_num", category_num);
        }
        if (!android.text.TextUtils.isEmpty(manufacturer_num)) {
            pamras.put("manufacturer_num", manufacturer_num);
        }
        if (!android.text.TextUtils.isEmpty(brand_num)) {
            pamras.put("brand_num", brand_num);
        }
        if (!android.text.TextUtils.isEmpty(series_num)) {
            pamras.put("series_num", series_num);
        }
        if (!android.text.TextUtils.isEmpty(volume_num)) {
            pamras.put("volume_num", volume_num);
        }
        if (!android.text.TextUtils.isEmpty(psort)) {
            pamras.put("psort", psort);
        }
        if (!android.text.TextUtils.isEmpty(item_property_num)) {
            pamras.put("item_property_num", item_property_num);
        }
        if (!android.text.TextUtils.isEmpty(bought_days)) {
            pamras.put("bought_days", bought_days);
        }
        if (!android.text.TextUtils.isEmpty(act_id)) {
            pamras.put("act_id", act_id);
        }
        if (!android.text.TextUtils.isEmpty(piece_bar_code)) {
            pamras.put("piece_bar_code", piece_bar_code);
        }
        if (!android.text.TextUtils.isEmpty(coupon_num)) {
            pamras.put("coupon_num", coupon_num);
        }
        if (!android.text.TextUtils.isEmpty(channel_id)) {
            pamras.put("channel_id", channel_id);
        }
        // The indicator is shown on subscribe and hidden in doFinally, so it also disappears when
        // the request fails or the view is destroyed.
        mModel.requestGoodSearchList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchGoodResponse>(mErrorHandler) {
                    @Override
                    public void onNext(SearchGoodResponse entry) {
                        // No success check is made here: the raw response, whatever its status,
                        // goes to the load-more or the first-page callback chosen by isLoadMore.
                        if (isLoadMore) {
                            mRootView.onGoodSearchListRespMore(entry);
                        } else {
                            mRootView.onGoodSearchListResp(entry);
                        }
                    }

                    // Errors send null to the same callback that success would have used, so the
                    // view's paging state is told about the failure.
                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onGoodSearchListRespMore(null);
                        } else {
                            mRootView.onGoodSearchListResp(null);
                        }
                    }
                });
    }

    /**
     * 搜索条件筛选数据接口 品牌列表
     */
    public void requestSearchBrandList() {
        // HashMap(1) only sets the initial capacity; the map stays empty, so this request carries
        // no parameters.
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestSearchBrandList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GFBrandEntry.GFBrandEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GFBrandEntry.GFBrandEntryResponse entry) {
                        // Success passes the brand list on; a non-success response and a transport
                        // error both pass null.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodSearchFilterBrandResp(entry);
                        } else {
                            mRootView.onGoodSearchFilterBrandResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodSearchFilterBrandResp(null);
                    }
                });
    }

    /**
     * 搜索条件筛选数据接口 分类下的品牌列表
     */
    public void requestSearchBrandByCategoryList(String category_num) {
        Map<String, Object> pamras = new HashMap<>(1);
        // category_num is put even when it is null or empty, unlike the optional filters of the
        // search request. Results go to the same onGoodSearchFilterBrandResp callback as
        // requestSearchBrandList.
        pamras.put("category_num", category_num);
        mModel.requestSearchBrandByCategoryList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GFBrandEntry.GFBrandEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GFBrandEntry.GFBrandEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodSearchFilterBrandResp(entry);
                        } else {
                            mRootView.onGoodSearchFilterBrandResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodSearchFilterBrandResp(null);
                    }
                });
    }

    /**
     * 搜索条件筛选数据接口 生产商列表
     */
    public void requestSearchManufacturerList() {
        // Parameterless request for the manufacturer filter list; a non-success response and an
        // error both reach the view as null.
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestSearchManufacturerList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GFManufacturerEntry.GFManufacturerEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GFManufacturerEntry.GFManufacturerEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodSearchFilterManufacturerResp(entry);
                        } else {
                            mRootView.onGoodSearchFilterManufacturerResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodSearchFilterManufacturerResp(null);
                    }
                });
    }

    /**
     * 搜索条件筛选数据接口 系列列表
     */
    public void requestSearchSeriesList() {
        // Parameterless request for the series filter list; null again marks any failure.
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestSearchSeriesList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GFSeriesEntry.GFSeriesEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GFSeriesEntry.GFSeriesEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodSearchFilterSeriesResp(entry);
                        } else {
                            mRootView.onGoodSearchFilterSeriesResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodSearchFilterSeriesResp(null);
                    }
                });
    }

    /**
     * 搜索条件筛选数据接口 容量列表
     */
    public void requestSearchVolumeList() {
        // Parameterless request for the volume filter list; null marks any failure.
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestSearchVolumeList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GFVolumeEntry.GFVolumeEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GFVolumeEntry.GFVolumeEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodSearchFilterVolumeResp(entry);
                        } else {
                            mRootView.onGoodSearchFilterVolumeResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onGoodSearchFilterVolumeResp(null);
                    }
                });
    }

    /**
     * 请求购物车列表
     */
    public void requestCartList() {
        // Loads the cart without parameters and without a loading indicator.
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestCartList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodCartResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GoodCartResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCardListResp(entry);
                        } else {
                            mRootView.onCardListResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calls super first, so mErrorHandler also handles the failure before the
                        // view receives null.
                        super.onError(t);
                        mRootView.onCardListResp(null);
                    }
                });
    }

    /**
     * Adds one goods item after a duplicate check: the chain first reloads the cart, then either
     * sends the add request or asks the view to confirm. Observable.just(1) only starts the chain,
     * so both model calls run after subscription on the io scheduler; the 1 is reused as the
     * HashMap's initial capacity. item_num, act_id and act_price_hash must be non-null, because
     * equalsIgnoreCase is called on each while the cart is scanned.
     */
    public void requestAddCart(SearchGoodResponse.SearchGoodItem goodItem,
                               String item_num, String quantity, String uom,
                               String warehouse_num, String confirm_oos_flag,
                               String flow_price, String sub_dt_num, String act_id, String act_price_hash) {
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<GoodCartResponse>>() {
                    @Override
                    public ObservableSource<GoodCartResponse> apply(Integer integer) throws Exception {
                        Map<String, Object> pamras = new HashMap<>(integer);
                        return mModel.requestCartList(pamras);
                    }
                })
                .flatMap(new Function<GoodCartResponse, ObservableSource<CartAddResponse>>() {
                    @Override
                    public ObservableSource<CartAddResponse> apply(GoodCartResponse goodCartResponse) throws Exception {
                        Map<String, Object> pamras = new HashMap<>();
                        String confirm_duplicate_flag = "N";
                        // When the cart response is not a success, control falls through to the
                        // error at the end of this function, which onError reports with the
                        // network-error text rather than the server message.
                        if (TextUtils.isResponseSuccess(goodCartResponse)) {
                            //如果购物车中没有任何商品的话就直接将商品加入到购物车中
                            if (goodCartResponse.item_list != null &&
                                    goodCartResponse.item_list.size() != 0) {
                                // A cart line counts as the same item only when item_num, act_id
                                // and act_price_hash all match, ignoring case. The same item under
                                // another activity or price hash is not treated as a duplicate
                                // here.
                                for (int i = 0; i < goodCartResponse.item_list.size(); i++) {
                                    //如果购物车中已经存在了此商品的相同包装
                                    if (item_num.equalsIgnoreCase(goodCartResponse.item_list.get(i).item_num) &&
                                            act_id.equalsIgnoreCase(goodCartResponse.item_list.get(i).act_id) &&
                                            act_price_hash.equalsIgnoreCase(goodCartResponse.item_list.get(i).act_price_hash)) {
                                        // The existing cart quantity is passed through
                                        // CalculateUtils.div with divisor "1" and 2 as its last
                                        // argument before it is shown. The cart line's own uom is
                                        // shown next to it, so the dialog reflects what the cart
                                        // already holds, not what is being added.
                                        String durNum = CalculateUtils.div(goodCartResponse.item_list.get(i).quantity, "1", 2);
                                        String durUom = goodCartResponse.item_list.get(i).uom;
                                        confirm_duplicate_flag = "Y";
                                        //在这里进行提示用户购物车中已经存在了相同的商品
                                        String finalDuplicateFlag = confirm_duplicate_flag;
                                        // This flatMap runs on the io thread, so the view call is
                                        // posted to the main thread. The arguments are the cart's
                                        // current quantity and uom followed by exactly the
                                        // parameters requestOnlyAddCart takes.
                                        // confirm_duplicate_flag is now "Y", and a null or empty
                                        // sub_dt_num is passed as "".
                                        AndroidSchedulers.mainThread().scheduleDirect(() -> mRootView.onAddCartShowDuplicateGood(goodItem, durNum, durUom, item_num, quantity, uom, warehouse_num, confirm_oos_flag, finalDuplicateFlag, flow_price, android.text.TextUtils.isEmpty(sub_dt_num) ? "" : sub_dt_num, act_id, act_price_hash));
                                        // Ends the chain with the "ignor" sentinel so that no add
                                        // request is sent. onError recognises the message and
                                        // shows nothing, leaving the decision to the dialog
                                        // scheduled just above.
                                        return Observable.error(new Exception("ignor"));
                                    }
                                }
                                // No matching line was found, so the flag stays "N". One goods map
                                // is wrapped in item_list. flow_price, act_id and act_price_hash
                                // are left out when empty, while sub_dt_num is always put, even
                                // when null.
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

                                // The checked promotions of goodItem are joined by
                                // getGoodCheckedProms. When none is checked, the literal "N/A" is
                                // sent instead of an empty value.
                                String spec_prom_header_nums = getGoodCheckedProms(goodItem);

                                if (android.text.TextUtils.isEmpty(spec_prom_header_nums)) {
                                    goodMap.put("spec_prom_header_nums", "N/A");
                                } else {
                                    goodMap.put("spec_prom_header_nums", spec_prom_header_nums);
                                }
                                pamras.put("item_list", item_list);
                                return mModel.requestAddCart(pamras);
                            } else {
                                // The cart is empty or has no item_list, so there is nothing to
                                // match against. The same request as in the branch above is built
                                // without a scan, with the flag still "N".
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
                        return Observable.error(new Exception(goodCartResponse.msg));
                    }
                })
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
                        // On success the view is told, SubmitCardManager records that the cart
                        // changed, and cart_load_mask is stored through
                        // setIsRequestCartGoodPromoList. requestCartGoodPromoList later reads that
                        // state back to choose refresh_promotion Y or N.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                        } else {
                            mRootView.showErrrMsg(entry != null ? entry.msg : "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A blank message and any message other than the sentinel both show the
                        // network-error string; only the "ignor" sentinel from the duplicate path
                        // stays silent. The server message of a non-success cart response, which
                        // travels as the exception message, is therefore not shown to the user.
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
     * Sends the add request directly, without scanning the cart. The caller supplies
     * confirm_duplicate_flag, which the duplicate dialog of requestAddCart receives as "Y". The
     * body matches the one requestAddCart builds: one goods map, optional flow_price, act_id and
     * act_price_hash, sub_dt_num always put, and "N/A" when no promotion is checked.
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

        goodMap.put("sub_dt_num", sub_dt_num);

        pamras.put("item_list", item_list);

        String spec_prom_header_nums = getGoodCheckedProms(goodItem);

        if (android.text.TextUtils.isEmpty(spec_prom_header_nums)) {
            goodMap.put("spec_prom_header_nums", "N/A");
        } else {
            goodMap.put("spec_prom_header_nums", spec_prom_header_nums);
        }

        // One request replaces the two-step chain of requestAddCart. With no sentinel to skip,
        // every error shows the network-error text.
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
                        // Success updates the same SubmitCardManager state as the other add paths;
                        // a non-success response shows the server message.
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


    public void requestUpdateCart(SearchGoodResponse.SearchGoodItem item,
                                  String quantity, final int position, final int type) {
        // Sends a one-item update whose quantity is the new value passed in, keeping the item's
        // own uom, conversion_rate and sub_dt_num. act_id and act_price_hash go along only when
        // present. position and type are not sent; they are handed back unchanged, with item and
        // quantity, to onUpdateCartResp.
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        Map<String, Object> goodMap = new HashMap<>();
        item_list.add(goodMap);
        goodMap.put("item_num", item.item_num);
        goodMap.put("quantity", quantity);
        goodMap.put("uom", item.uom);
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
                        // The response status decides between the view update and the server
                        // message; the original item and quantity are returned, not values read
                        // from the response.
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
     * Builds separate lists for single items and promotion sets, and puts each list only when it
     * has entries, so deleting only sets sends no item_list and the reverse. Both arguments must
     * be non-null lists; with two empty lists the request goes out with an empty map. Items are
     * identified by item_num and sub_dt_num, plus act_id and act_price_hash when present; sets by
     * set_num and sub_dt_num.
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
        if (item_list.size() > 0) {
            pamras.put("item_list", item_list);
        }
        if (sets.size() > 0) {
            pamras.put("set_list", set_list);
        }

        // The indicator is shown on subscribe and hidden in doFinally whatever the outcome.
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
     * Sends the same request as the two-argument overload. The extra position is not sent; it is
     * only passed back to onDeleteCartResp together with the response.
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
     * The model call for emptying the cart takes no parameter map.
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
                        // Success passes the whole response to onEmptyCartGoodsRes; otherwise the
                        // server message is shown.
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
     * order_quantity is fixed at 1 for every line, while quantity, uom, conversion_rate and
     * net_price are copied from each item. A non-success response shows the server message through
     * DMG instead of a view callback, and errors go only to mErrorHandler through super.
     */
    public void requestSaveCartGoods(List<SearchGoodResponse.SearchGoodItem> items) {
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
            item_list.add(goodMap);
            goodMap.put("item_num", items.get(i).item_num);
            goodMap.put("item_name", items.get(i).item_name);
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
     * 参数中是一个List
     */
    public void requestPreOrderInfo(List<SearchGoodResponse.SearchGoodItem> items) {
        // Each line also carries prom_header_nums exactly as the item holds it, unlike the
        // add-to-cart paths, which derive the checked promotions with getGoodCheckedProms. A
        // non-success response is shown through DMG, and errors are left to mErrorHandler.
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> goodMap = new HashMap<>();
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
     * No loading indicator is used. Success goes to onReceiveAddressListResp, a non-success
     * response shows its message through DMG, and errors reach mErrorHandler through super.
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
        // days, page_no and page_size are always sent as ints; the manufacturer and brand filters
        // only when non-empty.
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
                        // The response goes unchecked to the callback chosen by isLoadMore; errors
                        // send null to that same callback.
                        if (isLoadMore) {
                            mRootView.onUsuallyOrderRespMore(entry);
                        } else {
                            mRootView.onUsuallyOrderResp(entry);
                        }
                    }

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
        // id and item_num are each optional. The warehouse comes from the current warehouse saved
        // in PreferenceManager, not from an argument. warehouse_num is added only when such an
        // entry exists and its warehouse_name is non-empty, so a stored warehouse without a name
        // sends no warehouse_num.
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
        if (!android.text.TextUtils.isEmpty(act_id)) {
            pamras.put("act_id", act_id);
        }
        if (!android.text.TextUtils.isEmpty(act_price_hash)) {
            pamras.put("act_price_hash", act_price_hash);
        }
        mModel.requestGoodItem(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isSilent suppresses both showLoading and the matching hideLoading, so the
                    // pair stays balanced and a background refresh shows no indicator.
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
                        // A successful item goes to onGoodItemResp; otherwise the server message
                        // is shown even when isSilent is set.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onGoodItemResp(entry);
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
     * 商品详情
     */
    public void requestGoodSpecDetailItem(String id, String item_num, boolean isSilent, String sub_dt_num) {
        // Uses the same model request as requestGoodItem but without the activity parameters, and
        // judges the result differently. Any non-null item with a non-empty item_id counts as a
        // result, whatever isResponseSuccess would say, and goes to onGoodSpecChange. Anything
        // else shows the network-error text.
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
        // f_inv_account_type, item_num and warehouse_num are always put, even when null;
        // sub_dt_num, act_id and act_price_hash only when non-empty. autoSearch makes the call
        // silent: no indicator, no message for failures, and success goes to a separate
        // onGoodInventoryRespAuto callback.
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
                            // When autoSearch is set, a non-success response is dropped instead of
                            // shown.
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


    public void requestOrderList(int page_no, int page_size, String bought_days, String status, String status_pay,
                                 String customer_name, String status_as, String order_num, boolean isLoadMore) {
        // A non-empty order_num switches to a lookup by number: only paging and order_num are
        // sent, and every filter is dropped. Otherwise the five filters are put as given,
        // including null values, which HashMap accepts.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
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
                        // The response is not checked for success; isLoadMore alone picks the
                        // callback, and errors deliver null to it.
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

    public void requestOrderListV1(int page_no, int page_size, String status, String status_pay,
                                   String customer_name, String status_as, String order_num,
                                   String order_date_begin, String order_date_end,
                                   String item_key,
                                   boolean isLoadMore) {
        // Makes the same switch as requestOrderList: with an order number only paging and
        // order_num are sent. Otherwise status, payment status, customer, after-sale status, the
        // date range and item_key go in as given. Both methods call the same model request and the
        // same view callbacks.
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
        // The subscriber does not override onError, so failures go only to mErrorHandler and the
        // view gets no callback. A non-success response shows its message through DMG.
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("order_id", order_id);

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
        // As with requestOrderDetail, failures go only to mErrorHandler. Success calls
        // onOrderCancelSuccess without passing the response.
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("order_id", order_id);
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
        // Re-adds an order's goods in one request, with buy_again and confirm_oos_flag at the top
        // level. Each line copies item_num, quantity, uom, conversion_rate and sub_dt_num from the
        // order. No duplicate check is made and no promotion selection is sent.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("buy_again", buy_again);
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
                        // A non-success response shows the server message.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            //需要更新下购物车
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                        } else {
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    // This does not call super, so add-to-cart errors skip mErrorHandler and show
                    // the network-error message instead.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * The order id travels under the key trans_id here, while requestOrderPayEntryOld sends it as
     * order_id; both deliver to the same view callbacks. A non-success response goes to
     * onOrderPayEntryErrorResp with the server message rather than to showErrrMsg.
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
     * Sends both order_id and order_num. Success goes to onOrderPrePayEntryResp, a non-success
     * response shows its message, and errors show the network-error text.
     */
    public void requestPreOrderPayEntry(String order_id, String order_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        pamras.put("order_num", order_num);
        mModel.requestPreOrderPayEntry(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderPayEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderPayEntry entry) {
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

    /**
     * The model returns the whole Retrofit Response so that the raw HTTP headers can be read.
     * showLoading runs on subscribe, but doFinally is empty. The indicator is therefore hidden
     * only on the failure paths, and on success it stays up while the view handles the payment
     * parameters.
     */
    public void requestWXPayParam(String req_id, String req_amount, String check_partner_flag) {
        Map<String, Object> pamras = new HashMap<>(3);
        pamras.put("req_id", req_id);
        pamras.put("req_amount", req_amount);
        pamras.put("check_partner_flag", check_partner_flag);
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
                            // The request number is taken from the request-id response header and
                            // written into the body's wxPayReq, replacing what the body held. When
                            // the header is absent, OkHttp's header() returns null, so req_id
                            // becomes null.
                            String header_req = entry.raw().header("request-id");
                            entry.body().wxPayReq.req_id = header_req;
                        }

                        // Runs even when the guard above was false; a null body shows the
                        // network error.
                        if (TextUtils.isResponseSuccess(entry.body())) {
                            mRootView.onWXPayParamResp(entry.body());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.body() != null ? entry.body().msg : mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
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
     * Only req_id and req_amount are put in the map. As in the WeChat flow, success leaves the
     * indicator up, while a non-success response and an error hide it and show a message.
     */
    public void requestAliPayParam(String order_id, String req_id, String req_amount, String trade_type, String coupon_num) {
        Map<String, Object> pamras = new HashMap<>(4);
        pamras.put("req_id", req_id);
        pamras.put("req_amount", req_amount);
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
                        mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Asks for at most one record through limit "1".
     */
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
                        // Success is judged by a non-empty data list rather than by
                        // isResponseSuccess. An empty list, a null response and an error all end
                        // in onPayResultRespError, and errors also reach mErrorHandler through
                        // super.
                        if (entry != null && entry.data != null && entry.data.size()>0) {
                            mRootView.onPayResultResp(entry);
                        } else {
                            mRootView.onPayResultRespError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onPayResultRespError();
                    }
                });
    }

    /**
     * pay_days and req_state are put as given, even when null.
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
                        // The response goes unchecked to the callback chosen by isLoadMore; errors
                        // deliver null to that same callback.
                        if (isLoadMore) {
                            mRootView.onMyPayListRespMore(entry);
                        } else {
                            mRootView.onMyPayListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onMyPayListRespMore(null);
                        } else {
                            mRootView.onMyPayListResp(null);
                        }
                    }
                });
    }

    /**
     * Sends both order_id and req_id. Success calls onMyPayCancelSuccess without the response
     * body.
     */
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
     * status is put as given. The response goes unchecked to the callback chosen by isLoadMore,
     * and errors deliver null there.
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

    /**
     * prom_header_num and q are always put; sub_dt_num and item_num only when non-empty. item_num
     * goes out under the key from_item_num.
     */
    public void requestPromotionDetail(String prom_header_num, String q, String sub_dt_num, String item_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("prom_header_num", prom_header_num);
        pamras.put("q", q);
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

    /**
     * Adds a whole promotion through the same add-cart model call, keyed by prom_header_num
     * instead of an item_list. Success updates SubmitCardManager in the same way as the other add
     * paths.
     */
    public void requestAddPromotionGoods(String prom_header_num, String warehouse_num, String sub_dt_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("prom_header_num", prom_header_num);
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("sub_dt_num", sub_dt_num);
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
     * The caller builds the map.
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
                        // A non-success response calls the view twice: first with null, then
                        // showErrrMsg with the server message. An error sends only null.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onPromotionListEntryResp(entry);
                        } else {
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

    /**
     * Each of the three string parameters is put only when non-empty.
     */
    public void requestCouponList(String disciouns_list, String recive_status, String page_size, boolean isSilent) {
        Map<String, Object> pamras = new HashMap<>();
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
                        // Only a success reaches the view; a non-success response is dropped.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCounListResp(entry);
                        }
                    }

                    // Empty and without super, so transport errors are neither shown nor passed to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Asks to claim the coupon named by discoun_header_id, with disciouns_get fixed to "Y".
     */
    public void requestGetCoupon(CouponEntry couponEntry) {
        Map<String, Object> pamras = new HashMap<>();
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
                        // The server message is shown through DMG even on success. The returned
                        // coupon_num is written into the caller's couponEntry before it reaches
                        // onGetCouponSuccess, so the caller's object is updated in place.
                        if (TextUtils.isResponseSuccess(entry)) {
                            DMG.show(entry.msg);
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

    /**
     * Reuses the coupon-list request with paging; disciouns_list is always put, even when empty.
     */
    public void requestCouponMoreList(int page_no, int page_size, String disciouns_list, boolean isLoadMore) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("disciouns_list", disciouns_list);
        mModel.requestCouponList(pamras)

                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The indicator shows only for the first page and never for load-more, and
                    // doFinally applies the same test, so show and hide stay paired.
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
                        // The response goes unchecked to the callback chosen by isLoadMore; errors
                        // deliver null there.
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

    /**
     * 提交订单
     */
    public void requestCardSubmit(Map<String, Object> pamras) {
        // Uses the separate order-commit indicator instead of showLoading, shown and hidden in the
        // same places as elsewhere.
        mModel.requestCardSubmit(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showOrderCommitLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideOrderCommitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SubmitCardResponse>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitCardResponse entry) {
                        // A non-success response is not turned into a message here. It is passed
                        // whole to onCartSubmitErrorResp, leaving the view to read its fields.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartSubmitResp(entry);
                        }else {
                            mRootView.onCartSubmitErrorResp(entry);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 我的优惠券列表
     */
    public void requestMyCouponList(int page_no, int page_size, String status, String order_num, boolean isLoadMore) {
        // Same as the four-argument overload, but also sends order_num, which is put even when
        // null.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("status", status);
        pamras.put("order_num", order_num);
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

    /**
     * 我的物流详情
     */
    public void requestOrdertranceList(String order_id) {
        // Only a success reaches the view; non-success responses are dropped. With no onError
        // override, failures go to mErrorHandler.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        mModel.requestOrdertranceList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderTranceEntry.OrderTranceEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderTranceEntry.OrderTranceEntryResponse entry) {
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
        // warehouse_num is sent only for users of type XSDB who have a current warehouse saved.
        // load_item_promotion is always "count". refresh_promotion is "Y" or "N" from the state
        // the add-to-cart and home paths store through setIsRequestCartGoodPromoList.
        Map<String, Object> pamras = new HashMap<>(1);
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        if (warehouseEntry != null && UserManager.getInstance().getUserType() == UserInfo.UserType.XSDB) {
            pamras.put("warehouse_num", warehouseEntry.warehouse_num);
        }
        pamras.put("load_item_promotion", "count");
        pamras.put("refresh_promotion", SubmitCardManager.Companion.getInstance().isRequestCartGoodPromoList() ? "Y" : "N");
        // SubmitCardManager's RRequestCart flag keeps these loads from overlapping: a call made
        // while one is running returns without a request. doFinally clears the flag after success,
        // after an error or on disposal. The map above is built before this check, so a skipped
        // call simply drops it.
        if (SubmitCardManager.Companion.getInstance().isRRequestCart()) {
            return;
        }
        SubmitCardManager.Companion.getInstance().setRRequestCart(true);
        // Not bound to the view lifecycle, so the flag is cleared even if the view goes away; that
        // is also why every view call here is null-checked.
        mModel.requestCartGoodPromoList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                    SubmitCardManager.Companion.getInstance().setRRequestCart(false);
                })
                .subscribe(new ErrorHandleSubscriber<CartPromResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartPromResponse entry) {
                        // The response goes to the view without a success check; only a transport
                        // error is turned into null.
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
        // With state empty, one entry is sent per item, and callState ends up describing the last
        // item only, because each pass resets it to "1" and may lower it to "0". With a non-empty
        // state, a single top-level state replaces item_list and is also reported back. An empty
        // list with no state sends an empty item_list and reports "0".
        Map<String, Object> pamras = new HashMap<>();
        String callState = "0";
        if (android.text.TextUtils.isEmpty(state)) {
            List<Map<String, String>> item_list = new ArrayList<>(1);
            for (int i = 0; i < searchGoodItems.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item_list.add(item);
                callState = "1";
                // Group mode gives every item goupStatu's state, and callState follows it.
                if (isCheckGroup) {
                    item.put("state", goupStatu ? "1" : "0");
                    if (!goupStatu) callState = "0";
                } else {
                    // item_select == 1 is sent as "0" and anything else as "1", so each item flips
                    // relative to what the view holds. Example: item_select 0 then 1 sends "1"
                    // then "0", and callState ends as "0".
                    item.put("state", searchGoodItems.get(i).item_select == 1 ? "0" : "1");
                    if (searchGoodItems.get(i).item_select == 1) callState = "0";
                }
                item.put("item_num", searchGoodItems.get(i).item_num);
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
        // Copied into an effectively final variable so that the subscriber can hand it to
        // onCartGoodCheckResp.
        String finalCallState = callState;
        mModel.requestCartGoodChecked(pamras)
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
                            // The item list and the computed state are handed back, not values
                            // read from the response.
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
        // type picks the request shape. Type 1 flips only the first item, type 2 sends every item
        // with one state, type 3 sends a single top-level state with no items, and type 4 sends
        // every item as "0". For types 2 and 3, isCheckAll true sends "0" and false sends "1". Any
        // other type sends an empty map, and type 1 needs a non-empty list because it reads index
        // 0.
        Map<String, Object> param = new HashMap<>();
        List<Map<String, String>> item_list = new ArrayList<>(1);
        switch (type) {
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
                    // Every item gets the same state here, whatever its current item_select.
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
                // No item_list is sent for this type, so the single state covers the whole cart.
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
        mModel.requestCartGoodChecked(param)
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
                            // position and type are passed back untouched with the original list.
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
        // Swaps a cart line for another spec: the old item's uom and quantity are sent together
        // with the new item's number. Success reuses the parameterless onCartGoodCheckResp, the
        // same callback requestCartChangePromotion uses.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("item_num", searchGoodItem.item_num);
        pamras.put("new_item_num", newChangeGood.item_num);
        pamras.put("uom", searchGoodItem.uom);
        pamras.put("quantity", searchGoodItem.quantity);
        mModel.requestCartChangeGood(pamras)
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
        // Switches the promotion applied to one cart item. Success calls the same parameterless
        // onCartGoodCheckResp as requestCartChangeGood.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("prom_header_num", prom_header_num);
        pamras.put("item_num", item_num);
        mModel.requestCartChangePromotion(pamras)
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
        // Writes app_version_check_flag into the caller's own map, so the caller sees that key
        // afterwards.
        pamras.put("app_version_check_flag", "Y");
        mModel.requestCartPreOrderNew(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showOrderCommitLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideOrderCommitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PreOrderNewResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PreOrderNewResponse entry) {
                        // Responses with code -406 get no callback at all; any other non-success
                        // response goes to onConmmitCartError. item_quantity_match is not sent; it
                        // is handed back with the successful result.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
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
        // Pages by page number and, when given, cursor_id; empty filters are omitted.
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
        mModel.requestOrderlistV1(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The indicator shows only for a first-page search with a non-empty q, so
                    // plain list loads and load-more stay silent; doFinally uses the same test.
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
                        // The response goes unchecked to the callback chosen by isLoadMore; errors
                        // deliver null there.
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

    /**
     * 订单管理 -- 按交易日期筛选的订单列表
     */
    public void requestOrderlistV1(boolean isLoadMore, int pageNum, int pageSize, String status, String trans_date_begin, String trans_date_end, String customer_name, String cursor_id, String q) {
        // Same as the overload above, but also sends trans_date_begin and trans_date_end, both put
        // even when null.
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
        pamras.put("trans_date_begin", trans_date_begin);
        pamras.put("trans_date_end", trans_date_end);
        mModel.requestOrderlistV1(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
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
                        if (isLoadMore) {
                            mRootView.onOrderItemV1RespMore(null);
                        } else {
                            mRootView.onOrderItemV1Resp(null);
                        }
                    }
                });
    }

    /**
     * 订单详情
     */
    public void requestOrderDetailV1(String trans_id) {
        // The detail is keyed by trans_id. A non-success response shows the server message, and
        // errors show the network-error text.
        Map<String, Object> params = new HashMap<>();
        params.put("trans_id", trans_id);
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
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderDeatilRespV1(entry);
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
     * 取消订单
     */
    public void requestOrderCancelV1(String trans_id) {
        // Success calls onOrderCancelSuccessV1 without the response; failures show a message.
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
        // Success passes the logistics entry on, and a non-success response shows the server
        // message.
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

                    // Empty and without super, so errors reach neither the view nor mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 拉取知道呗会员售后列表
     */
    public void requestRefundList(boolean isLoadMore, int pageNum, int pageSize, String cursor_id, String q) {
        // cursor_id and q are sent only when non-empty.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        if (!android.text.TextUtils.isEmpty(cursor_id)) {
            pamras.put("cursor_id", cursor_id);
        }
        if (!android.text.TextUtils.isEmpty(q)) {
            pamras.put("q", q);
        }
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
                        // The response goes unchecked to the callback chosen by isLoadMore; errors
                        // deliver null there.
                        if (isLoadMore) {
                            mRootView.onRefundListRespMore(entry);
                        } else {
                            mRootView.onRefundListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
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
        // The id argument goes out under the key refund_num.
        Map<String, Object> params = new HashMap<>(1);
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
        // Silent request: no indicator, non-success responses are dropped, and errors are
        // swallowed without super. The id goes out under refund_num.
        Map<String, Object> params = new HashMap<>(1);
        params.put("refund_num", refund_id);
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
        // Both a non-success response and an error end in onPayResultRespError; errors are not
        // passed to mErrorHandler.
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
        // A quiet variant of requestPayResultPeek with the same view callbacks. It shows no
        // indicator and is not bound to the lifecycle, so each view call is null-checked.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("req_id", req_id);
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
        // The four filters are sent only when non-empty; isLoadMore only chooses the callback.
        Map<String, Object> pamras = new HashMap<>();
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
        mModel.requestUserAttentionList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isSilent suppresses both showLoading and hideLoading, keeping the pair
                    // balanced.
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
                        // The response goes unchecked to the callback chosen by isLoadMore; errors
                        // deliver null there.
                        if (isLoadMore) {
                            mRootView.onAttentionGoodRespMore(entry);
                        } else {
                            mRootView.onAttentionGoodResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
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
        // Only a success reaches the view, and errors are swallowed without super.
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
        // HashMap(1) is only an initial capacity; both keys are stored, and the map grows as
        // needed.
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
        // Mirrors requestFocusGood with the same two keys; success calls onUnFocusGoodSuucess.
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
        // Each entry contributes only its item_num; an empty list sends an empty item_list.
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        for (int i = 0; i < attentionGoodEntries.size(); i++) {
            Map<String, Object> item = new HashMap<>();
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
        // Adds a past order to the cart through the add-cart request, keyed by trans_id with no
        // item list. Success sets the same SubmitCardManager state as the other add paths.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("trans_id", trans_id);
        pamras.put("warehouse_num", warehouse_num);
        pamras.put("sub_dt_num", sub_dt_num);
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
                            mRootView.onBuyAgainSuccess(entry);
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

    //上报订单评论
    public void requestOrderComment(Map<String, Object> pamras) {
        // The caller builds the comment map. Success calls onOrderCommentSuccess, a non-success
        // response shows its message, and errors show the network-error text.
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
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    //V1版订单一键添加商品
    public void requestOrderAddCartV1(List<SearchGoodResponse.SearchGoodItem> goodItems, String warehouse_num, String confirm_oos_flag, String confirm_duplicate_flag, String order_num, String sub_dt_num) {
        // Only order_num and sub_dt_num are sent, so the add is keyed by order number.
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
        // product_num is always sent.
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("product_num", product_num);

        // prom_header_num is sent only when it is non-empty and not "N/A", the placeholder the
        // add-cart paths send when no promotion is checked; prom_price goes only together with it.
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
                        // The item that was passed in is handed back with the replacement list.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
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
        // Sends only product_num; both goods objects are handed back unchanged to
        // onCartGoodReplaceResp.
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
        // A null item returns before any request.
        Map<String, Object> pamras = new HashMap<>();
        if (item == null) {
            return;
        }
        if (item.item_num != null && !android.text.TextUtils.isEmpty(item.item_num)) {
            pamras.put("item_num", item.item_num);
        }
        // No activity parameters are sent here; the warehouse rule is the same as in the string
        // overload (a current warehouse with a non-empty name).
        WarehouseEntry warehouseEntry = PreferenceManager.getInstance().getCurrentWareHouseEntry();
        if (warehouseEntry != null && !android.text.TextUtils.isEmpty(warehouseEntry.warehouse_name)) {
            pamras.put("warehouse_num", warehouseEntry.warehouse_num);
        }

        if (!android.text.TextUtils.isEmpty(sub_dt_num)) {
            pamras.put("sub_dt_num", sub_dt_num);
        }

        mModel.requestGoodItem(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        // The caller's item is passed back alongside the fetched one.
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


    public void requestDTHomeV1(String warehouse_num, String force_load) {
        // warehouse_num and force_load are put as given.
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
                        // Not bound to the lifecycle, so view calls are null-checked. On success
                        // cart_load_mask is stored in SubmitCardManager before the view check, so
                        // the next cart promotion load sees it even when no view is attached.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                            if (mRootView != null) {
                                mRootView.onHomeEntryV1Resp(entry);
                            }
                        } else {
                            if (mRootView != null) {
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

    public void requestDTGoodList(String column_id, int fetch_size, String last_item_num) {
        // last_item_num is put even when null. Success and failure both go to the load-more
        // callback, with null meaning failure.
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
        // page and scene are always sent, and width only when non-empty. preparedDrawGoodPoster
        // takes this entry type and decodes its WXACode field.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page", page);
        pamras.put("scene", scene);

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
                        // The success path null-checks the view; the failure path does not.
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
                        // Keeps only what follows the first comma, so a data-URI style prefix is
                        // dropped. Without a comma, indexOf gives -1 and the whole string is
                        // decoded. entry here is the method argument, the same object as
                        // wxAcodeEnrty.
                        String base64Data = entry.WXACode.substring(entry.WXACode.indexOf(",") + 1);
                        Bitmap opBitmap = BitmapUtils.base64ToBitmap(base64Data);
                        return Observable.just(opBitmap);
                    }
                }).flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(Bitmap bitmap) throws Exception {
                // goodBitmap, title and price must be non-null, since their sizes and lengths are
                // read. The canvas is 100 px wider and 200 px taller than the goods image; for
                // example, a 600x600 goods image gives a 700x800 poster.
                Bitmap bmp = Bitmap.createBitmap(goodBitmap.getWidth() + 100, goodBitmap.getHeight() + 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.WHITE);

                Paint titlePaint = new Paint();
                titlePaint.setTextSize(26);
                titlePaint.setColor(Color.parseColor("#333333"));
                titlePaint.setAntiAlias(true);
                Rect titleBounds = new Rect();
                // getTextBounds measures relative to a baseline at y=0, so titleBounds.bottom is
                // the descent below the baseline, a few pixels, not an absolute position. The
                // title baseline itself is fixed at y=40.
                titlePaint.getTextBounds(title, 0, title.length(), titleBounds);
                canvas.drawText(title, 20, 40, titlePaint);


                Paint pricePaint = new Paint();
                pricePaint.setTextSize(36);
                pricePaint.setColor(Color.parseColor("#E73433"));
                pricePaint.setAntiAlias(true);
                Rect priceBounds = new Rect();
                pricePaint.getTextBounds(price, 0, price.length(), priceBounds);
                // The price baseline is therefore 60 px plus the title's descent, e.g. 66 when the
                // descent is 6, and is not placed relative to the title baseline at 40.
                canvas.drawText(price, 20, titleBounds.bottom + 60, pricePaint);

                // x=50 splits the extra 100 px of width evenly, 50 px on each side. The image top
                // sits about 100 px below the price descent, leaving roughly 100 px of the extra
                // 200 px height beneath it, where the code fills a square at the image's right edge.
                canvas.drawBitmap(goodBitmap, 50, priceBounds.bottom + 100, null);
                // Worked example with a 600 px tall image and priceBounds.bottom of 8: the image
                // spans y=108 to 708, so codeTop is 708.
                int codeTop = priceBounds.bottom + 100 + goodBitmap.getHeight();
                // The code image is scaled into a square whose side is the height left below the
                // goods image, right-aligned with it. Continuing the example: side 800 - 708 = 92,
                // so left = 650 - 92 = 558, top 708, right 650, bottom 800. Larger text descents
                // push codeTop down and shrink the square.
                canvas.drawBitmap(bitmap, null, new Rect(goodBitmap.getWidth() + 50 - (bmp.getHeight() - codeTop), codeTop, goodBitmap.getWidth() + 50, bmp.getHeight()), null);

                return Observable.just(bmp);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Decoding and drawing run on the io scheduler; only the indicator and the
                    // result callbacks run on the main thread.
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
                        // A null result and any exception thrown while decoding or drawing show
                        // the same poster-failure message through DMG.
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
        // Only the new option list is sent, as get_item_list. The old list is not sent; it is
        // handed back to onPreOrderChangeGiftGoodsSuccess on success.
        Map<String, Object> pamras = new HashMap<>();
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
                            // Only the success path null-checks the view.
                            if (mRootView != null) {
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
        // Each conflict entry becomes one map.
        List<Map<String, Object>> paramContents = new ArrayList<>();
        for (int i = 0; i < promList.size(); i++) {
            Map<String, Object> param = new HashMap<>();
            paramContents.add(param);
            // Checked entries send "Y" and unchecked ones an empty string, not "N";
            // prom_header_num and exclusives are copied as they are.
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
                            // isConfirm is not sent; it is passed back to the view on success.
                            if (mRootView != null) {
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

    /**
     * The caller builds the map. The chosen normal coupon and the limited-coupon list are not
     * sent; they are carried through to onCartUpdateCouponSuccess together with the server result.
     */
    public void requestUpdateOrderCoupon(Map<String, Object> pamras, CouponEntry noumalCoupon,
                                         List<CouponEntry> limitCoupon) {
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
                            mRootView.onCartUpdateCouponSuccess(entry,
                                    noumalCoupon, limitCoupon);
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
     * The upgrade URL comes from AppConfig.APP_VERSION_URL rather than a parameter map.
     */
    public void requestUpgradeInfo() {
        String updateUrl = AppConfig.APP_VERSION_URL;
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
                        // No success check is made: whatever VersionBean is parsed goes to
                        // onUpgradeResp, and errors send null.
                        mRootView.onUpgradeResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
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
        // Sends order_id, req_id, req_amount and trade_type. Handling matches requestWXPayParam,
        // including the indicator left up on success and hidden only on failure.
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

                            entry.body().wxPayReq.req_id = header_req;
                        }
                        // A null body fails this check and shows the network-error text, because
                        // the ternary below falls back to it.
                        if (TextUtils.isResponseSuccess(entry.body())) {
                            mRootView.onWXPayParamResp(entry.body());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.body() != null ? entry.body().msg : mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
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
        // Sends the same four keys as requestWXPayParamOld. Success leaves the indicator up; a
        // non-success response and an error hide it.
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
        // The order id goes out as order_id, where requestOrderPayEntry uses trans_id; the view
        // callbacks are the same.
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
        // Sends only trans_id and delivers the unchecked result to onOrderListResp, the first-page
        // callback of the order-list requests; errors deliver null there.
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
        // Each out-of-stock line is set to its aq_num in its own uom and conversion rate, with
        // sub_dt_num.
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, Object>> item_list = new ArrayList<>();
        pamras.put("item_list", item_list);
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
        // item_list gets one entry per good, so a non-empty item_list means oosGoods is non-empty,
        // and get(0) on success always finds an element.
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
            // With an empty list no request is made, and the view gets the success callback at
            // once with no flag changed.
            mRootView.onUpdateCartToEnougnSuccessResp(oosGoods);
        }
    }

    /**
     * 调整商品数量为凑数
     */
    public void requestUpdateCartToEnougn(List<SearchGoodResponse.SearchGoodItem> oosGoods) {
        // Quantity is always aq_num, and the unit depends on its value. aq_num must parse as a
        // BigDecimal, or the constructor throws before any request.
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
                // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero and keep the
                // line's own uom and conversion_rate. Any other amount, e.g. "3", is sent in
                // piece_uom with piece_conversion_rate.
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
                                // On success the first good's flag_update becomes 1, where the
                                // overload above sets 2.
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
            // An empty list skips the request and reports success immediately, as in the overload
            // above.
            mRootView.onUpdateCartToEnougnSuccessResp(oosGoods);
        }
    }

    /**
     * 请求 ItemLsp 列表
     */
    public void requestItemLspList(ItemLspBean.RequestParam param) {
        // The caller builds the typed request object; no map is used.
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
        // Sends an empty map.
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
                            // Only the item_list of a successful response reaches the view; a
                            // non-success response is dropped.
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

        // Adds a promotion set with the same check-then-add structure as requestAddCart, but the
        // duplicate check reads set_list from the cart promotion list instead of the cart item
        // list. Observable.just(1) starts the chain so that both model calls run on io after
        // subscription. The 1 only sizes an empty HashMap, so the promotion list is requested with
        // no parameters.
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
                            // An empty or missing set_list means no set can match, so the add goes
                            // out with the flag at "N".
                            List<PromSetItem> goodItems = goodCartResponse.set_list;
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
                                    // set_num must be non-null for equalsIgnoreCase. On a match,
                                    // the dialog gets the set's current quantity and uom plus this
                                    // request's set_num, set_quantity and sub_dt_num, with the
                                    // item-only slots filled by empty strings.
                                    if (set_num.equalsIgnoreCase(goodItems.get(i).set_num)) {
                                        //购物车里已有该套商品，交给界面确认
                                        String durNum = CalculateUtils.div(goodItems.get(i).set_quantity, "1", 2);
                                        confirm_duplicate_flag = "Y";
                                        // This view call is made inside flatMap, upstream of
                                        // observeOn(mainThread), so it is posted to the main
                                        // thread explicitly.
                                        String durUom = goodItems.get(i).uom;
                                        String finalDuplicateFlag = confirm_duplicate_flag;
                                        AndroidSchedulers.mainThread().scheduleDirect(() -> mRootView.onAddCartShowDuplicateGoodForSet(
                                                durNum, durUom,
                                                set_num, set_quantity, "", "", "", finalDuplicateFlag, "", sub_dt_num));
                                        // The same "ignor" sentinel as in requestAddCart stops the
                                        // add; onError stays silent for it.
                                        return Observable.error(new Exception("ignor"));
                                    }
                                }
                                pamras = new HashMap<>();
                                pamras.put("confirm_duplicate_flag", confirm_duplicate_flag);
                                pamras.put("set_num", set_num);
                                pamras.put("set_quantity", set_quantity);
                                pamras.put("sub_dt_num", sub_dt_num);
                                // No set matched, so the flag is still "N"; the body is the same
                                // as in the empty-cart branch.
                                return mModel.requestAddCart(pamras);
                            }

                        }
                        // For a non-success promotion list the error carries the server message,
                        // which onError turns into the network-error text.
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

                        // Unlike requestAddCart, success here sets only the cart-changed flag;
                        // cart_load_mask is not stored.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAddCardResp(entry);
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                        } else {
                            mRootView.showErrrMsg(entry != null ? entry.msg : "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A blank message or any message other than the sentinel shows the
                        // network-error text; only "ignor" stays silent.
                        if (android.text.TextUtils.isEmpty(t.getMessage())) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        } else if (!t.getMessage().equalsIgnoreCase("ignor")) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(com.gartarel.zhidingbao.R.string.str_zdtx_net_word_wrror));
                        }
                    }

                });
    }

    /**
     * 商品添加购物车（可添加多个商品）
     *
     * @param pamras
     */
    public void requestAddCartManyGoods(Map<String, Object> pamras) {
        // The caller supplies the complete add-cart map, so no duplicate check is made and no
        // promotion placeholder is added here.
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
                            mRootView.onAddCardResp(entry);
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

    /**
     * 更新购物车套装
     *
     * @param pamras
     */
    public void requestUpdateCartFromSet(Map<String, Object> pamras, int position) {
        // position is not sent; it is only handed back to onUpdateCartSetResp. The overload below
        // sends the same request and calls the parameterless callback.
        mModel.requestUpdateCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUpdateCartSetResp(position);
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
     * 更新购物车套装
     *
     * @param pamras
     */
    public void requestUpdateCartFromSet(Map<String, Object> pamras) {
        // Same request as the overload above; success calls onUpdateCartSetResp with no position.
        mModel.requestUpdateCart(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartAddResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CartAddResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUpdateCartSetResp();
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
     * 购物车套装勾选或取消勾选请求
     */
    public void requestCartSetChecked(List<PromSetItem> goods, String state, boolean isCheckGroup, boolean groupStatu, int position, int type) {
        // Sets share the goods check endpoint, but with set_list. Group mode maps the other way
        // from requestCartGoodChecked: here groupStatu true sends "0". A non-empty state replaces
        // set_list with a single top-level state, which is also reported back.
        Map<String, Object> pamras = new HashMap<>();
        String callState = "0";
        if (android.text.TextUtils.isEmpty(state)) {//state 为空时按每个套装设置勾选状态
            List<Map<String, String>> item_list = new ArrayList<>(1);
            for (int i = 0; i < goods.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item_list.add(item);
                callState = "0";
                if (isCheckGroup) {
                    item.put("state", groupStatu ? "0" : "1");
                    callState = (groupStatu ? "0" : "1");
                } else {
                    item.put("state", goods.get(i).item_select == 1 ? "0" : "1");
                    // callState follows the last set processed. Example: item_select 1 then 0
                    // sends "0" then "1", and callState ends as "1".
                    callState = ((goods.get(i).item_select == 1) ? "0" : "1");
                }
                item.put("set_num", goods.get(i).set_num);
            }
            pamras.put("set_list", item_list);
        } else {
            pamras.put("state", state);
            callState = state;
        }
        String finalCallState = callState;
        mModel.requestCartGoodChecked(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // null is passed in place of a goods list, with the computed state,
                            // position and type.
                            mRootView.onCartGoodCheckResp(null, finalCallState, position, type);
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
     * 购物车套装勾选或取消勾选请求，按 type 组装参数
     */
    public void requestCartSetChecked(List<PromSetItem> goods, boolean isCheckGroup, int position, int type) {
        // Uses the same endpoint as the goods check calls, with set_list instead of item_list. An
        // unknown type sends an empty map, and type 1 needs a non-empty list because it reads
        // index 0.
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, String>> item_list = new ArrayList<>(1);
        switch (type) {
            case 1://只处理第一个套装
                Map<String, String> item = new HashMap<>();
                item.put("set_num", goods.get(0).set_num);
                item.put("state", goods.get(0).item_select == 1 ? "0" : "1");
                item_list.add(item);
                pamras.put("set_list", item_list);
                break;
            case 2://按各套装当前的选中状态
                for (int i = 0; i < goods.size(); i++) {
                    Map<String, String> item1 = new HashMap<>();
                    item1.put("set_num", goods.get(i).set_num);
                    item1.put("state", goods.get(i).item_select == 1 ? "0" : "1");
                    item_list.add(item1);
                }
                pamras.put("set_list", item_list);
                break;
            case 3://按 isCheckGroup 全选或全不选
                for (int i = 0; i < goods.size(); i++) {
                    Map<String, String> item1 = new HashMap<>();
                    item1.put("set_num", goods.get(i).set_num);
                    if (isCheckGroup) {
                        item1.put("state", "0");
                    } else {
                        item1.put("state", "1");
                    }
                    item_list.add(item1);
                }
                pamras.put("set_list", item_list);
                break;
        }
        mModel.requestCartGoodChecked(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // The original set list is passed back with position and type on
                            // success.
                            mRootView.onCartGoodCheckSetResp(goods, position, type);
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
     * 拨打电话
     *
     * @param phoneNumber
     */
    public void callPhone(final String phoneNumber) {
        // Does nothing unless the view is itself a FragmentActivity, which then serves as the
        // Context for the dialogs and the call intent.
        if (mRootView == null || !(mRootView instanceof FragmentActivity)) return;
        final Context context = (FragmentActivity) mRootView;

        // Without CALL_PHONE, an explanation dialog comes first. Its positive button starts the
        // runtime request, and only a grant leads on to the confirmation dialog; a denial does
        // nothing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showNomalDialog(context, "", context.getString(R.string.str_permision_5), "去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermssions(new IOnPermisstionGrantListener() {
                        @Override
                        public void onGrant() {
                            // Resolves to the private two-argument callPhone below, which asks the
                            // user to confirm before dialing.
                            callPhone(context, phoneNumber);
                        }

                        @Override
                        public void onDeny() {
                        }
                    }, Manifest.permission.CALL_PHONE);
                }
            }, null);
        } else {
            callPhone(context, phoneNumber);
        }
    }

    public void checkPermssions(final IOnPermisstionGrantListener iOnPermisstionGrantListener, String... permissions) {
        // RxPermissions emits one boolean, true only when every requested permission is granted. A
        // null listener means the result is ignored.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                if (null != iOnPermisstionGrantListener)
                    iOnPermisstionGrantListener.onGrant();
            } else {
                if (null != iOnPermisstionGrantListener)
                    iOnPermisstionGrantListener.onDeny();
            }
        });
    }

    private void callPhone(Context context, final String phoneNum) {
        // The call starts only after the user confirms. ACTION_CALL dials directly and needs
        // CALL_PHONE, which is why callPhone(String) checks it first.
        DialogHelper.showNomalDialog(context, "", "确认拨打" + phoneNum, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // phoneNum is appended to the tel: scheme as given, without any formatting.
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                context.startActivity(intent);
            }
        }, null);
    }


    /**
     * Wraps the list in ImageBean.RequestParam. Success passes the result on; a non-success
     * response shows the server message.
     */
    public void requestItemImages(final List<ImageBean.RequestParamItem> param) {
        ImageBean.RequestParam requestParam = new ImageBean.RequestParam();
        requestParam.item_list = param;
        mModel.requestItemImages(requestParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImageBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(ImageBean.ResponseResult entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null)
                                mRootView.onItemImages(entry);
                        } else {
                            if (mRootView != null)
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
     * Same request as the overload above; startPosition and endPosition are not sent but passed
     * back with the result.
     */
    public void requestItemImages(final List<ImageBean.RequestParamItem> param, int startPosition, int endPosition) {
        ImageBean.RequestParam requestParam = new ImageBean.RequestParam();
        requestParam.item_list = param;
        mModel.requestItemImages(requestParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImageBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(ImageBean.ResponseResult entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null)
                                mRootView.onItemImages(entry, startPosition, endPosition);
                        } else {
                            if (mRootView != null)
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
     * 获取商品促销
     *
     * @param item
     * @param prom_header_num
     */
    public void requestItemPromotionList(final SearchGoodResponse.SearchGoodItem item, String prom_header_num) {
        // A null item returns before any request.
        if (item == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // sub_dt_num and item_num are put as the item holds them. prom_header_num is not sent; it
        // is handed back to onItemPromotionListRes with the item and the response.
        params.put("sub_dt_num", item.sub_dt_num);
        params.put("item_num", item.item_num);

        mModel.requestItemPromotionList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchGoodResponse.PromotionResponse>(mErrorHandler) {
                    @Override
                    public void onNext(SearchGoodResponse.PromotionResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            if (mRootView != null) {
                                mRootView.onItemPromotionListRes(entry, item, prom_header_num);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrrMsg(entry.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Reporting call with no result handling: a null entry sends nothing. Otherwise req_id, path,
     * phase and resp are sent, and cmbMiniAppId goes out under the key userName. There is no
     * lifecycle binding and no view callback; both outcomes only write an empty Timber debug line.
     */
    public void requestPayLog(WXPayParamEntry entry, String phase, String resp) {
        if (entry == null) {
            return;
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("req_id", entry.req_id);
        pamras.put("userName", entry.cmbMiniAppId);
        pamras.put("path", entry.path);
        pamras.put("phase", phase);
        pamras.put("resp", resp);
        mModel.requestPayLog(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        Timber.d("");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.d("");
                    }
                });
    }

    /**
     * 获取订单支付记录list
     *
     * @param order_id
     */
    public void requestOrderPayRecordList(String order_id) {
        // The order id goes out under trans_id. A non-success response gives the view null, while
        // errors show the network-error text instead.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("trans_id", order_id);
        mModel.requestOrderPayRecordList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderPayRecordResponse>(mErrorHandler) {
                    @Override
                    public void onNext(OrderPayRecordResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onOrderPayRecordListResp(entry);
                        } else {
                            mRootView.onOrderPayRecordListResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 传入item 返回该item勾选的促销头
     */
    public String getGoodCheckedProms(SearchGoodResponse.SearchGoodItem goodItem) {
        // Joins the prom_header_num values of the checked promotions, in list order. Example: P1
        // checked, P2 not, P3 checked gives "P1,P3". A null item, a null or empty promotion list,
        // or no checked entry gives "", which the add-cart callers replace with "N/A".
        StringBuilder promBuilder = new StringBuilder();
        if (goodItem != null && goodItem.promotion_list != null && goodItem.promotion_list.size() > 0) {
            for (int i = 0; i < goodItem.promotion_list.size(); i++) {
                SearchGoodResponse.SearchGoodItem.PromotionItem item = goodItem.promotion_list.get(i);
                if (item.isChecked) {
                    promBuilder.append(item.prom_header_num).append(",");
                }
            }
        }
        // Each appended value is followed by a comma, so dropping the last character removes
        // exactly the trailing separator.
        if (promBuilder.length() > 0) {
            //返回逗号分隔的字符串，结尾去掉逗号
            return promBuilder.substring(0, promBuilder.length() - 1);
        }
        return "";
    }

    /**
     * 更新购物车商品选中的促销
     */
    public void requestCartPromotionsUpdate(List<CartPromManageDialog.PromSelectBean> list) {
        // A null or empty selection returns without a request.
        if (list == null || list.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The selection beans go into the map as objects under promotion_list, and the model
        // serializes them.
        params.put("promotion_list", list);

        mModel.requestCartPromotionsUpdate(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCartPromotionsUpdateRes(entry);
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
