/*
 * Builds a LocationManager for injection by passing a provider-supplied Context to
 * ApplicationModule.provideLocationManager. The instance get() and the static
 * provideLocationManager share one path, so a caller that already holds a Context can skip the
 * Factory object entirely.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideLocationManagerFactory(ApplicationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationManager get() {
        return provideLocationManager(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideLocationManagerFactory create(ApplicationModule module,
            Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideLocationManagerFactory(module, contextProvider);
    }

    public static LocationManager provideLocationManager(ApplicationModule instance, Context context) {
        LocationManager manager = instance.provideLocationManager(context);
        // A null LocationManager from the module stops here with a NullPointerException instead of
        // reaching the class that asked for it.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
