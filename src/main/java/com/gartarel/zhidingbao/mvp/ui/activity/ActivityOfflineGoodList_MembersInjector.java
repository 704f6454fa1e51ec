/*
 * Injects the offline goods list activity with a MallPresenter. create wraps the provider, and
 * each injectMembers call takes one presenter from it and passes it with the activity to
 * ActivityBase_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOfflineGoodList_MembersInjector implements MembersInjector<ActivityOfflineGoodList> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOfflineGoodList_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOfflineGoodList> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOfflineGoodList_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityOfflineGoodList instance) {
    ActivityBase_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
