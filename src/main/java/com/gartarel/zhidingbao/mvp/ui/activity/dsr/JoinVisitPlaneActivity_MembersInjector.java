/*
 * Supplies a JoinVisitPlaneActivity with its DSRPresenter. The stored provider is asked for a
 * presenter on each injectMembers call, and the result goes to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinVisitPlaneActivity_MembersInjector implements MembersInjector<JoinVisitPlaneActivity> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public JoinVisitPlaneActivity_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinVisitPlaneActivity> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new JoinVisitPlaneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinVisitPlaneActivity instance) {
    // A new get() call runs on each injection, so the provider's scope decides whether each
    // activity receives its own presenter instance.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
