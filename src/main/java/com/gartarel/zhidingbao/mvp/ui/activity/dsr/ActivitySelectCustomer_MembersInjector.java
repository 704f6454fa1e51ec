/*
 * Gives an ActivitySelectCustomer its DSRPresenter: a Provider held since construction is asked
 * for a presenter each time injectMembers runs, and the result goes to
 * ActivityBase_MembersInjector.injectMPresenter together with the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySelectCustomer_MembersInjector implements MembersInjector<ActivitySelectCustomer> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivitySelectCustomer_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySelectCustomer> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivitySelectCustomer_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySelectCustomer instance) {
    // No null check is made; whatever get() returns is forwarded.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
