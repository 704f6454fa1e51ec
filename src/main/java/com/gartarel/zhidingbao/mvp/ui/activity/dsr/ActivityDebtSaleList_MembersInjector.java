/*
 * Supplies an ActivityDebtSaleList with its DSRPresenter through Dagger: the provider is kept from
 * construction, and each injectMembers call forwards one fetched presenter to
 * ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDebtSaleList_MembersInjector implements MembersInjector<ActivityDebtSaleList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityDebtSaleList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDebtSaleList> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityDebtSaleList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDebtSaleList instance) {
    // A fresh get() on every call means repeated injection can replace the activity's presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
