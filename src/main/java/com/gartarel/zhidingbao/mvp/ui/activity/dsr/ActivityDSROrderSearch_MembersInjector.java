/*
 * Gives an ActivityDSROrderSearch its DSRPresenter through Dagger: the provider is held, and each
 * injectMembers call fetches a presenter and hands it to ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDSROrderSearch_MembersInjector implements MembersInjector<ActivityDSROrderSearch> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDSROrderSearch_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDSROrderSearch> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDSROrderSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDSROrderSearch instance) {
    // Calling get() per injection means the provider's scope decides whether this activity shares
    // a presenter with others.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
