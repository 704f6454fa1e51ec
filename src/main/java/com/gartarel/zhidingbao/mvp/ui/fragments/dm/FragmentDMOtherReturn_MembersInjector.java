/*
 * Supplies FragmentDMOtherReturn with a DSRPresenter, fetched from the stored provider on each
 * injectMembers call and passed to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMOtherReturn_MembersInjector implements MembersInjector<FragmentDMOtherReturn> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDMOtherReturn_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor but returns the MembersInjector interface type; the provider is
   * stored without a null check.
   */
  public static MembersInjector<FragmentDMOtherReturn> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDMOtherReturn_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMOtherReturn instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
