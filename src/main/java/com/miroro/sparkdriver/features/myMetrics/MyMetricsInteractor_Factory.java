/*
 * Builds MyMetricsInteractor instances for Dagger. The factory holds four providers, and each
 * get() resolves all four and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so every get() yields a new interactor, and any reuse must come from scoping around
 * this factory. The static newInstance lets callers build an interactor from dependencies they
 * have already resolved.
 */
package com.miroro.sparkdriver.features.myMetrics;

import com.miroro.sparkdriver.analytics.MyMetricsAnalyticsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMetricsInteractor_Factory implements Factory<MyMetricsInteractor> {
    private final Provider<OrchestratorApiService> apiServiceProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<MyMetricsAnalyticsManager> metricsAnalyticsManagerProvider;
    private final Provider<PXManager> pxManagerProvider;

    public MyMetricsInteractor_Factory(Provider<OrchestratorApiService> apiService, Provider<DriverInteractor> driverInteractor, Provider<MyMetricsAnalyticsManager> metricsAnalyticsManager, Provider<PXManager> pxManager) {
        this.apiServiceProvider = apiService;
        this.driverInteractorProvider = driverInteractor;
        this.metricsAnalyticsManagerProvider = metricsAnalyticsManager;
        this.pxManagerProvider = pxManager;
    }

    @Override // javax.inject.Provider
    public MyMetricsInteractor get() {
        // Providers are queried in constructor-argument order: API service, driver interactor,
        // metrics analytics manager, then PX manager. If one throws, the later providers are not
        // called and no interactor is built.
        return newInstance(this.apiServiceProvider.get(), this.driverInteractorProvider.get(), this.metricsAnalyticsManagerProvider.get(), this.pxManagerProvider.get());
    }

    public static MyMetricsInteractor_Factory create(Provider<OrchestratorApiService> apiService, Provider<DriverInteractor> driverInteractor, Provider<MyMetricsAnalyticsManager> metricsAnalyticsManager, Provider<PXManager> pxManager) {
        return new MyMetricsInteractor_Factory(apiService, driverInteractor, metricsAnalyticsManager, pxManager);
    }

    public static MyMetricsInteractor newInstance(OrchestratorApiService apiService, DriverInteractor driverInteractor, MyMetricsAnalyticsManager metricsAnalyticsManager, PXManager pxManager) {
        return new MyMetricsInteractor(apiService, driverInteractor, metricsAnalyticsManager, pxManager);
    }
}
