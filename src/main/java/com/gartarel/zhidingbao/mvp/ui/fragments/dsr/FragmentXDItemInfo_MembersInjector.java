/*
 * Fills the presenter field of a FragmentXDItemInfo. The stored DSRPresenter provider is asked
 * once per injectMembers call, and the result goes, with the fragment, to the base fragment's
 * injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentXDItemInfo}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentXDItemInfo_MembersInjector
        implements MembersInjector<FragmentXDItemInfo> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentXDItemInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentXDItemInfo> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentXDItemInfo_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentXDItemInfo instance) {
        // Whether fragments share one presenter depends on how get() is scoped, since each call
        // asks again.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
