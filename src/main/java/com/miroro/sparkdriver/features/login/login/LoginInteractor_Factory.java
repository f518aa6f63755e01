/*
 * Assembles a LoginInteractor purely by constructor injection from sixteen Dagger providers, with
 * no member-injection step afterwards. The factory stores the providers, and get() resolves every
 * one of them and hands the results to newInstance, which calls the constructor with the same
 * argument order. create and the public constructor are interchangeable ways to build the factory,
 * and newInstance can be called directly when the dependencies are already at hand.
 */
package com.miroro.sparkdriver.features.login.login;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.analytics.LoginAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.util.CrashReportWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because every dependency is held as a provider, building this factory resolves nothing, and the
 * dependency graph behind each provider is only reached on get().
 */
public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
    /**
     * Fields are declared sorted by type name, while the constructor, create, get and newInstance
     * all share one different order; newInstance forwards arguments in that shared order to
     * LoginInteractor's constructor.
     */
    private final Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider;
    private final Provider<CacheRepository> cacheRepositoryProvider;
    private final Provider<ConfigVersionRepository> configVersionRepositoryProvider;
    private final Provider<CrashReportWrapper> crashReportWrapperProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    /**
     * Two authenticator providers, failsafe and token, are kept separately and both passed to the
     * interactor, and get() resolves failsafe before token.
     */
    private final Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    /**
     * Typed by the IAuthenticationRepository interface, so which implementation the interactor
     * receives depends on the Dagger binding, not on this factory.
     */
    private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider;
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;
    private final Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;
    private final Provider<RepositoryDataManager> repositoryDataManagerProvider;
    private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    /**
     * Resolved like any other dependency; this factory never obtains a WorkManager itself and only
     * takes what the provider yields.
     */
    private final Provider<WorkManager> workManagerProvider;

    /**
     * A null provider is accepted here and fails only when get() dereferences it.
     */
    public LoginInteractor_Factory(Provider<CrashReportWrapper> crashReportWrapperProvider, Provider<RepositoryDataManager> repositoryDataManagerProvider, Provider<IAuthenticationRepository> authenticationRepositoryProvider, Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider, Provider<ConfigVersionRepository> configVersionRepositoryProvider, Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<RefreshTimeRepository> refreshTimeRepositoryProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<CacheRepository> cacheRepositoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<WorkManager> workManagerProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider, Provider<OrchestratorApiService> orchestratorApiServiceProvider, Provider<PXManager> pxManagerProvider, Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider) {
        // The order of these assignments has no effect on behaviour, since nothing is resolved
        // yet.
        this.crashReportWrapperProvider = crashReportWrapperProvider;
        this.repositoryDataManagerProvider = repositoryDataManagerProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.loginAnalyticsManagerProvider = loginAnalyticsManagerProvider;
        this.configVersionRepositoryProvider = configVersionRepositoryProvider;
        this.failsafeAuthenticatorProvider = failsafeAuthenticatorProvider;
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
        this.refreshTimeRepositoryProvider = refreshTimeRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.workManagerProvider = workManagerProvider;
        this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
        this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
        this.pxManagerProvider = pxManagerProvider;
        this.appConfigResourceWrapperProvider = appConfigResourceWrapperProvider;
    }

    /**
     * No scoping happens here: whether two LoginInteractors share the same dependency objects
     * depends on how each provider itself is bound.
     */
    @Override
    public LoginInteractor get() {
        // Java evaluates arguments left to right, so the providers are resolved in constructor
        // order, crash reporting first and app config last; each call resolves all sixteen again
        // and constructs a new LoginInteractor.
        return newInstance(this.crashReportWrapperProvider.get(), this.repositoryDataManagerProvider.get(), this.authenticationRepositoryProvider.get(), this.loginAnalyticsManagerProvider.get(), this.configVersionRepositoryProvider.get(), this.failsafeAuthenticatorProvider.get(), this.tokenAuthenticatorProvider.get(), this.refreshTimeRepositoryProvider.get(), this.driverInteractorProvider.get(), this.cacheRepositoryProvider.get(), this.featureFlagManagerProvider.get(), this.workManagerProvider.get(), this.quantumMetricsWrapperProvider.get(), this.orchestratorApiServiceProvider.get(), this.pxManagerProvider.get(), this.appConfigResourceWrapperProvider.get());
    }

    /**
     * Uses the same argument order as the constructor; adding a dependency means extending this
     * signature, the constructor, the fields, get and newInstance together, keeping one shared
     * order across all of them.
     */
    public static LoginInteractor_Factory create(Provider<CrashReportWrapper> crashReportWrapperProvider, Provider<RepositoryDataManager> repositoryDataManagerProvider, Provider<IAuthenticationRepository> authenticationRepositoryProvider, Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider, Provider<ConfigVersionRepository> configVersionRepositoryProvider, Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<RefreshTimeRepository> refreshTimeRepositoryProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<CacheRepository> cacheRepositoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<WorkManager> workManagerProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider, Provider<OrchestratorApiService> orchestratorApiServiceProvider, Provider<PXManager> pxManagerProvider, Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider) {
        return new LoginInteractor_Factory(crashReportWrapperProvider, repositoryDataManagerProvider, authenticationRepositoryProvider, loginAnalyticsManagerProvider, configVersionRepositoryProvider, failsafeAuthenticatorProvider, tokenAuthenticatorProvider, refreshTimeRepositoryProvider, driverInteractorProvider, cacheRepositoryProvider, featureFlagManagerProvider, workManagerProvider, quantumMetricsWrapperProvider, orchestratorApiServiceProvider, pxManagerProvider, appConfigResourceWrapperProvider);
    }

    /**
     * Bypasses the providers; the parameters are passed unchanged to LoginInteractor in the order
     * they are received.
     */
    public static LoginInteractor newInstance(CrashReportWrapper crashReportWrapper, RepositoryDataManager repositoryDataManager, IAuthenticationRepository authenticationRepository, LoginAnalyticsManager loginAnalyticsManager, ConfigVersionRepository configVersionRepository, FailsafeAuthenticator failsafeAuthenticator, TokenAuthenticator tokenAuthenticator, RefreshTimeRepository refreshTimeRepository, DriverInteractor driverInteractor, CacheRepository cacheRepository, FeatureFlagManager featureFlagManager, WorkManager workManager, QuantumMetricsWrapper quantumMetricsWrapper, OrchestratorApiService orchestratorApiService, PXManager pxManager, AppConfigResourceWrapper appConfigResourceWrapper) {
        // A direct constructor call with no caching, so every newInstance call yields a distinct
        // object.
        return new LoginInteractor(crashReportWrapper, repositoryDataManager, authenticationRepository, loginAnalyticsManager, configVersionRepository, failsafeAuthenticator, tokenAuthenticator, refreshTimeRepository, driverInteractor, cacheRepository, featureFlagManager, workManager, quantumMetricsWrapper, orchestratorApiService, pxManager, appConfigResourceWrapper);
    }
}
