/*
 * Puts a DSRPresenter into a FragmentOtherReturn. create and the constructor only store the
 * provider, and injectMembers fetches a presenter and passes it, along with the instance, to the
 * base fragment's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentOtherReturn}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentOtherReturn_MembersInjector
        implements MembersInjector<FragmentOtherReturn> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentOtherReturn_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentOtherReturn> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentOtherReturn_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentOtherReturn instance) {
        // The presenter comes from get() on each call, so an unscoped binding would give every
        // fragment its own one.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
