/*
 * Gives an ActivityCustomerSortSetting its DSRPresenter through Dagger: create or the constructor
 * stores the provider, and injectMembers later pulls one presenter from it and delegates the field
 * assignment to ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerSortSetting_MembersInjector implements MembersInjector<ActivityCustomerSortSetting> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerSortSetting_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerSortSetting> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerSortSetting_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerSortSetting instance) {
    // Every call asks the provider again, so injecting the same activity twice replaces its
    // presenter with whatever get() returns then.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
