/*
 * Gives a FragmentXDMainInfo its DSRPresenter. create or the constructor stores a provider, and
 * injectMembers takes one presenter from it and passes it, with the fragment, to the base
 * fragment's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentXDMainInfo}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentXDMainInfo_MembersInjector implements MembersInjector<FragmentXDMainInfo> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentXDMainInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentXDMainInfo> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentXDMainInfo_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentXDMainInfo instance) {
        // A fresh get() on each call means an unscoped binding would give each fragment its own
        // presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
