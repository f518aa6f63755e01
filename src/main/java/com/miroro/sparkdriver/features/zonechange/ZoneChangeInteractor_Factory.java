/*
 * Dagger factory for ZoneChangeInteractor that holds providers for its seven dependencies: the
 * orchestrator API service, driver interactor, feature flag manager, zone change analytics
 * manager, SparkNow repository, cache repository and PXManager. create only stores the providers.
 * get resolves all seven once per call and passes them to newInstance, which forwards them by
 * position to the interactor constructor. Nothing is cached between calls, so the interactor's
 * lifetime depends on how this factory is scoped.
 */
package com.miroro.sparkdriver.features.zonechange;

import com.miroro.sparkdriver.analytics.ZoneChangeAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneChangeInteractor_Factory
implements Factory<ZoneChangeInteractor> {
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<ZoneChangeAnalyticsManager> zoneChangeAnalyticsManagerProvider;
    private final Provider<SparkNowRepository> sparkNowRepositoryProvider;
    private final Provider<CacheRepository> cacheRepositoryProvider;
    private final Provider<PXManager> pxManagerProvider;

    @Override
    public ZoneChangeInteractor get() {
        // Providers are resolved left to right in constructor order. If any provider throws, no
        // interactor is built and the exception propagates out of get.
        return ZoneChangeInteractor_Factory.newInstance(this.orchestratorApiServiceProvider.get(), this.driverInteractorProvider.get(), this.featureFlagManagerProvider.get(), this.zoneChangeAnalyticsManagerProvider.get(), this.sparkNowRepositoryProvider.get(), this.cacheRepositoryProvider.get(), this.pxManagerProvider.get());
    }

    public ZoneChangeInteractor_Factory(Provider<OrchestratorApiService> provider, Provider<DriverInteractor> provider2, Provider<FeatureFlagManager> provider3, Provider<ZoneChangeAnalyticsManager> provider4, Provider<SparkNowRepository> provider5, Provider<CacheRepository> provider6, Provider<PXManager> provider7) {
        this.orchestratorApiServiceProvider = provider;
        this.driverInteractorProvider = provider2;
        this.featureFlagManagerProvider = provider3;
        this.zoneChangeAnalyticsManagerProvider = provider4;
        this.sparkNowRepositoryProvider = provider5;
        this.cacheRepositoryProvider = provider6;
        this.pxManagerProvider = provider7;
    }

    /**
     * Each of the seven slots has a distinct Provider type, so passing providers in the wrong
     * order fails at compile time rather than at runtime.
     */
    public static ZoneChangeInteractor_Factory create(Provider<OrchestratorApiService> provider, Provider<DriverInteractor> provider2, Provider<FeatureFlagManager> provider3, Provider<ZoneChangeAnalyticsManager> provider4, Provider<SparkNowRepository> provider5, Provider<CacheRepository> provider6, Provider<PXManager> provider7) {
        return new ZoneChangeInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static entry point that builds the interactor from dependencies that are already resolved,
     * bypassing the providers entirely.
     */
    public static ZoneChangeInteractor newInstance(OrchestratorApiService orchestratorApiService, DriverInteractor driverInteractor, FeatureFlagManager featureFlagManager, ZoneChangeAnalyticsManager zoneChangeAnalyticsManager, SparkNowRepository sparkNowRepository, CacheRepository cacheRepository, PXManager pXManager) {
        return new ZoneChangeInteractor(orchestratorApiService, driverInteractor, featureFlagManager, zoneChangeAnalyticsManager, sparkNowRepository, cacheRepository, pXManager);
    }
}
