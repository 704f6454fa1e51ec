/*
 * Sets the presenter field of an ActivityBase from a Dagger Provider. The constructor or create
 * stores the provider, and each injectMembers call takes a presenter from it and passes it to
 * injectMPresenter, which assigns mPresenter directly.
 */
package com.gartarel.zhidingbao.mvp.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBase_MembersInjector<P extends IPresenter>
    implements MembersInjector<ActivityBase<P>> {
  private final Provider<P> mPresenterProvider;

  public ActivityBase_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<ActivityBase<P>> create(
      Provider<P> mPresenterProvider) {
    return new ActivityBase_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityBase<P> instance) {
    // Provider.get() runs on every injection, so the provider's own scope decides whether each
    // activity gets a new presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(ActivityBase<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
