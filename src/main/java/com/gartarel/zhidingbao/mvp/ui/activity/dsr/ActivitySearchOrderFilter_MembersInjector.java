/*
 * Provides ActivitySearchOrderFilter with its DSRPresenter: the Provider passed to the constructor
 * or to create is stored unchanged, and injectMembers draws one presenter from it and forwards it,
 * with the activity, to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySearchOrderFilter_MembersInjector implements MembersInjector<ActivitySearchOrderFilter> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivitySearchOrderFilter_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySearchOrderFilter> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivitySearchOrderFilter_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySearchOrderFilter instance) {
    // Nothing is cached here, so repeated injection asks the Provider again each time.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
