/*
 * Gives the worker setup an UpdateContainerWorker.Factory while UpdateContainerWorker_Factory does
 * the building. Both static methods wrap a fresh adapter in an InstanceFactory, so repeated get()
 * calls on the returned provider yield that one adapter.
 */
package com.miroro.sparkdriver.workManager.updatecontainer;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts UpdateContainerWorker_Factory to the UpdateContainerWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class UpdateContainerWorker_Factory_Impl implements UpdateContainerWorker.Factory {
    private final UpdateContainerWorker_Factory delegateFactory;

    public UpdateContainerWorker_Factory_Impl(UpdateContainerWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public UpdateContainerWorker create(Context context, WorkerParameters params) {
        // Each call yields a new worker from the delegate, fed with this run's context and params;
        // nothing is kept between calls.
        return delegateFactory.get(context, params);
    }

    public static Provider<UpdateContainerWorker.Factory> create(UpdateContainerWorker_Factory delegateFactory) {
        return InstanceFactory.create(new UpdateContainerWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Returns the same kind of single-adapter holder as create(delegateFactory), typed as Dagger's
     * Factory instead of Provider.
     */
    public static Factory<UpdateContainerWorker.Factory> createFactoryProvider(UpdateContainerWorker_Factory delegateFactory) {
        return InstanceFactory.create(new UpdateContainerWorker_Factory_Impl(delegateFactory));
    }
}
