/*
 * Supplies an ActivityNewCustomerList with its DSRPresenter, fetched from the provider at
 * injection time and assigned through the base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityNewCustomerList_MembersInjector implements MembersInjector<ActivityNewCustomerList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityNewCustomerList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that mirrors the constructor and returns the injector as a MembersInjector, so
   * callers need not name this class.
   */
  public static MembersInjector<ActivityNewCustomerList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityNewCustomerList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityNewCustomerList instance) {
    // Whether repeated calls get the same presenter depends on the provider.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
