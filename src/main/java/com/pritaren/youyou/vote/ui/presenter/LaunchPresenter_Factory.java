/*
 * Dagger factory for LaunchPresenter, taking its HttpUtil from a provider. get() fetches an
 * HttpUtil from the provider and builds a new presenter on every call. create wraps a provider in
 * a factory, and newLaunchPresenter constructs a presenter from a given HttpUtil.
 */
package com.pritaren.youyou.vote.ui.presenter;

import com.pritaren.youyou.vote.http.HttpUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<HttpUtil> pHttpUtilProvider;

  public LaunchPresenter_Factory(Provider<HttpUtil> pHttpUtilProvider) {
    this.pHttpUtilProvider = pHttpUtilProvider;
  }

  @Override
  public LaunchPresenter get() {
    return new LaunchPresenter(pHttpUtilProvider.get());
  }

  public static Factory<LaunchPresenter> create(Provider<HttpUtil> pHttpUtilProvider) {
    return new LaunchPresenter_Factory(pHttpUtilProvider);
  }

  /** Proxies {@link LaunchPresenter#LaunchPresenter(HttpUtil)}. */
  public static LaunchPresenter newLaunchPresenter(HttpUtil pHttpUtil) {
    return new LaunchPresenter(pHttpUtil);
  }
}
