/*
 * Fills FragmentDMMy's presenter slot from a DMPresenter provider via
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMMy_MembersInjector implements MembersInjector<FragmentDMMy> {
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDMMy_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDMMy> create(Provider<DMPresenter> mPresenterProvider) {
    return new FragmentDMMy_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMMy instance) {
    // Injecting the same fragment twice calls get() twice and sets the presenter again with
    // whatever the provider returns the second time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
