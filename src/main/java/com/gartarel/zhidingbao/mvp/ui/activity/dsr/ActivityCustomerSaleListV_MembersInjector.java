/*
 * Injects a DSRPresenter into ActivityCustomerSaleListV. The provider is stored up front, and
 * injectMembers draws a presenter and delegates storing it to
 * ActivityBase_MembersInjector.injectMPresenter with the given instance.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerSaleListV_MembersInjector implements MembersInjector<ActivityCustomerSaleListV> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerSaleListV_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerSaleListV> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerSaleListV_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerSaleListV instance) {
    // The provider is queried each time rather than once, so presenter reuse across activities
    // depends on its scoping.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
