/*
 * Gives an ActivityGoodsSaleList its DSRPresenter. The injector keeps the provider from
 * construction and, on each injectMembers call, fetches a presenter and passes it to the
 * base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoodsSaleList_MembersInjector implements MembersInjector<ActivityGoodsSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityGoodsSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityGoodsSaleList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityGoodsSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoodsSaleList instance) {
    // The provider is queried here, not at construction, so its value is read only when an
    // activity is injected.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
