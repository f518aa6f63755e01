/*
 * Produces SharedPreferences from
 * ApplicationModule.provideSingleActivityDropOffStateSharedPreferences, which takes a String
 * supplied by keyProvider. get() fetches the String, calls the module through the static helper,
 * and lets the null check reject an absent result. create and the constructor only store their
 * arguments and do no lookups.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSingleActivityDropOffStateSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    private final Provider<String> keyProvider;

    public ApplicationModule_ProvideSingleActivityDropOffStateSharedPreferencesFactory(
            ApplicationModule module, Provider<String> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // The String is requested on every call, so a change in what keyProvider returns is seen
        // by the next get().
        return provideSingleActivityDropOffStateSharedPreferences(module, keyProvider.get());
    }

    public static ApplicationModule_ProvideSingleActivityDropOffStateSharedPreferencesFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvideSingleActivityDropOffStateSharedPreferencesFactory(module, keyProvider);
    }

    public static SharedPreferences provideSingleActivityDropOffStateSharedPreferences(
            ApplicationModule instance, String key) {
        SharedPreferences preferences = instance.provideSingleActivityDropOffStateSharedPreferences(key);
        // A null preferences object from the module triggers NullPointerException here.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
