/*
 * Injects a UserPresenter into an ActivityBussinessAnalysis using Dagger's MembersInjector. The
 * constructor stores the provider. injectMembers asks the provider for a presenter and passes it,
 * with the instance, to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBussinessAnalysis_MembersInjector implements MembersInjector<ActivityBussinessAnalysis> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityBussinessAnalysis_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityBussinessAnalysis> create(
      Provider<UserPresenter> mPresenterProvider) {
    return new ActivityBussinessAnalysis_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBussinessAnalysis instance) {
    // Because get() is called here, the provider is consulted once per injected activity.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
