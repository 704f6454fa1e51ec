// Stand-in for MVPArms (fork): base fragment that inflates getLayoutId(), owns the presenter and shows the loading dialogs.
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.widget.LoadingDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    private LoadingDialog mLoadingDialog;
    public Context mContext;
    protected View mRootView;
    public P mPresenter;

    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) mCache = new IntelligentCache<>(CacheType.ACTIVITY_CACHE.calculateCacheSize(mContext));
        return mCache;
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) mRootView = inflater.inflate(layoutId, container, false);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected abstract int getLayoutId();

    /** The fragment's view; the screens look their views up in it after onCreateView. */
    public final View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return view;
    }

    private LoadingDialog loadingDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return null;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.createLoadingDialog(activity);
        }
        return mLoadingDialog;
    }

    public void showLoading() {
        LoadingDialog dialog = loadingDialog();
        if (dialog != null) dialog.showDialog();
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (mLoadingDialog != null && activity != null && !activity.isFinishing()) mLoadingDialog.closeDialog();
    }

    /** Black mask without text. */
    public void showBalckMaskDialog() {
        LoadingDialog dialog = loadingDialog();
        if (dialog != null) dialog.showBlackMaskDialog();
    }
}
