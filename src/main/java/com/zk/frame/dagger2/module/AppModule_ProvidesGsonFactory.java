/*
 * Dagger factory for the Gson binding. Each get() calls providesGson, which builds a new Gson, so
 * having one shared instance depends on the @Singleton scope of the binding.
 */
package com.zk.frame.dagger2.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Gson instance through the module method.
 */
public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvidesGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module never returns null here, so this check always passes.
    return Preconditions.checkNotNull(
        module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new AppModule_ProvidesGsonFactory(module);
  }

  /** Proxies {@link AppModule#providesGson()}. */
  public static Gson proxyProvidesGson(AppModule instance) {
    // Returns a fresh Gson on every call.
    return instance.providesGson();
  }
}
