/*
 * Fills the presenter of a FragmentCustomerEdit. create wraps a DSRPresenter provider, and
 * injectMembers fetches from it and leaves the store to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerEdit_MembersInjector implements MembersInjector<FragmentCustomerEdit> {
  /**
   * There is one provider per injector, so several fragments injected by the same injector each
   * trigger their own get() call.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCustomerEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCustomerEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCustomerEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
