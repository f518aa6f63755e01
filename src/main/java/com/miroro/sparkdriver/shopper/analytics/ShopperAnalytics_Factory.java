/*
 * Supplies ShopperAnalytics to Dagger from a single Analytics provider. get() asks the provider
 * for an Analytics value and passes it to newInstance, which constructs a new ShopperAnalytics on
 * every call; create does the same as the constructor.
 */
package com.miroro.sparkdriver.shopper.analytics;

import com.miroro.sparkdriver.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperAnalytics_Factory implements Factory {
    private final Provider<Analytics> analyticsProvider;

    public ShopperAnalytics_Factory(Provider<Analytics> provider) {
        this.analyticsProvider = provider;
    }

    public static ShopperAnalytics_Factory create(Provider<Analytics> provider) {
        return new ShopperAnalytics_Factory(provider);
    }

    public static ShopperAnalytics newInstance(Analytics analytics) {
        return new ShopperAnalytics(analytics);
    }

    @Override
    public ShopperAnalytics get() {
        return newInstance(this.analyticsProvider.get());
    }
}
