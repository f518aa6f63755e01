/*
 * Builds UpdateContainerWorker instances from a Context and WorkerParameters supplied per call and
 * an UpdateContainerInteractor taken from its provider. The provider is resolved inside get, not
 * in the constructor, so every worker asks it afresh. These workers are what TaskStatusCallable
 * expects for any non-zero type code.
 */
package com.miroro.sparkdriver.workManager.updatecontainer;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class UpdateContainerWorker_Factory {
    private final Provider<UpdateContainerInteractor> interactorProvider;

    public UpdateContainerWorker_Factory(Provider<UpdateContainerInteractor> provider) {
        this.interactorProvider = provider;
    }

    public static UpdateContainerWorker_Factory create(Provider<UpdateContainerInteractor> provider) {
        return new UpdateContainerWorker_Factory(provider);
    }

    public static UpdateContainerWorker newInstance(Context context, WorkerParameters workerParameters, UpdateContainerInteractor updateContainerInteractor) {
        return new UpdateContainerWorker(context, workerParameters, updateContainerInteractor);
    }

    public UpdateContainerWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.interactorProvider.get());
    }
}
