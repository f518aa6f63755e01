/*
 * Wraps ApplicationModule.provideSettingsSharedPreferences as a Factory of SharedPreferences that
 * needs one String input. The input is looked up through keyProvider on each get() and handed
 * straight to the module. The returned preferences are checked for null before they leave the
 * factory.
 */
package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    private final Provider<String> keyProvider;

    public ApplicationModule_ProvideSettingsSharedPreferencesFactory(ApplicationModule module,
            Provider<String> keyProvider) {
        this.module = module;
        // Only stored here; the String is first requested when get() runs.
        this.keyProvider = keyProvider;
    }

    @Override
    public SharedPreferences get() {
        // Each invocation repeats both the provider lookup and the module call.
        return provideSettingsSharedPreferences(module, keyProvider.get());
    }

    public static ApplicationModule_ProvideSettingsSharedPreferencesFactory create(
            ApplicationModule module, Provider<String> keyProvider) {
        return new ApplicationModule_ProvideSettingsSharedPreferencesFactory(module, keyProvider);
    }

    public static SharedPreferences provideSettingsSharedPreferences(ApplicationModule instance,
            String key) {
        SharedPreferences preferences = instance.provideSettingsSharedPreferences(key);
        // Throws NullPointerException instead of returning null preferences.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
