/*
 * Sets FragmentDMReturn's presenter to a DMPresenter drawn from the provider when injectMembers
 * runs, via BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMReturn_MembersInjector implements MembersInjector<FragmentDMReturn> {
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDMReturn_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDMReturn> create(
      Provider<DMPresenter> mPresenterProvider) {
    return new FragmentDMReturn_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMReturn instance) {
    // A provider that throws from get() propagates out of injectMembers, and this call then sets
    // no presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
