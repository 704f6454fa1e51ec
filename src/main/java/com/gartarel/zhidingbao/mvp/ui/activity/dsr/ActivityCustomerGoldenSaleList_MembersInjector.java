/*
 * Provides ActivityCustomerGoldenSaleList with a DSRPresenter. The injector holds the provider
 * given to create or the constructor; injectMembers draws one presenter and hands it to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerGoldenSaleList_MembersInjector implements MembersInjector<ActivityCustomerGoldenSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerGoldenSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerGoldenSaleList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerGoldenSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerGoldenSaleList instance) {
    // get runs on every injectMembers call, so whether the presenter is shared across instances
    // depends on the provider's scoping.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
