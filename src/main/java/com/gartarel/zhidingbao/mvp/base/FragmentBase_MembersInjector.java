/*
 * Sets the presenter field of a FragmentBase from a Dagger Provider. The constructor or create
 * stores the provider, and each injectMembers call takes a presenter from it and passes it to
 * injectMPresenter, which assigns mPresenter directly.
 */
package com.gartarel.zhidingbao.mvp.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBase_MembersInjector<P extends IPresenter>
    implements MembersInjector<FragmentBase<P>> {
  private final Provider<P> mPresenterProvider;

  public FragmentBase_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<FragmentBase<P>> create(
      Provider<P> mPresenterProvider) {
    return new FragmentBase_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentBase<P> instance) {
    // Provider.get() runs on every injection, so the provider's own scope decides whether each
    // fragment gets a new presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(FragmentBase<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
