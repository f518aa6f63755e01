/*
 * Supplies an IAuthenticationRepository by resolving remote and local authentication data sources,
 * a RefreshTimeRepository and a TokenAnalyticsManager, then passing all four to
 * RepositoryModule.providerAuthenticationRepository. The constructor, or create, only stores the
 * module and the four providers. Each get() call resolves every dependency again and asks the
 * module for a repository again, and this class keeps no cached instance. The static method does
 * the module call and the null check, and it accepts already-resolved values from callers that do
 * not need a factory.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProviderAuthenticationRepositoryFactory implements Factory {
    private final RepositoryModule module;
    private final Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider;
    private final Provider<LocalAuthenticationData> localAuthenticationDataProvider;
    private final Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;
    private final Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider;

    @Override
    public IAuthenticationRepository get() {
        // Evaluated left to right: remote data, local data, refresh-time repository, analytics
        // manager. If one provider throws, the later ones are not asked and no repository is
        // built.
        return providerAuthenticationRepository(this.module, this.remoteAuthenticationDataProvider.get(), this.localAuthenticationDataProvider.get(), this.refreshTimeRepositoryProvider.get(), this.tokenAnalyticsManagerProvider.get());
    }

    /**
     * Only records the providers; no dependency is resolved until get() is called.
     */
    public RepositoryModule_ProviderAuthenticationRepositoryFactory(RepositoryModule module, Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider, Provider<LocalAuthenticationData> localAuthenticationDataProvider, Provider<RefreshTimeRepository> refreshTimeRepositoryProvider, Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider) {
        this.module = module;
        this.remoteAuthenticationDataProvider = remoteAuthenticationDataProvider;
        this.localAuthenticationDataProvider = localAuthenticationDataProvider;
        this.refreshTimeRepositoryProvider = refreshTimeRepositoryProvider;
        this.tokenAnalyticsManagerProvider = tokenAnalyticsManagerProvider;
    }

    public static RepositoryModule_ProviderAuthenticationRepositoryFactory create(RepositoryModule module, Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider, Provider<LocalAuthenticationData> localAuthenticationDataProvider, Provider<RefreshTimeRepository> refreshTimeRepositoryProvider, Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider) {
        return new RepositoryModule_ProviderAuthenticationRepositoryFactory(module, remoteAuthenticationDataProvider, localAuthenticationDataProvider, refreshTimeRepositoryProvider, tokenAnalyticsManagerProvider);
    }

    public static IAuthenticationRepository providerAuthenticationRepository(RepositoryModule instance, RemoteAuthenticationData remoteAuthenticationData, LocalAuthenticationData localAuthenticationData, RefreshTimeRepository refreshTimeRepository, TokenAnalyticsManager tokenAnalyticsManager) {
        IAuthenticationRepository repository = instance.providerAuthenticationRepository(remoteAuthenticationData, localAuthenticationData, refreshTimeRepository, tokenAnalyticsManager);
        // Dagger's check throws a NullPointerException if the module returned null, so get() never
        // yields a null repository.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
