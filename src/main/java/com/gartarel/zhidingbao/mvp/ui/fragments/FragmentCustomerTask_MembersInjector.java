/*
 * Supplies a FragmentCustomerTask with a SalePresenter: injectMembers fetches a presenter from the
 * stored Provider and hands it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerTask_MembersInjector implements MembersInjector<FragmentCustomerTask> {
  private final Provider<SalePresenter> mPresenterProvider;

  /**
   * Keeps the provider unresolved until the first injection.
   */
  public FragmentCustomerTask_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCustomerTask> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new FragmentCustomerTask_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerTask instance) {
    // get() runs on each injection, so whether a new or a shared SalePresenter comes back is
    // decided by the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
