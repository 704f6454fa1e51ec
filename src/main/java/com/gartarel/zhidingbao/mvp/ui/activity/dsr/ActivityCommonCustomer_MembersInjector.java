/*
 * Supplies ActivityCommonCustomer with a DSRPresenter. The held provider yields one instance per
 * injectMembers call, and ActivityBase_MembersInjector.injectMPresenter assigns it to the
 * activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCommonCustomer_MembersInjector
    implements MembersInjector<ActivityCommonCustomer> {
  /**
   * Final and set only through the constructor or create. Both paths simply wrap the same
   * provider.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCommonCustomer_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCommonCustomer> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCommonCustomer_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCommonCustomer instance) {
    // get() is called once per injection. Injecting the same activity again replaces its presenter
    // with whatever the provider returns next.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
