/*
 * Injects a SalePresenter into an ActivityDriverOrderList. The constructor stores the Provider,
 * and each injectMembers call takes one instance from it and passes it to the base-activity
 * injector, which sets the activity's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDriverOrderList_MembersInjector implements MembersInjector<ActivityDriverOrderList> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityDriverOrderList_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDriverOrderList> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityDriverOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDriverOrderList instance) {
    // Calling this again replaces the field with the provider's current result.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
