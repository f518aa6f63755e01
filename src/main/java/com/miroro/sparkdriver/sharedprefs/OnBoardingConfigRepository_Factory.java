/*
 * Builds OnBoardingConfigRepository instances from three typed providers: create() stores them,
 * and each get() reads SharedPreferences, Gson and FeatureFlagProvider in that order and hands
 * them to newInstance, which calls the constructor. The providers are generic here, so no casts
 * are needed and a wrongly typed binding is caught at compile time rather than at get().
 */
package com.miroro.sparkdriver.sharedprefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a OnBoardingConfigRepository for Dagger from its constructor arguments.
 */
public final class OnBoardingConfigRepository_Factory implements Factory<OnBoardingConfigRepository> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;

    public OnBoardingConfigRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
    }

    @Override
    public OnBoardingConfigRepository get() {
        // The providers are asked again on each get(), so whether two repositories share these
        // arguments depends on how each one is bound, not on this factory.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), featureFlagProviderProvider.get());
    }

    public static OnBoardingConfigRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider) {
        return new OnBoardingConfigRepository_Factory(sharedPreferencesProvider, gsonProvider, featureFlagProviderProvider);
    }

    public static OnBoardingConfigRepository newInstance(SharedPreferences sharedPreferences, Gson gson, FeatureFlagProvider featureFlagProvider) {
        return new OnBoardingConfigRepository(sharedPreferences, gson, featureFlagProvider);
    }
}
