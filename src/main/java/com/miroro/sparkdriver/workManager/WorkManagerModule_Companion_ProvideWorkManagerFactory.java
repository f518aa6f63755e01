/*
 * Dagger factory that supplies the WorkManager instance. It takes a Context from its provider and
 * delegates to WorkManagerModule.Companion.provideWorkManager. Nothing is cached, so each get
 * repeats the module call.
 */
package com.miroro.sparkdriver.workManager;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkManagerModule_Companion_ProvideWorkManagerFactory implements Factory{
    private final Provider<Context> contextProvider;

    @Override
    public WorkManager get() {
        return provideWorkManager(contextProvider.get());
    }

    public WorkManagerModule_Companion_ProvideWorkManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static WorkManagerModule_Companion_ProvideWorkManagerFactory create(Provider<Context> provider) {
        return new WorkManagerModule_Companion_ProvideWorkManagerFactory(provider);
    }

    public static WorkManager provideWorkManager(Context context) {
        WorkManager workManager=WorkManagerModule.Companion.provideWorkManager(context);
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // WorkManager.
        Preconditions.checkNotNullFromProvides(workManager);
        return workManager;
    }
}
