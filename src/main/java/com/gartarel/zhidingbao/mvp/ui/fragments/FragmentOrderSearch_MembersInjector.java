/*
 * Provides FragmentOrderSearch with a MallPresenter by querying the stored provider in
 * injectMembers and delegating to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrderSearch_MembersInjector implements MembersInjector<FragmentOrderSearch> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentOrderSearch_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrderSearch> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentOrderSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrderSearch instance) {
    // Nothing is fetched at construction; the provider is consulted once per injectMembers call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
