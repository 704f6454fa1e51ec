/*
 * Supplies ActivityCostManage with a DSRPresenter. The held provider is asked for one on each
 * injectMembers call, and the instance goes to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCostManage_MembersInjector implements MembersInjector<ActivityCostManage> {
  /**
   * Set once through the constructor, which create simply wraps.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCostManage_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCostManage> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCostManage_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCostManage instance) {
    // Injecting twice calls get() twice and replaces the activity's presenter with the later
    // instance.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
