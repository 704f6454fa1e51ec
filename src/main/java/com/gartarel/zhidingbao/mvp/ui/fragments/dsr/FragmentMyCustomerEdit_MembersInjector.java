/*
 * Supplies a FragmentMyCustomerEdit with a DSRPresenter: create builds an injector around the
 * Provider, and injectMembers writes one presenter from it into the fragment through
 * BaseFragment_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMyCustomerEdit_MembersInjector implements
    MembersInjector<FragmentMyCustomerEdit> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentMyCustomerEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentMyCustomerEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentMyCustomerEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyCustomerEdit instance) {
    // Every call invokes get(), so the provider decides whether a new or a shared presenter
    // arrives.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
