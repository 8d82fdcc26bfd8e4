/*
 * Dagger members injector that fills HomeFragment's package-private mHomePresenter field.
 * injectMembers takes a presenter from the provider on every call, so whether fragments share one
 * instance depends on how the provider is bound. The static injectMHomePresenter sets the field
 * directly.
 */
package com.pritaren.youyou.vote.ui.fragment;

import com.pritaren.youyou.vote.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeFragment_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(HomeFragment instance, HomePresenter mHomePresenter) {
    // This plain field write works because the field is package-private and this class is in the
    // same package.
    instance.mHomePresenter = mHomePresenter;
  }
}
