package com.gartarel.zhidingbao.mvp.ui.activity.dm;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ActivityDeliverePCItemList its DMPresenter. A provider is stored at construction or by
 * create. Each injectMembers call fetches one presenter and passes it to
 * ActivityBase_MembersInjector.injectMPresenter for that activity.
 */
public final class ActivityDeliverePCItemList_MembersInjector implements MembersInjector<ActivityDeliverePCItemList> {
  private final Provider<DMPresenter> mPresenterProvider;

  public ActivityDeliverePCItemList_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityDeliverePCItemList> create(Provider<DMPresenter> mPresenterProvider) {
    return new ActivityDeliverePCItemList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityDeliverePCItemList instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider, not on this class.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
