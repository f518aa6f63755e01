/*
 * Exposes ApplicationModule.provideLocalBroadcastManager as a Factory of LocalBroadcastManager.
 * get() first obtains a Context from the injected provider and then hands it to the static helper.
 * The helper calls the module and throws NullPointerException if the module returns null.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideLocalBroadcastManagerFactory(ApplicationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalBroadcastManager get() {
        // No instance is kept between calls, so whether the same manager comes back each time
        // depends only on what the module method returns for the given Context.
        return provideLocalBroadcastManager(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideLocalBroadcastManagerFactory create(ApplicationModule module,
            Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
    }

    public static LocalBroadcastManager provideLocalBroadcastManager(ApplicationModule instance,
            Context context) {
        LocalBroadcastManager manager = instance.provideLocalBroadcastManager(context);
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
