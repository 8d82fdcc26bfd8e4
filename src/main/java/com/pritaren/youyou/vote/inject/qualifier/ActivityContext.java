/*
 * Runtime-retained javax qualifier that tells apart Dagger bindings of the same type by
 * annotation.
 */
package com.pritaren.youyou.vote.inject.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
