/*
 * Injects an ActivityOrderFilterV with a DSRPresenter taken from its provider, leaving the
 * assignment to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderFilterV_MembersInjector implements MembersInjector<ActivityOrderFilterV> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityOrderFilterV_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderFilterV> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityOrderFilterV_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderFilterV instance) {
    // Queries the provider on every call, so whether filter screens share a presenter depends on
    // the provider's binding.
    ActivityBase_MembersInjector.<DSRPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
