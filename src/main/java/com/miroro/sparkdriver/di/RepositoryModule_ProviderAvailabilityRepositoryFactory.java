/*
 * Supplies the availability data source to the dependency graph. get pulls one remote source, one
 * local source and one analytics manager from their providers, in that order, and passes them to
 * the module's providerAvailabilityRepository method through the static helper of the same name.
 * The static create and providerAvailabilityRepository methods let a component either hold this
 * factory as a Provider or call the module method directly.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager;
import com.miroro.sparkdriver.data.availablity.IAvailabilityDataSource;
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData;
import com.miroro.sparkdriver.data.availablity.remote.RemoteAvailabilityData;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProviderAvailabilityRepositoryFactory implements Factory<IAvailabilityDataSource> {
    /**
     * Module instance whose providerAvailabilityRepository method builds the source; this factory
     * only gathers its arguments.
     */
    private final RepositoryModule module;
    private final Provider<RemoteAvailabilityData> remoteAvailabilityDataProvider;
    private final Provider<LocalAvailabilityData> localAvailabilityDataProvider;
    private final Provider<AvailabilityAnalyticsManager> availabilityAnalyticsManagerProvider;

    public RepositoryModule_ProviderAvailabilityRepositoryFactory(RepositoryModule module, Provider<RemoteAvailabilityData> remoteAvailabilityDataProvider, Provider<LocalAvailabilityData> localAvailabilityDataProvider, Provider<AvailabilityAnalyticsManager> availabilityAnalyticsManagerProvider) {
        this.module = module;
        this.remoteAvailabilityDataProvider = remoteAvailabilityDataProvider;
        this.localAvailabilityDataProvider = localAvailabilityDataProvider;
        this.availabilityAnalyticsManagerProvider = availabilityAnalyticsManagerProvider;
    }

    @Override
    public IAvailabilityDataSource get() {
        // Each call asks all three providers again, so whether the source and its parts are shared
        // depends on how those providers are scoped, not on this factory.
        return providerAvailabilityRepository(module, remoteAvailabilityDataProvider.get(), localAvailabilityDataProvider.get(), availabilityAnalyticsManagerProvider.get());
    }

    public static RepositoryModule_ProviderAvailabilityRepositoryFactory create(RepositoryModule module, Provider<RemoteAvailabilityData> remoteAvailabilityDataProvider, Provider<LocalAvailabilityData> localAvailabilityDataProvider, Provider<AvailabilityAnalyticsManager> availabilityAnalyticsManagerProvider) {
        return new RepositoryModule_ProviderAvailabilityRepositoryFactory(module, remoteAvailabilityDataProvider, localAvailabilityDataProvider, availabilityAnalyticsManagerProvider);
    }

    public static IAvailabilityDataSource providerAvailabilityRepository(RepositoryModule instance, RemoteAvailabilityData remoteAvailabilityData, LocalAvailabilityData localAvailabilityData, AvailabilityAnalyticsManager availabilityAnalyticsManager) {
        IAvailabilityDataSource source = instance.providerAvailabilityRepository(remoteAvailabilityData, localAvailabilityData, availabilityAnalyticsManager);
        // Throws a NullPointerException if the module method returns null, so a caller never
        // receives a null source from this binding.
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
