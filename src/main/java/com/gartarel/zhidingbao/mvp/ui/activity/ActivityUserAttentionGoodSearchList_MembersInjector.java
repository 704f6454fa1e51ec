/*
 * Injects a MallPresenter into the activity that searches the user's attention goods list, using
 * Dagger. The provider comes through the constructor or the static create factory. injectMembers
 * requests one instance and passes it to the base activity's injector, which sets the presenter
 * field.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserAttentionGoodSearchList_MembersInjector implements MembersInjector<ActivityUserAttentionGoodSearchList> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityUserAttentionGoodSearchList_MembersInjector(
      Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserAttentionGoodSearchList> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityUserAttentionGoodSearchList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserAttentionGoodSearchList instance) {
    // get() is called on every injection, so the instance each activity gets depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
