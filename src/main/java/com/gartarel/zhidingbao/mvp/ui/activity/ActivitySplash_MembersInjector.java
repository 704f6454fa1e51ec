/*
 * Injects a UserPresenter into the splash activity with Dagger. Here the presenter goes through
 * the app's own ActivityBase injector, not the framework base injector the other activities use.
 * One instance is taken from the provider on each injectMembers call.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySplash_MembersInjector implements MembersInjector<ActivitySplash> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivitySplash_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySplash> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivitySplash_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySplash instance) {
    // The instance is fetched per call, and the provider's scope decides whether it is shared with
    // other screens.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
