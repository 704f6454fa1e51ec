/*
 * Sets the presenter of a FragmentLogInfo to a DSRPresenter from the Provider given at
 * construction, through BaseFragment_MembersInjector.injectMPresenter, once per injectMembers
 * call.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLogInfo_MembersInjector implements MembersInjector<FragmentLogInfo> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentLogInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentLogInfo> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentLogInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentLogInfo instance) {
    // Calling this again requests a new presenter and overwrites the field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
