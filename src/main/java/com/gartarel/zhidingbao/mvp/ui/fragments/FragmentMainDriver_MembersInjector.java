/*
 * Provides FragmentMainDriver with its SalePresenter: each injectMembers call obtains one instance
 * from the provider and sets it through the base fragment's presenter injection. Reuse across
 * calls depends on the provider's scope.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMainDriver_MembersInjector implements MembersInjector<FragmentMainDriver> {
  private final Provider<SalePresenter> mPresenterProvider;

  public FragmentMainDriver_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that has the same effect as calling the constructor directly.
   */
  public static MembersInjector<FragmentMainDriver> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new FragmentMainDriver_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMainDriver instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
