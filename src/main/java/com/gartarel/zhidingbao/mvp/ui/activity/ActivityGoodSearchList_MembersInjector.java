/*
 * Supplies ActivityGoodSearchList with a MallPresenter. injectMembers draws one from the provider
 * held since construction and passes it to the com.jess.arms
 * BaseActivity_MembersInjector.injectMPresenter, the same route ActivityGoodDetail uses. create
 * only wraps the constructor.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGoodSearchList_MembersInjector implements MembersInjector<ActivityGoodSearchList> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityGoodSearchList_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityGoodSearchList> create(Provider<MallPresenter> mPresenterProvider) {
    return new ActivityGoodSearchList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityGoodSearchList instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
