/*
 * Gives ActivityReturnApply its DSRPresenter under Dagger: the stored provider supplies one
 * presenter per injectMembers call, which ActivityBase_MembersInjector assigns.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityReturnApply_MembersInjector implements MembersInjector<ActivityReturnApply> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityReturnApply_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor.
   */
  public static MembersInjector<ActivityReturnApply> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityReturnApply_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityReturnApply instance) {
    // Whether instances share a presenter depends on how the provider is bound, since get() runs
    // each time.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
