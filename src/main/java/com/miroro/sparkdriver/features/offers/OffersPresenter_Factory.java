/*
 * Builds OffersPresenter for Dagger. The constructor receives the feature-flag provider and the
 * offers interactor, and the LifecyclePresenter base then gets its schedulers and logger through
 * its members injector. Each get() constructs a new presenter and calls get() once on each of the
 * four providers.
 */
package com.miroro.sparkdriver.features.offers;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersPresenter_Factory implements Factory<OffersPresenter> {
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<OffersInteractor> offersInteractorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Parameters come in the order feature flags, interactor, schedulers, logger, and create
     * repeats that order.
     */
    public OffersPresenter_Factory(Provider<FeatureFlagProvider> featureFlagProvider, Provider<OffersInteractor> offersInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.featureFlagProvider = featureFlagProvider;
        this.offersInteractorProvider = offersInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OffersPresenter get() {
        // The base fields are set only after construction, so the presenter's constructor runs
        // without schedulers or logger.
        OffersPresenter newInstance = newInstance(this.featureFlagProvider.get(), this.offersInteractorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static OffersPresenter_Factory create(Provider<FeatureFlagProvider> featureFlagProvider, Provider<OffersInteractor> offersInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new OffersPresenter_Factory(featureFlagProvider, offersInteractorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Constructs the presenter without its base fields, so a caller using this directly must
     * inject the schedulers and logger itself.
     */
    public static OffersPresenter newInstance(FeatureFlagProvider featureFlagProvider, OffersInteractor offersInteractor) {
        return new OffersPresenter(featureFlagProvider, offersInteractor);
    }
}
