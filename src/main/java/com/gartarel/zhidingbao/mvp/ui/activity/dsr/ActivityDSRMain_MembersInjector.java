/*
 * Gives an ActivityDSRMain its DSRPresenter through Dagger by keeping the provider and, on each
 * injectMembers call, passing one fetched presenter to ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDSRMain_MembersInjector implements MembersInjector<ActivityDSRMain> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDSRMain_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDSRMain> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDSRMain_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDSRMain instance) {
    // The provider is asked only here, so a presenter's lifetime follows the provider's own scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
