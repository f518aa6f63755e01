/*
 * Builds RejectionStatusAnalytics for Dagger; get() reads the typed Analytics provider and passes
 * its value to newInstance, which constructs a new object on each call.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RejectionStatusAnalytics for Dagger from its constructor arguments.
 */
public final class RejectionStatusAnalytics_Factory implements Factory<RejectionStatusAnalytics> {
    private final Provider<Analytics> analyticsProvider;

    public RejectionStatusAnalytics_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RejectionStatusAnalytics get() {
        // The typed provider already yields an Analytics, so no cast is needed here.
        return newInstance(analyticsProvider.get());
    }

    public static RejectionStatusAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
        return new RejectionStatusAnalytics_Factory(analyticsProvider);
    }

    public static RejectionStatusAnalytics newInstance(Analytics analytics) {
        return new RejectionStatusAnalytics(analytics);
    }
}
