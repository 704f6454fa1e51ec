/*
 * Injects a SalePresenter into FragmentMainDG by taking one instance from the provider on each
 * injectMembers call and passing it to the base fragment's presenter injector. Whether the
 * presenter is shared depends on the provider's scope.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMainDG_MembersInjector implements MembersInjector<FragmentMainDG> {
  private final Provider<SalePresenter> mPresenterProvider;

  public FragmentMainDG_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; it exists as a static factory.
   */
  public static MembersInjector<FragmentMainDG> create(Provider<SalePresenter> mPresenterProvider) {
    return new FragmentMainDG_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMainDG instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
