/*
 * Dagger factory that builds a TripDetailsUIModelFactory from five providers, all passed straight
 * to its constructor with no member injection step. As a Factory, and so a javax.inject.Provider,
 * it fits the Provider of TripDetailsUIModelFactory that TripDetailsPresenter_Factory takes.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailsUIModelFactory_Factory implements Factory<TripDetailsUIModelFactory> {
    private final Provider<TripDetailsHeaderChainingMapper> tripDetailsHeaderMapperProvider;
    private final Provider<OfferCountDownMapper> offerCountDownMapperProvider;
    private final Provider<EarningBreakdownChainingMapper> earningBreakdownMapperProvider;
    /**
     * Despite its name, this supplies a TripDetailsChainingMapper, passed as the fourth
     * constructor argument.
     */
    private final Provider<TripDetailsChainingMapper> stopDetailsChainingMapperProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;

    /**
     * Stores the providers without calling them, so no mapper is created until get.
     */
    public TripDetailsUIModelFactory_Factory(Provider<TripDetailsHeaderChainingMapper> tripDetailsHeaderMapperProvider, Provider<OfferCountDownMapper> offerCountDownMapperProvider, Provider<EarningBreakdownChainingMapper> earningBreakdownMapperProvider, Provider<TripDetailsChainingMapper> stopDetailsChainingMapperProvider, Provider<FeatureFlagProvider> featureFlagProvider) {
        this.tripDetailsHeaderMapperProvider = tripDetailsHeaderMapperProvider;
        this.offerCountDownMapperProvider = offerCountDownMapperProvider;
        this.earningBreakdownMapperProvider = earningBreakdownMapperProvider;
        this.stopDetailsChainingMapperProvider = stopDetailsChainingMapperProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override // javax.inject.Provider
    public TripDetailsUIModelFactory get() {
        // Each call asks all five providers once and builds a new TripDetailsUIModelFactory. The
        // order matches newInstance's parameters: header mapper, count-down mapper, earning
        // breakdown mapper, chaining mapper, feature flags.
        return newInstance(this.tripDetailsHeaderMapperProvider.get(), this.offerCountDownMapperProvider.get(), this.earningBreakdownMapperProvider.get(), this.stopDetailsChainingMapperProvider.get(), this.featureFlagProvider.get());
    }

    /**
     * Positional shortcut over the constructor, taking provider through provider5 in the same
     * order.
     */
    public static TripDetailsUIModelFactory_Factory create(Provider<TripDetailsHeaderChainingMapper> provider, Provider<OfferCountDownMapper> provider2, Provider<EarningBreakdownChainingMapper> provider3, Provider<TripDetailsChainingMapper> provider4, Provider<FeatureFlagProvider> provider5) {
        return new TripDetailsUIModelFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Plain constructor call with the arguments passed through in order; no providers are
     * involved, so it builds the object directly from ready instances.
     */
    public static TripDetailsUIModelFactory newInstance(TripDetailsHeaderChainingMapper tripDetailsHeaderChainingMapper, OfferCountDownMapper offerCountDownMapper, EarningBreakdownChainingMapper earningBreakdownChainingMapper, TripDetailsChainingMapper tripDetailsChainingMapper, FeatureFlagProvider featureFlagProvider) {
        return new TripDetailsUIModelFactory(tripDetailsHeaderChainingMapper, offerCountDownMapper, earningBreakdownChainingMapper, tripDetailsChainingMapper, featureFlagProvider);
    }
}
