/*
 * Injects a UserPresenter into an ActivityBussinessQuarter using Dagger's MembersInjector. The
 * provider is stored at construction, and injectMembers fetches a presenter and forwards it, with
 * the instance, to the base-class static injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessQuarter_MembersInjector implements MembersInjector<ActivityBussinessQuarter> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessQuarter_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessQuarter> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessQuarter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessQuarter instance) {
    // A presenter is obtained from the provider on every injection.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
