/*
 * Injects an ActivityGoldenSaleList by taking a DSRPresenter from its provider and passing it,
 * with the activity, to the shared ActivityBase injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoldenSaleList_MembersInjector implements MembersInjector<ActivityGoldenSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityGoldenSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityGoldenSaleList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityGoldenSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoldenSaleList instance) {
    // Calls get() on every injection, so whether two activities share one presenter depends on how
    // the provider is bound.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
