/*
 * Supplies an ActivityGoodsFilter with a DSRPresenter and leaves the actual assignment to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoodsFilter_MembersInjector implements MembersInjector<ActivityGoodsFilter> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityGoodsFilter_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Works like the constructor but returns the MembersInjector interface type, for callers that
   * hold only that type.
   */
  public static MembersInjector<ActivityGoodsFilter> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityGoodsFilter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoodsFilter instance) {
    // Looks up the provider once per call, so injecting the same activity again fetches again.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
