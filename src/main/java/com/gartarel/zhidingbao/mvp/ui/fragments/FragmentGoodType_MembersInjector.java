/*
 * Supplies a FragmentGoodType with a MallPresenter: injectMembers gets one from the stored
 * Provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentGoodType_MembersInjector implements MembersInjector<FragmentGoodType> {
  private final Provider<MallPresenter> mPresenterProvider;

  /**
   * Only stores the provider; nothing is resolved until injectMembers runs.
   */
  public FragmentGoodType_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentGoodType> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentGoodType_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentGoodType instance) {
    // Because get() is called on each injection, the provider's scope decides whether fragments
    // share a MallPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
