/*
 * Dagger module that binds CacheManager to the result of CacheManager.getInstance for the
 * application; @Singleton makes the component keep the first result.
 */
package com.zk.frame.dagger2.module;

import android.app.Application;

import com.zk.frame.utils.CacheManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CacheModule
{

    @Singleton
    @Provides
    CacheManager providesSharedPreferences(Application application)
    {

        return CacheManager.getInstance(application);
    }

}
