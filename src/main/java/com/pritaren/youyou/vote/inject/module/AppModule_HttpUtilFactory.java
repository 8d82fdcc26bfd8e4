/*
 * Dagger factory that adapts AppModule.httpUtil() to the Factory interface; create() wraps a
 * module, and each get() calls that module method again.
 */
package com.pritaren.youyou.vote.inject.module;

import com.pritaren.youyou.vote.http.HttpUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_HttpUtilFactory implements Factory<HttpUtil> {
  private final AppModule module;

  public AppModule_HttpUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpUtil get() {
    // A null from httpUtil() raises a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.httpUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUtil> create(AppModule module) {
    return new AppModule_HttpUtilFactory(module);
  }
}
