/*
 * Supplies IncentiveDetailsInteractor objects to Dagger. The factory keeps one provider for the
 * repository and one for the analytics manager. Each get() call asks both providers for a value
 * and hands the two values to newInstance, which calls the interactor constructor. create() wraps
 * the public constructor, and newInstance lets callers build an interactor from ready objects
 * without any providers.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails;

import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncentiveDetailsInteractor_Factory implements Factory {
    private final Provider<IncentiveAnalyticsManager> analyticsManagerProvider;

    private final Provider<IncentiveRepository> incentiveRepositoryProvider;

    /**
     * Takes the repository provider first and the analytics provider second, which is the same
     * order that newInstance and the interactor constructor use.
     */
    public IncentiveDetailsInteractor_Factory(Provider<IncentiveRepository> incentiveRepositoryProvider, Provider<IncentiveAnalyticsManager> analyticsManagerProvider) {
        this.incentiveRepositoryProvider = incentiveRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public IncentiveDetailsInteractor get() {
        // Both providers are queried again on every call, so whether two interactors share a
        // repository or analytics manager depends only on what the providers return.
        return newInstance(incentiveRepositoryProvider.get(), analyticsManagerProvider.get());
    }

    public static IncentiveDetailsInteractor_Factory create(Provider<IncentiveRepository> incentiveRepositoryProvider, Provider<IncentiveAnalyticsManager> analyticsManagerProvider) {
        return new IncentiveDetailsInteractor_Factory(incentiveRepositoryProvider, analyticsManagerProvider);
    }

    public static IncentiveDetailsInteractor newInstance(IncentiveRepository incentiveRepository, IncentiveAnalyticsManager analyticsManager) {
        return new IncentiveDetailsInteractor(incentiveRepository, analyticsManager);
    }
}
