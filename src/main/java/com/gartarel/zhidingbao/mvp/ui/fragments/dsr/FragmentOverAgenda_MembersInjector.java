package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentOverAgenda}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentOverAgenda_MembersInjector
        implements MembersInjector<FragmentOverAgenda> {
    /**
     * No presenter is created when this injector is built, only on injection.
     */
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentOverAgenda_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentOverAgenda> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentOverAgenda_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentOverAgenda instance) {
        // Repeated injection calls get() again; whether the same presenter returns depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
