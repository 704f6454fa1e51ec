/*
 * Injects the DSRPresenter into a FragmentOriginReturn. The stored provider is queried once per
 * injectMembers call, and the result is handed, with the fragment, to the base fragment's static
 * injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentOriginReturn}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentOriginReturn_MembersInjector
        implements MembersInjector<FragmentOriginReturn> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentOriginReturn_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentOriginReturn> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentOriginReturn_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentOriginReturn instance) {
        // Calling the injector twice on one fragment asks the provider twice, and the second
        // presenter replaces the first.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
