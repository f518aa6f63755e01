/*
 * Turns a provider of TripStatusInteractor into TripStatusWorker instances. The Context and
 * WorkerParameters come from each call, and the interactor provider is the only dependency held.
 */
package com.miroro.sparkdriver.workManager.tripstatus;

import android.content.Context;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Builds TripStatusWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class TripStatusWorker_Factory {
    private final Provider<TripStatusInteractor> interactorProvider;

    public TripStatusWorker_Factory(Provider<TripStatusInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Resolves the interactor anew on every call, so each worker receives whatever the provider
     * returns then.
     */
    public TripStatusWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, interactorProvider.get());
    }

    public static TripStatusWorker_Factory create(Provider<TripStatusInteractor> interactorProvider) {
        return new TripStatusWorker_Factory(interactorProvider);
    }

    /**
     * For callers that already hold an interactor and need no provider.
     */
    public static TripStatusWorker newInstance(Context context, WorkerParameters params, TripStatusInteractor interactor) {
        return new TripStatusWorker(context, params, interactor);
    }
}
