/*
 * Injects a DSRPresenter into ActivityRefundItemConfirm for Dagger: the provider from the
 * constructor or create is kept, and injectMembers fetches a presenter from it and passes it to
 * ActivityBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRefundItemConfirm_MembersInjector implements MembersInjector<ActivityRefundItemConfirm> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityRefundItemConfirm_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityRefundItemConfirm> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityRefundItemConfirm_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityRefundItemConfirm instance) {
    // Fetching per call means the provider's binding decides whether every instance sees the same
    // presenter.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
