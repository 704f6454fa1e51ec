/*
 * Supplies a FragmentCustomerCredit with a SalePresenter: injectMembers fetches one from the
 * stored Provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerCredit_MembersInjector implements MembersInjector<FragmentCustomerCredit> {
  private final Provider<SalePresenter> mPresenterProvider;

  /**
   * Stores the provider without calling it, so no presenter exists until the first injection.
   */
  public FragmentCustomerCredit_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCustomerCredit> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new FragmentCustomerCredit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerCredit instance) {
    // Whether each fragment gets a new SalePresenter or a shared one depends on the provider's
    // scope, because get() is called on every injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
