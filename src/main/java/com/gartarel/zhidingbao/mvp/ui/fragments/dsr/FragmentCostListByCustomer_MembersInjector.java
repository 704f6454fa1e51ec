/*
 * Sets the DSRPresenter on a FragmentCostListByCustomer. The provider passed to create is read
 * once per injectMembers call, and the presenter is handed to FragmentBase_MembersInjector for
 * assignment.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCostListByCustomer_MembersInjector implements MembersInjector<FragmentCostListByCustomer> {
  /**
   * Final, so one injector instance always draws from the same provider.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCostListByCustomer_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCostListByCustomer> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCostListByCustomer_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCostListByCustomer instance) {
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
