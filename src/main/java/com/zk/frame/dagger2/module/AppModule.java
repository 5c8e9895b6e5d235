/*
 * Dagger module built with the Application; both bindings are @Singleton, so a component keeps one
 * Application and one Gson.
 */
package com.zk.frame.dagger2.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application object and a shared Gson to the application graph.
 */
@Module
public class AppModule
{
    /**
     * Set only by the constructor; a null here makes the application binding throw when it is
     * first requested.
     */
    private Application application;

    public AppModule(Application application)
    {
        this.application = application;
    }

    @Singleton
    @Provides
    Application providesApplication()
    {
        return application;
    }

    @Singleton
    @Provides
    Gson providesGson()
    {
        return new Gson();
    }

}
