package com.pritaren.youyou.vote.inject.scope;

import javax.inject.Scope;

/**
 * 指定为单例
 */
@Scope
public @interface ActivityScope {
}
