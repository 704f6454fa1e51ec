/*
 * Gives a FragmentOrderGiftInfo a DSRPresenter: the Provider from create or the constructor is
 * kept, and each injectMembers call sets one presenter from it as the fragment's presenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrderGiftInfo_MembersInjector implements
    MembersInjector<FragmentOrderGiftInfo> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentOrderGiftInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrderGiftInfo> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentOrderGiftInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrderGiftInfo instance) {
    // This injector keeps no per-fragment state, so the same instance can inject any number of
    // FragmentOrderGiftInfo objects.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
