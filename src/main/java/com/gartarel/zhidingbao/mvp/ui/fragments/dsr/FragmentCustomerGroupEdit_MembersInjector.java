/*
 * Gives a FragmentCustomerGroupEdit its DSRPresenter through the library's base-fragment injector,
 * taking the presenter from the provider each time injectMembers runs.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerGroupEdit_MembersInjector implements MembersInjector<FragmentCustomerGroupEdit> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCustomerGroupEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    // Only stores the provider; no presenter is requested until injection, so building the
    // injector does nothing else.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCustomerGroupEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCustomerGroupEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerGroupEdit instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
