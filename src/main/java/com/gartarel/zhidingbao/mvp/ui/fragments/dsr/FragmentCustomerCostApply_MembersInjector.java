/*
 * Supplies a FragmentCustomerCostApply with its DSRPresenter. injectMembers resolves the presenter
 * from the stored provider and passes it to FragmentBase_MembersInjector, which performs the
 * assignment.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerCostApply_MembersInjector implements MembersInjector<FragmentCustomerCostApply> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCustomerCostApply_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCustomerCostApply> create(
      Provider<DSRPresenter> mPresenterProvider) {
    // Static entry point that returns the injector as the MembersInjector interface, so callers
    // depend only on injectMembers.
    return new FragmentCustomerCostApply_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerCostApply instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
