/*
 * Supplies ActivityAddCostItem with a DSRPresenter. When injectMembers runs on an existing
 * activity, it pulls one presenter from the held provider and passes it to
 * ActivityBase_MembersInjector.injectMPresenter, which does the actual assignment.
 */
package com.gartarel.zhidingbao.mvp.ui.activity.dsr;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityAddCostItem_MembersInjector implements MembersInjector<ActivityAddCostItem> {
  /**
   * Holds a provider instead of a presenter so that each injectMembers call obtains its instance
   * at that moment. Whether calls share one instance depends on how the provider is bound.
   */
  private final Provider<DSRPresenter> mPresenterProvider;

  public ActivityAddCostItem_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityAddCostItem> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new ActivityAddCostItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityAddCostItem instance) {
    // get() is called once per injection. An activity injected twice goes through the provider
    // twice.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
