/*
 * Builds AppRatingWorker from the runtime Context and WorkerParameters plus two injected
 * dependencies: an AppRatingUserInteractionInteractor and a logger. Like the other worker
 * factories, it is not a Dagger Factory, because the caller supplies the context and parameters
 * when the work runs.
 */
package com.miroro.sparkdriver.workManager.appRating;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.util.log.LoggerContract;

import javax.inject.Provider;

public final class AppRatingWorker_Factory {
    private final Provider<AppRatingUserInteractionInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;

    public AppRatingWorker get(Context context, WorkerParameters parameters) {
        // Both providers are queried on every call, and a new worker is constructed each time.
        return newInstance(context,parameters,interactorProvider.get(),loggerProvider.get());
    }

    public AppRatingWorker_Factory(Provider<AppRatingUserInteractionInteractor> interactorProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider=interactorProvider;
        this.loggerProvider=loggerProvider;
    }

    public static AppRatingWorker_Factory create(Provider<AppRatingUserInteractionInteractor> interactorProvider, Provider<LoggerContract> loggerProvider) {
        return new AppRatingWorker_Factory(interactorProvider,loggerProvider);
    }

    public static AppRatingWorker newInstance(Context context, WorkerParameters parameters, AppRatingUserInteractionInteractor appRatingUserInteractionInteractor, LoggerContract loggerContract) {
        // Argument order matches the AppRatingWorker constructor: the two runtime values first,
        // then the interactor, then the logger.
        return new AppRatingWorker(context,parameters,appRatingUserInteractionInteractor,loggerContract);
    }
}
