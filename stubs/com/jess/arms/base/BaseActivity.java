// Stand-in for MVPArms (fork): base activity that lays out initView's layout, binds views, runs initData and owns the presenter.
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.widget.LoadingDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable {
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    public Context mContext;
    public P mPresenter;

    @Override
    public synchronized Cache<String, Object> provideCache() {
        // This stub builds the cache directly, while MVPArms asks the AppComponent's cache
        // factory, so a factory configured for the app is not used here.
        if (mCache == null) mCache = new IntelligentCache<>(CacheType.ACTIVITY_CACHE.calculateCacheSize(this));
        return mCache;
    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        try {
            int layoutResID = initView(savedInstanceState);
            if (layoutResID != 0) {
                setContentView(layoutResID);
                mUnbinder = ButterKnife.bind(this);
                ARouter.getInstance().inject(this);
            }
        } catch (Exception e) {
            if (e instanceof InflateException) throw e;
            e.printStackTrace();
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    private LoadingDialog loadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.createLoadingDialog(this);
        }
        return mLoadingDialog;
    }

    public void showLoading() {
        if (!isFinishing()) loadingDialog().showDialog();
    }

    /** Black mask without text. */
    public void showBalckMaskDialog() {
        if (!isFinishing()) loadingDialog().showBlackMaskDialog();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && !isFinishing()) mLoadingDialog.closeDialog();
    }
}
