/*
 * Builds TripRepository instances from typed providers of SharedPreferences, Gson and
 * DateUtilsWrapper: create() stores them, and each get() reads all three in that order and passes
 * them to newInstance, which calls the constructor, so each get() returns a new repository.
 */
package com.miroro.sparkdriver.sharedprefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TripRepository for Dagger from its constructor arguments.
 */
public final class TripRepository_Factory implements Factory<TripRepository> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

    public TripRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    }

    @Override
    public TripRepository get() {
        // The providers are queried on each call, so whether repositories share a Gson or
        // DateUtilsWrapper depends on those bindings, not on this factory.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), dateUtilsWrapperProvider.get());
    }

    public static TripRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider) {
        return new TripRepository_Factory(sharedPreferencesProvider, gsonProvider, dateUtilsWrapperProvider);
    }

    /**
     * Lets callers that already hold the three values build a repository without providers.
     */
    public static TripRepository newInstance(SharedPreferences sharedPreferences, Gson gson, DateUtilsWrapper dateUtilsWrapper) {
        return new TripRepository(sharedPreferences, gson, dateUtilsWrapper);
    }
}
