/*
 * Injects ActivityNewCustomers with a DSRPresenter, fetching it from the stored provider and
 * passing it to the shared base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityNewCustomers_MembersInjector implements MembersInjector<ActivityNewCustomers> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityNewCustomers_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityNewCustomers> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityNewCustomers_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityNewCustomers instance) {
    // Each call makes its own get(), so injecting the same activity twice reads the provider
    // twice.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
