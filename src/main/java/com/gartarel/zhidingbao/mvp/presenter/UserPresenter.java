/*
 * Connects the login, registration, profile, address, report and app-upgrade screens to the model
 * layer. Most public methods build a parameter map from their arguments, call one model method,
 * and pass the reply to a view callback. Each network chain runs the request on the io scheduler
 * and runs the subscribe hook and the results on the Android main thread. It is bound to the
 * view's lifecycle, and an ErrorHandleSubscriber's onNext and onError decide what the view sees.
 * Some successful replies also update the UserManager singleton or post EventBus events, which is
 * the state these methods share with the rest of the app. The injected RxPermissions backs
 * checkPermssions, which callPhone uses when the call permission is missing.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.gartarel.zhidingbao.BuildConfig;
import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.eventbus.events.EventCustomSwitchDTSuccess;
import com.gartarel.zhidingbao.external.location.LocationManager;
import com.gartarel.zhidingbao.external.location.LocationModel;
import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessGoodRankEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessOrderEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessProfitRankEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessQuarterEntry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank3Entry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank6Entry;
import com.gartarel.zhidingbao.mvp.model.entity.BussinessRank7Entry;
import com.gartarel.zhidingbao.mvp.model.entity.CityModel;
import com.gartarel.zhidingbao.mvp.model.entity.DTEntry;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.UserRefundEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitorEntry;
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvezo.moduleresource.eventbus.events.EventAction;
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.utils.AppUtils;
import com.norvezo.moduleresource.utils.DMG;
import com.norvezo.moduleresource.utils.TextUtils;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber in this class. Each onError override here is written
     * out in full and none calls super, so each method decides for itself what the view sees on a
     * thrown error.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only by checkPermssions. Dagger fills this field after the constructor has returned, so
     * the constructor must not touch it.
     */
    @Inject
    RxPermissions rxPermissions;

    /**
     * Dagger builds the presenter from the contract's model and view bindings. Nothing else
     * happens here, so any setup that needs the injected fields has to run later.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Logs in with an account number and password. With isSilent true the loading indicator is not
     * shown; the view still gets either loginSuccess or loginError. The password is stored locally
     * only after the server accepts it.
     */
    public void requestLogin(String username, String password, boolean isSilent) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("user_num", username);
        pamras.put("user_pwd", password);
        // The first subscribeOn sends the request to the io scheduler. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook, so showLoading runs where it
        // may touch views. observeOn brings onNext and onError back to the main thread. Every
        // request method below uses this same arrangement.
        mModel.requestLogin(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!isSilent) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // A reply can arrive through onNext and still carry a server-side failure.
                        // TextUtils.isResponseSuccess decides which of the two view callbacks
                        // runs.
                        if (TextUtils.isResponseSuccess(userInfo)) {
                            // UserManager is updated before the login event is posted. Any
                            // EventBus subscriber reacting to KEY_USER_LOGIN_SUCCESS therefore
                            // already sees the new account type, the stored credentials and the
                            // user info.
                            UserManager.getInstance().updateUserAccoutType(userInfo.account_type);
                            UserManager.getInstance().updateUserSec(username, password);
                            UserManager.getInstance().updateUserInfo(userInfo);
                            EventBus.getDefault().post(new EventAction(null, "KEY_USER_LOGIN_SUCCESS"));
                            mRootView.loginSuccess(userInfo);
                        } else {
                            // On a server rejection the whole reply object goes to loginError, so
                            // the view can read its msg. The network-error branch below uses the
                            // other loginError variant, which takes a plain string.
                            mRootView.loginError(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown errors skip the reply check entirely. A failed connection or a
                        // parsing error ends here and shows the localized generic network-error
                        // string, not any server message.
                        mRootView.loginError(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });

    }

    /**
     * Asks the server to send a verification code to phone, with flag passed through unchanged as
     * action_flag. A null or empty phone stops before any request and shows a prompt asking for
     * the phone number. This call shows no loading indicator.
     */
    public void requestRegisterSendVerify(String phone, String flag) {
        if (android.text.TextUtils.isEmpty(phone)) {
            DMG.show("请输入手机号");
            return;
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("phone_mobile", phone);
        pamras.put("action_flag", flag);
        mModel.requestRegisterSendVerify(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success only a fixed confirmation is shown through DMG.show, and no
                        // view method runs. Both failure paths call regSendVerifyError first and
                        // then showErrrMsg, so the view hears of the failure whatever its cause.
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            DMG.show("验证码发送成功");
                        } else {
                            mRootView.regSendVerifyError();
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.regSendVerifyError();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Checks the code the user typed for phone. A null or empty phone returns early with the same
     * prompt as the send step. On success the typed VerifyCodeEntry goes to the view whole, not a
     * plain BaseResponse.
     */
    public void requestRegisterCheckVerifyCode(String phone, String verify) {
        if (android.text.TextUtils.isEmpty(phone)) {
            DMG.show("请输入手机号");
            return;
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("phone_mobile", phone);
        pamras.put("verifyCode", verify);
        // Unlike the send step, this call shows the loading indicator on subscribe. doFinally
        // hides it once onNext or onError has run, and also when the lifecycle binding disposes
        // the chain.
        mModel.requestRegisterCheckVerifyCode(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VerifyCodeEntry>(mErrorHandler) {
                    @Override
                    public void onNext(VerifyCodeEntry baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            mRootView.regCheckVerifySuccess(baseResponse);
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }


    /**
     * Registers a customer account whose login number and display name are both the phone number.
     * Only phone is checked before sending. verify, password, invitation_code and customer_num go
     * into the map as given.
     */
    public void requestRegisterUser(String phone,
                                    String verify,
                                    String password,
                                    String invitation_code,
                                    String customer_num,
                                    String from_user_num) {
        if (android.text.TextUtils.isEmpty(phone)) {
            DMG.show("请输入手机号");
            return;
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("phone_mobile", phone);
        pamras.put("verifyCode", verify);
        // user_num and user_name both take phone. A later requestLogin for this account therefore
        // uses the phone as its account number.
        pamras.put("user_num", phone);
        pamras.put("user_name", phone);
        pamras.put("user_pwd_new", password);
        // Fixed values: every account created through this method gets the same region_id,
        // owner_dt_num and account_type, whatever the caller passes.
        pamras.put("region_id", "0");
        pamras.put("owner_dt_num", "BO");
        pamras.put("account_type", "CUST");
        pamras.put("invitation_code", invitation_code);
        pamras.put("customer_num", customer_num);
        // from_user_num is left out of the map entirely when it is null or empty, rather than sent
        // as an empty value. The other optional-looking arguments above are always put.
        if (!android.text.TextUtils.isEmpty(from_user_num)){
            pamras.put("from_user_num",from_user_num);
        }
        mModel.requestRegisterUser(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            // Only the phone and password are stored on success. Unlike
                            // requestLogin, this call saves no user info and no account type, and
                            // posts no event.
                            UserManager.getInstance().updateUserSec(phone, password);
                            mRootView.registerUserSuccess();
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Fetches the city list with an empty parameter map. On success the whole CityModelResponse
     * goes to the view; on a rejection only its msg is shown.
     */
    public void requestCityList() {
        Map<String, Object> pamras = new HashMap<>();
        mModel.requestCityList(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CityModel.CityModelResponse>(mErrorHandler) {
                    @Override
                    public void onNext(CityModel.CityModelResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            mRootView.onGetCityListSuccess(baseResponse);
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Sets the account's city through three dependent server calls: log in, update the location,
     * then log in again, so the stored user reflects the new city. A null city stops early with a
     * prompt to choose one. Each step is a flatMap, so a call starts only after the previous reply
     * arrives, and a failure at any step skips all the later ones.
     */
    public void requestUpdateUserLocation(String username, String password, City city) {
        if (city == null) {
            DMG.show("请选择城市");
            return;
        }
        // Observable.just(city) only seeds the chain. The first flatMap ignores the emitted value
        // and logs in with the captured username and password.
        Observable.just(city)
                //先登录，得到用户信息
                .flatMap(new Function<City, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(City city) throws Exception {
                        Map<String, Object> pamras = new HashMap<>();
                        pamras.put("user_num", username);
                        pamras.put("user_pwd", password);
                        return mModel.requestLogin(pamras);
                    }
                })
                //保存用户信息后，更新用户所在城市
                .flatMap(new Function<UserInfo, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(UserInfo userInfo) throws Exception {
                        // A server-side login rejection becomes an error here so the update and
                        // the second login never run. The error then reaches onError below, which
                        // shows the generic network string.
                        if (!TextUtils.isResponseSuccess(userInfo)) {
                            return Observable.error(new Exception(userInfo.msg));
                        }
                        // The first login's user info and account type are saved before the update
                        // is sent. UserManager therefore already holds this account even if the
                        // location update then fails.
                        UserManager.getInstance().updateUserInfo(userInfo);
                        UserManager.getInstance().updateUserAccoutType(userInfo.account_type);
                        Map<String, Object> pamras = new HashMap<>();
                        // region_id takes the picked City's code and city_name its name. The city
                        // comes from the city picker library model passed in by the caller.
                        pamras.put("region_id", city.getCode());
                        pamras.put("city_name", city.getName());
                        return mModel.requestUpdateUserLocation(pamras);
                    }
                })
                //更新结束后再次登录，得到最终用户信息
                .flatMap(new Function<BaseResponse, ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(BaseResponse baseResponse) throws Exception {
                        // The same guard for the update reply: a rejected update ends the chain
                        // before the second login, and nothing more is saved.
                        if (!TextUtils.isResponseSuccess(baseResponse)) {
                            return Observable.error(new Exception(baseResponse.msg));
                        }
                        Map<String, Object> pamras = new HashMap<>();
                        pamras.put("user_num", username);
                        pamras.put("user_pwd", password);
                        return mModel.requestLogin(pamras);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            // The second login's reply overwrites what the first login saved. The
                            // credentials are stored only here, after all three calls have
                            // succeeded.
                            UserManager.getInstance().updateUserSec(username, password);
                            UserManager.getInstance().updateUserAccoutType(baseResponse.account_type);
                            UserManager.getInstance().updateUserInfo(baseResponse);
                            mRootView.onChooseCituSuccess();
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Resets the password for phone using a verifyToken instead of the old password. Nothing is
     * checked locally; all three values go into the map as given.
     */
    public void requestUpdateUserPassword(String phone, String verifyToken, String user_pwd_new) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("phone_mobile", phone);
        pamras.put("verifyToken", verifyToken);
        pamras.put("user_pwd_new", user_pwd_new);
        mModel.requestUpdateUserPassword(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            // The stored password is replaced before the view callback, so
                            // onUpdateUserPasswordSuccess already sees the new value. A fixed
                            // confirmation is then shown through DMG.show.
                            UserManager.getInstance().updateUserPassword(user_pwd_new);
                            mRootView.onUpdateUserPasswordSuccess();
                            DMG.show("修改成功");
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }


    /**
     * Loads profile data for user_num. A null or empty number returns without any request or
     * message. isSilent hides the loading indicator and both error messages, but a successful
     * reply always reaches onUserInfoResp.
     */
    public void requestUserInfo(String user_num, boolean isSilent) {
        if (android.text.TextUtils.isEmpty(user_num)) {
            return;
        }
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("user_num", user_num);
        mModel.requestUserInfo(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!isSilent) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The hide uses the same flag as the show. A silent call therefore never hides
                    // an indicator that some other request put up.
                    if (!isSilent) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            mRootView.onUserInfoResp(baseResponse);
                        } else if (!isSilent) {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isSilent) {
                            mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                        }
                    }
                });
    }

    /**
     * Asks the server whether user_pwd is correct. No account number is put in the map. Only a
     * match reaches onUserPasswordValidSucess; a mismatch shows the server's msg.
     */
    public void requestValidUserPassword(String user_pwd) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("user_pwd", user_pwd);
        mModel.requestValidUserPassword(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            mRootView.onUserPasswordValidSucess();
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Sends a partial profile update. user_num is always put, while user_name and sex are included
     * only when non-empty, so an empty field is left out of the request. Example: ("", "u1", "M")
     * sends only user_num=u1 and sex=M.
     */
    public void requestUpadteUserProfile(String user_name, String user_num, String sex) {
        Map<String, Object> pamras = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(user_name)) {
            pamras.put("user_name", user_name);
        }
        pamras.put("user_num", user_num);
        if (!android.text.TextUtils.isEmpty(sex)) {
            pamras.put("sex", sex);
        }
        mModel.requestUpadteUserProfile(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            mRootView.onUserProfileUpdateSuccess();
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * Fetches the delivery address list with an empty map. The whole response goes to
     * onReceiveAddressListResp on success.
     */
    public void requestReceiveAddList() {
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestReceiveAddList(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveAddreEntry.ReceiveAddreEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveAddreEntry.ReceiveAddreEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onReceiveAddressListResp(entry);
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
     * Deletes one address by addr_id. The success callback carries no data, so an updated list is
     * not part of this reply.
     */
    public void requestDeleteReceiveAddr(String addr_id) {
        Map<String, Object> pamras = new HashMap<>(1);
        pamras.put("addr_id", addr_id);
        mModel.requestDeleteReceiveAddr(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onReceiveAddressDeleteSuccess();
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
     * Fetches order statistics. year 0 means unset: the key is then left out, and the request goes
     * with an empty map.
     */
    public void requestBussinessOrder(int year) {
        Map<String, Object> pamras = new HashMap<>(1);
        if (year != 0) {
            pamras.put("year", year);
        }
        mModel.requestBussinessOrder(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessOrderEntry>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessOrderEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessOrderResp(entry);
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
     * areaType chooses which period keys are sent: 0 sends year and month, 1 sends year plus a
     * quarter key with an empty string, 2 sends year only, and any other value sends an empty map.
     * A zero year or month is always omitted. Example: areaType 0, year 0, month 3 gives
     * {month=3}; areaType 1, year 0 gives {quarter=""}.
     */
    public void requestBussinessTXN(int year, int month, int areaType) {
        Map<String, Object> pamras = new HashMap<>();
        switch (areaType) {
            case 0:
                if (year != 0) {
                    pamras.put("year", year);
                }
                if (month != 0) {
                    pamras.put("month", month);
                }
                break;
            case 1:
                if (year != 0) {
                    pamras.put("year", year);
                }
                pamras.put("quarter", "");
                break;
            case 2:
                if (year != 0) {
                    pamras.put("year", year);
                }
                break;
        }
        // All three period modes share one model call and one reply type. The server tells them
        // apart only by which keys the map holds.
        mModel.requestBussinessTXN(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessQuarterEntry>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessQuarterEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessTNX(entry);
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
     * year and month treat 0 as unset, as in every ranking request below; each is dropped when
     * zero. The ranking arrives as a response wrapper that goes to the view whole.
     */
    public void requestBussinessGoodRank(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessGoodRank(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessGoodRankEntry.BussinessGoodRankEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessGoodRankEntry.BussinessGoodRankEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessGoodRank(entry);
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
     * Follows the same parameter rules as the goods ranking, with its own model call, reply type
     * and view callback.
     */
    public void requestBussinessProfitRank(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessProfitRank(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessProfitRankEntry.BussinessProfitRankEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessProfitRankEntry.BussinessProfitRankEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessProfitRank(entry);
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
     * Rank3, Rank4 and Rank5 share the BussinessRank3Entry reply type. Each calls its own model
     * method and reports to its own view callback, which is how the view tells the three rankings
     * apart.
     */
    public void requestBussinessRank3(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessRank3(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessRank3Entry.BussinessRank3EntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessRank3Entry.BussinessRank3EntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessRank3(entry);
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
     * Reuses the Rank3 reply type; only the model call and the onBussinessRank4 callback differ.
     */
    public void requestBussinessRank4(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessRank4(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessRank3Entry.BussinessRank3EntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessRank3Entry.BussinessRank3EntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessRank4(entry);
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
     * Also reuses the Rank3 reply type, reporting to onBussinessRank5 instead.
     */
    public void requestBussinessRank5(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessRank5(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessRank3Entry.BussinessRank3EntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessRank3Entry.BussinessRank3EntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessRank5(entry);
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
     * Has its own reply type, and its parameters follow the same zero-means-omitted rule as the
     * other rankings.
     */
    public void requestBussinessRank6(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessRank6(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessRank6Entry.BussinessRank6EntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessRank6Entry.BussinessRank6EntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessRank6(entry);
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
     * Has its own reply type and callback, with the same zero-means-omitted rule for year and
     * month.
     */
    public void requestBussinessRank7(int year, int month) {
        Map<String, Object> pamras = new HashMap<>(2);
        if (year != 0) {
            pamras.put("year", year);
        }
        if (month != 0) {
            pamras.put("month", month);
        }
        mModel.requestBussinessRank7(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BussinessRank7Entry.BussinessRank7EntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BussinessRank7Entry.BussinessRank7EntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessRank7(entry);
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
     * Both filters are always put, even when null or empty, unlike the zero-checked year and month
     * above. The server receives both keys whatever the caller passes.
     */
    public void requestBussinessVisitList(String location_date, String user_name) {
        Map<String, Object> pamras = new HashMap<>(2);
        pamras.put("location_date", location_date);
        pamras.put("user_name", user_name);
        mModel.requestBussinessVisitList(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VisitorEntry.VisitorEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(VisitorEntry.VisitorEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onBussinessVisitResp(entry);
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
     * DSR离店打卡
     **/
    public void requestDSRLeaveStore(String auto_departure) {
        // lat and lng are added only when LocationManager has a stored location. Otherwise the
        // request goes out with auto_departure alone.
        Map<String, Object> pamras = new HashMap<>(2);
        pamras.put("auto_departure", auto_departure);
        LocationModel locationModel = LocationManager.getInstance().getUserLocation();
        if (locationModel != null) {
            pamras.put("lat", locationModel.latitude);
            pamras.put("lng", locationModel.longitude);
        }
        mModel.requestDSRLeaveStore(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        // The reply is not checked. onDSRLeaveStore runs after a success, a server
                        // rejection and a network error alike, so the view continues however the
                        // request ended.
                        mRootView.onDSRLeaveStore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onDSRLeaveStore();
                    }
                });
    }

    /**
     * 修改用户收货地址
     **/
    public void requestUpdateUserAddr(Map<String, Object> params) {
        // The caller's map goes to the model unchanged. This method adds no keys and checks
        // nothing, so the caller supplies every address field.
        mModel.requestUpdateUserAddr(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUserReceiveAddressUpdateSuccess();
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
     * 保存用户收货地址
     **/
    public void requestAddUserAddress(Map<String, Object> params) {
        // As with the update, the caller builds the whole map; only the model call and the success
        // callback differ.
        mModel.requestAddUserAddress(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUserReceiveAddressAddSuccess();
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
     * 请求收货地址区域列表
     **/
    public void requestAddressRegionList() {
        // Sends an empty map, so no parent filter is applied. Its result goes to
        // onUserRegionLiistResp, while the parent-filtered variant below uses a separate callback.
        Map<String, Object> params = new HashMap<>(1);
        mModel.requestAddressRegionList(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegionEntry.RegionEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegionEntry.RegionEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUserRegionLiistResp(entry);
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
     * 请求收货地址区域列表 指定父节点 有级联效果
     **/
    public void requestAddressRegionListByLevel(int level, String parent_num) {
        // Uses the same model call as the unfiltered list and adds only parent_num. level is never
        // sent; it is handed back with the result so the view knows which cascade level the reply
        // fills. Example: level 2 with some parent number results in onUserRegionLiistLevelResp(2,
        // entry).
        Map<String, Object> params = new HashMap<>(1);
        params.put("parent_num", parent_num);
        mModel.requestAddressRegionList(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegionEntry.RegionEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(RegionEntry.RegionEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUserRegionLiistLevelResp(level, entry);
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
     **/
    public void callPhone(final String phoneNumber) {
        // Gets a Context from the view, which may be an activity or a support fragment. If
        // CALL_PHONE is already granted, the call starts at once. Otherwise a dialog is shown, and
        // its confirm action requests the permission and places the call only if it is granted.
        if (mRootView != null) {
            Context context = null;
            if (mRootView instanceof FragmentActivity) {
                context = (FragmentActivity) mRootView;
            } else if (mRootView instanceof Fragment) {
                context = ((Fragment) mRootView).getContext();
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //没有打电话的权限
                final Context finalContext = context;
                DialogHelper.showNomalDialog(context,
                        "",
                        context.getString(R.string.str_permision_5),
                        "去开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the dialog's confirm action starts the runtime permission
                                // request. The permission result then goes through checkPermssions
                                // and this listener.
                                UserPresenter.this.checkPermssions(new IOnPermisstionGrantListener() {
                                    @Override
                                    public void onGrant() {
                                        AppUtils.callPhone(finalContext, phoneNumber);
                                    }

                                    // A denial ends quietly: no call is placed and no message is
                                    // shown.
                                    @Override
                                    public void onDeny() {
                                        //拒绝
                                    }
                                }, Manifest.permission.CALL_PHONE);
                            }
                        }, null);
            } else {
                AppUtils.callPhone(context, phoneNumber);
            }
        }
    }

    /**
     * Switches to dt_num for the given city. customer_num is optional and is sent only when
     * non-empty. No loading indicator is shown. A server rejection and a network error both go to
     * onSwitchDtErrorResp.
     */
    public void requestCustomSwitchDT(String dt_num, String city, String city_num, String customer_num) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("dt_num", dt_num);
        pamras.put("city", city);
        pamras.put("city_num", city_num);
        if (!android.text.TextUtils.isEmpty(customer_num)) {
            pamras.put("customer_num", customer_num);
        }
        mModel.requestDtSwitch(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DTSwicthEntry>(mErrorHandler) {
                    @Override
                    public void onNext(DTSwicthEntry entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            // The customer number is saved only once the server has switched.
                            if (!android.text.TextUtils.isEmpty(customer_num))
                                UserManager.getInstance().saveCurrentCustomerNum(customer_num);
                            // The switch event is posted before the view callback, so other
                            // EventBus subscribers hear of the switch before this view reacts.
                            EventBus.getDefault().post(new EventCustomSwitchDTSuccess());
                            mRootView.onDTSwitchSuccess(entry);
                        } else {
                            mRootView.onSwitchDtErrorResp();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onSwitchDtErrorResp();
                    }
                });
    }

    /**
     * Lists entries for a city, filtered by active_flag and selfshop. All four values are put even
     * when empty. No loading indicator is shown.
     */
    public void requestCustomDTList(String city, String city_num, String active_flag, String selfshop) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("city", city);
        pamras.put("city_num", city_num);
        pamras.put("active_flag", active_flag);
        pamras.put("selfshop", selfshop);
        mModel.requestCustomDTList(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DTEntry.DTEntryResponse>(mErrorHandler) {
                    @Override
                    public void onNext(DTEntry.DTEntryResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onCustomDTListResp(entry);
                        } else {
                            // A server rejection shows its msg through DMG.show and then signals
                            // the error. A network error only signals it, with no message.
                            DMG.show(entry.msg);
                            mRootView.onCustomDTListErrorResp();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onCustomDTListErrorResp();
                    }
                });
    }


    /**
     * 请求Aliyun TOkne
     */
    public void requestAliyunOssToken(List<LocalMedia> medias) {
        // Fetches upload credentials for the given media list. The medias are not sent; the
        // closure keeps them and hands them back with the token, so the view gets both in one
        // callback. The loading indicator is shown on subscribe, and this method hides it only on
        // the failure paths, because doFinally is empty.
        Map<String, Object> pamras = new HashMap<>(1);
        mModel.requestAliyunOssToken(pamras).subscribeOn(Schedulers.io())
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
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onAliyunTokenResp(entry, medias);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * 请求上传用户头像
     */
    public void requestUpdateUserHeader(String url) {
        // Saves an already uploaded image url as the avatar; head_img_url is the only key sent.
        // Loading is shown and then hidden in doFinally on every outcome.
        Map<String, Object> params = new HashMap<>(1);
        params.put("head_img_url", url);
        mModel.requestUpdateUserHeader(params).subscribeOn(Schedulers.io())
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
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onUpdateUserHeaderSuucess();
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

    public void requestLastLogistInfo() {
        // Sends limit as the string "1". The call is silent: there is no loading indicator, and a
        // server rejection or network error leads to no view call.
        Map<String, Object> params = new HashMap<>(1);
        params.put("limit", "1");
        mModel.requestLastLogistInfo(params).subscribeOn(Schedulers.io())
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
                            // This is the only callback in the class that checks mRootView for
                            // null before using it.
                            if (mRootView != null)
                                mRootView.onLastLogistInfoResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    /**
     * 校验注册的客户编号
     */
    public void requestCheckRegisterCustomNum(
            String invitation_code,
            String customer_num,
            String phone_mobile
    ) {
        // Sends the invitation code, customer number and phone together for checking. Loading is
        // shown on subscribe. The failure branches hide it and the success branch does not.
        Map<String, Object> params = new HashMap<>(1);
        params.put("invitation_code", invitation_code);
        params.put("customer_num", customer_num);
        params.put("phone_mobile", phone_mobile);
        mModel.requestCheckRegisterCustomNum(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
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
                            mRootView.onUpdateUserHeaderSuucess();
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg(entry.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });
    }

    /**
     * No parameter map is built; the model gets the address constant directly. No loading
     * indicator is shown.
     */
    public void requestUpgradeInfo() {
        // The address from the server setting is fetched as is, and the entry reaches the view
        // without a success check. A network error passes null instead.
        mModel.requestUpgradeInfo(AppConfig.APP_VERSION_URL)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionBean>(mErrorHandler) {
                    @Override
                    public void onNext(VersionBean entry) {
                        mRootView.onUpgradeResp(entry);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onUpgradeResp(null);
                    }
                });
    }

    /**
     * Sends the new number as new_phone_mobile together with its verification code. UserManager is
     * not updated here; only the view is told of success.
     */
    public void requestUpdateUserPhone(String phone, String verify) {
        Map<String, Object> pamras = new HashMap<>();
        pamras.put("new_phone_mobile", phone);
        pamras.put("verifyCode", verify);
        mModel.requestUpdateUserPhone(pamras).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (TextUtils.isResponseSuccess(baseResponse)) {
                            mRootView.onUpdateUserPhoneSuccess();
                        } else {
                            mRootView.showErrrMsg(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });

    }

    /**
     * 请求验证推广人
     */
    public void requestCheckRegisterPromoter(String promoteCode) {
        // The promoter code is sent under the key user_num. Only a positive result reaches
        // onCheckUserPromoterResult, always with true. A rejection shows a fixed message instead
        // of the server's msg and never passes false. Loading is hidden only on the failure paths.
        Map<String, Object> params = new HashMap<>(1);
        params.put("user_num", promoteCode);
        mModel.requestCheckRegisterPromoter(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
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
                            mRootView.onCheckUserPromoterResult(true);
                        } else {
                            mRootView.hideLoading();
                            mRootView.showErrrMsg("推广人编码不正确");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showErrrMsg(mRootView.getActivity().getString(R.string.str_zdtx_net_word_wrror));
                    }
                });

    }

    /**
     * 注销
     */
    public void requestLogoutUserAccount(String userNum, String verify, String uid) {
        // Sends userNum, verify and uid together. UserManager is not touched here; success only
        // calls onLogoutUserAccountSuccess, and loading is hidden in doFinally on every outcome.
        Map<String, Object> params = new HashMap<>();
        params.put("user_num", userNum);
        params.put("verifyCode", verify);
        params.put("uid", uid);
        mModel.requestLogoutUserAccount(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onLogoutUserAccountSuccess();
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
     * 意见反馈
     */
    public void requestFeedback(String feedback) {
        // Submits the feedback text under a single key. Empty text is not checked here and goes to
        // the server as given.
        Map<String, Object> params = new HashMap<>(1);
        params.put("feedback", feedback);
        mModel.requestFeedback(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entry) {
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onFeedBackSuccess();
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
     * 获取App版本信息
     */
    public void requestUpgradeInfoV1() {
        Map<String, Object> params = new HashMap<>();
        // app_type follows the build type: debug builds send "dev" and release builds send "prod".
        String vName = BuildConfig.DEBUG ? "dev" : "prod";
        params.put("app_type", vName);
        mModel.requestUpgradeInfoV1(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionBean>(mErrorHandler) {
                    @Override
                    public void onNext(VersionBean entry) {
                        // A server rejection and a network error both reach the view as null, so
                        // null is the one signal for no usable version information.
                        if (TextUtils.isResponseSuccess(entry)) {
                            mRootView.onVersionUpgradeInfoResp(entry);
                        } else {
                            mRootView.onVersionUpgradeInfoResp(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onVersionUpgradeInfoResp(null);
                    }
                });
    }


    /**
     * 获取用户退款列表
     */
    public void requestUserRefundList(String monthly, int pageSize, String last_flow_id, final boolean isLoadMore) {
        // monthly, fetch_size and last_flow_id are all put as given, even when null. isLoadMore is
        // not sent; it only chooses which view callback gets the reply.
        Map<String, Object> params = new HashMap<>();
        params.put("monthly", monthly);
        params.put("fetch_size", pageSize);
        params.put("last_flow_id", last_flow_id);
        mModel.requestUserRefundList(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserRefundEntry.UserRefundResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UserRefundEntry.UserRefundResponse entry) {
                        // The reply is not checked for success, and an error delivers null to the
                        // same callback. Each callback therefore has to handle both a server
                        // rejection and null.
                        if (isLoadMore) {
                            mRootView.onUserRefoundListRespMore(entry);
                        } else {
                            mRootView.onUserRefoundListResp(entry);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isLoadMore) {
                            mRootView.onUserRefoundListRespMore(null);
                        } else {
                            mRootView.onUserRefoundListResp(null);
                        }
                    }
                });
    }

    /**
     * Requests all the given permissions through RxPermissions, which emits one combined result.
     * granted is true only when every listed permission was granted. The listener is optional;
     * with null the request still runs. Unlike the network calls, this subscription is not bound
     * to the view's lifecycle.
     */
    public void checkPermssions(final IOnPermisstionGrantListener iOnPermisstionGrantListener, String... permissonss) {
        rxPermissions.request(permissonss).subscribe(granted -> {
            if (granted) {
                if (iOnPermisstionGrantListener != null) {
                    iOnPermisstionGrantListener.onGrant();
                }
            } else {
                if (iOnPermisstionGrantListener != null) {
                    iOnPermisstionGrantListener.onDeny();
                }
            }
        });
    }

}
