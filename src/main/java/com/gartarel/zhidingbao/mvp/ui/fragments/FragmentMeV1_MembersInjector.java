/*
 * Injects a UserPresenter into FragmentMeV1: injectMembers takes one from the provider per call
 * and passes it to the base fragment's presenter injector. Whether instances are shared follows
 * the provider's scope.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMeV1_MembersInjector implements MembersInjector<FragmentMeV1> {
  private final Provider<UserPresenter> mPresenterProvider;

  public FragmentMeV1_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory matching the constructor.
   */
  public static MembersInjector<FragmentMeV1> create(Provider<UserPresenter> mPresenterProvider) {
    return new FragmentMeV1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMeV1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
