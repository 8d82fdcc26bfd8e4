/*
 * Dagger factory producing PersonPresenter instances backed by a provider of HttpUtil. get() pulls
 * an HttpUtil from the provider and constructs a new presenter each time. create wraps a provider
 * in the factory, and newPersonPresenter builds a presenter directly from a supplied HttpUtil.
 */
package com.pritaren.youyou.vote.ui.presenter;

import com.pritaren.youyou.vote.http.HttpUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final Provider<HttpUtil> pHttpUtilProvider;

  public PersonPresenter_Factory(Provider<HttpUtil> pHttpUtilProvider) {
    this.pHttpUtilProvider = pHttpUtilProvider;
  }

  @Override
  public PersonPresenter get() {
    return new PersonPresenter(pHttpUtilProvider.get());
  }

  public static Factory<PersonPresenter> create(Provider<HttpUtil> pHttpUtilProvider) {
    return new PersonPresenter_Factory(pHttpUtilProvider);
  }

  /** Proxies {@link PersonPresenter#PersonPresenter(HttpUtil)}. */
  public static PersonPresenter newPersonPresenter(HttpUtil pHttpUtil) {
    return new PersonPresenter(pHttpUtil);
  }
}
