/*
 * Implements UserContract.Model by forwarding each call to the like-named method on the object
 * from the inherited api() and returning that Observable unchanged. Most methods convert their map
 * with the inherited json() helper first; requestCityList passes its map unconverted and
 * requestUpgradeInfo passes a String unconverted. Nothing is cached or shared between calls, and
 * the class enforces no order, not even for the registration steps, so sequencing is left to the
 * presenter that subscribes.
 */
package com.gartarel.zhidingbao.mvp.model;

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
import com.gartarel.zhidingbao.mvp.model.entity.OrderLogistEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.model.entity.RegionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.UserRefundEntry;
import com.gartarel.zhidingbao.mvp.model.entity.UsuallyOrderGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.VisitorEntry;
import com.jess.arms.integration.IRepositoryManager;
import com.norvezo.moduleresource.model.BaseResponse;
import com.norvezo.moduleresource.model.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The class adds no fields; it relies on ApiModel's api() and json() helpers, so each override
 * stands alone.
 */
public class UserModel extends ApiModel implements UserContract.Model {
    /**
     * Constructor injection hands the IRepositoryManager straight to ApiModel; no other setup
     * happens here.
     */
    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Login and requestUserInfo both produce UserInfo, so the same handler can store the result of
     * either.
     */
    @Override
    public Observable<UserInfo> requestLogin(Map<String,Object> param) {
        return api().requestLogin(json(param));
    }

    @Override
    public Observable<UserInfo> requestUserInfo(Map<String,Object> param) {
        return api().requestUserInfo(json(param));
    }

    /**
     * Shared with MallModel, which forwards to the same api() method with the same
     * UsuallyOrderGoodResponse type.
     */
    @Override
    public Observable<UsuallyOrderGoodResponse> requestUsuallyOrderList(Map<String, Object> param) {
        return api().requestUsuallyOrderList(json(param));
    }

    /**
     * Sending a code and registering return raw BaseResponse, while checking the code returns
     * VerifyCodeEntry; the model does not enforce that these three are called in sequence.
     */
    @Override
    public Observable<BaseResponse> requestRegisterSendVerify(Map<String, Object> param) {
        return api().requestRegisterSendVerify(json(param));
    }

    @Override
    public Observable<VerifyCodeEntry> requestRegisterCheckVerifyCode(Map<String, Object> param) {
        return api().requestRegisterCheckVerifyCode(json(param));
    }

    @Override
    public Observable<BaseResponse> requestRegisterUser(Map<String, Object> param) {
        return api().requestRegisterUser(json(param));
    }

    /**
     * Unlike its neighbours, the map goes to api().requestCityList as is, with no json() step, so
     * it must already be in the form that method accepts.
     */
    @Override
    public Observable<CityModel.CityModelResponse> requestCityList(Map<String, Object> param) {
        return api().requestCityList(param);
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserAddr(Map<String, Object> param) {
        return api().requestUpdateUserAddr(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserPassword(Map<String, Object> param) {
        return api().requestUpdateUserPassword(json(param));
    }

    @Override
    public Observable<BaseResponse> requestValidUserPassword(Map<String, Object> param) {
        return api().requestValidUserPassword(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserLocation(Map<String, Object> param) {
        return api().requestUpdateUserLocation(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpadteUserProfile(Map<String, Object> param) {
        return api().requestUpadteUserProfile(json(param));
    }

    /**
     * MallModel forwards the same receive-address request with the same response type.
     */
    @Override
    public Observable<ReceiveAddreEntry.ReceiveAddreEntryResponse> requestReceiveAddList(Map<String, Object> param) {
        return api().requestReceiveAddList(json(param));
    }

    @Override
    public Observable<BaseResponse> requestDeleteReceiveAddr(Map<String, Object> param) {
        return api().requestDeleteReceiveAddr(json(param));
    }

    @Override
    public Observable<BussinessOrderEntry> requestBussinessOrder(Map<String, Object> param) {
        return api().requestBussinessOrder(json(param));
    }

    @Override
    public Observable<BussinessQuarterEntry> requestBussinessTXN(Map<String, Object> param) {
        return api().requestBussinessTXN(json(param));
    }

    @Override
    public Observable<BussinessGoodRankEntry.BussinessGoodRankEntryResponse> requestBussinessGoodRank(Map<String, Object> param) {
        return api().requestBussinessGoodRank(json(param));
    }

    @Override
    public Observable<BussinessProfitRankEntry.BussinessProfitRankEntryResponse> requestBussinessProfitRank(Map<String, Object> param) {
        return api().requestBussinessProfitRank(json(param));
    }

    /**
     * Rank3, Rank4 and Rank5 all return BussinessRank3EntryResponse, so one parser serves all
     * three, while Rank6 and Rank7 each have their own response types.
     */
    @Override
    public Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank3(Map<String, Object> param) {
        return api().requestBussinessRank3(json(param));
    }

    @Override
    public Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank4(Map<String, Object> param) {
        return api().requestBussinessRank4(json(param));
    }

    @Override
    public Observable<BussinessRank3Entry.BussinessRank3EntryResponse> requestBussinessRank5(Map<String, Object> param) {
        return api().requestBussinessRank5(json(param));
    }

    @Override
    public Observable<BussinessRank6Entry.BussinessRank6EntryResponse> requestBussinessRank6(Map<String, Object> param) {
        return api().requestBussinessRank6(json(param));
    }

    @Override
    public Observable<BussinessRank7Entry.BussinessRank7EntryResponse> requestBussinessRank7(Map<String, Object> param) {
        return api().requestBussinessRank7(json(param));
    }

    @Override
    public Observable<VisitorEntry.VisitorEntryResponse> requestBussinessVisitList(Map<String, Object> param) {
        return api().requestBussinessVisitList(json(param));
    }

    @Override
    public Observable<BaseResponse> requestDSRLeaveStore(Map<String, Object> param) {
        return api().requestDSRLeaveStore(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserPhone(Map<String, Object> param) {
        return api().requestUpdateUserPhone(json(param));
    }

    @Override
    public Observable<BaseResponse> requestAddUserAddress(Map<String, Object> param) {
        return api().requestAddUserAddress(json(param));
    }

    @Override
    public Observable<RegionEntry.RegionEntryResponse> requestAddressRegionList(Map<String, Object> param) {
        return api().requestAddressRegionList(json(param));
    }

    /**
     * Shared with SaleModel, along with requestCustomDTList and requestAliyunOssToken below, using
     * the same api() methods and result types.
     */
    @Override
    public Observable<DTSwicthEntry> requestDtSwitch(Map<String, Object> param) {
        return api().requestDtSwitch(json(param));
    }

    @Override
    public Observable<DTEntry.DTEntryResponse> requestCustomDTList(Map<String, Object> param) {
        return api().requestCustomDTList(json(param));
    }

    @Override
    public Observable<OSSInfoBean> requestAliyunOssToken(Map<String, Object> param) {
        return api().requestAliyunOssToken(json(param));
    }

    @Override
    public Observable<BaseResponse> requestUpdateUserHeader(Map<String, Object> param) {
        return api().requestUpdateUserHeader(json(param));
    }

    @Override
    public Observable<OrderLogistEntry.OrderLogistEntryResponse> requestLastLogistInfo(Map<String, Object> param) {
        return api().requestLastLogistInfo(json(param));
    }

    @Override
    public Observable<BaseResponse> requestCheckRegisterCustomNum(Map<String, Object> param) {
        return api().requestCheckRegisterCustomNum(json(param));
    }

    /**
     * Passes a String to api() without json(); requestUpgradeInfoV1 below runs a map through
     * json() instead, and both yield VersionBean, as MallModel.requestUpgradeInfo does.
     */
    @Override
    public Observable<VersionBean> requestUpgradeInfo(String param) {
        return api().requestUpgradeInfo(param);
    }

    @Override
    public Observable<BaseResponse> requestCheckRegisterPromoter(Map<String, Object> param) {
        return api().requestCheckRegisterPromoter(json(param));
    }

    @Override
    public Observable<BaseResponse> requestLogoutUserAccount(Map<String, Object> param) {
        return api().requestLogoutUserAccount(json(param));
    }

    @Override
    public Observable<BaseResponse> requestFeedback(Map<String, Object> param) {
        return api().requestFeedback(json(param));
    }

    @Override
    public Observable<VersionBean> requestUpgradeInfoV1(Map<String, Object> param) {
        return api().requestUpgradeInfoV1(json(param));
    }

    /**
     * This user refund list yields UserRefundEntry.UserRefundResponse, a different type from the
     * OrderItem.OrderItemResponse that MallModel.requestRefundList returns.
     */
    @Override
    public Observable<UserRefundEntry.UserRefundResponse> requestUserRefundList(Map<String, Object> param) {
        return api().requestUserRefundList(json(param));
    }
}
