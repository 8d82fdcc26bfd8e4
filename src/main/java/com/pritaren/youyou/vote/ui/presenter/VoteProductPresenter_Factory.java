/*
 * Dagger factory for VoteProductPresenter that draws its HttpUtil dependency from a provider.
 * get() requests an HttpUtil from the provider and returns a newly built presenter on every call.
 * create wraps a provider in a factory, and newVoteProductPresenter constructs a presenter from an
 * HttpUtil the caller already has.
 */
package com.pritaren.youyou.vote.ui.presenter;

import com.pritaren.youyou.vote.http.HttpUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoteProductPresenter_Factory implements Factory<VoteProductPresenter> {
  private final Provider<HttpUtil> pHttpUtilProvider;

  public VoteProductPresenter_Factory(Provider<HttpUtil> pHttpUtilProvider) {
    this.pHttpUtilProvider = pHttpUtilProvider;
  }

  @Override
  public VoteProductPresenter get() {
    return new VoteProductPresenter(pHttpUtilProvider.get());
  }

  public static Factory<VoteProductPresenter> create(Provider<HttpUtil> pHttpUtilProvider) {
    return new VoteProductPresenter_Factory(pHttpUtilProvider);
  }

  /** Proxies {@link VoteProductPresenter#VoteProductPresenter(HttpUtil)}. */
  public static VoteProductPresenter newVoteProductPresenter(HttpUtil pHttpUtil) {
    return new VoteProductPresenter(pHttpUtil);
  }
}
