package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentPersonalCostManage}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentPersonalCostManage_MembersInjector
        implements MembersInjector<FragmentPersonalCostManage> {
    /**
     * The provider is kept and queried once per injectMembers call.
     */
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentPersonalCostManage_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentPersonalCostManage> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentPersonalCostManage_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentPersonalCostManage instance) {
        // Uses FragmentBase_MembersInjector, unlike the sibling injectors, so the fragment's
        // presenter field comes from that base.
        FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
