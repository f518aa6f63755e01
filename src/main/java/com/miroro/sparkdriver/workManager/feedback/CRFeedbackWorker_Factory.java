/*
 * Creates CRFeedbackWorker instances by combining two values given at call time, a Context and
 * WorkerParameters, with an interactor and a Gson pulled from providers. It does not implement the
 * no-argument Factory interface; CRFeedbackWorker_Factory_Impl wraps it and forwards each of its
 * create calls to get here.
 */
package com.miroro.sparkdriver.workManager.feedback;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;

import javax.inject.Provider;

public final class CRFeedbackWorker_Factory {
    private final Provider<CRFeedbackInteractor> interactorProvider;
    private final Provider<Gson> gsonProvider;

    public CRFeedbackWorker_Factory(Provider<CRFeedbackInteractor> provider, Provider<Gson> provider2) {
        this.interactorProvider = provider;
        this.gsonProvider = provider2;
    }

    public static CRFeedbackWorker_Factory create(Provider<CRFeedbackInteractor> provider, Provider<Gson> provider2) {
        return new CRFeedbackWorker_Factory(provider, provider2);
    }

    public static CRFeedbackWorker newInstance(Context context, WorkerParameters workerParameters, CRFeedbackInteractor cRFeedbackInteractor, Gson gson) {
        return new CRFeedbackWorker(context, workerParameters, cRFeedbackInteractor, gson);
    }

    /**
     * Both providers are queried on every call, never in the constructor, so each worker receives
     * whatever instances the providers' scoping yields at that moment.
     */
    public CRFeedbackWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.interactorProvider.get(), this.gsonProvider.get());
    }
}
