/*
 * Exposes RejectionWorker_Factory as RejectionWorker.Factory, so code that has only a Context and
 * WorkerParameters can still obtain a fully built RejectionWorker. The static methods wrap one new
 * adapter in an InstanceFactory.
 */
package com.miroro.sparkdriver.workManager.chaining.rejection;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts RejectionWorker_Factory to the RejectionWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class RejectionWorker_Factory_Impl implements RejectionWorker.Factory {
    /**
     * Kept for the adapter's whole life; every create call goes through it.
     */
    private final RejectionWorker_Factory delegateFactory;

    public RejectionWorker_Factory_Impl(RejectionWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public RejectionWorker create(Context context, WorkerParameters params) {
        return delegateFactory.get(context, params);
    }

    public static Provider<RejectionWorker.Factory> create(RejectionWorker_Factory delegateFactory) {
        return InstanceFactory.create(new RejectionWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Returns Dagger's Factory type rather than Provider; the body matches create.
     */
    public static Factory<RejectionWorker.Factory> createFactoryProvider(RejectionWorker_Factory delegateFactory) {
        return InstanceFactory.create(new RejectionWorker_Factory_Impl(delegateFactory));
    }
}
