/*
 * Hands a UserPresenter to an ActivityBluePrintSet through Dagger's MembersInjector interface. The
 * provider is captured once, and each injectMembers call fetches a presenter and passes it, with
 * the instance, to the base-class static injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBluePrintSet_MembersInjector implements MembersInjector<ActivityBluePrintSet> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBluePrintSet_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBluePrintSet> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBluePrintSet_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBluePrintSet instance) {
    // The presenter is obtained at injection time rather than at construction.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
