/*
 * Adapts CRFeedbackWorker_Factory to the CRFeedbackWorker.Factory interface, so code holding that
 * interface can build workers from a Context and WorkerParameters. The static helpers wrap one new
 * adapter in an InstanceFactory, so every get() on the returned provider yields that same adapter,
 * while each create call still makes a new worker.
 */
package com.miroro.sparkdriver.workManager.feedback;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CRFeedbackWorker_Factory_Impl implements CRFeedbackWorker.Factory {
    private final CRFeedbackWorker_Factory delegateFactory;

    public CRFeedbackWorker_Factory_Impl(CRFeedbackWorker_Factory cRFeedbackWorker_Factory) {
        this.delegateFactory = cRFeedbackWorker_Factory;
    }

    @Override
    public CRFeedbackWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.get(context, workerParameters);
    }

    public static Provider<CRFeedbackWorker.Factory> create(CRFeedbackWorker_Factory cRFeedbackWorker_Factory) {
        return InstanceFactory.create(new CRFeedbackWorker_Factory_Impl(cRFeedbackWorker_Factory));
    }

    /**
     * Builds the same kind of adapter as create, differing only in being typed as a Dagger Factory
     * rather than a Provider.
     */
    public static Factory<CRFeedbackWorker.Factory> createFactoryProvider(CRFeedbackWorker_Factory cRFeedbackWorker_Factory) {
        return InstanceFactory.create(new CRFeedbackWorker_Factory_Impl(cRFeedbackWorker_Factory));
    }
}
