/*
 * Keeps a provider of ShopperRouter and combines it with a per-run Context and WorkerParameters to
 * construct the worker.
 */
package com.miroro.sparkdriver.modules;

import android.content.Context;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Builds ShopperNotificationWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class ShopperNotificationWorker_Factory {
    private final Provider<ShopperRouter> shopperRouterProvider;

    public ShopperNotificationWorker_Factory(Provider<ShopperRouter> shopperRouterProvider) {
        this.shopperRouterProvider = shopperRouterProvider;
    }

    public ShopperNotificationWorker get(Context context, WorkerParameters params) {
        // The router is taken from the provider here, not in the constructor, so the provider is
        // asked once for each worker built.
        return newInstance(context, params, shopperRouterProvider.get());
    }

    public static ShopperNotificationWorker_Factory create(Provider<ShopperRouter> shopperRouterProvider) {
        return new ShopperNotificationWorker_Factory(shopperRouterProvider);
    }

    /**
     * Skips the provider entirely, for callers that already hold a ShopperRouter.
     */
    public static ShopperNotificationWorker newInstance(Context context, WorkerParameters params, ShopperRouter shopperRouter) {
        return new ShopperNotificationWorker(context, params, shopperRouter);
    }
}
