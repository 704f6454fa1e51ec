/*
 * Supplies FragmentMainDGV1 with a SalePresenter: injectMembers fetches one from the provider per
 * call and hands it to the base fragment's presenter injection. Instance sharing across injections
 * follows the provider's scoping.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMainDGV1_MembersInjector implements MembersInjector<FragmentMainDGV1> {
  private final Provider<SalePresenter> mPresenterProvider;

  public FragmentMainDGV1_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it is equivalent to calling the constructor.
   */
  public static MembersInjector<FragmentMainDGV1> create(Provider<SalePresenter> mPresenterProvider) {
    return new FragmentMainDGV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMainDGV1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
