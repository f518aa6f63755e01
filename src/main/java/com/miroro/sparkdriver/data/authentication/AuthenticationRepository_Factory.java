/*
 * Builds an AuthenticationRepository from four dependencies through Dagger's Factory contract. The
 * constructor or create stores a Provider for each. get asks all four for values and passes them
 * to newInstance, which calls the AuthenticationRepository constructor. Callers that already hold
 * the four objects can use newInstance directly.
 */
package com.miroro.sparkdriver.data.authentication;

import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
    private final Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider;
    private final Provider<LocalAuthenticationData> localAuthenticationDataProvider;
    private final Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;
    private final Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider;

    /**
     * Stores the providers without calling them and without null checks, so a null provider only
     * fails when get runs.
     */
    public AuthenticationRepository_Factory(Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider, Provider<LocalAuthenticationData> localAuthenticationDataProvider, Provider<RefreshTimeRepository> refreshTimeRepositoryProvider, Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider) {
        this.remoteAuthenticationDataProvider = remoteAuthenticationDataProvider;
        this.localAuthenticationDataProvider = localAuthenticationDataProvider;
        this.refreshTimeRepositoryProvider = refreshTimeRepositoryProvider;
        this.tokenAnalyticsManagerProvider = tokenAnalyticsManagerProvider;
    }

    @Override
    public AuthenticationRepository get() {
        // The providers are called left to right, remote data first and analytics manager last; an
        // exception from one stops the rest and no repository is created.
        return newInstance(remoteAuthenticationDataProvider.get(), localAuthenticationDataProvider.get(), refreshTimeRepositoryProvider.get(), tokenAnalyticsManagerProvider.get());
    }

    public static AuthenticationRepository_Factory create(Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider, Provider<LocalAuthenticationData> localAuthenticationDataProvider, Provider<RefreshTimeRepository> refreshTimeRepositoryProvider, Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider) {
        return new AuthenticationRepository_Factory(remoteAuthenticationDataProvider, localAuthenticationDataProvider, refreshTimeRepositoryProvider, tokenAnalyticsManagerProvider);
    }

    /**
     * Arguments go to the AuthenticationRepository constructor by position, so their order must
     * match that constructor's parameters.
     */
    public static AuthenticationRepository newInstance(RemoteAuthenticationData remoteAuthenticationData, LocalAuthenticationData localAuthenticationData, RefreshTimeRepository refreshTimeRepository, TokenAnalyticsManager tokenAnalyticsManager) {
        return new AuthenticationRepository(remoteAuthenticationData, localAuthenticationData, refreshTimeRepository, tokenAnalyticsManager);
    }
}
