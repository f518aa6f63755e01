/*
 * Supplies SharedPreferences built by ApplicationModule.provideScreenLoadTimeSharedPreferences
 * from a String argument. The String comes from keyProvider at the moment get() runs, not when the
 * factory is created. The static method carries out the module call and the null check, so direct
 * callers get the same guarantee as get().
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScreenLoadTimeSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    private final Provider<String> keyProvider;

    public ApplicationModule_ProvideScreenLoadTimeSharedPreferencesFactory(
            ApplicationModule module, Provider<String> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // Resolves the key String and then calls the module, once each per get(); no preferences
        // object is cached in this class.
        return provideScreenLoadTimeSharedPreferences(module, keyProvider.get());
    }

    public static ApplicationModule_ProvideScreenLoadTimeSharedPreferencesFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvideScreenLoadTimeSharedPreferencesFactory(module, keyProvider);
    }

    public static SharedPreferences provideScreenLoadTimeSharedPreferences(
            ApplicationModule instance, String key) {
        SharedPreferences preferences = instance.provideScreenLoadTimeSharedPreferences(key);
        // A null return from the module throws NullPointerException.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
