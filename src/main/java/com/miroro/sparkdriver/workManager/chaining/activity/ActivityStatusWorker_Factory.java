/*
 * Creates ActivityStatusWorker objects by joining two per-run arguments, the Context and
 * WorkerParameters, with four dependencies looked up from providers at build time. get does the
 * lookups and passes everything to newInstance, which is the only place the constructor is called.
 * The constructor and the static create do the same thing, so the graph can use either.
 */
package com.miroro.sparkdriver.workManager.chaining.activity;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import javax.inject.Provider;

/**
 * Builds ActivityStatusWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class ActivityStatusWorker_Factory {
    /**
     * Providers are held rather than their values, so each get receives whatever the bindings give
     * at that moment.
     */
    private final Provider<ActivityUpdateInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<AppNotificationWrapper> appNotificationWrapperProvider;
    private final Provider<ResourceWrapper> resourceWrapperProvider;

    public ActivityStatusWorker_Factory(Provider<ActivityUpdateInteractor> interactorProvider, Provider<LoggerContract> loggerProvider, Provider<AppNotificationWrapper> appNotificationWrapperProvider, Provider<ResourceWrapper> resourceWrapperProvider) {
        this.interactorProvider = interactorProvider;
        this.loggerProvider = loggerProvider;
        this.appNotificationWrapperProvider = appNotificationWrapperProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
    }

    public ActivityStatusWorker get(Context context, WorkerParameters params) {
        // Order matters: newInstance takes context, params, interactor, logger, notification
        // wrapper and resource wrapper, and the four lookups run left to right in that order.
        return newInstance(context, params, interactorProvider.get(), loggerProvider.get(), appNotificationWrapperProvider.get(), resourceWrapperProvider.get());
    }

    public static ActivityStatusWorker_Factory create(Provider<ActivityUpdateInteractor> interactorProvider, Provider<LoggerContract> loggerProvider, Provider<AppNotificationWrapper> appNotificationWrapperProvider, Provider<ResourceWrapper> resourceWrapperProvider) {
        return new ActivityStatusWorker_Factory(interactorProvider, loggerProvider, appNotificationWrapperProvider, resourceWrapperProvider);
    }

    /**
     * Takes ready instances and skips the providers, so a caller that already holds the
     * dependencies can build a worker directly.
     */
    public static ActivityStatusWorker newInstance(Context context, WorkerParameters params, ActivityUpdateInteractor interactor, LoggerContract logger, AppNotificationWrapper appNotificationWrapper, ResourceWrapper resourceWrapper) {
        return new ActivityStatusWorker(context, params, interactor, logger, appNotificationWrapper, resourceWrapper);
    }
}
