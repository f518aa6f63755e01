/*
 * Gives the worker setup a TripStatusWorker.Factory while TripStatusWorker_Factory keeps the real
 * construction. Each static method wraps one new adapter in an InstanceFactory, so every get() on
 * the result returns that same adapter.
 */
package com.miroro.sparkdriver.workManager.tripstatus;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts TripStatusWorker_Factory to the TripStatusWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class TripStatusWorker_Factory_Impl implements TripStatusWorker.Factory {
    private final TripStatusWorker_Factory delegateFactory;

    public TripStatusWorker_Factory_Impl(TripStatusWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TripStatusWorker create(Context context, WorkerParameters params) {
        // Nothing is cached: each call passes this run's context and params straight to the
        // delegate's get.
        return delegateFactory.get(context, params);
    }

    public static Provider<TripStatusWorker.Factory> create(TripStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new TripStatusWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Same adapter as create(delegateFactory), but typed as Dagger's Factory rather than Provider.
     */
    public static Factory<TripStatusWorker.Factory> createFactoryProvider(TripStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new TripStatusWorker_Factory_Impl(delegateFactory));
    }
}
