/*
 * Injects a SalePresenter into an ActivityCustomSearchList. The Provider passed at construction is
 * stored, queried on each injectMembers call, and its result is handed to the base-activity
 * injector, which sets the activity's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomSearchList_MembersInjector implements MembersInjector<ActivityCustomSearchList> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCustomSearchList_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomSearchList> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCustomSearchList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomSearchList instance) {
    // Calling injectMembers again overwrites the field with whatever the provider returns at that
    // time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
