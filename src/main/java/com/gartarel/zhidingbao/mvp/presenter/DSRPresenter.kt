/*
 * Turns sales-rep screen actions into model requests and routes each answer to a view callback.
 * Most requests pass through the go extension, which runs the request on the io scheduler. go
 * shows and hides the loading view on the main thread, ties the subscription to the view lifecycle
 * and chooses the failure handler; then adds the success check on top of go. Parameters are mostly
 * built as HashMaps with p, and optional keys are added only when non-empty. The injected
 * rxPermissions must be set before checkPermssions or callPhone asks for a permission.
 */
package com.gartarel.zhidingbao.mvp.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import com.gartarel.zhidingbao.BuildConfig
import com.gartarel.zhidingbao.R
import com.gartarel.zhidingbao.external.location.LocationManager
import com.gartarel.zhidingbao.mvp.contract.DSRContract
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia
import com.gartarel.zhidingbao.mvp.model.entity.SalesGroupBean
import com.gartarel.zhidingbao.mvp.model.entity.dsr.*
import com.gartarel.zhidingbao.mvp.ui.utils.DialogHelper
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.norvezo.moduleresource.listener.IOnPermisstionGrantListener
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.model.BaseDsrResponse
import com.norvezo.moduleresource.model.BaseResponse
import com.norvezo.moduleresource.utils.AppUtils
import com.norvezo.moduleresource.utils.TextUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Presenter of the sales-rep screens. Each request calls the model and reports to the view: a
 * success response to its callback, any other response with its msg, a failure with the network
 * message.
 */
@ActivityScope
class DSRPresenter @Inject constructor(model: DSRContract.Model, rootView: DSRContract.View) :
    BasePresenter<DSRContract.Model, DSRContract.View>(model, rootView) {

    @Inject
    @JvmField
    var mErrorHandler: RxErrorHandler? = null

    /**
     * Null until injected; checkPermssions dereferences it with !!, so calling that earlier throws
     * NullPointerException.
     */
    @Inject
    @JvmField
    var rxPermissions: RxPermissions? = null

    /**
     * Builds a mutable map from the pairs; null values are kept as entries. Callers often add
     * optional keys afterwards, for example p("load_route" to "Y") followed by curr_dt_num.
     */
    private fun p(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = hashMapOf(*pairs)

    /**
     * Does nothing when the view is already gone, because of the safe call.
     */
    private fun netError() = mRootView?.run { showErrrMsg(activity.getString(R.string.str_zdtx_net_word_wrror)) }

    /**
     * Only BaseResponse and BaseDsrResponse can pass; any other type, or null, counts as failed
     * even if the request itself succeeded.
     */
    private fun ok(r: Any?) = (r is BaseResponse<*> && TextUtils.isResponseSuccess(r)) ||
            (r is BaseDsrResponse<*> && TextUtils.isResponseSuccess(r))

    /**
     * Gives null for a value that is neither response type, so showErrrMsg may receive null.
     */
    private fun msg(r: Any?) = (r as? BaseResponse<*>)?.msg ?: (r as? BaseDsrResponse<*>)?.msg

    /** Runs the request on io, reports on the main thread; [loading] shows the loading view meanwhile. */
    private fun <T> Observable<T>.go(loading: Boolean = true, error: (() -> Unit)? = null, next: (T) -> Unit) {
        // The first subscribeOn decides where the request runs (io). The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        subscribeOn(Schedulers.io())
            .doOnSubscribe { if (loading) mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (loading) mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle<T>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<T>(mErrorHandler) {
                // Answers that arrive after the view is gone are dropped instead of passed to
                // next.
                override fun onNext(t: T) {
                    if (mRootView != null) next(t)
                }

                // onError is overridden here: a caller-supplied error lambda replaces the default
                // network message instead of adding to it.
                override fun onError(t: Throwable) {
                    if (error != null) error() else netError()
                }
            })
    }

    /** As [go], but only a success response reaches [cb]; another shows its msg. */
    private fun <T> Observable<T>.then(loading: Boolean = true, cb: (T) -> Unit) =
        go(loading) { if (ok(it)) cb(it) else mRootView.showErrrMsg(msg(it)) }

    /**
     * Asks for all given permissions together; listener gets onGrant only if every one is granted,
     * and onDeny otherwise.
     */
    fun checkPermssions(listener: IOnPermisstionGrantListener?, vararg permissions: String) {
        rxPermissions!!.request(*permissions).subscribe { granted ->
            if (granted) listener?.onGrant() else listener?.onDeny()
        }
    }

    fun callPhone(phoneNumber: String?) {
        // Does nothing when no view is attached.
        val view = mRootView ?: return
        // A Fragment view supplies its own context; any other view falls back to its activity.
        val context: Context = (view as? Fragment)?.context ?: view.activity
        // If the permission is already held, the call is made at once without the explanation
        // dialog.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            AppUtils.callPhone(context, phoneNumber)
            return
        }
        // Otherwise a dialog explains the need first; only its positive button asks for
        // CALL_PHONE, and a refusal does nothing.
        DialogHelper.showNomalDialog(context, "", context.getString(R.string.str_permision_5), "去开启", { _, _ ->
            checkPermssions(object : IOnPermisstionGrantListener {
                override fun onGrant() = AppUtils.callPhone(context, phoneNumber)
                override fun onDeny() {}
            }, Manifest.permission.CALL_PHONE)
        }, null)
    }

    fun requestUpgradeInfoV1() {
        // Debug builds ask for the dev channel, all others for prod. No loading view is shown, and
        // any failure or unsuccessful answer reaches the view as null with no message.
        mModel.requestUpgradeInfoV1(p("app_type" to if (BuildConfig.DEBUG) "dev" else "prod"))
            .go(false, { mRootView.onVersionUpgradeInfoResp(null) }) {
                mRootView.onVersionUpgradeInfoResp(if (ok(it)) it else null)
            }
    }

    /** With isSilent no loading view and no message is shown. */
    fun requestUserInfo(user_num: String?, isSilent: Boolean) {
        // Without a user number nothing is requested and the view hears nothing.
        if (user_num.isNullOrEmpty()) return
        mModel.requestUserInfo(p("user_num" to user_num)).go(!isSilent, { if (!isSilent) netError() }) {
            // A successful answer always reaches the view, even when silent; only the error
            // message is suppressed.
            if (ok(it)) mRootView.onUserInfoResponse(it) else if (!isSilent) mRootView.showErrrMsg(it.msg)
        }
    }

    fun requestUpadteUserProfile(user_name: String?, user_num: String?, sex: String?) {
        // user_num is always put, even as null; name and sex are left out of the request when
        // empty instead of being sent empty.
        val params = p("user_num" to user_num)
        if (!user_name.isNullOrEmpty()) params["user_name"] = user_name
        if (!sex.isNullOrEmpty()) params["sex"] = sex
        mModel.requestUpdateUserProfile(params).then { mRootView.onUserProfileUpdateSuccess() }
    }

    fun requestUpdateUserHeader(url: String?) {
        mModel.requestUpdateUserHeader(p("head_img_url" to url)).then { mRootView.onUpdateUserHeaderSuccess() }
    }

    /** On success the loading view stays up: the view hides it once the upload is done. */
    fun requestAliyunOssToken(medias: List<LocalMedia>?) {
        // Shown here instead of through go, since go(false) never hides it; each failing path
        // below hides it itself.
        mRootView.showLoading()
        mModel.requestAliyunOssToken(p()).go(false, { mRootView.hideLoading(); netError() }) {
            if (ok(it)) mRootView.onAliyunTokenResp(it, medias)
            else {
                mRootView.hideLoading()
                mRootView.showErrrMsg(it.msg)
            }
        }
    }

    fun requestSalesTargetStat(monthly: String?) {
        // Runs without the loading view; only the success check of then applies.
        mModel.requestSalesTargetStat(p("monthly" to monthly)).then(false) { mRootView.onSalesTargetStatResponse(it) }
    }

    fun requestSalesTargetLoad(monthly: String?) {
        mModel.requestSalesTargetLoad(p("monthly" to monthly)).then { mRootView.onSalesTargetLoadResponse(it) }
    }

    fun requestSalesTargetSave(params: Map<String, Any?>) {
        // Copies the caller's map into a new HashMap, the type the model takes, instead of passing
        // the caller's own map on.
        mModel.requestSalesTargetSave(HashMap(params)).then { mRootView.onSalesTargetSaveResponse(it) }
    }

    fun requestTargetConfSave(params: Map<String, Any?>) {
        mModel.requestTargetConfSave(HashMap(params)).then { mRootView.onTargetConfSaveResponse(it) }
    }

    fun requestIndicatorList() {
        mModel.requestIndicatorList(p()).then { mRootView.onIndicatorListResponse(it) }
    }

    fun requestSaleTaskList(requestParam: SaleTaskBean.RequestParam?, type: Int? = null, needShowLoading: Boolean = true) {
        mModel.requestSaleTaskList(requestParam).then(needShowLoading) {
            // A null type picks the one-argument callback; any other value is passed back so the
            // view can tell the lists apart.
            if (type == null) mRootView.onSaleTaskListResponse(it) else mRootView.onSaleTaskListResponse(it, type)
        }
    }

    /**
     * Uses a fresh default RequestParam, so no filters are sent.
     */
    fun requestSalesDebtList(needShowLoading: Boolean) = requestSalesDebtList(SalesDebtBean.RequestParam(), needShowLoading)

    fun requestSalesDebtList(params: SalesDebtBean.RequestParam?, needShowLoading: Boolean = true) {
        mModel.requestSalesDebtList(params).then(needShowLoading) { mRootView.onSalesDebtListResponse(it) }
    }

    fun requestSalesDebtDetail(params: SalesDebtDetailBean.RequestParam?, isLoadMore: Boolean) {
        mModel.requestSalesDebtDetail(params).then(false) {
            // isLoadMore only chooses which callback gets the page; both requests are the same.
            if (isLoadMore) mRootView.onSalesDebtDetailMoreResponse(it) else mRootView.onSalesDebtDetailResponse(it)
        }
    }

    fun requestDailySalesList(params: DSRSaleEntry.RequestParam?) {
        mModel.requestDailySalesList(params).then { mRootView.onDailySalesListResponse(it) }
    }

    fun requestDailyOrderList(params: SaleOrderEntry.RequestParam?) {
        mModel.requestDailyOrderList(params).then(false) { mRootView.onDailyOrderListResponse(it) }
    }

    fun requestDailyOrderListMore(params: SaleOrderEntry.RequestParam?, isLoadMore: Boolean) {
        // Same request as requestDailyOrderList; isLoadMore false gives exactly that method's
        // behavior.
        mModel.requestDailyOrderList(params).then(false) {
            if (isLoadMore) mRootView.onDailyOrderListMoreResponse(it) else mRootView.onDailyOrderListResponse(it)
        }
    }

    fun requestSaleOrderLoad(order_num: String?) {
        mModel.requestSaleOrderLoad(p("order_num" to order_num)).then { mRootView.onSaleOrderLoadResponse(it) }
    }

    fun requestPreOrderPayEntry(order_id: String?, order_num: String?) {
        // order_id and order_num are both sent; the view receives the answer through
        // onOrderPrePayEntryResp.
        mModel.requestPreOrderPayEntry(p("order_id" to order_id, "order_num" to order_num)).then { mRootView.onOrderPrePayEntryResp(it) }
    }

    fun requestSaleCustomerAnalysis(params: SaleCustomerBean.RequestParam?) {
        mModel.requestSaleCustomerAnalysis(params).then { mRootView.onSaleCustomerAnalysisResponse(it) }
    }

    fun requestCustomerAnalysisOther(monthly: String?, customer_num: String?, options: String?) {
        mModel.requestCustomerAnalysisOther(p("monthly" to monthly, "customer_num" to customer_num, "options" to options))
            .then { mRootView.onCustomerAnalysisOtherResponse(it) }
    }

    /** Asks for the sales, items and amount summaries and hands the successful ones over by type. */
    fun requestCustomerSynthesize(monthly: String?, customer_num: String?) {
        // concatMap sends the three requests one after another in this order. Each asks with the
        // upper-case option, for example "SALES_COLLECT", and tags its answer with the lower-case
        // type used as the map key.
        Observable.fromArray("sales_collect", "items_collect", "amount_collect").concatMap { type ->
            mModel.requestCustomerSynthesize(p("monthly" to monthly, "customer_num" to customer_num, "options" to type.toUpperCase()))
                .map { it.type = type; it }
        }.toList().toObservable().go { list ->
            mRootView.onCustomerSynthesizeResp(list.filter { ok(it) }.associateBy { it.type })
            // If one request fails outright, toList fails the whole chain, so only the network
            // message shows. If only some answers are unsuccessful, the map lacks them and the
            // first one's msg is shown; for example, a failed items summary leaves two entries and
            // shows its msg.
            list.firstOrNull { !ok(it) }?.let { mRootView.showErrrMsg(it.msg) }
        }
    }

    fun requestVisitPlanList(customer_id: String?) {
        mModel.requestVisitPlanList(p("customer_id" to customer_id)).then { mRootView.onVisitPlanListResp(it) }
    }

    fun requestVisitPlanAdd(params: Map<String, Any?>) {
        mModel.requestVisitPlanAdd(HashMap(params)).then { mRootView.onVisitPlanAddResp(it) }
    }

    fun requestVisitPlanDel(visit_plan_ids: String?, customer_id: String?) {
        mModel.requestVisitPlanDel(p("visit_plan_ids" to visit_plan_ids, "customer_id" to customer_id))
            .then { mRootView.onVisitPlanDelResp(it) }
    }

    /** The sales reps of the distributor; the location goes along when one is known. */
    fun requestDGRouteList(dt_num: String?) {
        // load_route is always sent as Y; curr_dt_num is added only for a non-empty number.
        val params = p("load_route" to "Y")
        if (!dt_num.isNullOrEmpty()) params["curr_dt_num"] = dt_num
        // The location goes as a nested map with lat and lng; it is left out entirely when
        // LocationManager has none.
        LocationManager.getInstance().userLocation?.let { params["location"] = p("lat" to it.latitude, "lng" to it.longitude) }
        mModel.requestSalesRepList(params).then { mRootView.onSalesRepListResp(it) }
    }

    fun requestDtSwitch(dt_num: String?, customer_num: String?) {
        // Either key may be missing, so the request can go with an empty map.
        val params = p()
        if (!dt_num.isNullOrEmpty()) params["dt_num"] = dt_num
        if (!customer_num.isNullOrEmpty()) {
            params["customer_num"] = customer_num
        }
        mModel.requestDtSwitch(params).then {
            // The customer number is saved only after a successful switch, and before the view is
            // told, so the view already sees the new current customer.
            if (!customer_num.isNullOrEmpty()) UserManager.getInstance().saveCurrentCustomerNum(customer_num)
            mRootView.onDTSwitchSuccess(it)
        }
    }

    fun requestCustomerDetail(customer_num: String?) {
        mModel.requestCustomerDetail(p("customer_num" to customer_num)).then { mRootView.onCustomDetailResp(it) }
    }

    fun requestSalesCustomerOverAll(monthly: String?) {
        mModel.requestSalesCustomerOverAll(p("monthly" to monthly)).then { mRootView.onSalesCustomerOverAllResponse(it) }
    }

    fun requestSalesCustomerOverAllB(params: CustomerOverallBBean.RequestParam?) {
        mModel.requestSalesCustomerOverAllB(params).then { mRootView.onSalesCustomerOverAllBResponse(it) }
    }

    fun requestSalesCustomerWeightSave(list: List<CustomerOverallBBean.CustomerWeights>?) {
        mModel.requestSalesCustomerWeightSave(p("customer_list" to list)).then { mRootView.onSalesCustomerWeightSaveResponse(it) }
    }

    fun requestSalesCustomerList(params: SalesCustomerBean.RequestParam?) {
        mModel.requestSalesCustomerList(params).then { mRootView.onSalesCustomerListResponse(it) }
    }

    fun requestCustomPropList(prop_name: String?) {
        mModel.requestCustomPropList(p("prop_name" to prop_name)).then { mRootView.onCustomPropListResponse(it) }
    }

    fun requestCustomPropLoad(group_id: String?) {
        mModel.requestCustomPropLoad(p("group_id" to group_id)).then { mRootView.onCustomPropLoadResponse(it) }
    }

    fun requestCustomPropSave(params: CustomerPropBean.SaveParam?) {
        mModel.requestCustomPropSave(params).then { mRootView.onCustomPropSaveResponse(it) }
    }

    fun requestCustomPropMemberSave(params: CustomerPropBean.RequestParam?) {
        mModel.requestCustomPropMemberSave(params).then { mRootView.onCustomPropMemberSaveResponse(it) }
    }

    fun requestCustomPropMemberSave1(params: CustomerPropBean.RequestParam?) = requestCustomPropMemberSave(params)

    fun requestItemOverallB(params: ItemOverallBean.RequestParam?) {
        mModel.requestItemOverallB(params).then { mRootView.onItemOverallBResponse(it) }
    }

    fun requestItemWeightsSave(list: List<ItemOverallBean.SubmitItem>?) {
        mModel.requestItemWeightsSave(p("item_list" to list)).then { mRootView.onItemWeightsSaveResponse(it) }
    }

    fun requestItemAnalysis(params: ItemAnalysisBean.RequestParam?) {
        mModel.requestItemAnalysis(params).then { mRootView.onItemAnalysisResponse(it) }
    }

    fun requestCategoryAll() {
        // Uses go without the success check, so every answer reaches the view, successful or not;
        // only network failures show a message.
        mModel.requestCategoryAll(p()).go { mRootView.onCategoryAllResponse(it) }
    }

    fun requestSearchBrandList() {
        mModel.requestSearchBrandList(p()).then { mRootView.onBrandListResponse(it) }
    }

    fun requestNewCustomerList(monthly: String?) {
        val params = p()
        // monthly is left out when empty instead of sent as an empty string.
        if (!monthly.isNullOrEmpty()) params["monthly"] = monthly
        mModel.requestNewCustomerList(params).then(false) { mRootView.onNewCustomerListResponse(it) }
    }

    fun requestAddressRegionList() {
        mModel.requestAddressRegionList(p()).then { mRootView.onAddressRegionListResponse(it) }
    }

    /** level is not sent: it goes back with the answer so the view knows which tier it fills. */
    fun requestAddressRegionListByLevel(level: Int, parent_num: String?) {
        mModel.requestAddressRegionList(p("parent_num" to parent_num)).then { mRootView.onUserRegionLiistLevelResp(level, it) }
    }

    fun requestStoreTypeAll() {
        // Like requestCategoryAll, every answer goes to the view unchecked.
        mModel.requestStoreTypeAll(p()).go { mRootView.onStoreTypeAllResponse(it) }
    }

    fun requestSalesChannelAll() {
        mModel.requestSalesChannelAll(p()).go { mRootView.onSalesChannelAllResponse(it) }
    }

    fun requestSalesRegionAll() {
        mModel.requestSalesRegionAll(p()).go { mRootView.onSalesRegionAllResponse(it) }
    }

    fun requestCustoerStoreMaterials(customer_id: String?) {
        mModel.requestCustoerStoreMaterials(p("customer_id" to customer_id)).then { mRootView.onCustomerMaterialResp(it) }
    }

    fun requestCustoerStoreMaterialTypes() {
        mModel.requestCustoerStoreMaterialTypes(p()).then { mRootView.onCustomerMaterialTypeResp(it) }
    }

    /** Every answer goes to the view: it asks for consent when the customer already exists. */
    fun requestNewCustomerSave(entity: NewCustomerBean?) {
        // Uses go, so unsuccessful answers are not turned into messages here.
        mModel.requestNewCustomerSave(entity).go { mRootView.onNewCustomerSaveResponse(it) }
    }

    fun requestOrderSubmit(params: SaleOrderEntry.SubmitParam?) {
        mModel.requestOrderSubmit(params).then { mRootView.onOrderSubmitResponse(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun requestOrderCancel(order_id: String?) {
        // The unchecked cast is needed because onOrderCancelResponse takes a BaseResponse<String>.
        mModel.requestOrderCancel(p("order_id" to order_id)).then { mRootView.onOrderCancelResponse(it as BaseResponse<String>) }
    }

    @Suppress("UNCHECKED_CAST")
    fun requestOrderCancelV1(trans_id: String?) {
        // Shares onOrderCancelResponse with requestOrderCancel, but identifies the order by
        // trans_id.
        mModel.requestOrderCancelV1(p("trans_id" to trans_id)).then { mRootView.onOrderCancelResponse(it as BaseResponse<String>) }
    }

    fun requestReturnRelList(customer_id: String?) {
        mModel.requestReturnRelList(p("customer_id" to customer_id)).then { mRootView.onReturnCustomerListResponse(it) }
    }

    fun requestReturnCustomerList(q: String?) {
        mModel.requestReturnCustomerList(p("q" to q)).then { mRootView.onReturnRelListResponse(it) }
    }

    fun requestReturnItemList(orgn_id: String?, customer_id: String?, salesrep_id: String?, q: String?) {
        mModel.requestReturnItemList(p("orgn_id" to orgn_id, "customer_id" to customer_id, "salesrep_id" to salesrep_id, "q" to q))
            .then { mRootView.onReturnItemListResponse(it) }
    }

    fun requestReturnItemPriceLoad(orgn_id: String?, customer_id: String?, item_ids: String?) {
        mModel.requestReturnItemPriceLoad(p("orgn_id" to orgn_id, "customer_id" to customer_id, "item_ids" to item_ids))
            .then { mRootView.onReturnItemPriceLoadRes(it) }
    }

    fun requestSaleItemPriceLoad(params: ItemPriceBean.RequestParam?) {
        mModel.requestSaleItemPriceLoad(params).then { mRootView.onSaleItemPriceLoadResponse(it) }
    }

    fun requestReturnReasonList() {
        mModel.requestReturnReasonList(p()).then { mRootView.onReturnReasonListResponse(it) }
    }

    fun requestReturnWarehouseList(orgn_num: String?) {
        mModel.requestReturnWarehouseList(p("orgn_num" to orgn_num)).then { mRootView.onReturnWarehouseListResponse(it) }
    }

    fun requestReturnReqAdd(params: ReturnItemBean.SubmitData?) {
        mModel.requestReturnReqAdd(params).then { mRootView.onReturnReqAddResponse(it) }
    }

    fun requestReturnReqAdd2(params: RefundItemBean.SubmitParam?) {
        mModel.requestReturnReqAdd2(params).then { mRootView.onReturnReqAdd2Response(it) }
    }

    fun requestReturnReqAdd3(params: RefundItemBean.OtherSubmitParam?) {
        mModel.requestReturnReqAdd3(params).then { mRootView.onReturnReqAdd3Response(it) }
    }

    fun requestSalesReceiptList(params: SalesReceiptBean.RequestParam?) {
        mModel.requestSalesReceiptList(params).then { mRootView.onSalesReceiptListResponse(it) }
    }

    fun requestSalesReceiptDetail(params: SalesReceiptDetailBean.RequestParam?) {
        mModel.requestSalesReceiptDetail(params).then { mRootView.onSalesReceiptDetailResponse(it) }
    }

    fun requestSalesAvailableList(params: AvailableItemBean.RequestParam?) {
        mModel.requestSalesAvailableList(params).then { mRootView.onSalesAvailableListResponse(it) }
    }

    fun requestSalesAvailableDetail(params: AvailableDetailBean.RequestParam?) {
        mModel.requestSalesAvailableDetail(params).then { mRootView.onSalesAvailableDetailResponse(it) }
    }

    fun requestSalesGoldenList(params: AvailableItemBean.RequestParam?) {
        mModel.requestSalesGoldenList(params).then { mRootView.onSalesGoldenListResponse(it) }
    }

    fun requestSalesGoldenDetail(params: AvailableDetailBean.RequestParam?) {
        mModel.requestSalesGoldenDetail(params).then { mRootView.onSalesGoldenDetailResponse(it) }
    }

    fun requestSalesGroup(params: SalesGroupBean.RequestParam?) {
        mModel.requestSalesGroup(params).then { mRootView.onSalesGroupResponse(it) }
    }

    fun requestSalesItemList(params: SalesGroupBean.RequestParam?, isLoadMore: Boolean) {
        mModel.requestSalesItemList(params).then { mRootView.onSalesItemListRes(it, isLoadMore) }
    }

    fun requestSalesBillList(params: SalesGroupBean.RequestParam?, isLoadMore: Boolean) {
        mModel.requestSalesBillList(params).then { mRootView.onSalesBillListRes(it, isLoadMore) }
    }

    fun requestCustomerSalesVolumeList(params: SalesVolumeBean.RequestParam?) {
        mModel.requestCustomerSalesVolumeList(params).then { mRootView.onCustomerSalesVolumeListResp(it) }
    }

    fun requestCustomerSalesVolumeGroup(params: SalesVolumeBean.RequestParam?) {
        mModel.requestCustomerSalesVolumeGroup(params).then { mRootView.onCustomerSalesVolumeGroupResp(it) }
    }

    fun requestCustomerSalesCategory2() {
        mModel.requestCustomerSalesCategory2(p()).then { mRootView.onSaleCustomerCategoryResp(it) }
    }

    fun requestIdsOrderWxPay(order_id: String?, req_amount: String?) {
        mModel.requestIdsOrderWxPay(p("order_id" to order_id, "req_amount" to req_amount)).then { mRootView.onIdsOrderWxPayResponse(it) }
    }

    fun requestIdsOrderAliPay(order_id: String?, req_amount: String?) {
        mModel.requestIdsOrderAliPay(p("order_id" to order_id, "req_amount" to req_amount)).then { mRootView.onIdsOrderAliPayResponse(it) }
    }

    /** Any failure leaves the result unknown: onPayResultRespError. */
    fun requestCheckPayStatus(req_id: String?) {
        // A network failure and an unsuccessful answer both end in onPayResultRespError, and no
        // message is shown in either case.
        mModel.requestCheckPayStatus(p("req_id" to req_id)).go(true, { mRootView.onPayResultRespError() }) {
            if (ok(it)) mRootView.onCheckPayStatusResponse(it) else mRootView.onPayResultRespError()
        }
    }

    fun requestIdsOrderQRPay(params: QSPayBean.RequestParams?) {
        mModel.requestIdsOrderQRPay(params).then { mRootView.onIdsOrderQSPayResponse(it) }
    }

    fun requestIdsOrderQRPaySuccess(req_id: String?) {
        mModel.requestIdsOrderQRPaySuccess(p("req_id" to req_id)).then { mRootView.onIdsOrderQRPaySuccessResponse(it) }
    }

    /** One endpoint answers every base_type; the model method picks the item type of its answer. */
    fun requestApList(base_type: String, id: String?, customer_id: String? = null, salesrep_id: String? = null) {
        // base_type and id are always sent; customer_id and salesrep_id only when non-empty.
        val params = p("base_type" to base_type, "id" to id)
        if (!customer_id.isNullOrEmpty()) params["customer_id"] = customer_id
        if (!salesrep_id.isNullOrEmpty()) params["salesrep_id"] = salesrep_id
        // Any base_type not listed, including an empty one, goes to requestApBeforeList.
        when (base_type) {
            "PROM_FUND" -> mModel.requestApFundList(params)
            "BC" -> mModel.requestApBcList(params)
            "BRAND" -> mModel.requestApBrandList(params)
            "CUST" -> mModel.requestApCustomerList(params)
            "ORGN" -> mModel.requestApOrgnList(params)
            "VENDOR" -> mModel.requestApVendorList(params)
            "SALESREP" -> mModel.requestApSalesrepList(params)
            else -> mModel.requestApBeforeList(params)
        }.cast(CustApBean.ResponseResult::class.java).then { mRootView.onApListResponse(it, base_type) }
    }

    fun requestApBalanceList(base_type: String, id: String?, bc_id: String?) {
        mModel.requestApBalanceList(p("base_type" to base_type, "id" to id, "bc_id" to bc_id)).then { mRootView.onApBalanceListResponse(it) }
    }

    fun requestCustapList(params: CustApResponse.RequestParam?, isLoadMore: Boolean) {
        // No loading view, and the view is always called: on failure with null before the network
        // message, on an unsuccessful answer with null after its msg.
        mModel.requestCustapList(params).go(false, { mRootView.onCustapListResponse(null, isLoadMore); netError() }) {
            if (!ok(it)) mRootView.showErrrMsg(it.msg)
            mRootView.onCustapListResponse(if (ok(it)) it else null, isLoadMore)
        }
    }

    fun requestXDList(params: XDBean.RequestParam?) {
        mModel.requestXDList(params).then { mRootView.onXDListResponse(it) }
    }

    fun requestXDDetail(order_num: String?, warehouse_id: String?) {
        mModel.requestXDDetail(p("order_num" to order_num, "warehouse_id" to warehouse_id)).then { mRootView.onXDDetailResponse(it) }
    }

    fun requestCGDetail(order_num: String?) {
        mModel.requestCGDetail(p("order_num" to order_num)).then { mRootView.onCGDetailResponse(it) }
    }

    fun requestXDInventoryCalc(order_header_ids: String?, warehouse_id: String?) {
        mModel.requestXDInventoryCalc(p("order_header_ids" to order_header_ids, "warehouse_id" to warehouse_id))
            .then { mRootView.onXDInventoryCalcResponse(it) }
    }

    fun requestXDTransformXH(params: XDDetailBean.SubmitBean?) {
        mModel.requestXDTransformXH(params).then { mRootView.onXDTransformXHResponse(it) }
    }

    fun requestXDWarehouseList(orgn_nums: String?) {
        // Reuses the return screen's warehouse callback, so both warehouse lists arrive through
        // onReturnWarehouseListResponse.
        mModel.requestXDWarehouseList(p("orgn_nums" to orgn_nums)).then { mRootView.onReturnWarehouseListResponse(it) }
    }

    fun requestReceivableList(params: ReceivableBean.RequestParam?) {
        mModel.requestReceivableList(params).then { mRootView.onReceivableListResp(it) }
    }

    fun requestSaveCustap(params: CustApSubmitBean?) {
        mModel.requestSaveCustap(params).then { mRootView.onSaveCustapResponse(it) }
    }

    fun requestCustapDetail(ap_header_id: String?) {
        mModel.requestCustapDetail(p("ap_header_id" to ap_header_id)).then { mRootView.onCustapDetailResponse(it) }
    }

    fun requestCustapCollect(params: CustapCollectBean.RequestParam?) {
        mModel.requestCustapCollect(params).then { mRootView.onCustapCollectResponse(it) }
    }

    fun requestCustapWithDraw(ap_header_id: String?) {
        mModel.requestCustapWithDraw(p("ap_header_id" to ap_header_id)).then { mRootView.onCustapWithDrawResponse(it) }
    }

    fun requestCustapCancel(ap_header_id: String?) {
        mModel.requestCustapCancel(p("ap_header_id" to ap_header_id)).then { mRootView.onCustapCancelResponse(it) }
    }

    fun requestCustomerOrderPod(order_ids: String?) {
        mModel.requestCustomerOrderPod(p("order_ids" to order_ids)).then { mRootView.onCustomerOrderPodResp(it) }
    }

    fun requestSaleRouteList() {
        mModel.requestSaleRouteList(p()).then { mRootView.onSaleRouteListResp(it) }
    }

    fun requestSaleItemList(params: RefundItemBean.RequestParam?) {
        // Ends the presenter like most requests here: then shows the msg of an unsuccessful answer
        // and the network message on failure.
        mModel.requestSaleItemList(params).then { mRootView.onSaleItemListResponse(it) }
    }
}
