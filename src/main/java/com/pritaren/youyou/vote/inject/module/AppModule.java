/*
 * Dagger module that supplies one HttpUtil binding, marked singleton-scoped for its component.
 */
package com.pritaren.youyou.vote.inject.module;

import com.pritaren.youyou.vote.http.HttpUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    @Provides
    @Singleton
    public HttpUtil httpUtil() {
        return new HttpUtil();
    }
}
