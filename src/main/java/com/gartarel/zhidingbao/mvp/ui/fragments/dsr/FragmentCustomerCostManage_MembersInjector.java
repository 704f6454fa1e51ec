/*
 * Injects a DSRPresenter into a FragmentCustomerCostManage through FragmentBase_MembersInjector.
 * The provider is captured at construction and queried only when injectMembers is called on a
 * fragment.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCustomerCostManage_MembersInjector implements MembersInjector<FragmentCustomerCostManage> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCustomerCostManage_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCustomerCostManage> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCustomerCostManage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCustomerCostManage instance) {
    // Any failure in creating the presenter surfaces from this call, since the provider is only
    // asked here.
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
