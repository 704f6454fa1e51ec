/*
 * Hands a FragmentItemReturn its DSRPresenter by keeping a Provider and, on each injectMembers
 * call, passing one presenter from it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentItemReturn_MembersInjector implements MembersInjector<FragmentItemReturn> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentItemReturn_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentItemReturn> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentItemReturn_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentItemReturn instance) {
    // The presenter's lifetime follows the provider's scope: this class only asks for one and does
    // not cache it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
