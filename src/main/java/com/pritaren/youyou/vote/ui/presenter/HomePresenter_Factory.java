/*
 * Dagger factory that builds HomePresenter instances from a provider of HttpUtil. get() asks the
 * provider for an HttpUtil on each call and constructs a new presenter with it. create wraps a
 * provider in a factory, and newHomePresenter builds a presenter directly from an HttpUtil already
 * in hand.
 */
package com.pritaren.youyou.vote.ui.presenter;

import com.pritaren.youyou.vote.http.HttpUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HttpUtil> pHttpUtilProvider;

  public HomePresenter_Factory(Provider<HttpUtil> pHttpUtilProvider) {
    this.pHttpUtilProvider = pHttpUtilProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(pHttpUtilProvider.get());
  }

  public static Factory<HomePresenter> create(Provider<HttpUtil> pHttpUtilProvider) {
    return new HomePresenter_Factory(pHttpUtilProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(HttpUtil)}. */
  public static HomePresenter newHomePresenter(HttpUtil pHttpUtil) {
    return new HomePresenter(pHttpUtil);
  }
}
