/*
 * Gives ActivityDMMain its DMPresenter. create or the constructor stores a provider, and each
 * injectMembers call takes one presenter from it. The presenter is handed to
 * ActivityBase_MembersInjector.injectMPresenter for the activity passed in.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDMMain_MembersInjector implements MembersInjector<ActivityDMMain> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDMMain_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDMMain> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDMMain_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDMMain instance) {
    // The provider is queried per call, so injecting twice may yield different presenters unless
    // the provider itself reuses one.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
