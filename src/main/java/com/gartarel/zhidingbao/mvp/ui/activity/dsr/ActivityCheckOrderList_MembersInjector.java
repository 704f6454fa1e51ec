/*
 * Supplies ActivityCheckOrderList with a DSRPresenter by fetching one from the held provider. The
 * assignment itself is left to ActivityBase_MembersInjector.injectMPresenter, which the other
 * activity injectors here also use.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCheckOrderList_MembersInjector
    implements MembersInjector<ActivityCheckOrderList> {
  /**
   * Never reassigned after construction. Each injectMembers call asks this provider afresh.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCheckOrderList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCheckOrderList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCheckOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCheckOrderList instance) {
    // One provider lookup per injection. Injecting the same activity again replaces its presenter
    // with whatever the provider returns next.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
