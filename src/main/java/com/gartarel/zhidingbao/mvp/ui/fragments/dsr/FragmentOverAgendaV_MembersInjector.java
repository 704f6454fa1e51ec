package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentOverAgendaV}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentOverAgendaV_MembersInjector
        implements MembersInjector<FragmentOverAgendaV> {
    /**
     * Holds the provider; a presenter is requested only inside injectMembers.
     */
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentOverAgendaV_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentOverAgendaV> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentOverAgendaV_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentOverAgendaV instance) {
        // Calls get() each time, assigning the presenter through the base-fragment helper before
        // the fragment uses it.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
