/*
 * Creates WeeklyEarningPresenter objects. Its constructor takes four objects: feature flags, link
 * manager, disclaimer mapper and disclaimer resources. No interactor is among them, unlike the
 * trip-details presenter, which takes the same four after its interactor. Schedulers and logger
 * are then assigned to LifecyclePresenter's fields. Providers are only queried inside get(), once
 * each per call, and each call returns a new presenter.
 */
package com.miroro.sparkdriver.features.earning.weeklyEarning;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper;
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for WeeklyEarningPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class WeeklyEarningPresenter_Factory implements Factory<WeeklyEarningPresenter> {
    /**
     * There is one final Provider per dependency, set once in the constructor. The factory keeps
     * no other state, so repeated get() calls share nothing but what the Providers themselves hand
     * back.
     */
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    private final Provider<DisclaimerMapper> disclaimerMapperProvider;
    private final Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider;
    /**
     * Kept for field injection in get(); these two never go to the constructor.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public WeeklyEarningPresenter_Factory(Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<DisclaimerMapper> disclaimerMapperProvider, Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.featureFlagProviderProvider = featureFlagProviderProvider;
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
        this.disclaimerMapperProvider = disclaimerMapperProvider;
        this.disclaimerResourceWrapperProvider = disclaimerResourceWrapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public WeeklyEarningPresenter get() {
        // The order of arguments must follow newInstance's parameters. All four types differ, so a
        // misordered call does not compile.
        WeeklyEarningPresenter instance = newInstance(featureFlagProviderProvider.get(), sparkLinkManagerProvider.get(), disclaimerMapperProvider.get(), disclaimerResourceWrapperProvider.get());
        // Set after construction, so the constructor must not depend on the scheduler or logger.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Stores the six Providers and returns a factory; no dependency is resolved yet.
     */
    public static WeeklyEarningPresenter_Factory create(Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<DisclaimerMapper> disclaimerMapperProvider, Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new WeeklyEarningPresenter_Factory(featureFlagProviderProvider, sparkLinkManagerProvider, disclaimerMapperProvider, disclaimerResourceWrapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter from the four constructor dependencies only, leaving the two lifecycle
     * fields unset until something injects them.
     */
    public static WeeklyEarningPresenter newInstance(FeatureFlagProvider featureFlagProvider, SparkLinkManager sparkLinkManager, DisclaimerMapper disclaimerMapper, DisclaimerResourceWrapper disclaimerResourceWrapper) {
        return new WeeklyEarningPresenter(featureFlagProvider, sparkLinkManager, disclaimerMapper, disclaimerResourceWrapper);
    }
}
