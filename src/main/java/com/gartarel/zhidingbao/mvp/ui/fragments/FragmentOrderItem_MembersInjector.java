/*
 * Gives FragmentOrderItem its MallPresenter: the provider held since construction is queried
 * inside injectMembers, and the result goes to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrderItem_MembersInjector implements MembersInjector<FragmentOrderItem> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentOrderItem_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrderItem> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentOrderItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrderItem instance) {
    // The provider is read only here, so nothing is fetched until a fragment is actually injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
