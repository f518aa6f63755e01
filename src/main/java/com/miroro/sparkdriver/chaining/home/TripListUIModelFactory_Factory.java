/*
 * Supplies the trip-list UI model factory to Dagger by combining three providers, for a trip card
 * mapper, the feature flags and a button list item mapper, into a new instance on each get. create
 * only stores the providers, so nothing is resolved until get, and newInstance is the plain
 * constructor call that get delegates to.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

import javax.inject.Provider;

public final class TripListUIModelFactory_Factory implements dagger.internal.Factory {
    private final Provider<ButtonListItemMapper> buttonListItemMapperProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<TripCardMapper> tripCardMapperProvider;

    /**
     * The parameter order here is card mapper, flags, then button mapper, and create passes its
     * arguments in the same order; the card mapper is of the type that TripCardMapper_Factory
     * builds.
     */
    public TripListUIModelFactory_Factory(Provider<TripCardMapper> provider, Provider<FeatureFlagProvider> provider2, Provider<ButtonListItemMapper> provider3) {
        this.tripCardMapperProvider = provider;
        this.featureFlagProvider = provider2;
        this.buttonListItemMapperProvider = provider3;
    }

    @Override
    public TripListUIModelFactory get() {
        // The providers are resolved in constructor order within a single call, and each get
        // produces a separate TripListUIModelFactory.
        return newInstance(this.tripCardMapperProvider.get(), this.featureFlagProvider.get(), this.buttonListItemMapperProvider.get());
    }

    public static TripListUIModelFactory_Factory create(Provider<TripCardMapper> provider, Provider<FeatureFlagProvider> provider2, Provider<ButtonListItemMapper> provider3) {
        TripListUIModelFactory_Factory tripListUIModelFactory_Factory = new TripListUIModelFactory_Factory(provider, provider2, provider3);
        return tripListUIModelFactory_Factory;
    }

    public static TripListUIModelFactory newInstance(TripCardMapper tripCardMapper, FeatureFlagProvider featureFlagProvider2, ButtonListItemMapper buttonListItemMapper) {
        TripListUIModelFactory tripListUIModelFactory = new TripListUIModelFactory(tripCardMapper, featureFlagProvider2, buttonListItemMapper);
        return tripListUIModelFactory;
    }
}
