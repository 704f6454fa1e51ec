/*
 * Supplies a FragmentCartV1 with its MallPresenter: injectMembers asks the held Provider for a
 * presenter and hands it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCartV1_MembersInjector implements MembersInjector<FragmentCartV1> {
  private final Provider<MallPresenter> mPresenterProvider;

  /**
   * Only stores the provider; no presenter is built until injectMembers runs.
   */
  public FragmentCartV1_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCartV1> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentCartV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCartV1 instance) {
    // get() is called on every injection, so whether two fragments share a presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
