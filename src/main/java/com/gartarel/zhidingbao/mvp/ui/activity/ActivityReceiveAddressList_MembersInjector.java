/*
 * Supplies ActivityReceiveAddressList with a UserPresenter. The stored provider is asked for a
 * presenter on each injectMembers call, and the result is assigned by the base activity's static
 * injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReceiveAddressList_MembersInjector implements MembersInjector<ActivityReceiveAddressList> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityReceiveAddressList_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReceiveAddressList> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityReceiveAddressList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReceiveAddressList instance) {
    // The presenter's lifetime follows the provider's scope; this class does not hold onto it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
