/*
 * Injects a DSRPresenter into an ActivityDOrderSearchList through Dagger: the provider given to
 * create or the constructor is held, and each injectMembers call fetches a presenter and forwards
 * it to the base-activity injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDOrderSearchList_MembersInjector implements MembersInjector<ActivityDOrderSearchList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDOrderSearchList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDOrderSearchList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDOrderSearchList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDOrderSearchList instance) {
    // No presenter is obtained until this line runs, so the provider is only consulted when
    // injection actually happens.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
