/*
 * Yields SharedPreferences from ApplicationModule.provideReturnReasonSharedPrefs, passing along a
 * String obtained from keyProvider. get() resolves that String each time, calls the module with
 * it, and refuses a null result by throwing NullPointerException.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideReturnReasonSharedPrefsFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    /**
     * Holds the String dependency; the constructor only stores it and never calls get() on it.
     */
    private final Provider<String> keyProvider;

    public ApplicationModule_ProvideReturnReasonSharedPrefsFactory(ApplicationModule module,
            Provider<String> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // The provider is consulted before the module, and the module receives exactly the String
        // it returns.
        return provideReturnReasonSharedPrefs(module, keyProvider.get());
    }

    public static ApplicationModule_ProvideReturnReasonSharedPrefsFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvideReturnReasonSharedPrefsFactory(module, keyProvider);
    }

    public static SharedPreferences provideReturnReasonSharedPrefs(ApplicationModule instance,
            String key) {
        SharedPreferences preferences = instance.provideReturnReasonSharedPrefs(key);
        // Makes sure the caller never gets null preferences.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
