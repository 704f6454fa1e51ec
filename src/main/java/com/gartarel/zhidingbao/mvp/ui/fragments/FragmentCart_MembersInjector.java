/*
 * Supplies a FragmentCart with its MallPresenter: injectMembers fetches one from the stored
 * Provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCart_MembersInjector implements MembersInjector<FragmentCart> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentCart_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This static factory matches the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<FragmentCart> create(Provider<MallPresenter> mPresenterProvider) {
    return new FragmentCart_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCart instance) {
    // A fresh provider call happens on each injection, so calling this twice on one fragment may
    // replace its presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
