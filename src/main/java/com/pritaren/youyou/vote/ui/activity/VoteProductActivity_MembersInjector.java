/*
 * Sets VoteProductActivity's mPresenter from a Provider, taking a new get() on each injectMembers
 * call.
 */
package com.pritaren.youyou.vote.ui.activity;

import com.pritaren.youyou.vote.ui.presenter.VoteProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteProductActivity_MembersInjector implements MembersInjector<VoteProductActivity> {
  private final Provider<VoteProductPresenter> mPresenterProvider;

  public VoteProductActivity_MembersInjector(Provider<VoteProductPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoteProductActivity> create(
      Provider<VoteProductPresenter> mPresenterProvider) {
    return new VoteProductActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoteProductActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and this class must share its
   * package.
   */
  public static void injectMPresenter(VoteProductActivity instance,
      VoteProductPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
