/*
 * Injects a DMPresenter into FragmentDMDelivered by asking the provider held since construction
 * and handing the result to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMDelivered_MembersInjector implements MembersInjector<FragmentDMDelivered> {
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDMDelivered_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as
   * MembersInjector; the provider is stored without a null check.
   */
  public static MembersInjector<FragmentDMDelivered> create(
      Provider<DMPresenter> mPresenterProvider) {
    return new FragmentDMDelivered_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMDelivered instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
