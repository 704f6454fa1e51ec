/*
 * Supplies a FragmentOrderMainInfo with its DSRPresenter. The constructor or create keeps a
 * provider, and each injectMembers call takes one presenter from it and passes that presenter with
 * the fragment to the base fragment's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentOrderMainInfo}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentOrderMainInfo_MembersInjector
        implements MembersInjector<FragmentOrderMainInfo> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentOrderMainInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentOrderMainInfo> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentOrderMainInfo_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentOrderMainInfo instance) {
        // get() runs on every injection, so whether two fragments receive the same presenter
        // depends on how the provider's binding is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
