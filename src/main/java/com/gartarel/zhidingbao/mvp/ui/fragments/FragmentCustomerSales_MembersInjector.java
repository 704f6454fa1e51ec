/*
 * Supplies a FragmentCustomerSales with a SalePresenter: injectMembers obtains one from the held
 * Provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerSales_MembersInjector implements MembersInjector<FragmentCustomerSales> {
  private final Provider<SalePresenter> mPresenterProvider;

  public FragmentCustomerSales_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This static factory matches the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<FragmentCustomerSales> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new FragmentCustomerSales_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerSales instance) {
    // The provider is consulted on every call, so sharing of the SalePresenter between fragments
    // follows the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
