/*
 * Dagger factory for the offer-list UI model factory: it holds providers for the offer card mapper
 * and the feature flags, and each get resolves both and builds a new instance through newInstance,
 * with no field injection afterwards.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.offer.AvailableOfferCardMapper;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;

import javax.inject.Provider;

public final class OfferListUIModelFactory_Factory implements dagger.internal.Factory {
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<AvailableOfferCardMapper> offerCardMapperProvider;

    /**
     * The mapper provider comes first, matching the order in which newInstance and the target
     * constructor take their arguments.
     */
    public OfferListUIModelFactory_Factory(Provider<AvailableOfferCardMapper> provider, Provider<FeatureFlagProvider> provider2) {
        this.offerCardMapperProvider = provider;
        this.featureFlagProvider = provider2;
    }

    @Override
    public OfferListUIModelFactory get() {
        // Both providers are resolved again on each call, so whether the same dependencies are
        // reused depends on the providers, not on this factory.
        return newInstance(this.offerCardMapperProvider.get(), this.featureFlagProvider.get());
    }

    public static OfferListUIModelFactory_Factory create(Provider<AvailableOfferCardMapper> provider, Provider<FeatureFlagProvider> provider2) {
        OfferListUIModelFactory_Factory offerListUIModelFactory_Factory = new OfferListUIModelFactory_Factory(provider, provider2);
        return offerListUIModelFactory_Factory;
    }

    public static OfferListUIModelFactory newInstance(AvailableOfferCardMapper availableOfferCardMapper, FeatureFlagProvider featureFlagProvider2) {
        OfferListUIModelFactory offerListUIModelFactory = new OfferListUIModelFactory(availableOfferCardMapper, featureFlagProvider2);
        return offerListUIModelFactory;
    }
}
