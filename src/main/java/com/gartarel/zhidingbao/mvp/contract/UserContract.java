/*
 * Declares the contract for account, registration, address, business report and upgrade screens:
 * Model turns each request into an RxJava Observable, and View receives results through callbacks.
 * Response types link the two sides. For example, requestBussinessRank3, requestBussinessRank4 and
 * requestBussinessRank5 all emit the same type, so only the choice among onBussinessRank3,
 * onBussinessRank4 and onBussinessRank5 tells them apart. Several members repeat signatures from
 * the sales contract, such as DT switching, the customer DT list and the Aliyun OSS token. Their
 * callbacks therefore receive the same types in both contracts. Neither interface holds state or
 * requires a call order.
 */
package com.gartarel.zhidingbao.mvp.contract;

import android.app.Activity;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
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
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitorEntry;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserContract {

    /**
     * Every member except getActivity has an empty default body, so each screen overrides only the
     * callbacks it uses. Results sent to callbacks that are not overridden are lost without
     * notice.
     */
    interface View extends IView {

        default void showNomalMsg(String msg){}

        default void showErrrMsg(String msg){}

        /**
         * This is the only abstract member of View, so every implementer must provide it.
         */
        Activity getActivity();

        /**
         * A successful login delivers the same UserInfo type that requestLogin emits.
         */
        default void loginSuccess(UserInfo userInfo){}

        /**
         * loginError is overloaded with a String version and a UserInfo version. The two types are
         * unrelated, so a call with a bare null argument is ambiguous and will not compile without
         * a cast.
         */
        default void loginError(String message){}

        /**
         * This overload carries a UserInfo on failure, so the view can inspect a returned user
         * object rather than only a message.
         */
        default void loginError(UserInfo userInfo){}

        /**
         * Sending the verification code reports success and failure through two callbacks without
         * payloads, because requestRegisterSendVerify emits only a raw BaseResponse.
         */
        default void regSendVerifySuccess(){}

        default void regSendVerifyError(){}

        /**
         * Receives the VerifyCodeEntry that requestRegisterCheckVerifyCode emits.
         */
        default void regCheckVerifySuccess(VerifyCodeEntry verifyCodeEntry){}

        default void registerUserSuccess(){}

        /**
         * Its payload is the nested CityModelResponse that requestCityList emits.
         */
        default void onGetCityListSuccess(CityModel.CityModelResponse cityModelResponse){}

        default void onChooseCituSuccess(){}

        default void onUpdateUserPasswordSuccess(){}

        default void onUserInfoResp(UserInfo userInfo){}

        default void onUserPasswordValidSucess(){}

        default void onUserProfileUpdateSuccess(){}

        /**
         * Receives the ReceiveAddreEntryResponse that requestReceiveAddList emits.
         */
        default void onReceiveAddressListResp(ReceiveAddreEntry.ReceiveAddreEntryResponse entry){}

        default void onReceiveAddressDeleteSuccess(){}

        /**
         * Receives the BussinessOrderEntry from requestBussinessOrder.
         */
        default void onBussinessOrderResp(BussinessOrderEntry entry){}

        /**
         * Receives the BussinessQuarterEntry from requestBussinessTXN.
         */
        default void onBussinessTNX(BussinessQuarterEntry entry){}

        default void onBussinessGoodRank(BussinessGoodRankEntry.BussinessGoodRankEntryResponse entry){}

        default void onBussinessProfitRank(BussinessProfitRankEntry.BussinessProfitRankEntryResponse entry){}

        /**
         * onBussinessRank3, onBussinessRank4 and onBussinessRank5 all take
         * BussinessRank3EntryResponse, so an implementer must tell the three rankings apart by
         * which callback fired, not by the payload type.
         */
        default void onBussinessRank3(BussinessRank3Entry.BussinessRank3EntryResponse entry){}

        /**
         * This callback takes the same type as onBussinessRank3; it carries the result of
         * requestBussinessRank4.
         */
        default void onBussinessRank4(BussinessRank3Entry.BussinessRank3EntryResponse entry){}

        /**
         * This callback also takes the rank-3 type; it carries the result of
         * requestBussinessRank5.
         */
        default void onBussinessRank5(BussinessRank3Entry.BussinessRank3EntryResponse entry){}

        default void onBussinessRank6(BussinessRank6Entry.BussinessRank6EntryResponse entry){}

        default void onBussinessRank7(BussinessRank7Entry.BussinessRank7EntryResponse entry){}

        /**
         * Receives the VisitorEntryResponse that requestBussinessVisitList emits.
         */
        default void onBussinessVisitResp(VisitorEntry.VisitorEntryResponse entry){}

        /**
         * Takes no argument, which matches the raw BaseResponse from requestDSRLeaveStore.
         */
        default void onDSRLeaveStore(){}

        default void onUserReceiveAddressUpdateSuccess(){}

        default void onUserReceiveAddressAddSuccess(){}

        default void onUserRegionLiistResp(RegionEntry.RegionEntryResponse entry){}

        /**
         * Adds an int index that requestAddressRegionList does not emit. The caller passes it in
         * so the view knows which level of the region picker the list belongs to.
         */
        default void onUserRegionLiistLevelResp(int index, RegionEntry.RegionEntryResponse entry){}

        /**
         * Receives the same DTSwicthEntry that requestDtSwitch emits.
         */
        default void onDTSwitchSuccess(DTSwicthEntry swicthEntry){}


        /**
         * 客户dt列表
         * @param entry
         */
        default void onCustomDTListResp(DTEntry.DTEntryResponse entry){}

        /**
         * Failure of the DT list request is reported without a message or payload.
         */
        default void onCustomDTListErrorResp(){}


        /**
         * Failure of a DT switch is reported without a message or payload.
         */
        default void onSwitchDtErrorResp(){}

        /**
         * 阿里云
         * @param entry
         * @param list
         */
        default void onAliyunTokenResp(OSSInfoBean entry, List<LocalMedia> list){}

        /**
         * Takes no argument, which matches the raw BaseResponse from requestUpdateUserHeader.
         */
        default void onUpdateUserHeaderSuucess(){}

        /**
         * Receives the nested OrderLogistEntryResponse that requestLastLogistInfo emits.
         */
        default void onLastLogistInfoResp(OrderLogistEntry.OrderLogistEntryResponse entry){}

        default void onCheckRegisterCustomNumSuccess(){}

        /**
         * Both this callback and onVersionUpgradeInfoResp take a VersionBean; the Model has two
         * sources for it, requestUpgradeInfo and requestUpgradeInfoV1.
         */
        default void onUpgradeResp(VersionBean entry){}

        default void onUpdateUserPhoneSuccess(){}

        /**
         * A single boolean reports both outcomes, unlike the pairs of success and error callbacks
         * used elsewhere in this interface.
         */
        default void onCheckUserPromoterResult(boolean isSuccess){}

        default void onLogoutUserAccountSuccess(){}

        /**
         * Only the failure callback for account logout carries a message; the success callback has
         * no payload.
         */
        default void onLogoutUserAccountError(String msg){}

        default void onFeedBackSuccess(){}

        /**
         * This is the second VersionBean callback, so an implementer can handle the two upgrade
         * sources differently.
         */
        default void onVersionUpgradeInfoResp(VersionBean bean){}

        /**
         * The first page of refunds and the following pages arrive through separate callbacks of
         * the same type, so the view can replace or append the list.
         */
        default void onUserRefoundListResp(UserRefundEntry.UserRefundResponse entry){}
        default void onUserRefoundListRespMore(UserRefundEntry.UserRefundResponse entry){}
    }


    /**
     * Each method returns an Observable of one response type. All take a Map<String, Object> of
     * parameters except requestUpgradeInfo, which takes a single String.
     */
    interface Model extends IModel {

        /**
         * 登录
         * @param param
         * @return
         */
        Observable<UserInfo> requestLogin(Map<String,Object> param);

        /**
         * 获取用户详情
         * @param param
         * @return
         */
        Observable<UserInfo> requestUserInfo(Map<String,Object> param);

        /**
         * 加载用户常购商品
         * @param param
         * @return
         */
        Observable<UsuallyOrderGoodResponse> requestUsuallyOrderList(Map<String, Object> param);

        /**
         * 注册发送验证码
         * @param param
         * @return
         */
        Observable<BaseResponse> requestRegisterSendVerify(Map<String, Object> param);

        /**
         * 注册检测验证码
         * @param param
         * @return
         */
        Observable<VerifyCodeEntry> requestRegisterCheckVerifyCode(Map<String, Object> param);

        /**
         * 注册
         * @param param
         * @return
         */
        Observable<BaseResponse> requestRegisterUser(Map<String, Object> param);

        /**
         * 城市列表
         * @param param
         * @return
         */
        Observable<CityModel.CityModelResponse> requestCityList(Map<String, Object> param);

        /**
         * 修改收货地址
         * @param param
         * @return
         */
        Observable<BaseResponse> requestUpdateUserAddr(Map<String, Object> param);

        /**
         * 修改用户密码
         * @param param
         * @return
         */
        Observable<BaseResponse> requestUpdateUserPassword(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse, so the view learns only whether the password check succeeded.
         */
        Observable<BaseResponse> requestValidUserPassword(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse with no typed body.
         */
        Observable<BaseResponse> requestUpdateUserLocation(Map<String, Object> param);

        /**
         * 修改个人资料
         * @param param
         * @return
         */
        Observable<BaseResponse> requestUpadteUserProfile(Map<String, Object> param);

        /**
         * 收货地址
         * @param param
         * @return
         */
        Observable<ReceiveAddreEntry.ReceiveAddreEntryResponse> requestReceiveAddList(Map<String, Object> param);

        /**
         * 删除收货地址
         * @param param
         * @return
         */
        Observable<BaseResponse> requestDeleteReceiveAddr(Map<String, Object> param);

        /**
         * 账单
         * @param param
         * @return
         */
        Observable<BussinessOrderEntry> requestBussinessOrder(Map<String, Object> param);

        /**
         * 订单季度
         * @param param
         * @return
         */
        Observable<BussinessQuarterEntry> requestBussinessTXN(Map<String, Object> param);

        /**
         * Emits a nested response type that onBussinessGoodRank accepts directly.
         */
        Observable<BussinessGoodRankEntry.BussinessGoodRankEntryResponse> requestBussinessGoodRank(Map<String, Object> param);

        /**
         * Emits the type accepted by onBussinessProfitRank.
         */
        Observable<BussinessProfitRankEntry.BussinessProfitRankEntryResponse> requestBussinessProfitRank(Map<String, Object> param);

        /**
         * Ranks 3, 4 and 5 share this response type, so a subscriber must already know which
         * request it subscribed to.
         */
        Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank3(Map<String, Object> param);

        /**
         * Shares the rank-3 response type.
         */
        Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank4(Map<String, Object> param);

        /**
         * Shares the rank-3 response type.
         */
        Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank5(Map<String, Object> param);

        /**
         * Emits the type accepted by onBussinessRank6.
         */
        Observable<BussinessRank6Entry.BussinessRank6EntryResponse> requestBussinessRank6(Map<String, Object> param);

        /**
         * Emits the type accepted by onBussinessRank7.
         */
        Observable<BussinessRank7Entry.BussinessRank7EntryResponse> requestBussinessRank7(Map<String, Object> param);

        /**
         * Emits the VisitorEntryResponse that onBussinessVisitResp accepts.
         */
        Observable<VisitorEntry.VisitorEntryResponse> requestBussinessVisitList(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse, which matches the argument-free onDSRLeaveStore.
         */
        Observable<BaseResponse> requestDSRLeaveStore(Map<String, Object> param);

        /**
         * 修改手机号
         * @param param
         * @return
         */
        Observable<BaseResponse> requestUpdateUserPhone(Map<String, Object> param);

        /**
         * 添加收货地址
         * @param param
         * @return
         */
        Observable<BaseResponse> requestAddUserAddress(Map<String, Object> param);

        /**
         * 收货地址县区列表
         * @param param
         * @return
         */
        Observable<RegionEntry.RegionEntryResponse> requestAddressRegionList(Map<String, Object> param);

        /**
         * 切换DT
         * @param param
         * @return
         */
        Observable<DTSwicthEntry> requestDtSwitch(Map<String, Object> param);

        /**
         * 客户dt列表
         * @param param
         * @return
         */
        Observable<DTEntry.DTEntryResponse> requestCustomDTList(Map<String, Object> param);

        /**
         * 获取AliyunToken
         * @param param
         * @return
         */
        Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse, which matches the argument-free onUpdateUserHeaderSuucess.
         */
        Observable<BaseResponse> requestUpdateUserHeader(Map<String, Object> param);

        /**
         * Emits the OrderLogistEntryResponse accepted by onLastLogistInfoResp.
         */
        Observable<OrderLogistEntry.OrderLogistEntryResponse> requestLastLogistInfo(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse, which matches the argument-free
         * onCheckRegisterCustomNumSuccess.
         */
        Observable<BaseResponse> requestCheckRegisterCustomNum(Map<String, Object> param);

        /**
         * This is the only Model method whose parameter is a single String rather than a map.
         */
        Observable<VersionBean> requestUpgradeInfo(String param);

        /**
         * Returns a raw BaseResponse, while the view reports the outcome as a boolean through
         * onCheckUserPromoterResult.
         */
        Observable<BaseResponse> requestCheckRegisterPromoter(Map<String, Object> param);

        /**
         * Its outcome goes to one of two view callbacks, one for success and one with an error
         * message.
         */
        Observable<BaseResponse> requestLogoutUserAccount(Map<String, Object> param);

        /**
         * Uses a raw BaseResponse, which matches the argument-free onFeedBackSuccess.
         */
        Observable<BaseResponse> requestFeedback(Map<String, Object> param);

        /**
         * Emits the same VersionBean as requestUpgradeInfo but takes a parameter map instead of a
         * String.
         */
        Observable<VersionBean> requestUpgradeInfoV1(Map<String, Object> param);

        /**
         * One response type feeds both onUserRefoundListResp and onUserRefoundListRespMore.
         */
        Observable<UserRefundEntry.UserRefundResponse> requestUserRefundList(Map<String, Object> param);



    }
}
