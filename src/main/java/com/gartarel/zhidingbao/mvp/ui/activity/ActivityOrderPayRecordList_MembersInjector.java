/*
 * Dagger members injector for ActivityOrderPayRecordList. It supplies the activity's MallPresenter
 * through ActivityBase_MembersInjector, which writes the field declared in that base class.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import com.gartarel.zhidingbao.mvp.base.ActivityBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOrderPayRecordList_MembersInjector
    implements MembersInjector<ActivityOrderPayRecordList> {
  private final Provider<MallPresenter> mPresenterProvider;

  public ActivityOrderPayRecordList_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityOrderPayRecordList> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new ActivityOrderPayRecordList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityOrderPayRecordList instance) {
    // The provider is asked for a presenter on each injectMembers call. The provider's binding,
    // not this class, decides whether that is a new object or a reused one.
    ActivityBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
