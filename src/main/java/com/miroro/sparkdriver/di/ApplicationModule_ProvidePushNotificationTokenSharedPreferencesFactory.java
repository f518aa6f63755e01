/*
 * Obtains SharedPreferences from ApplicationModule.providePushNotificationTokenSharedPreferences,
 * feeding it a String drawn from keyProvider. The String is resolved on every get() and passed
 * unchanged to the module, whose result must be non-null.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    /**
     * Source of the String argument; it is read lazily in get(), not in the constructor.
     */
    private final Provider<String> keyProvider;

    public ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory(
            ApplicationModule module, Provider<String> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // The key String is fetched afresh on each call, so only the provider's own scoping
        // decides whether it is recomputed.
        return providePushNotificationTokenSharedPreferences(module, keyProvider.get());
    }

    public static ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory(module, keyProvider);
    }

    public static SharedPreferences providePushNotificationTokenSharedPreferences(
            ApplicationModule instance, String key) {
        SharedPreferences preferences = instance.providePushNotificationTokenSharedPreferences(key);
        // Null preferences from the module end in NullPointerException.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
