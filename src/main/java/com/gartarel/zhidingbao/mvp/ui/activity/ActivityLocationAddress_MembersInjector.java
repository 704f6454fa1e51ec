/*
 * Supplies the location-address activity with its presenter. create wraps a UserPresenter
 * provider, and each injectMembers call takes one presenter from it and passes it with the
 * activity to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLocationAddress_MembersInjector implements MembersInjector<ActivityLocationAddress> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityLocationAddress_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityLocationAddress> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityLocationAddress_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityLocationAddress instance) {
    // get runs on every injection, so the presenter's lifetime follows however the provider's
    // binding is scoped.
    ActivityBase_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
