/*
 * Supplies a FragmentExlotionItem with a MallPresenter: each injectMembers call asks the stored
 * Provider for a presenter and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentExlotionItem_MembersInjector implements MembersInjector<FragmentExlotionItem> {
  private final Provider<MallPresenter> mPresenterProvider;

  /**
   * Only stores the provider; no presenter is built until injectMembers runs.
   */
  public FragmentExlotionItem_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentExlotionItem> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentExlotionItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentExlotionItem instance) {
    // The provider is called on every injection, so repeated injection may give the fragment a
    // different presenter, depending on its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
