/*
 * Hands an ActivityUserAttentionGood the MallPresenter it needs. The static create factory and the
 * constructor only keep the Provider, and the presenter is fetched when injectMembers runs.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityUserAttentionGood_MembersInjector
    implements MembersInjector<ActivityUserAttentionGood> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityUserAttentionGood_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityUserAttentionGood> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityUserAttentionGood_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityUserAttentionGood instance) {
    // Must run before the activity touches its presenter field, which stays unset until this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
