/*
 * Turns a provider of DeliveryStatusInteractor into DeliveryStatusWorker instances. The Context
 * and WorkerParameters come from each call, and the interactor provider is the only dependency
 * held.
 */
package com.miroro.sparkdriver.workManager.deliverystatus;

import android.content.Context;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Builds DeliveryStatusWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class DeliveryStatusWorker_Factory {
    private final Provider<DeliveryStatusInteractor> interactorProvider;

    public DeliveryStatusWorker_Factory(Provider<DeliveryStatusInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Asks the provider for an interactor on every call, so each worker gets whatever the provider
     * hands out at that moment.
     */
    public DeliveryStatusWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, interactorProvider.get());
    }

    public static DeliveryStatusWorker_Factory create(Provider<DeliveryStatusInteractor> interactorProvider) {
        return new DeliveryStatusWorker_Factory(interactorProvider);
    }

    /**
     * Lets a caller that already holds an interactor skip the provider.
     */
    public static DeliveryStatusWorker newInstance(Context context, WorkerParameters params, DeliveryStatusInteractor interactor) {
        return new DeliveryStatusWorker(context, params, interactor);
    }
}
