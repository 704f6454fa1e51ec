/*
 * Injects a MallPresenter into FragmentOrderResult: injectMembers gets one from the provider and
 * hands it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrderResult_MembersInjector implements MembersInjector<FragmentOrderResult> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentOrderResult_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrderResult> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentOrderResult_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrderResult instance) {
    // The get happens on every call, so the provider's scoping decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
