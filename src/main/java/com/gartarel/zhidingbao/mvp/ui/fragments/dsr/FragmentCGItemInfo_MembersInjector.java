/*
 * Gives a FragmentCGItemInfo its DSRPresenter. It reads the provider at injection time and hands
 * the result to the base-fragment injector, which sets the fragment's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCGItemInfo_MembersInjector implements MembersInjector<FragmentCGItemInfo> {
  /**
   * Held rather than resolved, so nothing is requested from the provider until injectMembers runs.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCGItemInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCGItemInfo> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCGItemInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCGItemInfo instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
