/*
 * Injects a DSRPresenter into ActivityCustomerCostList. The create factory and the constructor
 * only capture the provider; injectMembers later fetches one presenter and hands it, with the
 * activity, to ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomerCostList_MembersInjector implements MembersInjector<ActivityCustomerCostList> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityCustomerCostList_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomerCostList> create(Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityCustomerCostList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomerCostList instance) {
    // get runs on each injection, so whether two activities receive the same presenter depends on
    // how the provider is bound.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
