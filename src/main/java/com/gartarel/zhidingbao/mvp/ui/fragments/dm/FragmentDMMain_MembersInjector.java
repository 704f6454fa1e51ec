/*
 * Gives FragmentDMMain a DMPresenter on each injectMembers call, obtained from the provider and
 * set through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMMain_MembersInjector implements MembersInjector<FragmentDMMain> {
  /**
   * Held for the injector's lifetime and queried lazily: nothing is requested from it until
   * injectMembers runs, so construction never touches the presenter.
   */
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDMMain_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDMMain> create(Provider<DMPresenter> mPresenterProvider) {
    return new FragmentDMMain_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMMain instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
