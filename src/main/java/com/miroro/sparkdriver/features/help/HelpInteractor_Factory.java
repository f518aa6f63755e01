/*
 * Builds HelpInteractor objects from five dependencies: the driver interactor, availability
 * repository, feature flags, help repository and help analytics. Unlike the presenter factories in
 * this package, no member injection follows construction. get() resolves each provider once, in
 * field order, and passes the results to newInstance, which calls the HelpInteractor constructor.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.analytics.HelpAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpInteractor_Factory implements Factory<HelpInteractor> {
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<AvailabilityRepository> availabilityRepositoryProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<HelpRepository> helpRepositoryProvider;
    private final Provider<HelpAnalyticsManager> helpAnalyticsManagerProvider;

    /**
     * Each provider is stored unchecked, and a null one only fails when get() calls it. The
     * positional order must stay aligned with the HelpInteractor constructor, and the distinct
     * parameter types enforce this at compile time.
     */
    public HelpInteractor_Factory(Provider<DriverInteractor> provider, Provider<AvailabilityRepository> provider2, Provider<FeatureFlagProvider> provider3, Provider<HelpRepository> provider4, Provider<HelpAnalyticsManager> provider5) {
        this.driverInteractorProvider = provider;
        this.availabilityRepositoryProvider = provider2;
        this.featureFlagProvider = provider3;
        this.helpRepositoryProvider = provider4;
        this.helpAnalyticsManagerProvider = provider5;
    }

    /**
     * Every call builds a new interactor. Whether its five dependencies are new or shared depends
     * on how their providers are bound, and a provider that throws stops construction.
     */
    @Override
    public HelpInteractor get() {
        return newInstance(this.driverInteractorProvider.get(), this.availabilityRepositoryProvider.get(), this.featureFlagProvider.get(), this.helpRepositoryProvider.get(), this.helpAnalyticsManagerProvider.get());
    }

    public static HelpInteractor_Factory create(Provider<DriverInteractor> provider, Provider<AvailabilityRepository> provider2, Provider<FeatureFlagProvider> provider3, Provider<HelpRepository> provider4, Provider<HelpAnalyticsManager> provider5) {
        return new HelpInteractor_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static HelpInteractor newInstance(DriverInteractor driverInteractor, AvailabilityRepository availabilityRepository, FeatureFlagProvider featureFlagProvider, HelpRepository helpRepository, HelpAnalyticsManager helpAnalyticsManager) {
        return new HelpInteractor(driverInteractor, availabilityRepository, featureFlagProvider, helpRepository, helpAnalyticsManager);
    }
}
