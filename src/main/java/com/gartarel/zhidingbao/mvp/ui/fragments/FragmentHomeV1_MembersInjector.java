/*
 * Supplies a FragmentHomeV1 with a MallPresenter: each injectMembers call fetches one from the
 * held Provider and hands it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHomeV1_MembersInjector implements MembersInjector<FragmentHomeV1> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentHomeV1_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * This static factory matches the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<FragmentHomeV1> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentHomeV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentHomeV1 instance) {
    // get() is invoked per injection, so whether the presenter is shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
