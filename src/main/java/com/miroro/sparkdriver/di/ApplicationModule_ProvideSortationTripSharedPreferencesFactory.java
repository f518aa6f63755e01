/*
 * Gives out the SharedPreferences that ApplicationModule.provideSortationTripSharedPreferences
 * builds from a String argument. The String is taken from keyProvider each time get() is called.
 * The module's result is passed back only after checkNotNullFromProvides has confirmed it is not
 * null.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSortationTripSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    /**
     * Provider of the String handed to the module; it is held rather than resolved so the lookup
     * is deferred to get().
     */
    private final Provider<String> keyProvider;

    public ApplicationModule_ProvideSortationTripSharedPreferencesFactory(ApplicationModule module,
            Provider<String> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // The provider is read first, then the module runs with that value; neither step is cached
        // between calls.
        return provideSortationTripSharedPreferences(module, keyProvider.get());
    }

    public static ApplicationModule_ProvideSortationTripSharedPreferencesFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvideSortationTripSharedPreferencesFactory(module, keyProvider);
    }

    public static SharedPreferences provideSortationTripSharedPreferences(ApplicationModule instance,
            String key) {
        SharedPreferences preferences = instance.provideSortationTripSharedPreferences(key);
        // Null from the module becomes a NullPointerException.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
