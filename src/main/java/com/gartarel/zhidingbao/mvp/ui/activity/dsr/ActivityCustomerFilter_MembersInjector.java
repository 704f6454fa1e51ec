/*
 * Injects a DSRPresenter into ActivityCustomerFilter. The provider is captured up front, and
 * injectMembers pulls a presenter and passes it, with the activity, to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerFilter_MembersInjector implements MembersInjector<ActivityCustomerFilter> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerFilter_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerFilter> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerFilter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerFilter instance) {
    // The presenter is fetched per injection, so two activities share one only if the provider's
    // binding makes them.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
