/*
 * Provides the store-line search activity with a SalePresenter using Dagger. The provider given at
 * construction or via create supplies one instance per injectMembers call. The base activity's
 * injector then assigns it to the presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySearchStoreLine_MembersInjector implements MembersInjector<ActivitySearchStoreLine> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivitySearchStoreLine_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySearchStoreLine> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivitySearchStoreLine_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySearchStoreLine instance) {
    // Injection has to precede presenter use, as this call is where the field gets its value.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
