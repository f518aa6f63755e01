/*
 * Builds EvreRenAnalyticsManager from an Analytics provider; each get() constructs a new manager
 * from the provider's current value.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a EvreRenAnalyticsManager for Dagger from its constructor arguments.
 */
public final class EvreRenAnalyticsManager_Factory implements Factory<EvreRenAnalyticsManager> {
    /**
     * Typed as Provider<Analytics>, so passing a provider of another type is a compile error and
     * get() needs no cast.
     */
    private final Provider<Analytics> analyticsProvider;

    public EvreRenAnalyticsManager_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public EvreRenAnalyticsManager get() {
        return newInstance(analyticsProvider.get());
    }

    public static EvreRenAnalyticsManager_Factory create(Provider<Analytics> analyticsProvider) {
        return new EvreRenAnalyticsManager_Factory(analyticsProvider);
    }

    public static EvreRenAnalyticsManager newInstance(Analytics analytics) {
        return new EvreRenAnalyticsManager(analytics);
    }
}
