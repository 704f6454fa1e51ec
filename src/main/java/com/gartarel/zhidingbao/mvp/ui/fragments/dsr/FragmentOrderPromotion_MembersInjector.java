/*
 * Gives a FragmentOrderPromotion its DSRPresenter. A provider is stored at construction or by
 * create, and injectMembers asks it for a presenter and hands that, with the fragment, to the base
 * fragment's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentOrderPromotion}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentOrderPromotion_MembersInjector
        implements MembersInjector<FragmentOrderPromotion> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentOrderPromotion_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentOrderPromotion> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentOrderPromotion_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentOrderPromotion instance) {
        // A new get() happens on each call, so presenter sharing between fragments follows the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
