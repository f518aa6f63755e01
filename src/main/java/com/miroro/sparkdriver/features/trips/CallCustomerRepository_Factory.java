/*
 * Supplies CallCustomerRepository objects, each built from an Android SharedPreferences taken from
 * the stored provider.
 */
package com.miroro.sparkdriver.features.trips;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallCustomerRepository_Factory implements Factory {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public CallCustomerRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static CallCustomerRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CallCustomerRepository_Factory(sharedPreferencesProvider);
    }

    /**
     * Builds a repository straight from a SharedPreferences, with no provider involved.
     */
    public static CallCustomerRepository newInstance(SharedPreferences sharedPreferences) {
        return new CallCustomerRepository(sharedPreferences);
    }

    /**
     * Nothing is cached: each call reads the provider and constructs a new repository, so a caller
     * that needs one shared instance must keep the result.
     */
    public CallCustomerRepository get() {
        return CallCustomerRepository_Factory.newInstance(this.sharedPreferencesProvider.get());
    }
}
