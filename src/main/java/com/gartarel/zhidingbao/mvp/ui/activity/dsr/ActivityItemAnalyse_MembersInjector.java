/*
 * Supplies ActivityItemAnalyse with a DSRPresenter by pulling one from the provider and delegating
 * the assignment to ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityItemAnalyse_MembersInjector implements MembersInjector<ActivityItemAnalyse> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityItemAnalyse_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector and returns it as a MembersInjector.
   */
  public static MembersInjector<ActivityItemAnalyse> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityItemAnalyse_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityItemAnalyse instance) {
    // Fetches on each call rather than caching, so the provider's binding decides whether
    // presenters are shared.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
