/*
 * Hands out the SharedPreferences that ApplicationModule.provideOnboardingConfigSharedPreferences
 * returns. The SharedPreferences factories here that receive a key String pull it from a Provider.
 * This one takes no such input, so it holds only the module, and its module method takes no
 * arguments.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideOnboardingConfigSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideOnboardingConfigSharedPreferencesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // Goes through the same static method that outside callers can use, so the null check
        // below applies to both routes.
        return provideOnboardingConfigSharedPreferences(module);
    }

    public static ApplicationModule_ProvideOnboardingConfigSharedPreferencesFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideOnboardingConfigSharedPreferencesFactory(module);
    }

    public static SharedPreferences provideOnboardingConfigSharedPreferences(
            ApplicationModule instance) {
        SharedPreferences preferences = instance.provideOnboardingConfigSharedPreferences();
        // Throws NullPointerException if the module supplies null preferences.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
