/*
 * Provides a UserPresenter to an ActivityBussinessPurchaseRank through Dagger's MembersInjector
 * interface. The provider given to create or the constructor is kept. Each injectMembers call
 * pulls one presenter from it and passes the instance and presenter to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessPurchaseRank_MembersInjector implements MembersInjector<ActivityBussinessPurchaseRank> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessPurchaseRank_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessPurchaseRank> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessPurchaseRank_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessPurchaseRank instance) {
    // The provider is asked again per call, so instance reuse depends on the binding rather than
    // on this class.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
