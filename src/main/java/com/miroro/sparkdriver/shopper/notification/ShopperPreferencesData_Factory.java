/*
 * Creates ShopperPreferencesData from the SharedPreferences given by prefsProvider. get() reads
 * the provider and passes the result to newInstance, which builds a new ShopperPreferencesData on
 * each call; create and the constructor only store the provider.
 */
package com.miroro.sparkdriver.shopper.notification;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperPreferencesData_Factory implements Factory {
    private final Provider<SharedPreferences> prefsProvider;

    public ShopperPreferencesData_Factory(Provider<SharedPreferences> provider) {
        this.prefsProvider = provider;
    }

    public static ShopperPreferencesData_Factory create(Provider<SharedPreferences> provider) {
        return new ShopperPreferencesData_Factory(provider);
    }

    public static ShopperPreferencesData newInstance(SharedPreferences sharedPreferences) {
        return new ShopperPreferencesData(sharedPreferences);
    }

    @Override
    public ShopperPreferencesData get() {
        return newInstance(this.prefsProvider.get());
    }
}
