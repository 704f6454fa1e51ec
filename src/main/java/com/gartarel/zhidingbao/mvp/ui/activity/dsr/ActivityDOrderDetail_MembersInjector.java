/*
 * Supplies an ActivityDOrderDetail with a DSRPresenter through Dagger: the stored provider is
 * queried once per injectMembers call, and ActivityBase_MembersInjector performs the actual
 * assignment on the activity.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDOrderDetail_MembersInjector implements MembersInjector<ActivityDOrderDetail> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDOrderDetail_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDOrderDetail> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDOrderDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDOrderDetail instance) {
    // The presenter field is set in the base-activity injector, so all activities here share that
    // single assignment path.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
