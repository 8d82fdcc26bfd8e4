/*
 * Injects LaunchActivity's dependencies by taking a LaunchPresenter from the provider and writing
 * it into the activity's public mPresenter field. Each injectMembers call asks the provider again,
 * so whether the instance is shared depends on the provider's scope.
 */
package com.pritaren.youyou.vote.ui.activity;

import com.pritaren.youyou.vote.ui.presenter.LaunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LaunchPresenter> mPresenterProvider;

  public LaunchActivity_MembersInjector(Provider<LaunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<LaunchPresenter> mPresenterProvider) {
    return new LaunchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which only works because mPresenter is public and not final in
   * LaunchActivity.
   */
  public static void injectMPresenter(LaunchActivity instance, LaunchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
