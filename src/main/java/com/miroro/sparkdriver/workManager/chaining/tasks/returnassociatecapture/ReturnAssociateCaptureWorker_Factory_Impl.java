/*
 * Lets the graph inject ReturnAssociateCaptureWorker.Factory while
 * ReturnAssociateCaptureWorker_Factory does the real building from a Context and WorkerParameters.
 * One adapter holds one delegate. The static methods each make a new adapter and wrap it in an
 * InstanceFactory, whose get then returns that adapter every time.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts ReturnAssociateCaptureWorker_Factory to the ReturnAssociateCaptureWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class ReturnAssociateCaptureWorker_Factory_Impl implements ReturnAssociateCaptureWorker.Factory {
    private final ReturnAssociateCaptureWorker_Factory delegateFactory;

    public ReturnAssociateCaptureWorker_Factory_Impl(ReturnAssociateCaptureWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ReturnAssociateCaptureWorker create(Context context, WorkerParameters params) {
        // Nothing is cached or checked here; each call asks the delegate for a worker.
        return delegateFactory.get(context, params);
    }

    public static Provider<ReturnAssociateCaptureWorker.Factory> create(ReturnAssociateCaptureWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ReturnAssociateCaptureWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Same body as create; only the declared return type differs.
     */
    public static Factory<ReturnAssociateCaptureWorker.Factory> createFactoryProvider(ReturnAssociateCaptureWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ReturnAssociateCaptureWorker_Factory_Impl(delegateFactory));
    }
}
