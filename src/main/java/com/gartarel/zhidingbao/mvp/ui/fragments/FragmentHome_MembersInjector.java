/*
 * Gives FragmentHome its MallPresenter. injectMembers takes one instance from the provider on each
 * call and passes it to the base fragment's presenter injection. Whether repeated injections share
 * one presenter depends on how the provider is scoped.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentHome_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<FragmentHome> create(Provider<MallPresenter> mPresenterProvider) {
    return new FragmentHome_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
