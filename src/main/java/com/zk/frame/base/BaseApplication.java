/*
 * Sets up process-wide state when the application starts, in order: the static context and screen
 * width, then the dependency graph, then the app's own modules. The order matters because the
 * graph's first lookup creates the CacheManager, and initAppModules may rely on it.
 */
package com.zk.frame.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.zk.frame.dagger2.component.AppComponent;
import com.zk.frame.dagger2.component.DaggerAppComponent;
import com.zk.frame.dagger2.module.AppModule;
import com.zk.frame.dagger2.module.CacheModule;

/**
 * Framework application: builds the application graph (which also sets up the CacheManager
 * singleton), keeps the application context and screen width for code that has no Context of its
 * own, then lets the app start its own modules in initAppModules.
 */
public abstract class BaseApplication extends Application {
    /**
     * Application context, for utilities called without a Context (NetUtils, MyErrorConsumer).
     */
    public static Context context;
    /**
     * Screen width in pixels, read when scaling pictures before upload.
     */
    public static int screenWidth;

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built, so anything created while the graph is built can already
        // use the static context.
        context = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Read once at launch and not refreshed after a rotation or configuration change.
        screenWidth = dm.widthPixels;

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .cacheModule(new CacheModule())
                .build();
        // The first get creates the CacheManager for this application, so CacheManager.getInstance()
        // works everywhere from here on.
        appComponent.getCacheManager();

        // Runs after the CacheManager exists, so app modules may read the cache.
        initAppModules();
    }

    /**
     * Application-wide graph handed to each screen in setupActivityComponent.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Starts the app's own third-party modules; runs last in onCreate.
     */
    public abstract void initAppModules();
}
