/*
 * Injects the order-comment activity with a MallPresenter. Its injectMembers takes a presenter
 * from the provider on each call and passes it to BaseActivity_MembersInjector.injectMPresenter
 * from com.jess.arms, where several sibling injectors call ActivityBase_MembersInjector instead.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderComment_MembersInjector implements MembersInjector<ActivityOrderComment> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderComment_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderComment> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderComment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ActivityOrderComment instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
