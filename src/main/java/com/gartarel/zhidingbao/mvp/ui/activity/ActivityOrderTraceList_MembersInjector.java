/*
 * Dagger members injector for ActivityOrderTraceList. It fetches a MallPresenter from its provider
 * and passes it to BaseActivity_MembersInjector, which assigns the presenter field in the base
 * class.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderTraceList_MembersInjector
    implements MembersInjector<ActivityOrderTraceList> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderTraceList_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderTraceList> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderTraceList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderTraceList instance) {
    // A single provider call per injection means one presenter per injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
