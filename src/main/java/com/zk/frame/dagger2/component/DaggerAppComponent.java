/*
 * Implements AppComponent by wiring module factories into providers. The builder collects the
 * modules, the constructor runs initialize once, and each accessor delegates to its provider.
 * Every provider is wrapped in DoubleCheck, so each binding is created on its first get and the
 * same instance is returned afterwards, which matches the @Singleton scope. The CacheManager
 * provider is built on top of the application provider, so the cache manager and getApplication
 * share one Application instance.
 */
package com.zk.frame.dagger2.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zk.frame.dagger2.module.AppModule;
import com.zk.frame.dagger2.module.AppModule_ProvidesApplicationFactory;
import com.zk.frame.dagger2.module.AppModule_ProvidesGsonFactory;
import com.zk.frame.dagger2.module.CacheModule;
import com.zk.frame.dagger2.module.CacheModule_ProvidesSharedPreferencesFactory;
import com.zk.frame.utils.CacheManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<CacheManager> providesSharedPreferencesProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));

    // Must run after the application provider is assigned, because this factory captures that
    // provider field. Reversing the two steps would hand the factory null.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            CacheModule_ProvidesSharedPreferencesFactory.create(
                builder.cacheModule, providesApplicationProvider));

    // Has no dependency on the other providers, so its position here does not matter.
    this.providesGsonProvider = DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(builder.appModule));
  }

  @Override
  public Application getApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public CacheManager getCacheManager() {
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public Gson getGson() {
    return providesGsonProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private CacheModule cacheModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A default CacheModule is created when none was supplied, unlike AppModule, which must be
      // set explicitly or build throws.
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once, so a missing module fails here rather than later when a binding is
      // first requested.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
  }
}
