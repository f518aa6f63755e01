/*
 * Lets holders of the TripCompleteWorker.Factory interface build TripCompleteWorker instances:
 * create forwards the Context and WorkerParameters to the wrapped TripCompleteWorker_Factory's
 * get. The two static methods each wrap one new adapter in an InstanceFactory, so the provider
 * returned hands back that same adapter on every get; they differ only in declared type.
 */
package com.miroro.sparkdriver.workManager.tripcomplete;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TripCompleteWorker_Factory_Impl implements TripCompleteWorker.Factory {
    private final TripCompleteWorker_Factory delegateFactory;

    public TripCompleteWorker_Factory_Impl(TripCompleteWorker_Factory tripCompleteWorker_Factory) {
        this.delegateFactory = tripCompleteWorker_Factory;
    }

    @Override
    public TripCompleteWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.get(context, workerParameters);
    }

    public static Provider<TripCompleteWorker.Factory> create(TripCompleteWorker_Factory tripCompleteWorker_Factory) {
        return InstanceFactory.create(new TripCompleteWorker_Factory_Impl(tripCompleteWorker_Factory));
    }

    public static Factory<TripCompleteWorker.Factory> createFactoryProvider(TripCompleteWorker_Factory tripCompleteWorker_Factory) {
        return InstanceFactory.create(new TripCompleteWorker_Factory_Impl(tripCompleteWorker_Factory));
    }
}
