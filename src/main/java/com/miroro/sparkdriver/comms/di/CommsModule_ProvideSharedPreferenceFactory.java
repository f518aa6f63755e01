/*
 * Supplies SharedPreferences to Dagger by passing a Context from its provider to CommsModule's
 * provideSharedPreference.
 */
package com.miroro.sparkdriver.comms.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsModule_ProvideSharedPreferenceFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final CommsModule module;

    /**
     * Reads the context provider on every call, so the preferences returned follow whichever
     * Context it yields at that moment.
     */
    public SharedPreferences get() {
        return provideSharedPreference(this.module, this.contextProvider.get());
    }

    public CommsModule_ProvideSharedPreferenceFactory(CommsModule module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    public static CommsModule_ProvideSharedPreferenceFactory create(CommsModule module, Provider<Context> provider) {
        return new CommsModule_ProvideSharedPreferenceFactory(module, provider);
    }

    public static SharedPreferences provideSharedPreference(CommsModule commsModule, Context context) {
        SharedPreferences sharedPreferences = commsModule.provideSharedPreference(context);
        // Throws NullPointerException when the module returns null, so consumers never receive
        // null preferences.
        Preconditions.checkNotNullFromProvides(sharedPreferences);
        return sharedPreferences;
    }
}
