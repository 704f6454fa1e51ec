/*
 * Injects ActivityItemCustomerList with a DSRPresenter drawn from the held provider and passed,
 * with the activity, to the base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityItemCustomerList_MembersInjector implements MembersInjector<ActivityItemCustomerList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityItemCustomerList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityItemCustomerList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityItemCustomerList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityItemCustomerList instance) {
    // The explicit type argument binds the base routine to DSRPresenter here, and each call asks
    // the provider again.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
