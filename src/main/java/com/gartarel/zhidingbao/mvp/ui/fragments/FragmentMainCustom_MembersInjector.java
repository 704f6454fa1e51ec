/*
 * Injects a SalePresenter into FragmentMainCustom. On each injectMembers call it asks the provider
 * for one instance and stores it through the base fragment's presenter injector. Whether the
 * instance is shared or fresh depends on the provider's scope.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMainCustom_MembersInjector implements MembersInjector<FragmentMainCustom> {
  private final Provider<SalePresenter> mPresenterProvider;

  public FragmentMainCustom_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory form of the constructor, with the same result.
   */
  public static MembersInjector<FragmentMainCustom> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new FragmentMainCustom_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMainCustom instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
