/*
 * Supplies an ActivityXDList with its DSRPresenter. The provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one presenter from it and passes it to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityXDList_MembersInjector implements MembersInjector<ActivityXDList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityXDList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityXDList> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityXDList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityXDList instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
