/*
 * Fills the presenter field of a FragmentItemEdit, which BaseFragment_MembersInjector sets, with a
 * DSRPresenter drawn from the Provider held since construction.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentItemEdit_MembersInjector implements MembersInjector<FragmentItemEdit> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentItemEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentItemEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentItemEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentItemEdit instance) {
    // A presenter is requested per call; injecting the same fragment twice replaces the first
    // presenter with whatever the provider returns next.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
