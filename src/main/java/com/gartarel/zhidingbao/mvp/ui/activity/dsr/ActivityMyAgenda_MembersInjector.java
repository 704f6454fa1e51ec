/*
 * Injects ActivityMyAgenda with a DSRPresenter by passing the provider's current value to the
 * ActivityBase injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMyAgenda_MembersInjector implements MembersInjector<ActivityMyAgenda> {
  /**
   * Final and set once in the constructor; a null provider fails only when injectMembers runs.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityMyAgenda_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityMyAgenda> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityMyAgenda_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityMyAgenda instance) {
    // One get() per call, with no caching.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
