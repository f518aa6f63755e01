/*
 * Produces StopStatusWorker objects: the work run supplies the Context and WorkerParameters, and
 * four providers supply a StopStatusUpdateInteractor, a logger, a notification wrapper and a
 * resource wrapper. get draws from all four providers on each call and forwards the six values to
 * newInstance, which alone calls the constructor. The constructor and the static create are
 * interchangeable ways to set up the factory.
 */
package com.miroro.sparkdriver.workManager.chaining.stops;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import javax.inject.Provider;

/**
 * Builds StopStatusWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class StopStatusWorker_Factory {
    /**
     * Values are not cached here; each lookup happens inside get, once per worker built.
     */
    private final Provider<StopStatusUpdateInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<AppNotificationWrapper> appNotificationWrapperProvider;
    private final Provider<ResourceWrapper> resourceWrapperProvider;

    public StopStatusWorker_Factory(Provider<StopStatusUpdateInteractor> interactorProvider, Provider<LoggerContract> loggerProvider, Provider<AppNotificationWrapper> appNotificationWrapperProvider, Provider<ResourceWrapper> resourceWrapperProvider) {
        this.interactorProvider = interactorProvider;
        this.loggerProvider = loggerProvider;
        this.appNotificationWrapperProvider = appNotificationWrapperProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
    }

    public StopStatusWorker get(Context context, WorkerParameters params) {
        // Lookups run left to right, interactor first; if one throws, the later providers are not
        // asked and no worker is made.
        return newInstance(context, params, interactorProvider.get(), loggerProvider.get(), appNotificationWrapperProvider.get(), resourceWrapperProvider.get());
    }

    public static StopStatusWorker_Factory create(Provider<StopStatusUpdateInteractor> interactorProvider, Provider<LoggerContract> loggerProvider, Provider<AppNotificationWrapper> appNotificationWrapperProvider, Provider<ResourceWrapper> resourceWrapperProvider) {
        return new StopStatusWorker_Factory(interactorProvider, loggerProvider, appNotificationWrapperProvider, resourceWrapperProvider);
    }

    /**
     * Builds a worker from ready values without touching any provider.
     */
    public static StopStatusWorker newInstance(Context context, WorkerParameters params, StopStatusUpdateInteractor interactor, LoggerContract logger, AppNotificationWrapper appNotificationWrapper, ResourceWrapper resourceWrapper) {
        return new StopStatusWorker(context, params, interactor, logger, appNotificationWrapper, resourceWrapper);
    }
}
