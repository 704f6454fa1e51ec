/*
 * Turns user actions on the screens behind DMContract.View into model requests and routes each
 * result back to the view. Most request methods share one pipeline: build a parameter map or
 * object, run the model's observable on the IO scheduler, observe on the main thread, hide the
 * loading indicator in doFinally, and bind to the view's lifecycle. Some also show loading when
 * subscribed. A response that passes TextUtils.isResponseSuccess goes to a dedicated view
 * callback, while other responses show their msg. Transport errors show a fixed network-error
 * string. The injected RxPermissions and RxErrorHandler are shared by every call.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.gartarel.zhidingbao.mvp.model.entity.DelveryPCItemResponse;
import com.gartarel.zhidingbao.mvp.model.entity.GeoCoderResponse;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveredBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliveryPcItemBean;
import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliverySignBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SaleOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesDebtDetailBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.SalesOrderBean;
import com.gartarel.zhidingbao.mvp.model.entity.dsr.UserBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DMPresenter extends BasePresenter<DMContract.Model, DMContract.View> {
    /**
     * Filled by field injection, which runs after the constructor, so neither injected field can
     * be used inside the constructor.
     */
    @Inject
    RxPermissions rxPermissions;
    /**
     * Passed to every ErrorHandleSubscriber below, but each subscriber overrides onError with its
     * own handling.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Model and view come in through constructor injection and are exposed to the methods as
     * mModel and mRootView by the base class.
     */
    @Inject
    public DMPresenter(DMContract.Model model, DMContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for all the given permissions at once and reports one outcome to the listener; a null
     * listener makes the call fire the request but drop the result.
     */
    public void checkPermssions(final IOnPermisstionGrantListener iOnPermisstionGrantListener,
                                String... permission) {
        // RxPermissions.request emits a single Boolean that is true only when every requested
        // permission is granted, so one denial among several sends onDeny.
        rxPermissions.request(permission).subscribe(granted -> {
            if (granted) {
                if (iOnPermisstionGrantListener != null)
                    iOnPermisstionGrantListener.onGrant();
            } else {
                if (iOnPermisstionGrantListener != null)
                    iOnPermisstionGrantListener.onDeny();
            }
        });
    }

    /**
     * Fetches an upload token for the given local media; the medias list is not sent to the
     * server, only carried through unchanged to the view callback so the view can pair the token
     * with the files.
     */
    public void requestAliyunOssToken(List<LocalMedia> medias) {
        Map<String, Object> pamras = new HashMap<>(1);
        // The first subscribeOn(io) decides where the model call runs, while the later
        // subscribeOn(main) sits below doOnSubscribe and makes showLoading run on the main thread;
        // this ordering is repeated in every method below.
        mModel.requestAliyunOssToken(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OSSInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(OSSInfoBean entry) {
                        // doFinally is empty here, so on success the loading indicator stays
                        // visible and hiding it is left to the view's onAliyunTokenResp.
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onAliyunTokenResp(entry, medias);
                        else {
                            // Loading must be hidden explicitly on this branch and in onError
                            // because doFinally does not do it for this request.
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Every transport failure shows the same localized network-error text,
                        // whatever the Throwable is; the same pattern is used in the other onError
                        // overrides.
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     *
     * @param user_name 用户名
     * @param user_num 用户编号
     * @param sex 用户性别
     */
    public void requestUpadteUserProfile(String user_name,
                                         String user_num,
                                         String sex)
    {
        // Optional fields are sent only when non-empty; for example ("", "U1", "1") produces
        // {user_num=U1, sex=1}, leaving the server's stored name untouched in the request.
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(user_name))
            pamras.put("user_name", user_name);
        // user_num is put unconditionally, so a null or empty value is still sent under this key.
        pamras.put("user_num", user_num);
        if (!android.text.TextUtils.isEmpty(sex))
            pamras.put("sex", sex);

        mModel.requestUpdateUserProfile(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal, so loading shown in doOnSubscribe is
                    // always dismissed by this call.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse))
                            mRootView.onUserProfileUpdateSuccess();
                        else
                            mRootView.showErrrMsg(baseResponse.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Loads a user's profile. With isSilent true, there is no loading indicator and no error
     * message, but a successful result still reaches onUserInfoResponse, which suits background
     * refreshes.
     */
    public void requestUserInfo(String user_num, final boolean isSilent)
    {
        // A null or empty user_num returns before any request, so the view gets no callback at all
        // in that case.
        if (android.text.TextUtils.isEmpty(user_num))
            return;

        Map<String, Object> pamras = new HashMap<>();
        pamras.put("user_num", user_num);

        mModel.requestUserInfo(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // isSilent is captured by every lambda and subscriber callback in this chain,
                    // so it gates show, hide and error display consistently.
                    if (!isSilent)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isSilent)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserBean baseResponse) {
                        // Success is reported whether or not the call is silent; only failure
                        // output is suppressed.
                        if (TextUtils.isResponseSuccess(baseResponse))
                            mRootView.onUserInfoResponse(baseResponse);
                        else if (!isSilent)
                            mRootView.showErrrMsg(baseResponse.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isSilent)
                            mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Sends the given image URL as the new profile picture under head_img_url and signals
     * onUpdateUserHeaderSuccess with no payload.
     */
    public void requestUpdateUserHeader(String url)
    {
        Map<String, Object> params = new HashMap<>(1);
        params.put("head_img_url", url);

        mModel.requestUpdateUserHeader(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onUpdateUserHeaderSuccess();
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
     * Loads one sales order by order_num and hands the whole ResponseResult to the view on
     * success.
     */
    public void requestSaleOrderLoad(String order_num)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("order_num", order_num);

        mModel.requestSaleOrderLoad(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SalesOrderBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(SalesOrderBean.ResponseResult entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onSaleOrderLoadResponse(entry);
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
     * Never shows loading itself, but doFinally still hides it, so any indicator shown before
     * calling this is dismissed when the list request ends.
     */
    public void requestDeliveryPcList(DeliveryPcBean.RequestParam params) {
        mModel.requestDeliveryPcList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeliveryPcBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DeliveryPcBean.ResponseResult entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onDeliveryPcListResponse(entry);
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
     * Unlike the other requests, this chain is not bound to the view lifecycle, so callbacks can
     * arrive after the view is gone; the mRootView checks below keep them from dereferencing a
     * null view.
     */
    public void requestDeliveryPcDetail(DeliveryPcItemBean.RequestParam params) {
        mModel.requestDeliveryPcDetail(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This call is null-checked, like the callbacks below.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<DeliveryPcItemBean.ResponseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DeliveryPcItemBean.ResponseResult entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // Each view access is guarded separately because mRootView is re-read
                            // at callback time rather than captured when the request starts.
                            if (mRootView != null)
                                mRootView.onDeliveryPcDetailResponse(entry);
                        } else {
                            if (mRootView != null)
                                mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null)
                            mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Signs for a delivery with a single RequestParam; both this method and
     * requestDeliveryOrderSigns report success through onDeliveryOrderSignSuccess with the raw
     * BaseResponse.
     */
    public void requestDeliveryOrderSign(DeliverySignBean.RequestParam params) {
        mModel.requestDeliveryOrderSign(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onDeliveryOrderSignSuccess(entry);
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
     * Same pipeline as requestDeliveryOrderSign but takes RequestParams; since the success
     * callback is shared, the view cannot tell from the callback alone which of the two requests
     * finished.
     */
    public void requestDeliveryOrderSigns(DeliverySignBean.RequestParams params) {
        mModel.requestDeliveryOrderSigns(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onDeliveryOrderSignSuccess(entry);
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
     * isLoadMore selects between the append callback and the replace callback; it is a Boolean
     * that is unboxed when a success arrives, so it must not be null.
     */
    public void requestDeliveryOrderList2(DeliveredBean.RequestParam params, Boolean isLoadMore)
    {
        mModel.requestDeliveryOrderList2(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeliveredBean.ResultResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DeliveredBean.ResultResponse entry) {
                        // Only successful responses reach the view here; other responses and
                        // errors produce no message, and only the loading indicator is cleared by
                        // doFinally.
                        if (TextUtils.isResponseSuccess(entry)) {
                            if (isLoadMore) {
                                mRootView.onDeliveryOrderList2MoreResponse(entry);
                            } else
                                mRootView.onDeliveryOrderList2Response(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 地址转换经纬度
     *
     * @param address   地址
     * @param city_name 城市
     */
    public void requestGecoderLocation(String address,
                                       String city_name)
    {
        // Both keys are always sent, even when address or city_name is null, and the server's
        // geocoding result comes back through onGecooderResp.
        Map<String, Object> params = new HashMap<>();
        params.put("address", address);
        params.put("city_name", city_name);

        mModel.requestGecoderLocation(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GeoCoderResponse>(mErrorHandler) {
                    @Override
                    public void onNext(GeoCoderResponse entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onGecooderResp(entry);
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
     * Requests the data needed to start paying for an order, identified by both order_id and
     * order_num, and passes the OrderPayEntry to onOrderPrePayEntryResp.
     */
    public void requestPreOrderPayEntry(String order_id,
                                        String order_num)
    {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("order_id", order_id);
        pamras.put("order_num", order_num);

        mModel.requestPreOrderPayEntry(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderPayEntry>(mErrorHandler) {
                    @Override
                    public void onNext(OrderPayEntry entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onOrderPrePayEntryResp(entry);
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
     * Loads a page of daily orders without showing loading; isLoadMore picks
     * onDailyOrderListResponseMore for appending or onDailyOrderListResponse for a fresh list.
     */
    public void requestDailyOrderList(SaleOrderEntry.RequestParam params, Boolean isLoadMore) {
        mModel.requestDailyOrderList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaleOrderEntry.SaleOrderEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(SaleOrderEntry.SaleOrderEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // Unboxing happens here, so a null isLoadMore fails only once a
                            // successful response arrives, not when the request starts.
                            if (isLoadMore)
                                mRootView.onDailyOrderListResponseMore(entry);
                            else
                                mRootView.onDailyOrderListResponse(entry);
                        } else
                            mRootView.showErrrMsg(entry.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Only pc_num and order_ids are copied out of requestParam into the map, so any other fields
     * it holds are not sent; requestParam itself must be non-null.
     */
    public void requestDelveryPCItemList(DeliveredBean.RequestParam requestParam)
    {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("pc_num", requestParam.pc_num);
        pamras.put("order_ids", requestParam.order_ids);

        mModel.requestDelveryPCItemList(pamras)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DelveryPCItemResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DelveryPCItemResponse entry) {
                        if (TextUtils.isResponseSuccess(entry))
                            mRootView.onDelveryPCItemList(entry);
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
     * Loads sales debt details a page at a time, and isLoadMore again chooses between the append
     * and replace callbacks.
     */
    public void requestSalesDebtDetail(SaleOrderEntry.RequestParam params, Boolean isLoadMore) {
        mModel.requestSalesDebtDetail(params)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                mRootView.hideLoading();
            })
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<SalesDebtDetailBean.SalesDebtDetailResponse>(mErrorHandler) {
                @Override
                public void onNext(SalesDebtDetailBean.SalesDebtDetailResponse entry) {
                    if (TextUtils.isResponseSuccess(entry)) {
                        // The success and failure branches check mRootView before use, but onError
                        // below does not, so only onNext tolerates a missing view.
                        if (mRootView != null) {
                            if (isLoadMore)
                                mRootView.onSalesDebtDetailMoreResponse(entry);
                            else
                                mRootView.onSalesDebtDetailResponse(entry);
                        }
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
}
