/*
 * Turns actions on a sales and delivery screen into server requests. Each public method packs its
 * arguments, and often the device's last known location, into a parameter map, hands it to the
 * injected model, and routes the reply to one view callback. Almost all of them share one RxJava
 * pipeline: the request runs on the io scheduler, the loading hook fires on the main thread,
 * replies are observed on the main thread, doFinally clears the indicator, and the subscription is
 * tied to the view's lifecycle. Replies are checked with isResponseSuccess; a failed reply usually
 * shows the server's msg, and a thrown error shows a fixed network-error string. Three methods
 * chain requests with flatMap and throw on a failed step, so the later steps are skipped.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import android.text.TextUtils;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.eventbus.events.EventCustomSwitchDTSuccess;
import com.gartarel.zhidingbao.external.location.LocationManager;
import com.gartarel.zhidingbao.external.location.LocationModel;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.contract.SaleContract;
import com.gartarel.zhidingbao.mvp.model.entity.CustomDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSearchResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomSkuEntry;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerCreditResponse;
import com.gartarel.zhidingbao.mvp.model.entity.CustomerDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DriverOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.PerformanceEntryResponse;
import com.gartarel.zhidingbao.mvp.model.entity.SaleCustomEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitPlanBean;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerOrderItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.CustomerSynthesizeBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleCustomerBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleTaskBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.BaseResponse;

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

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class SalePresenter extends BasePresenter<SaleContract.Model, SaleContract.View> {

    /**
     * Handed to each ErrorHandleSubscriber below. Every subscriber in this class overrides
     * onError, so what a failed request shows comes from those overrides.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only by checkPermssions to ask for runtime permissions.
     */
    @Inject
    RxPermissions rxPermissions;

    /**
     * Dagger supplies the model and view. The base class keeps them as mModel and mRootView, which
     * every request method below uses.
     */
    @Inject
    public SalePresenter(SaleContract.Model model, SaleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the sales-rep route list. The location goes in a nested map under "location", unlike
     * the flat lat/lng keys of the upload and visit calls. A blank dt_num or keyWords is left out,
     * while load_route is always "Y". For example, keyWords "" and dt_num "D1" send
     * {curr_dt_num=D1, load_route=Y}, plus location when one is known.
     */
    public void requestDGRouteList(String keyWords, String dt_num) {
        Map<String, Object> pamras = new HashMap<>();
        LocationModel locationModel = LocationManager.getInstance().getUserLocation();
        // When getUserLocation returns null, the location key is left out entirely rather than
        // sent empty.
        if (locationModel != null) {
            Map<String, Object> locParam = new HashMap<>();
            locParam.put("lat", locationModel.latitude);
            locParam.put("lng", locationModel.longitude);
            pamras.put("location", locParam);
        }
        // isEmpty treats null and "" alike, so either one leaves the key out.
        if (!android.text.TextUtils.isEmpty(dt_num))
            pamras.put("curr_dt_num", dt_num);
        pamras.put("load_route", "Y");
        if (!android.text.TextUtils.isEmpty(keyWords))
            pamras.put("q", keyWords);
        // This pipeline recurs throughout the class. The first subscribeOn puts the network call
        // on the io scheduler. The later subscribeOn(mainThread) makes the subscription, and so
        // the doOnSubscribe showLoading call, happen on the main thread, as view calls require.
        // observeOn delivers results on the main thread. doFinally hides the indicator after
        // success, error or disposal. The lifecycle transformer ends the request with the view, so
        // no callback reaches a closed screen.
        mModel.requestSalesRepList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaleRouteEntry>(mErrorHandler) {
                    @Override
                    public void onNext(SaleRouteEntry entry) {
                        // The project's own TextUtils is named in full because
                        // android.text.TextUtils is imported under the same simple name. A reply
                        // that arrives but is not a success is shown by its server msg; only a
                        // thrown error reaches onError.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onSalesRepListResp(entry);
                        } else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every thrown error is reported with the same fixed network-error string,
                        // whatever its cause; the exception's own message is not shown here.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Runs three requests strictly in order: switch to dt_num, then load the warehouse list, then
     * load the customer detail with load_promotion. Each step runs only after the previous reply
     * succeeded. A failed reply becomes an Exception carrying its msg, which skips the remaining
     * steps and lands in onError. customer_num must not be null, because Observable.just rejects
     * null values. The emitted value is never read; the functions use the captured parameters
     * instead.
     */
    public void requestDtSwitch(String dt_num, String customer_num, String load_promotion) {
        Observable.just(customer_num).flatMap(new Function<String, ObservableSource<DTSwicthEntry>>() {
            @Override
            public ObservableSource<DTSwicthEntry> apply(String string) throws Exception {
                // A blank dt_num or customer_num is left out, so the server receives only the ids
                // that were given.
                Map<String, Object> pamras = new HashMap<>();
                if (!android.text.TextUtils.isEmpty(dt_num))
                    pamras.put("dt_num", dt_num);
                if (!android.text.TextUtils.isEmpty(customer_num)) {
                    pamras.put("customer_num", customer_num);
                }
                return mModel.requestDtSwitch(pamras);
            }
        }).flatMap(new Function<DTSwicthEntry, ObservableSource<WarehouseEntry.WarehouseResponse>>() {
            @Override
            public ObservableSource<WarehouseEntry.WarehouseResponse> apply(DTSwicthEntry userInfo) throws Exception {
                // Throwing here, rather than returning an empty stream, carries the server's msg
                // to onError below, where it is shown.
                if (!com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(userInfo))
                    throw new Exception(userInfo.msg);
                // The customer number is saved once the switch has succeeded.
                if (!android.text.TextUtils.isEmpty(customer_num))
                    UserManager.getInstance().saveCurrentCustomerNum(customer_num);
                // The warehouse list request carries no parameters.
                Map<String, Object> pamras = new HashMap<>();
                // This function runs on the io scheduler, where view calls are not allowed. So the
                // switch result is posted to the main thread, and the chain moves on to the
                // warehouse request without waiting for it.
                AndroidSchedulers.mainThread().scheduleDirect(() -> mRootView.onDTSwitchSuccess(userInfo));
                return mModel.requestWareHourseList(pamras);
            }
        }).flatMap(new Function<WarehouseEntry.WarehouseResponse, ObservableSource<CustomerDetailEntry>>() {
            @Override
            public ObservableSource<CustomerDetailEntry> apply(WarehouseEntry.WarehouseResponse warehouseResponse) throws Exception {
                if (!com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(warehouseResponse))
                    throw new Exception(warehouseResponse.msg);
                // For the same reason, the warehouse list reaches the view through a direct
                // main-thread post. Only then is the customer-detail request issued.
                AndroidSchedulers.mainThread().scheduleDirect(() -> mRootView.onWareHouseListResp(warehouseResponse));
                Map<String, Object> pamras = new HashMap<>();
                // load_promotion is sent as given, null included, since HashMap accepts null
                // values.
                pamras.put("load_promotion", load_promotion);
                return mModel.requestCustomerDetail(pamras);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerDetailEntry>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerDetailEntry baseResponse) {
                        // Only the last step's reply arrives here. A failed customer-detail reply
                        // is shown by its msg here and does not go through onError, unlike the
                        // earlier steps.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(baseResponse))
                            mRootView.onCustomDetailResp(baseResponse);
                        else
                            mRootView.showErrrMsg(baseResponse.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Exceptions thrown by the steps above carry the server msg and are shown
                        // as they are. A null or empty message falls back to the fixed string; for
                        // example, a failed switch reply whose msg is null shows the network-error
                        // text.
                        if (TextUtils.isEmpty(t.getMessage()))
                            mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                        else
                            mRootView.showErrrMsg(t.getMessage());
                    }
                });
    }

    /**
     * Loads the customer detail on its own; this is the same request as the last step of
     * requestDtSwitch. A reply that is not a success is dropped silently, with no callback and no
     * message, so the view keeps what it had.
     */
    public void requestCustomerDetail(String load_promotion) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("load_promotion", load_promotion);
        mModel.requestCustomerDetail(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerDetailEntry>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerDetailEntry entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomDetailResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Fetches credit figures with an empty parameter map; the reply type is CustomDetailEntry. As
     * in requestCustomerDetail, a non-success reply produces neither a callback nor a message.
     */
    public void requestCustomCredit() {
        Map<String, Object> pamras = new HashMap<>();
        mModel.requestCustomCredit(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomDetailEntry>(mErrorHandler) {
                    @Override
                    public void onNext(CustomDetailEntry entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomCreaditResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Fetches targets without any loading indicator, because the doOnSubscribe and doFinally hooks
     * are empty. So this call never clears an indicator that another running request has shown.
     * Non-success replies are ignored, and errors show the fixed network-error string.
     */
    public void requestCustomTarget() {
        Map<String, Object> pamras = new HashMap<>();
        mModel.requestCustomTarget(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomSkuEntry>(mErrorHandler) {
                    @Override
                    public void onNext(CustomSkuEntry entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomTargetResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Sends the current position as flat lat and lng keys. With no location the map is empty, but
     * the request still goes out and the server's reply decides success.
     */
    public void requestUploadCutomLocation() {
        Map<String, Object> pamras = new HashMap<>();
        LocationModel locationModel = LocationManager.getInstance().getUserLocation();
        if (locationModel != null) {
            pamras.put("lat", locationModel.latitude);
            pamras.put("lng", locationModel.longitude);
        }
        mModel.requestUploadCutomLocation(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onUploadSaleLocationSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Records a visit sign-in with optional photos and the current position. photo_url is added
     * only for a non-empty list, so null and an empty list both send no photo key.
     */
    public void requestDGVisiteCustom(List<String> pics) {
        Map<String, Object> pamras = new HashMap<>();
        if (pics != null && pics.size() > 0)
            pamras.put("photo_url", pics);
        LocationModel locationModel = LocationManager.getInstance().getUserLocation();
        if (locationModel != null) {
            pamras.put("lat", locationModel.latitude);
            pamras.put("lng", locationModel.longitude);
        }
        mModel.requestDGVisiteCustom(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onDSRSignSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Loads one page of the driver's orders. When onlySearchOrderNum is set, only paging and
     * order_num are sent and every other filter is ignored; otherwise all five filters go in,
     * nulls included. For example, page_no 2, page_size 20 and onlySearchOrderNum true send just
     * those two numbers plus order_num. No loading indicator is shown, and the reply is passed on
     * without a success check.
     */
    public void requestDriverOrderList(boolean isLoadMore, int page_no, int page_size, String days, String delivery_flag, String customer_name, String order_num, String pc_num, boolean onlySearchOrderNum) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        if (onlySearchOrderNum)
            pamras.put("order_num", order_num);
        else {
            pamras.put("days", days);
            pamras.put("delivery_flag", delivery_flag);
            pamras.put("customer_name", customer_name);
            pamras.put("order_num", order_num);
            pamras.put("pc_num", pc_num);
        }

        mModel.requestDriverOrderList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DriverOrderEntry.DriverOrderEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DriverOrderEntry.DriverOrderEntryResponse entry) {
                        // isLoadMore picks the callback, so the view can append a page instead of
                        // replacing the list. The flag is the value captured when the call was
                        // made.
                        if (isLoadMore)
                            mRootView.onDriverOrderListRespMore(entry);
                        else
                            mRootView.onDriverOrderListResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error is signalled by passing null to the same callback, so both
                        // callbacks must treat a null entry as a failed load.
                        if (isLoadMore)
                            mRootView.onDriverOrderListRespMore(null);
                        else
                            mRootView.onDriverOrderListResp(null);
                    }
                });
    }

    /**
     * Confirms delivery of the given orders. Each entry becomes a map of its pc_id, pc_num,
     * order_id and order_num, so three entries send an order_list of three maps in the same order.
     * orderEntries must be non-null, and an empty list sends an empty order_list. The location is
     * added as flat lat/lng when known.
     */
    public void requestDriverConfirmSend(List<DriverOrderEntry> orderEntries) {
        Map<String, Object> pamras = new HashMap<>();
        LocationModel locationModel = LocationManager.getInstance().getUserLocation();
        if (locationModel != null) {
            pamras.put("lat", locationModel.latitude);
            pamras.put("lng", locationModel.longitude);
        }
        List<Map<String, String>> order_list = new ArrayList<>();
        for (int i = 0; i < orderEntries.size(); i++) {
            Map<String, String> orderMap = new HashMap<>();
            // The map is added before it is filled. The list holds the same object, so the puts
            // that follow still show up in order_list.
            order_list.add(orderMap);
            orderMap.put("pc_id", orderEntries.get(i).pc_id);
            orderMap.put("pc_num", orderEntries.get(i).pc_num);
            orderMap.put("order_id", orderEntries.get(i).order_id);
            orderMap.put("order_num", orderEntries.get(i).order_num);
        }
        pamras.put("order_list", order_list);
        mModel.requestDriverConfirmSend(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onDriverConfirmSendSuucess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Tells the server about the driver's logout with an empty map, then calls onDriverLogout
     * whether the reply succeeded, failed or never came. The view's logout step therefore runs
     * regardless of the server's answer or a network error.
     */
    public void requestDriverLogout() {
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestDriverLogout(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        mRootView.onDriverLogout();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onDriverLogout();
                    }
                });
    }

    /**
     * Lists dt entries for a city, sending all four filters as given, nulls included. On subscribe
     * it shows the mask dialog instead of the usual loading indicator, while doFinally still calls
     * hideLoading.
     */
    public void requestCustomDTList(String city, String city_num, String active_flag, String selfshop) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("city", city);
        pamras.put("city_num", city_num);
        pamras.put("active_flag", active_flag);
        pamras.put("selfshop", selfshop);
        mModel.requestCustomDTList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    mRootView.showBalckMaskDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DTEntry.DTEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DTEntry.DTEntryResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomDTListResp(entry);
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    //请求切换大区
    public void requestCustomSwitchDT(String dt_num, String city, String city_num, String customer_num) {
        // Switches dt through the same model call as requestDtSwitch, but adds city and city_num.
        // It has no warehouse or customer-detail follow-up and does not save the customer number.
        // customer_num is sent only when non-blank; dt_num, city and city_num always go in.
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("dt_num", dt_num);
        pamras.put("city", city);
        pamras.put("city_num", city_num);
        if (!TextUtils.isEmpty(customer_num))
            pamras.put("customer_num", customer_num);
        mModel.requestDtSwitch(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                    mRootView.showBalckMaskDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DTSwicthEntry>(mErrorHandler) {
                    @Override
                    public void onNext(DTSwicthEntry entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            // Posted only for a successful reply, on the default EventBus and
                            // before the view callback, so subscribers to
                            // EventCustomSwitchDTSuccess beyond this screen also learn of the
                            // switch.
                            EventBus.getDefault().post(
                                    new EventCustomSwitchDTSuccess());
                            mRootView.onDTSwitchSuccess(entry);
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
     * Searches customers one page at a time, sending q and d as given, nulls included. There is no
     * loading indicator and no success check: the raw reply goes to the page or load-more callback
     * chosen by isLoadMore. An error sends null to that same callback.
     */
    public void requestCustomSearchList(boolean isLoadMore, int page_no, int page_size, String q, String d) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("q", q);
        pamras.put("d", d);

        mModel.requestCustomSearchList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomSearchResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CustomSearchResponse entry) {
                        if (isLoadMore)
                            mRootView.onCustonSearchListRespMore(entry);
                        else
                            mRootView.onCustonSearchListResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore)
                            mRootView.onCustonSearchListRespMore(null);
                        else
                            mRootView.onCustonSearchListResp(null);
                    }
                });
    }


    /**
     * Uses the same search endpoint as requestCustomSearchList, but without the d key and without
     * load-more handling. Results, or null on error, go only to the scan callback, so a scan
     * lookup never reaches the paged-list callbacks.
     */
    public void requestCustomSearchListScan(int page_no, int page_size, String q) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("page_no", page_no);
        pamras.put("page_size", page_size);
        pamras.put("q", q);
        mModel.requestCustomSearchList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomSearchResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CustomSearchResponse entry) {
                        mRootView.onCustonSearchListScanResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onCustonSearchListScanResp(null);
                    }
                });
    }

    /**
     * Loads live performance figures with no parameters. The map is sized for one entry but stays
     * empty.
     */
    public void requestRealTimePerformanceList() {
        Map<String, Object> params = new HashMap<>(1);
        mModel.requestRealTimePerformanceList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PerformanceEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(PerformanceEntryResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onRealTimePerformanceResp(entry);
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Looks up the rep's customers, sending q as given, even when it is null or empty.
     */
    public void requestSalesrepCustomer(String q) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("q", q);
        mModel.requestSalesrepCustomer(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaleCustomEntry>(mErrorHandler) {
                    @Override
                    public void onNext(SaleCustomEntry entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onSaleCustomResp(entry);
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Gets upload credentials. The medias list is not part of the request; it is passed back
     * untouched alongside the token in onAliyunTokenResp.
     */
    public void requestAliyunOssToken(List<LocalMedia> medias) {
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestAliyunOssToken(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OSSInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(OSSInfoBean entry) {
                        // doFinally is empty here, so on success the indicator shown at subscribe
                        // is left visible. This method hides it only on a failed reply or an
                        // error.
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onAliyunTokenResp(entry, medias);
                        else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading is called here by hand because doFinally does nothing in
                        // this chain.
                        mRootView.hideLoading();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Adds a remark event with photos, title, detail and start date. Unlike requestDGVisiteCustom,
     * photo_url is always sent, so a null or empty list still produces the key.
     */
    public void requestCustomRemardAdd(List<String> pics, String title, String content, String start_date) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("photo_url", pics);
        pamras.put("event_title", title);
        pamras.put("event_detail", content);
        pamras.put("start_date", start_date);
        mModel.requestCustomRemardAdd(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomRemardAddSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Deletes the event with this event_id. Success reaches the view as onCustomReamarkDelSuccess,
     * and a refusal appears as the server msg.
     */
    public void requestCustomRemardTaskDel(String event_id) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("event_id", event_id);
        mModel.requestCustomRemardTaskDel(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomReamarkDelSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Edits an existing event's photos, title and detail, all sent as given, nulls included.
     */
    public void requestCustomRemardTaskUpdate(List<String> pics, String event_id, String event_title, String event_detail) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("photo_url", pics);
        pamras.put("event_id", event_id);
        pamras.put("event_title", event_title);
        pamras.put("event_detail", event_detail);
        mModel.requestCustomRemardTaskUpdate(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomRemarkTaskUpdateSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Marks the event done. It follows the same pattern as the delete call and differs only in
     * endpoint and success callback.
     */
    public void requestCustomRemardTaskDone(String event_id) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("event_id", event_id);
        mModel.requestCustomRemardTaskDone(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomRemarkTaskDoneSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Marks the event read; the loading indicator is shown for this call too.
     */
    public void requestEventRead(String event_id) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("event_id", event_id);
        mModel.requestEventRead(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onEventReadResponse();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Reuses the model's requestCustomRemardTaskUpdate endpoint but sends event_comments instead
     * of a title and detail. It reports through the same onCustomRemarkTaskUpdateSuccess, so the
     * callback alone does not tell the view which of the two updates finished.
     */
    public void requestCustomTaskUpdate(List<String> pics, String event_id, String event_comments) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("photo_url", pics);
        pamras.put("event_id", event_id);
        pamras.put("event_comments", event_comments);
        mModel.requestCustomRemardTaskUpdate(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry))
                            mRootView.onCustomRemarkTaskUpdateSuccess();
                        else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Asks for all the given permissions at once. RxPermissions emits one boolean that is true
     * only if every permission was granted, so a single denial leads to onDeny. With a null
     * listener the result is dropped. Unlike the network calls, this subscription is not bound to
     * the lifecycle and has no error consumer.
     */
    public void checkPermssions(IOnPermisstionGrantListener iOnPermisstionGrantListener, String... permissions) {
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                if (iOnPermisstionGrantListener != null)
                    iOnPermisstionGrantListener.onGrant();
            } else {
                if (iOnPermisstionGrantListener != null)
                    iOnPermisstionGrantListener.onDeny();
            }
        });
    }

    //获取计划列表
    public void requestVisitPlanList() {
        // Loads the visit plan with the position nested under "location", as in
        // requestDGRouteList. It runs silently: no indicator is shown, a non-success reply is
        // ignored and onError is empty, so a failure leaves the view unchanged.
        Map<String, Object> param = new HashMap<>();
        LocationModel locationModel = LocationManager.getInstance().getUserLocation();
        if (locationModel != null) {
            Map<String, Object> locParam = new HashMap<>();
            locParam.put("lat", locationModel.latitude);
            locParam.put("lng", locationModel.longitude);
            param.put("location", locParam);
        }
        mModel.requestVisitPlanList(param).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VisitPlanBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(VisitPlanBean.ResponseResult entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onVisitPlanListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    //获取客户综合接口
    public void requestSaleCustomerAnalysis(String monthly, String customer_num, String options) {
        // Fetches the customer analysis for one month and one customer; monthly, customer_num and
        // options are sent as given.
        Map<String, Object> params = new HashMap<>();
        params.put("monthly", monthly);
        params.put("customer_num", customer_num);
        params.put("options", options);
        mModel.requestSaleCustomerAnalysis(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaleCustomerBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(SaleCustomerBean.ResponseResult entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {

                            // The requested month is copied into receivable_detail when the reply
                            // carries one. A reply without receivable_detail is passed on
                            // unchanged.
                            if (entry.receivable_detail != null)
                                entry.receivable_detail.monthly = monthly;
                            mRootView.onSaleCustomerAnalysisResponse(entry);
                        } else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }


    //客户综合分析
    public void requestCustomerSynthesize(String monthly, String customer_num, String options) {

        // Requests the synthesis view chosen by options. options is handed back with the reply, so
        // a single view callback can tell which analysis it received.
        Map<String, Object> params = new HashMap<>();
        params.put("monthly", monthly);
        params.put("customer_num", customer_num);
        params.put("options", options);
        mModel.requestCustomerSynthesize(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerSynthesizeBean>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerSynthesizeBean entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCustomerSynthesizeResp(entry, options);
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

    //客户下单品目分析
    public void requestCustomerOrderItemList(String monthly, String customer_num) {
        // Loads the ordered-item analysis for the month and customer given.
        Map<String, Object> params = new HashMap<>();
        params.put("monthly", monthly);
        params.put("customer_num", customer_num);
        mModel.requestCustomerOrderItemList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerOrderItemBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerOrderItemBean.ResponseResult entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            // The requested month is written onto the reply before it reaches the
                            // view, replacing any monthly value the reply carried.
                            entry.monthly = monthly;
                            mRootView.onCustomerOrderItemListResp(entry);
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

    /*
     *  客户销量综合分析的接口请求处理(下单品目分析＋销量综合)
     */
    public void requestCustomerSalesData(String monthly, String customer_num) {
        // Runs the SALES_COLLECT synthesis and then the order-item list, collecting both into
        // result. The map is created per call and filled in step order. After step one it holds
        // sales_collect; after step two it also holds order_item_list, giving
        // {sales_collect=synthesis bean, order_item_list=item reply}. If the synthesis reply
        // fails, the thrown Exception skips step two, and the view gets only an error message, no
        // map.
        Map<String, Object> result = new HashMap<>();

        // customer_num must be non-null, because Observable.just rejects null; the seed value is
        // not otherwise read.
        Observable.just(customer_num).flatMap(new Function<String, ObservableSource<CustomerSynthesizeBean>>() {
            @Override
            public ObservableSource<CustomerSynthesizeBean> apply(String s) throws Exception {
                Map<String, Object> param = new HashMap<>();
                param.put("monthly", monthly);
                param.put("customer_num", customer_num);
                param.put("options", "SALES_COLLECT");
                return mModel.requestCustomerSynthesize(param);
            }
        }).flatMap(new Function<CustomerSynthesizeBean, ObservableSource<CustomerOrderItemBean.ResponseResult>>() {
            @Override
            public ObservableSource<CustomerOrderItemBean.ResponseResult> apply(CustomerSynthesizeBean customerSynthesizeBean) throws Exception {
                if (!com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(customerSynthesizeBean))
                    throw new Exception(customerSynthesizeBean.msg);
                Map<String, Object> param = new HashMap<>();
                param.put("monthly", monthly);
                param.put("customer_num", customer_num);
                // The bean is tagged with type "sales_collect" before it is stored under the same
                // key, then the order-item request follows with the same month and customer.
                customerSynthesizeBean.type = "sales_collect";
                result.put("sales_collect", customerSynthesizeBean);
                return mModel.requestCustomerOrderItemList(param);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerOrderItemBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerOrderItemBean.ResponseResult entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            entry.monthly = monthly;
                            result.put("order_item_list", entry);
                            mRootView.onCustomerOrderOrSynthesizeResp(result);
                        } else {
                            // A failed order-item reply still hands over the map, which then holds
                            // only sales_collect, before the server msg is shown.
                            mRootView.onCustomerOrderOrSynthesizeResp(result);
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors thrown by step one carry the server msg. A null or empty message
                        // falls back to the fixed network-error text.
                        if (TextUtils.isEmpty(t.getMessage()))
                            mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                        else
                            mRootView.showErrrMsg(t.getMessage());
                    }
                });
    }

    /*
     *  客户金额综合分析的接口请求处理(回款明细＋金额综合)
     */
    public void requestCustomerAmount(String monthly, String customer_num) {
        // Has the same two-step shape for amounts: the AMOUNT_COLLECT synthesis first, then the
        // customer analysis with RECEIVABLE_DETAIL. result gains amount_collect after step one and
        // receivable_detail after step two. A failed synthesis skips step two and shows only a
        // message.
        Map<String, Object> result = new HashMap<>();

        // As in requestCustomerSalesData, customer_num must be non-null for Observable.just.
        Observable.just(customer_num).flatMap(new Function<String, ObservableSource<CustomerSynthesizeBean>>() {
            @Override
            public ObservableSource<CustomerSynthesizeBean> apply(String s) throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("monthly", monthly);
                params.put("customer_num", customer_num);
                params.put("options", "AMOUNT_COLLECT");
                return mModel.requestCustomerSynthesize(params);
            }
        }).flatMap(new Function<CustomerSynthesizeBean, ObservableSource<SaleCustomerBean.ResponseResult>>() {
            @Override
            public ObservableSource<SaleCustomerBean.ResponseResult> apply(CustomerSynthesizeBean bean) throws Exception {
                if (!com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(bean))
                    throw new Exception(bean.msg);
                Map<String, Object> params = new HashMap<>();
                params.put("monthly", monthly);
                params.put("customer_num", customer_num);
                params.put("options", "RECEIVABLE_DETAIL");
                // The bean is tagged with type "amount_collect" and stored under that key before
                // the second request is issued.
                bean.type = "amount_collect";
                result.put("amount_collect", bean);
                return mModel.requestSaleCustomerAnalysis(params);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaleCustomerBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(SaleCustomerBean.ResponseResult entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            if (entry.receivable_detail != null)
                                entry.receivable_detail.monthly = monthly;
                            // Stores receivable_detail rather than the whole reply. When the reply
                            // has none, the key still goes in with a null value, so the view must
                            // check the value and not just the key.
                            result.put("receivable_detail", entry.receivable_detail);
                            mRootView.onCustomerAmountReceivableResp(result);
                        } else {
                            // On a failed receivable reply, the view still gets the map with
                            // amount_collect alone, followed by the server msg.
                            mRootView.onCustomerAmountReceivableResp(result);
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (TextUtils.isEmpty(t.getMessage()))
                            mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                        else
                            mRootView.showErrrMsg(t.getMessage());
                    }
                });
    }

    /**
     * 获取客户授信列表
     */

    public void requestCustomerCreditList() {
        // Loads the credit list with an empty parameter map. Only a successful reply reaches the
        // view. A failed reply and an error are both dropped without a message, though doFinally
        // still clears the indicator.
        Map<String, Object> params = new HashMap<>(1);
        mModel.requestCustomerCreditList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CustomerCreditResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerCreditResponse entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCustomerCreditResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });

    }


    /*
     * 获取销售任务列表
     */

    public void requestSaleTaskList(SaleTaskBean.RequestParam params) {

        // Passes the caller's request object straight to the model instead of building a map here,
        // so every filter comes from params as the caller set it.
        mModel.requestSaleTaskList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaleTaskBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(SaleTaskBean.ResponseResult entry) {
                        if (com.norvezo.moduleresource.utils.TextUtils.isResponseSuccess(entry)) {
                            mRootView.onSaleTaskListResponse(entry);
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
     * 请求客户信用检查
     */

    public void requestCustomerCreditCheck() {
        // Runs the credit check with no parameters and passes every reply, success or not, to
        // onCustomerCreditCheck, leaving the view to read its status. onError is empty, so an
        // error only clears the indicator.
        mModel.requestCustomerCreditCheck()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        mRootView.onCustomerCreditCheck(entry);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }



}
