/*
 * Injects the DSRPresenter into a FragmentDSRCustomer. create and the constructor only store the
 * Provider, and the presenter is fetched when injectMembers runs and is handed to the app's
 * FragmentBase injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDSRCustomer_MembersInjector implements MembersInjector<FragmentDSRCustomer> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDSRCustomer_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDSRCustomer> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDSRCustomer_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDSRCustomer instance) {
    // Unlike the child fragment's injector, this one goes through FragmentBase_MembersInjector, so
    // the field it sets is whatever that injector writes.
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
