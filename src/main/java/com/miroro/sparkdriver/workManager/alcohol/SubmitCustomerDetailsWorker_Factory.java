/*
 * Builds SubmitCustomerDetailsWorker by combining the runtime Context and WorkerParameters with an
 * injected TrainingCertificationInteractor. It does not implement Dagger's Factory, because the
 * first two arguments come from the caller at work-creation time rather than from the graph.
 */
package com.miroro.sparkdriver.workManager.alcohol;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;

import javax.inject.Provider;

public final class SubmitCustomerDetailsWorker_Factory {
    private final Provider<TrainingCertificationInteractor> interactorProvider;

    /**
     * The interactor is fetched from its provider on each call, so every worker built here gets
     * its own lookup.
     */
    public SubmitCustomerDetailsWorker get(Context context, WorkerParameters parameters) {
        return newInstance(context,parameters,interactorProvider.get());
    }

    public SubmitCustomerDetailsWorker_Factory(Provider<TrainingCertificationInteractor> interactorProvider) {
        this.interactorProvider=interactorProvider;
    }

    public static SubmitCustomerDetailsWorker_Factory create(Provider<TrainingCertificationInteractor> interactorProvider) {
        return new SubmitCustomerDetailsWorker_Factory(interactorProvider);
    }

    public static SubmitCustomerDetailsWorker newInstance(Context context, WorkerParameters parameters, TrainingCertificationInteractor trainingCertificationInteractor) {
        return new SubmitCustomerDetailsWorker(context,parameters,trainingCertificationInteractor);
    }
}
