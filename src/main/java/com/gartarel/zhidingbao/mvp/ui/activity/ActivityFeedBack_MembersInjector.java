/*
 * Injects a UserPresenter into ActivityFeedBack. The provider is stored at construction, and each
 * injectMembers call fetches one presenter and hands it to
 * ActivityBase_MembersInjector.injectMPresenter. create is a static factory that does the same as
 * calling the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedBack_MembersInjector implements MembersInjector<ActivityFeedBack> {
  private final Provider<UserPresenter> mPresenterProvider;

  public ActivityFeedBack_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityFeedBack> create(Provider<UserPresenter> mPresenterProvider) {
    return new ActivityFeedBack_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityFeedBack instance) {
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
