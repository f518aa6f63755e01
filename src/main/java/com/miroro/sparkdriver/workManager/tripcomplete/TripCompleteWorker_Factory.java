/*
 * Turns a provider of TripCompleteInteractor into TripCompleteWorker instances. The Context and
 * WorkerParameters come from each call, and the interactor provider is the only dependency held.
 */
package com.miroro.sparkdriver.workManager.tripcomplete;

import android.content.Context;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Builds TripCompleteWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class TripCompleteWorker_Factory {
    private final Provider<TripCompleteInteractor> interactorProvider;

    public TripCompleteWorker_Factory(Provider<TripCompleteInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Asks the provider for an interactor on every call, so each worker gets what the provider
     * returns at that moment.
     */
    public TripCompleteWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, interactorProvider.get());
    }

    public static TripCompleteWorker_Factory create(Provider<TripCompleteInteractor> interactorProvider) {
        return new TripCompleteWorker_Factory(interactorProvider);
    }

    /**
     * Lets a caller with an interactor already in hand bypass the provider.
     */
    public static TripCompleteWorker newInstance(Context context, WorkerParameters params, TripCompleteInteractor interactor) {
        return new TripCompleteWorker(context, params, interactor);
    }
}
