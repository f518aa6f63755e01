/*
 * Supplies SharedPreferences by calling ShopperModule.provideSharedPreference with a Context taken
 * from contextProvider. get() fetches the Context anew on each call and delegates to the static
 * method, which a caller already holding a Context can use directly.
 */
package com.miroro.sparkdriver.shopper.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperModule_ProvideSharedPreferenceFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final ShopperModule module;

    public ShopperModule_ProvideSharedPreferenceFactory(ShopperModule shopperModule, Provider<Context> provider) {
        this.module = shopperModule;
        this.contextProvider = provider;
    }

    public static ShopperModule_ProvideSharedPreferenceFactory create(ShopperModule shopperModule, Provider<Context> provider) {
        return new ShopperModule_ProvideSharedPreferenceFactory(shopperModule, provider);
    }

    public static SharedPreferences provideSharedPreference(ShopperModule shopperModule, Context context) {
        SharedPreferences preferences = shopperModule.provideSharedPreference(context);
        // Rejects a null result from the module by throwing NullPointerException, so anything
        // injected with these preferences gets a non-null value.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreference(this.module, this.contextProvider.get());
    }
}
