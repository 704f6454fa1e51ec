/*
 * Supplies ActivityCGDetail with a DSRPresenter. injectMembers obtains one from the provider and
 * hands it to the shared ActivityBase_MembersInjector.injectMPresenter routine.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCGDetail_MembersInjector implements MembersInjector<ActivityCGDetail> {
  /**
   * Queried on every injection rather than once at construction, so each call receives whatever
   * the provider's binding yields then.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCGDetail_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCGDetail> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCGDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCGDetail instance) {
    // Must run before the activity uses its presenter. Until then, nothing shown here has set one.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
