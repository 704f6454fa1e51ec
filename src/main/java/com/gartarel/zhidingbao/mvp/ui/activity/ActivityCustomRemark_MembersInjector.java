/*
 * Supplies an ActivityCustomRemark with its SalePresenter. The stored Provider is asked for an
 * instance on every injectMembers call, and the base-activity injector writes that instance into
 * the activity's presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.SalePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCustomRemark_MembersInjector implements MembersInjector<ActivityCustomRemark> {
  private final Provider<SalePresenter> mPresenterProvider;

  public ActivityCustomRemark_MembersInjector(Provider<SalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityCustomRemark> create(
      Provider<SalePresenter> mPresenterProvider) {
    // Factory equivalent to the constructor; it only wraps the given provider.
    return new ActivityCustomRemark_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCustomRemark instance) {
    // Any fresh-versus-shared behaviour of the presenter comes from the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
