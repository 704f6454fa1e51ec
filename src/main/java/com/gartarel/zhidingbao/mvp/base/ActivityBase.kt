/*
 * Gives every screen one creation sequence. onCreate loads the stored font scale, asks initView
 * for a layout id, inflates it, binds ButterKnife and runs ARouter injection, then calls initData.
 * onDestroy unbinds, destroys the injected presenter and cancels the MainScope coroutines. The
 * font scale lives in the companion object, so all activities share it. getResources and
 * attachBaseContext apply it, and an EventAppModifyFontSize event stores a new value and recreates
 * the screen. The class also creates its loading dialogs lazily and reuses them, and it hides the
 * soft keyboard on each touch-down.
 */
package com.gartarel.zhidingbao.mvp.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.InflateException
import android.view.MotionEvent
import android.view.View

import butterknife.ButterKnife
import butterknife.Unbinder

import com.alibaba.android.arouter.launcher.ARouter
import com.gartarel.zhidingbao.external.eventbus.events.EventAppModifyFontSize
import com.gartarel.zhidingbao.mvp.ui.utils.DisplayUtil
import com.gartarel.zhidingbao.mvp.ui.widgets.OrderLoadingDialog
import com.jess.arms.base.delegate.IActivity
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.integration.cache.IntelligentCache
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.ThirdViewUtil
import com.jess.arms.widget.LoadingDialog
import com.norvezo.moduleresource.utils.PreferenceHelper
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ActivityBase<P : IPresenter?> : AppCompatActivity(), IActivity, ActivityLifecycleable, CoroutineScope by MainScope() {

    /**
     * Created on first use by provideCache, which is synchronized so concurrent callers get the
     * same instance.
     */
    private var mCache: Cache<String, Any>? = null

    lateinit var mContext: Context
        protected set

    @Inject
    @JvmField
    var mPresenter: P? = null

    private var mUnbinder: Unbinder? = null

    protected var loadingDialog: LoadingDialog? = null

    protected var orderLoadingDialog: OrderLoadingDialog? = null

    private val mLifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (mCache == null) {
            mCache = IntelligentCache(CacheType.ACTIVITY_CACHE.calculateCacheSize(this))
        }
        // The cast is needed because mCache is a nullable var; it is non-null at this point.
        return mCache as Cache<String, Any>
    }

    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return mLifecycleSubject
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val view = ThirdViewUtil.convertAutoView(name, context, attrs)
        return view ?: super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this

        // attachBaseContext runs before onCreate, so the base context was built with the previous
        // static value. Later getResources calls use this stored one.
        ActivityBase.fontScale = PreferenceHelper.getInstance().getFloatShareData("KEY_APP_FONT_SIZE", 1f)

        try {
            val layoutResID = initView(savedInstanceState)
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID)
                //绑定到butterknife
                mUnbinder = ButterKnife.bind(this)
                ARouter.getInstance().inject(this)
            }
        } catch (e: Exception) {
            // Layout inflation errors are rethrown and crash. Any other exception from initView,
            // binding or injection is only printed, and initData still runs.
            if (e is InflateException) throw e

            e.printStackTrace()
        }

        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinder.EMPTY is skipped because there is nothing to unbind.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
        //解除绑定
            mUnbinder!!.unbind()
        this.mUnbinder = null
        if (mPresenter != null)
            mPresenter!!.onDestroy()//释放资源

        // Cancels every coroutine launched in this activity's MainScope. This runs after the
        // presenter has been released.
        cancel()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun useFragment(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //TouchEvent dispatch, if return true, this touch event will be intercept

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Runs on every ACTION_DOWN, before normal dispatch, so tapping outside the focused
            // field can close the keyboard.
            ArmsUtils.hideKeyboard(ev, v, this)

        }
        try {
            return super.dispatchTouchEvent(ev) //处理掉该touch event
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            return false
        }

    }

    @Synchronized
    open fun showLoading() {
        // A finishing activity never creates or shows the dialog. The dialog is created once and
        // reused on later calls.
        if (isFinishing) return

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
            loadingDialog!!.createLoadingDialog(this)
        }
        loadingDialog!!.showDialog()
    }

    open fun hideLoading() {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.closeDialog()
        }
    }

    /**
     * 黑色无文字加载框; hideLoading closes it.
     */
    open fun showBalckMaskDialog() {
        if (isFinishing) return

        // Uses the same loadingDialog instance as showLoading, so whichever style was shown last
        // is the one being closed.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
            loadingDialog!!.createLoadingDialog(this)
        }
        loadingDialog!!.showBlackMaskDialog()
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Every resource lookup is scaled by the shared static fontScale.
        return DisplayUtil.getResources(this, res, fontScale)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(DisplayUtil.attachBaseContext(newBase, fontScale))
    }

    fun setFontScale(fontScale: Float) {
        ActivityBase.fontScale = fontScale
        // Recreation is what makes the new scale visible, because the current resources were built
        // with the old one.
        DisplayUtil.recreate(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: EventAppModifyFontSize) {
        var fontSize = messageEvent.fontSize

        // A size of 0 or -0.5 falls back to 1.0, so a stored scale is never zero or negative.
        if (fontSize <= 0) {
            fontSize = 1.0f
        }
        fontScale = fontSize

        // This is the same key that onCreate reads, so activities created later start with this
        // size.
        PreferenceHelper.getInstance().storeFloatShareData("KEY_APP_FONT_SIZE", fontSize)
        setFontScale(fontSize)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /** The fragment of type T that the fragment manager restored after a rotation, if any. */
    protected inline fun <reified T : Fragment> restored(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Built lazily with mContext, so it must not be called before onCreate has assigned it.
     */
    private fun orderLoadingDialog(): OrderLoadingDialog {
        if (orderLoadingDialog == null) {
            orderLoadingDialog = OrderLoadingDialog()
            orderLoadingDialog!!.createLoadingDialog(mContext)
        }
        return this.orderLoadingDialog!!
    }

    open fun showIconLoading() {
        // Posting to the UI thread lets this be called from a background thread.
        runOnUiThread { orderLoadingDialog()?.showDialog() }
    }

    open fun hideIconLoading() {
        if (isFinishing) return

        if (orderLoadingDialog != null) {
            orderLoadingDialog!!.closeDialog()
        }
    }

    companion object {

        private val TAG = ActivityBase::class.java.simpleName

        /**
         * Shared by every ActivityBase in the process; it defaults to 1.0 until onCreate reads the
         * stored value.
         */
        var fontScale = 1.0F
    }

}
