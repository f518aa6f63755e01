/*
 * Supplies NotificationsRepository instances wired to the orchestrator API service, the driver
 * interactor, the notifications-center analytics manager, a PXManager and a logger. All five reach
 * the repository through its constructor in one fixed order. create, the constructor, get and
 * newInstance all keep that order. A new repository is built on every get call.
 */
package com.miroro.sparkdriver.features.inapp.repository;

import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<NotificationsCenterAnalyticsManager> notificationsCenterAnalyticsManagerProvider;
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;

    /**
     * Providers are taken in the order API service, driver interactor, analytics manager,
     * PXManager, logger. Each is stored under its matching field; the field declarations above
     * follow name order, not this order.
     */
    public NotificationsRepository_Factory(Provider<OrchestratorApiService> provider, Provider<DriverInteractor> provider2, Provider<NotificationsCenterAnalyticsManager> provider3, Provider<PXManager> provider4, Provider<LoggerContract> provider5) {
        this.orchestratorApiServiceProvider = provider;
        this.driverInteractorProvider = provider2;
        this.notificationsCenterAnalyticsManagerProvider = provider3;
        this.pxManagerProvider = provider4;
        this.loggerProvider = provider5;
    }

    @Override // javax.inject.Provider
    public NotificationsRepository get() {
        // Each provider is asked once per call, in constructor order, and the results are passed
        // by position. Every parameter type differs, so a swapped argument would fail to compile,
        // not wire the wrong dependency.
        return newInstance(this.orchestratorApiServiceProvider.get(), this.driverInteractorProvider.get(), this.notificationsCenterAnalyticsManagerProvider.get(), this.pxManagerProvider.get(), this.loggerProvider.get());
    }

    public static NotificationsRepository_Factory create(Provider<OrchestratorApiService> provider, Provider<DriverInteractor> provider2, Provider<NotificationsCenterAnalyticsManager> provider3, Provider<PXManager> provider4, Provider<LoggerContract> provider5) {
        return new NotificationsRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets a caller that already holds all five dependencies build the repository directly. The
     * parameter order matches create and the constructor.
     */
    public static NotificationsRepository newInstance(OrchestratorApiService orchestratorApiService, DriverInteractor driverInteractor, NotificationsCenterAnalyticsManager notificationsCenterAnalyticsManager, PXManager pXManager, LoggerContract loggerContract) {
        return new NotificationsRepository(orchestratorApiService, driverInteractor, notificationsCenterAnalyticsManager, pXManager, loggerContract);
    }
}
