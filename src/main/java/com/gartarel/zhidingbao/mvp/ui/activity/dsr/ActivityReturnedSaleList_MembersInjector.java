/*
 * Hands an ActivityReturnedSaleList its DSRPresenter; the stored Provider is consulted only when
 * injectMembers runs, not at construction, so building this injector creates no presenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnedSaleList_MembersInjector implements MembersInjector<ActivityReturnedSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReturnedSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityReturnedSaleList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReturnedSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnedSaleList instance) {
    // Assignment is delegated to ActivityBase_MembersInjector.injectMPresenter, so this class sets
    // no field on the activity itself.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
