/*
 * Lets code that holds only the SubmitCustomerDetailsWorker.Factory interface build workers, while
 * the dependency lookups stay in the wrapped SubmitCustomerDetailsWorker_Factory. The two static
 * methods wrap a fresh adapter in an InstanceFactory, so the graph hands out that one adapter on
 * each get.
 */
package com.miroro.sparkdriver.workManager.alcohol;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts SubmitCustomerDetailsWorker_Factory to the SubmitCustomerDetailsWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class SubmitCustomerDetailsWorker_Factory_Impl implements SubmitCustomerDetailsWorker.Factory {
    /**
     * The only state; it is set once and reused for every worker this adapter builds.
     */
    private final SubmitCustomerDetailsWorker_Factory delegateFactory;

    public SubmitCustomerDetailsWorker_Factory_Impl(SubmitCustomerDetailsWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SubmitCustomerDetailsWorker create(Context context, WorkerParameters params) {
        // Nothing is cached here, so each call asks the delegate for a worker.
        return delegateFactory.get(context, params);
    }

    public static Provider<SubmitCustomerDetailsWorker.Factory> create(SubmitCustomerDetailsWorker_Factory delegateFactory) {
        return InstanceFactory.create(new SubmitCustomerDetailsWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Same body as create above; only the declared return type differs, Dagger's Factory instead
     * of Provider.
     */
    public static Factory<SubmitCustomerDetailsWorker.Factory> createFactoryProvider(SubmitCustomerDetailsWorker_Factory delegateFactory) {
        return InstanceFactory.create(new SubmitCustomerDetailsWorker_Factory_Impl(delegateFactory));
    }
}
