package com.gartarel.zhidingbao.mvp.presenter;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.DailyImageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFSeriesEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFVolumeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GoodCartResponse;
import com.gartarel.zhidingbao.mvp.model.entity.GoodTypeResponse;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SeasonEntry;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.moduleresource.utils.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the mall screen. Every request here builds a parameter map, calls the model on the
 * io scheduler and delivers results on the main thread. The view gets the response, or null when
 * the server reports failure or the call errors, so every view callback must accept null.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber. Handlers that override onError without calling super
     * take over error reporting for that request.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    RxPermissions rxPermissions;

    @Inject
    public MallPresenter(MallContract.Model model, MallContract.View rootView) {
        super(model, rootView);
    }

    public void requestDailyImageList() {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("target", "AFTER_LOGIN");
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
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("warehouse_num", warehouse_num);
        // The first subscribeOn sends the request to the io scheduler. The second, after
        // doOnSubscribe, decides where the doOnSubscribe action runs. observeOn moves the results
        // back to the main thread.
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

            // Reports null to the view instead of passing the error to super.onError.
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
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", pageNum);
        pamras.put("page_size", pageSize);
        // Unlike requestSeasonListMore, this chain is not bound to the view lifecycle. Its
        // callbacks use mRootView without a null check.
        mModel.requestSeasonList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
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
        // The key is left out when filter_cate_level_1 is null or empty, so the request carries no
        // level-1 filter rather than a blank one.
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(filter_cate_level_1)) {
            pamras.put("filter_cate_level_1", filter_cate_level_1);
        }
        // The subscribeOn after doOnSubscribe makes showLoading run on the main thread while the
        // request itself stays on io. doFinally hides the loading state on success, error and
        // disposal alike.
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
                            // Both category requests report to onGoodTypeResp. If both are in
                            // flight, the view cannot tell which request answered, and the later
                            // response overwrites the earlier one.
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
        // Without a brand_num the map is sent empty.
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
        // fetch_size is always sent, even when it is 0. Every other parameter is added only when
        // it is neither null nor empty, so an unset filter is left out instead of being sent
        // blank.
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
        // showLoading runs on the main thread because of the second subscribeOn. hideLoading runs
        // in doFinally, so it also fires when the lifecycle binding disposes the request.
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
                        // Unlike the other requests, the response is passed on without a success
                        // check. The view receives non-success responses as they are and gets null
                        // only on error. isLoadMore picks the callback, so a next page and a first
                        // page never share one.
                        if (isLoadMore) {
                            mRootView.onGoodSearchListRespMore(entry);
                        } else {
                            mRootView.onGoodSearchListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors take the same route as isLoadMore, so the callback that started a
                        // load is the one that learns it failed.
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
        // The map stays empty; the capacity of 1 is only a sizing hint.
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
                        if (TextUtils.isResponseSuccess(entry)) {
                            // Shares onGoodSearchFilterBrandResp with
                            // requestSearchBrandByCategoryList, so the view cannot tell whether
                            // the list is filtered by category.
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
        // category_num is put unchecked, unlike the optional filters elsewhere. A null or empty
        // value goes into the map as given.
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
                            // Reports to the same callback as the unfiltered brand list.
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
        // Sent with an empty map; the list does not depend on any current filter.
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
                        // A non-success response and an error both reach the view as null, so the
                        // view cannot tell them apart.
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
        // Sent with an empty map, like the other filter lists.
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
        // Sent with an empty map, like the other filter lists.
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
        // Sent with an empty map.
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
                        // The only handler here that calls super.onError, so the error also goes
                        // to mErrorHandler before the view gets null.
                        super.onError(t);
                        mRootView.onCardListResp(null);
                    }
                });
    }

}
