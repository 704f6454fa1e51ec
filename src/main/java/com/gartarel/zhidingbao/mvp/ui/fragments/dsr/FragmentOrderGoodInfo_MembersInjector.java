/*
 * Sets the presenter of a FragmentOrderGoodInfo to a DSRPresenter taken from the stored Provider,
 * through BaseFragment_MembersInjector.injectMPresenter, whenever injectMembers is called.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrderGoodInfo_MembersInjector implements
    MembersInjector<FragmentOrderGoodInfo> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentOrderGoodInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrderGoodInfo> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentOrderGoodInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrderGoodInfo instance) {
    // Each call asks the provider anew, so repeated injection can replace the presenter the
    // fragment already holds.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
