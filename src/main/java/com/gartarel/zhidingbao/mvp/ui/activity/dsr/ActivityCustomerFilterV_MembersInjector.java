/*
 * Fills in the DSRPresenter of ActivityCustomerFilterV. create and the constructor capture the
 * provider, and injectMembers asks it for a presenter and forwards both to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerFilterV_MembersInjector implements MembersInjector<ActivityCustomerFilterV> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerFilterV_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerFilterV> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerFilterV_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerFilterV instance) {
    // get is called each time an instance is injected, so presenter sharing depends on the
    // provider's scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
