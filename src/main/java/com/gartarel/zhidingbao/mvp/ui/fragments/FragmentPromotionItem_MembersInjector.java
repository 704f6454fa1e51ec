/*
 * Injects FragmentPromotionItem with a MallPresenter: injectMembers takes one from the provider
 * and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPromotionItem_MembersInjector implements MembersInjector<FragmentPromotionItem> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentPromotionItem_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentPromotionItem> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentPromotionItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentPromotionItem instance) {
    // get runs on each injection; whether the same presenter comes back each time depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
