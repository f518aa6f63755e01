/*
 * Bridges StopStatusWorker_Factory to the StopStatusWorker.Factory interface the graph injects.
 * Each create call leads to one provider lookup per dependency in the delegate and one new worker.
 * The static methods wrap a fresh adapter in an InstanceFactory that returns it on each get.
 */
package com.miroro.sparkdriver.workManager.chaining.stops;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts StopStatusWorker_Factory to the StopStatusWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class StopStatusWorker_Factory_Impl implements StopStatusWorker.Factory {
    private final StopStatusWorker_Factory delegateFactory;

    public StopStatusWorker_Factory_Impl(StopStatusWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public StopStatusWorker create(Context context, WorkerParameters params) {
        // No checks here; the arguments reach the delegate exactly as given.
        return delegateFactory.get(context, params);
    }

    public static Provider<StopStatusWorker.Factory> create(StopStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new StopStatusWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Only the declared return type differs from create.
     */
    public static Factory<StopStatusWorker.Factory> createFactoryProvider(StopStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new StopStatusWorker_Factory_Impl(delegateFactory));
    }
}
