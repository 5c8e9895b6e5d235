/*
 * Runtime-retained javax.inject scope annotation for marking scoped components and bindings.
 */
package com.zk.frame.dagger2.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope
{
}
