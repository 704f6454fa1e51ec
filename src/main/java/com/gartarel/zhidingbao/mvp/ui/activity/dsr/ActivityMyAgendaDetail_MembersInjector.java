/*
 * Injects ActivityMyAgendaDetail with a SalePresenter, not the DSRPresenter that the neighbouring
 * activities get, through the shared ActivityBase injector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMyAgendaDetail_MembersInjector implements MembersInjector<ActivityMyAgendaDetail> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityMyAgendaDetail_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityMyAgendaDetail> create(
      Provider<SalePresenter> mPresenterProvider) {
    return new ActivityMyAgendaDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityMyAgendaDetail instance) {
    // Reads the provider on each call; the explicit type argument ties the base routine to
    // SalePresenter for this activity.
    ActivityBase_MembersInjector.<SalePresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
