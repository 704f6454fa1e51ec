package com.gartarel.zhidingbao.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.entity.CartAddResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ImageBean;
import com.gartarel.zhidingbao.mvp.model.entity.OrderPayRecordResponse;
import com.gartarel.zhidingbao.mvp.model.entity.PromSetItem;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.WXPayParamEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper;
import com.gartarel.zhidingbao.mvp.ui.utils.SubmitCardManager;
import com.gartarel.zhidingbao.mvp.ui.widgets.cart.CartPromManageDialog;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener;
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

import timber.log.Timber;

/**
 * Presenter scoped to one activity. It sends cart, promotion, image, payment-record and pay-log
 * requests and shows the results on the view. It also handles the phone-call flow.
 */
@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    RxPermissions rxPermissions;


    /**
     * 商品添加购物车（可添加多个商品）
     *
     * @param pamras
     */
    public void requestAddCartManyGoods(Map<String, Object> pamras) {
        // The first subscribeOn moves the network call to the io scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called on
        // the UI thread. Moving or removing either call changes which thread touches the view.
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
                            // After a successful add, the shared SubmitCardManager records that
                            // the cart changed. It also stores the response's cart_load_mask.
                            SubmitCardManager.Companion.getInstance().setCardAdd(true);
                            SubmitCardManager.Companion.getInstance().setIsRequestCartGoodPromoList(entry.cart_load_mask);
                        } else {
                            // A non-success response shows the server's msg instead of calling
                            // onAddCardResp.
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    // Overriding onError without calling super replaces the handler's default
                    // error handling with one fixed network-error message.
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
                            // The caller's position is echoed back so the view knows which set was
                            // updated.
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
                            // Same request as the positional overload, but the view is told
                            // without a position.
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
        Map<String, Object> pamras = new HashMap<>();
        // Only the last set's state survives this loop and is reported to the view. With an empty
        // goods list, set_list is sent empty and the view receives "0".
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
                    // A set with item_select == 1 is sent as state "0", and any other value is
                    // sent as "1". The same mapping is used in the type-based overload.
                    item.put("state", goods.get(i).item_select == 1 ? "0" : "1");
                    callState = ((goods.get(i).item_select == 1) ? "0" : "1");
                }
                item.put("set_num", goods.get(i).set_num);
            }
            pamras.put("set_list", item_list);
        } else {
            pamras.put("state", state);
            callState = state;
        }
        // The anonymous subscriber can only capture an effectively final local, so the last
        // computed state is copied here.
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
                            // The goods are not passed back. Only the computed state, position and
                            // type are.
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
        Map<String, Object> pamras = new HashMap<>();
        List<Map<String, String>> item_list = new ArrayList<>(1);
        // A type other than 1, 2 or 3 leaves set_list unset, and the request is still sent with
        // empty params.
        switch (type) {
            // goods must hold at least one set, or get(0) throws. Any other set in the list is
            // ignored.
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
            // When isCheckGroup is true every set is sent as "0", otherwise every set is sent as
            // "1", whatever each set's current selection is.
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
                            // goods, position and type go back to the view unchanged, so it can
                            // update the same rows it asked for.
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
        // This only works when the view itself is a FragmentActivity. Otherwise the call returns
        // silently with no dialog.
        if (mRootView == null || !(mRootView instanceof FragmentActivity)) return;
        final Context context = (FragmentActivity) mRootView;

        // Without CALL_PHONE, an explanation dialog is shown first, and the system permission
        // request starts only if the user confirms it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showNomalDialog(context, "", context.getString(R.string.str_permision_5), "去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermssions(new IOnPermisstionGrantListener() {
                        @Override
                        public void onGrant() {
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
        // The request emits a single boolean. It is true only when every listed permission is
        // granted. A null listener is allowed and simply receives nothing.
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

    /**
     * Each dial goes through a confirmation dialog showing the number before ACTION_CALL is
     * started.
     */
    private void callPhone(Context context, final String phoneNum) {
        DialogHelper.showNomalDialog(context, "", "确认拨打" + phoneNum, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                context.startActivity(intent);
            }
        }, null);
    }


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
     * startPosition and endPosition are not sent. They are handed back with the result so the view
     * can relate the images to that range.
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
        // A null item sends nothing and shows no loading.
        if (item == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sub_dt_num", item.sub_dt_num);
        // prom_header_num is not sent. It is only passed back to the view with the result.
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

    public void requestPayLog(WXPayParamEntry entry, String phase, String resp) {
        // A null entry sends nothing.
        if (entry == null) {
            return;
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("req_id", entry.req_id);
        // cmbMiniAppId is sent under the key "userName".
        pamras.put("userName", entry.cmbMiniAppId);
        pamras.put("path", entry.path);
        pamras.put("phase", phase);
        pamras.put("resp", resp);
        // There is no lifecycle binding here, so the log request runs even after the view is gone.
        // Its result and any failure are only logged and never shown to the user.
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
        Map<String, Object> pamras = new HashMap<>();
        // The order id is sent under the key "trans_id".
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
                            // A non-success response passes null to the view instead of showing an
                            // error, so onOrderPayRecordListResp must accept null.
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
        // The checked promotion headers are joined with commas. For example, headers "P1", "P2",
        // "P3" with only P1 and P3 checked give "P1,P3".
        StringBuilder promBuilder = new StringBuilder();
        if (goodItem != null && goodItem.promotion_list != null && goodItem.promotion_list.size() > 0) {
            for (int i = 0; i < goodItem.promotion_list.size(); i++) {
                SearchGoodResponse.SearchGoodItem.PromotionItem item = goodItem.promotion_list.get(i);
                if (item.isChecked) {
                    promBuilder.append(item.prom_header_num).append(",");
                }
            }
        }
        // The builder is non-empty only if at least one promotion was checked. In that case
        // exactly one trailing comma is removed.
        if (promBuilder.length() > 0) {
            //返回逗号分隔的字符串，结尾去掉逗号
            return promBuilder.substring(0, promBuilder.length() - 1);
        }
        // A null item, a null or empty list, or no checked promotion all give an empty string.
        return "";
    }

    /**
     * 更新购物车商品选中的促销
     */
    public void requestCartPromotionsUpdate(List<CartPromManageDialog.PromSelectBean> list) {
        // A null or empty list sends nothing and shows no loading.
        if (list == null || list.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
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
