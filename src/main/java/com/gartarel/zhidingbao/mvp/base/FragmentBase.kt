/*
 * Base class for MVP fragments in the arms framework. It inflates the subclass's layout, holds an
 * injected presenter, creates a cache on demand and returns a BehaviorSubject of lifecycle events
 * for RxLifecycle binding. The lifecycle order matters: onAttach stores mContext, onCreateView
 * inflates the root view, onDestroy unbinds views and releases the presenter, and onDetach clears
 * the context. The loading-dialog helpers act only while the host activity exists and is not
 * finishing, except showIconLoading, which relies on mContext instead.
 */
package com.gartarel.zhidingbao.mvp.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.Unbinder
import com.gartarel.zhidingbao.mvp.ui.widgets.OrderLoadingDialog
import com.jess.arms.base.delegate.IFragment
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.integration.cache.IntelligentCache
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.widget.LoadingDialog
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * ================================================
 * 基类Fragment<P extends IPresenter>
 *
 *
 * ================================================
 */
abstract class FragmentBase<P : IPresenter> : Fragment(), IFragment, FragmentLifecycleable {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected val TAG = this::class.java.simpleName

    /**
     * Assigned by subclasses. onDestroy skips it when it is null or Unbinder.EMPTY.
     */
    protected var mUnbinder: Unbinder? = null
    /**
     * Filled by Dagger injection. onDestroy calls its onDestroy and then sets it to null, so later
     * use has to handle null.
     */
    @Inject
    @JvmField
    protected var mPresenter: P? = null
    /**
     * Non-null only between onAttach and onDetach. Only subclasses can set it.
     */
    var mContext: Context? = null
        protected set
    /**
     * Created on the first provideCache call and reused after that.
     */
    private var mCache: Cache<String, Any>? = null
    /**
     * A BehaviorSubject replays the most recent event to each new subscriber.
     */
    private val mLifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    /**
     * Stays null when getLayoutId returns 0.
     */
    protected var mRootView: View? =null
    //加载
    protected var loadingDialog: LoadingDialog? = null

    /**
     * Created on first use by orderLoadingDialog().
     */
    protected var orderLoadingDialog: OrderLoadingDialog? = null

    /**
     * Synchronized so that concurrent first calls create only one cache. Its size comes from
     * CacheType.ACTIVITY_CACHE applied to mContext.
     */
    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (mCache == null) {
            mCache = IntelligentCache(CacheType.ACTIVITY_CACHE.calculateCacheSize(mContext))
        }
        // mCache is a mutable property, so Kotlin cannot smart-cast it to non-null, and an
        // explicit cast is used.
        return mCache as Cache<String, Any>
    }

    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return mLifecycleSubject
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        var view: View? = null
        // A layout id of 0 means no view: onCreateView returns null and mRootView is not set.
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(layoutId, container, false)
            mRootView = view
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mUnbinder != null && mUnbinder !== Unbinder.EMPTY) {
            mUnbinder!!.unbind()
        }
        // The presenter is released first and then dropped, so a second onDestroy cannot reach it.
        if (mPresenter != null) mPresenter!!.onDestroy()//释放资源
        this.mPresenter = null
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the context means the fragment stops holding the activity once it is detached.
        this.mContext = null
    }

    /**
     * Returning true registers every subclass with the framework's event bus unless a subclass
     * overrides it.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * layout配置（强制子类实现）
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Builds one LoadingDialog per fragment on the first call and reuses it after that.
     */
    open fun showLoading() {
        var activity = getActivity()
        if(activity!=null && !activity.isFinishing){
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
                loadingDialog!!.createLoadingDialog(activity)
            }
            loadingDialog!!.showDialog()
        }
    }

    /**
     * 关闭加载框
     */
    open fun hideLoading() {
        var activity = getActivity()
        if(activity!=null && !activity.isFinishing){
            // The dialog is closed only if it was already created by showLoading or
            // showBalckMaskDialog.
            if (loadingDialog != null && getActivity()!=null && !getActivity()!!.isFinishing) {
                loadingDialog!!.closeDialog()
            }
        }
    }

    /**
     * 黑色无文字加载框
     */
    open fun showBalckMaskDialog() {
        // Uses the same loadingDialog instance as showLoading, so hideLoading closes either style.
        var activity = getActivity()
        if(activity!=null && !activity.isFinishing){
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
                loadingDialog!!.createLoadingDialog(activity)
            }
            loadingDialog!!.showBlackMaskDialog()
        }
    }

    /**
     * Built with mContext, not with the activity, and only on the first call.
     */
    private fun orderLoadingDialog(): OrderLoadingDialog {
        if (orderLoadingDialog == null) {
            orderLoadingDialog = OrderLoadingDialog()
            orderLoadingDialog!!.createLoadingDialog(mContext)
        }
        return orderLoadingDialog!!
    }

    /**
     * Unlike the other show methods, this one does not check the host activity.
     */
    open fun showIconLoading() {
        orderLoadingDialog().showDialog()
    }

    open fun hideIconLoading() {
        var activity = getActivity()
        if(activity!=null && !activity.isFinishing){
            // A null dialog means nothing was shown yet, so there is nothing to close.
            if (orderLoadingDialog != null) {
                orderLoadingDialog!!.closeDialog()
            }
        }
    }
}
