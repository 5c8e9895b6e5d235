/*
 * Adapts CacheModule.providesSharedPreferences to Dagger's Factory interface. Each get asks the
 * application provider for the Application, passes it to the module method and rejects a null
 * result.
 */
package com.zk.frame.dagger2.module;

import android.app.Application;

import com.zk.frame.utils.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvidesSharedPreferencesFactory implements Factory<CacheManager> {
  private final CacheModule module;
  private final Provider<Application> applicationProvider;

  public CacheModule_ProvidesSharedPreferencesFactory(
      CacheModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheManager get() {
    // Throws a NullPointerException with this message if the module returns null, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheManager> create(
      CacheModule module, Provider<Application> applicationProvider) {
    return new CacheModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /** Proxies {@link CacheModule#providesSharedPreferences(Application)}. */
  public static CacheManager proxyProvidesSharedPreferences(
      CacheModule instance, Application application) {
    // Calls the module directly, skipping the null check that get applies.
    return instance.providesSharedPreferences(application);
  }
}
