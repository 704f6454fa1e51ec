/*
 * Hands a FragmentReceiptOrderCollectList its DSRPresenter. The provider is held from
 * construction, and each injectMembers call takes a presenter from it and passes it, with the
 * fragment, to the base fragment's injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link FragmentReceiptOrderCollectList}成员变量注入工具类 , 注解处理器会自动生成此类
 */
public final class FragmentReceiptOrderCollectList_MembersInjector
        implements MembersInjector<FragmentReceiptOrderCollectList> {
    private final Provider<DSRPresenter> mPresenterProvider;

    public FragmentReceiptOrderCollectList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentReceiptOrderCollectList> create(
            Provider<DSRPresenter> mPresenterProvider) {
        return new FragmentReceiptOrderCollectList_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentReceiptOrderCollectList instance) {
        // One get() per call; injecting the same fragment again replaces its presenter with
        // whatever the provider returns next.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
