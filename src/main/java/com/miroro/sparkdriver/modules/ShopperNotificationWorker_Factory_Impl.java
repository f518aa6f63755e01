/*
 * Wraps one ShopperNotificationWorker_Factory so that callers that know only the
 * ShopperNotificationWorker.Factory interface can build workers. Each create(context, params) goes
 * through the delegate's get, which pulls a ShopperRouter from its provider.
 */
package com.miroro.sparkdriver.modules;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts ShopperNotificationWorker_Factory to the ShopperNotificationWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class ShopperNotificationWorker_Factory_Impl implements ShopperNotificationWorker.Factory {
    private final ShopperNotificationWorker_Factory delegateFactory;

    public ShopperNotificationWorker_Factory_Impl(ShopperNotificationWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ShopperNotificationWorker create(Context context, WorkerParameters params) {
        return delegateFactory.get(context, params);
    }

    /**
     * Both static methods wrap a new adapter in InstanceFactory, whose get hands back that same
     * adapter every time. They differ only in declared return type: Provider here, Factory below.
     */
    public static Provider<ShopperNotificationWorker.Factory> create(ShopperNotificationWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ShopperNotificationWorker_Factory_Impl(delegateFactory));
    }

    public static Factory<ShopperNotificationWorker.Factory> createFactoryProvider(ShopperNotificationWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ShopperNotificationWorker_Factory_Impl(delegateFactory));
    }
}
