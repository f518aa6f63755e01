/*
 * Supplies SharedPreferences through ApplicationModule.provideSparkNowSharedPreferences, which is
 * given a String from keyProvider. get() resolves that String on each call, invokes the module via
 * the static helper, and throws NullPointerException if the module hands back null.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSparkNowSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    /**
     * The String dependency is kept as a Provider so it is looked up only when preferences are
     * requested.
     */
    private final Provider<String> keyProvider;

    public ApplicationModule_ProvideSparkNowSharedPreferencesFactory(ApplicationModule module,
            Provider<String> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // Both the key lookup and the module call happen anew on every get().
        return provideSparkNowSharedPreferences(module, keyProvider.get());
    }

    public static ApplicationModule_ProvideSparkNowSharedPreferencesFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvideSparkNowSharedPreferencesFactory(module, keyProvider);
    }

    public static SharedPreferences provideSparkNowSharedPreferences(ApplicationModule instance,
            String key) {
        SharedPreferences preferences = instance.provideSparkNowSharedPreferences(key);
        // Stops a null SharedPreferences from reaching the caller.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
