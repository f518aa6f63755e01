/*
 * Builds each RejectionWorker from the run's Context and WorkerParameters plus a
 * RejectionInteractor, a logger, a notification wrapper and a resource wrapper taken from
 * providers. get performs the four lookups on every call and hands the six values to newInstance,
 * the sole caller of the constructor. The static create is a second way to build this factory from
 * the same four providers.
 */
package com.miroro.sparkdriver.workManager.chaining.rejection;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import javax.inject.Provider;

/**
 * Builds RejectionWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class RejectionWorker_Factory {
    /**
     * Held as providers so each worker built gets whatever the bindings supply at call time.
     */
    private final Provider<RejectionInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<AppNotificationWrapper> appNotificationWrapperProvider;
    private final Provider<ResourceWrapper> resourceWrapperProvider;

    public RejectionWorker_Factory(Provider<RejectionInteractor> interactorProvider, Provider<LoggerContract> loggerProvider, Provider<AppNotificationWrapper> appNotificationWrapperProvider, Provider<ResourceWrapper> resourceWrapperProvider) {
        this.interactorProvider = interactorProvider;
        this.loggerProvider = loggerProvider;
        this.appNotificationWrapperProvider = appNotificationWrapperProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
    }

    public RejectionWorker get(Context context, WorkerParameters params) {
        // Context and params pass through untouched; if a provider lookup throws, it throws here,
        // before any worker exists.
        return newInstance(context, params, interactorProvider.get(), loggerProvider.get(), appNotificationWrapperProvider.get(), resourceWrapperProvider.get());
    }

    public static RejectionWorker_Factory create(Provider<RejectionInteractor> interactorProvider, Provider<LoggerContract> loggerProvider, Provider<AppNotificationWrapper> appNotificationWrapperProvider, Provider<ResourceWrapper> resourceWrapperProvider) {
        return new RejectionWorker_Factory(interactorProvider, loggerProvider, appNotificationWrapperProvider, resourceWrapperProvider);
    }

    /**
     * Direct path that skips the providers: passing already built dependencies gives a worker with
     * no lookups.
     */
    public static RejectionWorker newInstance(Context context, WorkerParameters params, RejectionInteractor interactor, LoggerContract logger, AppNotificationWrapper appNotificationWrapper, ResourceWrapper resourceWrapper) {
        return new RejectionWorker(context, params, interactor, logger, appNotificationWrapper, resourceWrapper);
    }
}
