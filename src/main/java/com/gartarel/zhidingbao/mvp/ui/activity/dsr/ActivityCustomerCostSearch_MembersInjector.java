/*
 * Supplies ActivityCustomerCostSearch with a DSRPresenter. A provider is stored at construction,
 * and each injectMembers call draws a presenter from it and passes it to
 * ActivityBase_MembersInjector.injectMPresenter, together with the activity instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerCostSearch_MembersInjector implements MembersInjector<ActivityCustomerCostSearch> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerCostSearch_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerCostSearch> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerCostSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerCostSearch instance) {
    // The provider is queried per call rather than once at construction, so sharing of presenters
    // follows the provider's own scoping.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
