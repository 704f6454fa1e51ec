/*
 * Sets the presenter on a FragmentDSRMy. injectMembers takes a DSRPresenter from the stored
 * Provider and passes it to the com.jess.arms BaseFragment injector, not the app's FragmentBase
 * one.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDSRMy_MembersInjector implements MembersInjector<FragmentDSRMy> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDSRMy_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDSRMy> create(Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDSRMy_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDSRMy instance) {
    // The Provider is queried on every injection, so whether the presenter is shared follows from
    // the binding's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
