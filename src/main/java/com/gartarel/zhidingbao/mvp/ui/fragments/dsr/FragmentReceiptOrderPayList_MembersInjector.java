/*
 * Injects a DSRPresenter into a FragmentReceiptOrderPayList. The provider passed to the
 * constructor or to create is kept, and each injectMembers call fetches one presenter and hands it
 * to the base fragment's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentReceiptOrderPayList}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentReceiptOrderPayList_MembersInjector
        implements MembersInjector<FragmentReceiptOrderPayList> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentReceiptOrderPayList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentReceiptOrderPayList> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentReceiptOrderPayList_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentReceiptOrderPayList instance) {
        // get() runs per injection, so presenter sharing depends on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
