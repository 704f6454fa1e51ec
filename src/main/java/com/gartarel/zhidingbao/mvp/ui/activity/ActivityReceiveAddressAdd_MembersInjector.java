/*
 * Injects a UserPresenter into ActivityReceiveAddressAdd. create is a thin factory over the
 * constructor, and injectMembers does one thing: it takes a presenter from the provider and sets
 * it through the base activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReceiveAddressAdd_MembersInjector implements MembersInjector<ActivityReceiveAddressAdd> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityReceiveAddressAdd_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReceiveAddressAdd> create(Provider<UserPresenter> mPresenterProvider) {
    return new ActivityReceiveAddressAdd_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReceiveAddressAdd instance) {
    // The provider is consulted per call rather than cached in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
