/*
 * Holds one delegate factory, which builds every worker. The static helpers wrap a single adapter
 * so that all lookups share it.
 */
package com.miroro.sparkdriver.workManager.itemUpdate;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts ScannedItemsUpdateWorker_Factory to the ScannedItemsUpdateWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class ScannedItemsUpdateWorker_Factory_Impl implements ScannedItemsUpdateWorker.Factory {
    /**
     * Fixed at construction; the adapter adds no state of its own.
     */
    private final ScannedItemsUpdateWorker_Factory delegateFactory;

    public ScannedItemsUpdateWorker_Factory_Impl(ScannedItemsUpdateWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ScannedItemsUpdateWorker create(Context context, WorkerParameters params) {
        return delegateFactory.get(context, params);
    }

    /**
     * InstanceFactory hands back the same adapter on every get(). This method and
     * createFactoryProvider differ only in the declared return type: Provider versus Dagger's
     * Factory.
     */
    public static Provider<ScannedItemsUpdateWorker.Factory> create(ScannedItemsUpdateWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ScannedItemsUpdateWorker_Factory_Impl(delegateFactory));
    }

    public static Factory<ScannedItemsUpdateWorker.Factory> createFactoryProvider(ScannedItemsUpdateWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ScannedItemsUpdateWorker_Factory_Impl(delegateFactory));
    }
}
