/*
 * Supplies a FragmentDSRGoods with its DSRPresenter. The stored Provider is queried on each
 * injectMembers call, and the result is passed to FragmentBase_MembersInjector to set the
 * fragment's presenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDSRGoods_MembersInjector implements MembersInjector<FragmentDSRGoods> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDSRGoods_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDSRGoods> create(Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDSRGoods_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDSRGoods instance) {
    // One get per injection. Calling injectMembers again on the same fragment replaces the
    // presenter with whatever the Provider returns then.
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
