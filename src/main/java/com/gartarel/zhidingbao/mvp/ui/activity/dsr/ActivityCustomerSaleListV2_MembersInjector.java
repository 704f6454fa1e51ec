/*
 * Gives ActivityCustomerSaleListV2 its DSRPresenter. The injector keeps the provider from create
 * or its constructor; injectMembers obtains one presenter and hands it to
 * ActivityBase_MembersInjector.injectMPresenter together with the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerSaleListV2_MembersInjector implements MembersInjector<ActivityCustomerSaleListV2> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerSaleListV2_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerSaleListV2> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerSaleListV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerSaleListV2 instance) {
    // A new get happens on every injection, so whether instances share a presenter follows from
    // how the provider is bound.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
