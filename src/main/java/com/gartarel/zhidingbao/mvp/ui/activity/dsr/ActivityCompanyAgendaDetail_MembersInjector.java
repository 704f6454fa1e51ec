/*
 * Supplies ActivityCompanyAgendaDetail with a SalePresenter, as the V1 agenda detail injector also
 * does. One instance is fetched from the provider on each injectMembers call and assigned through
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCompanyAgendaDetail_MembersInjector
    implements MembersInjector<ActivityCompanyAgendaDetail> {
  /**
   * The stored provider is the only state. It is final and shared by every injection this object
   * performs.
   */
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCompanyAgendaDetail_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCompanyAgendaDetail> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityCompanyAgendaDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCompanyAgendaDetail instance) {
    // Queries the provider on every call, so the presenter the activity receives depends on the
    // provider's binding at that moment.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
