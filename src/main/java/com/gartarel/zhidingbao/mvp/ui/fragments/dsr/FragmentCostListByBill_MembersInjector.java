/*
 * Injects a DSRPresenter into a FragmentCostListByBill. It goes through the app's own
 * FragmentBase_MembersInjector instead of the library BaseFragment injector used by several other
 * fragments here.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCostListByBill_MembersInjector implements MembersInjector<FragmentCostListByBill> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCostListByBill_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCostListByBill> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCostListByBill_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCostListByBill instance) {
    // Each call does one provider lookup, so calling injectMembers again on the same fragment
    // fetches from the provider again.
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
