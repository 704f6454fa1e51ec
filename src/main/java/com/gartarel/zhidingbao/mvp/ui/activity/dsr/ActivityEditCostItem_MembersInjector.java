/*
 * Gives an ActivityEditCostItem its DSRPresenter through Dagger by holding the provider and
 * passing one presenter from it to the base-activity injector whenever injectMembers runs.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityEditCostItem_MembersInjector implements MembersInjector<ActivityEditCostItem> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityEditCostItem_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityEditCostItem> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityEditCostItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityEditCostItem instance) {
    // The presenter comes from the provider at this point, so its lifetime follows the provider's
    // scope and not this injector's.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
