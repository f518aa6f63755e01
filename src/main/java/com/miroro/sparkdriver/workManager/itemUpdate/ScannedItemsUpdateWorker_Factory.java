/*
 * Builds ScannedItemsUpdateWorker instances by combining a Context and WorkerParameters given per
 * call with a ScannedItemStatusUpdateInteractor, a LoggerContract and a Gson from three providers.
 * The constructor only stores the providers; nothing is resolved until get runs.
 */
package com.miroro.sparkdriver.workManager.itemUpdate;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor;
import com.miroro.sparkdriver.util.log.LoggerContract;

import javax.inject.Provider;

public final class ScannedItemsUpdateWorker_Factory {
    private final Provider<ScannedItemStatusUpdateInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The order interactor, logger, Gson is kept through create, newInstance and get and must
     * match the worker constructor; since all three types differ, a misordering fails to compile
     * rather than mixing values.
     */
    public ScannedItemsUpdateWorker_Factory(Provider<ScannedItemStatusUpdateInteractor> provider, Provider<LoggerContract> provider2, Provider<Gson> provider3) {
        this.interactorProvider = provider;
        this.loggerProvider = provider2;
        this.gsonProvider = provider3;
    }

    public static ScannedItemsUpdateWorker_Factory create(Provider<ScannedItemStatusUpdateInteractor> provider, Provider<LoggerContract> provider2, Provider<Gson> provider3) {
        return new ScannedItemsUpdateWorker_Factory(provider, provider2, provider3);
    }

    public static ScannedItemsUpdateWorker newInstance(Context context, WorkerParameters workerParameters, ScannedItemStatusUpdateInteractor scannedItemStatusUpdateInteractor, LoggerContract loggerContract, Gson gson) {
        return new ScannedItemsUpdateWorker(context, workerParameters, scannedItemStatusUpdateInteractor, loggerContract, gson);
    }

    /**
     * Each call asks all three providers again, so two workers share an interactor, logger or Gson
     * only if that provider is scoped to return the same instance.
     */
    public ScannedItemsUpdateWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.interactorProvider.get(), this.loggerProvider.get(), this.gsonProvider.get());
    }
}
