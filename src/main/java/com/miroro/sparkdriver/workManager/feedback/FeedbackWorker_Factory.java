/*
 * Builds FeedbackWorker instances from a Context and WorkerParameters supplied per call plus a
 * FeedbackInteractor taken from its provider. FeedbackWorker_Factory_Impl forwards its create
 * calls to get here; the provider is resolved on each call, never at construction.
 */
package com.miroro.sparkdriver.workManager.feedback;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class FeedbackWorker_Factory {
    private final Provider<FeedbackInteractor> interactorProvider;

    public FeedbackWorker_Factory(Provider<FeedbackInteractor> provider) {
        this.interactorProvider = provider;
    }

    public static FeedbackWorker_Factory create(Provider<FeedbackInteractor> provider) {
        return new FeedbackWorker_Factory(provider);
    }

    public static FeedbackWorker newInstance(Context context, WorkerParameters workerParameters, FeedbackInteractor feedbackInteractor) {
        return new FeedbackWorker(context, workerParameters, feedbackInteractor);
    }

    public FeedbackWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.interactorProvider.get());
    }
}
