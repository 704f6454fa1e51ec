/*
 * Injects a MallPresenter into FragmentMyCouponItem: injectMembers takes one presenter from the
 * provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMyCouponItem_MembersInjector implements MembersInjector<FragmentMyCouponItem> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentMyCouponItem_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentMyCouponItem> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentMyCouponItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyCouponItem instance) {
    // get is called on every injection, so whether repeated calls share one presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
