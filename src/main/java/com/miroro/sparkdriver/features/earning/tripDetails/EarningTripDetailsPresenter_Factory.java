/*
 * Creates EarningTripDetailsPresenter objects from seven Providers. Five of them feed the
 * constructor, in this order: interactor, feature flags, link manager, disclaimer mapper,
 * disclaimer resources. The last two, schedulers and logger, are assigned after construction to
 * the fields LifecyclePresenter declares. No Provider is queried until get() runs. Each get() then
 * queries every one of them once and returns a new presenter.
 */
package com.miroro.sparkdriver.features.earning.tripDetails;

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
 * Dagger factory for EarningTripDetailsPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class EarningTripDetailsPresenter_Factory implements Factory<EarningTripDetailsPresenter> {
    private final Provider<EarningTripDetailsInteractor> interactorProvider;
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    private final Provider<DisclaimerMapper> disclaimerMapperProvider;
    private final Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider;
    /**
     * These last two Providers never reach the presenter's constructor; get() uses them only for
     * field injection.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public EarningTripDetailsPresenter_Factory(Provider<EarningTripDetailsInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<DisclaimerMapper> disclaimerMapperProvider, Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
        this.disclaimerMapperProvider = disclaimerMapperProvider;
        this.disclaimerResourceWrapperProvider = disclaimerResourceWrapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public EarningTripDetailsPresenter get() {
        // Arguments are passed by position, so the order of the get() calls must match
        // newInstance's parameter list. Every parameter type differs, so a mismatch fails to
        // compile rather than passing the wrong object.
        EarningTripDetailsPresenter instance = newInstance(interactorProvider.get(), featureFlagProviderProvider.get(), sparkLinkManagerProvider.get(), disclaimerMapperProvider.get(), disclaimerResourceWrapperProvider.get());
        // Schedulers and logger are set only once the constructor has returned, so the presenter
        // cannot use them during construction.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Stores the seven Providers without calling any of them; the presenter is only built when
     * get() is called.
     */
    public static EarningTripDetailsPresenter_Factory create(Provider<EarningTripDetailsInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<DisclaimerMapper> disclaimerMapperProvider, Provider<DisclaimerResourceWrapper> disclaimerResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new EarningTripDetailsPresenter_Factory(interactorProvider, featureFlagProviderProvider, sparkLinkManagerProvider, disclaimerMapperProvider, disclaimerResourceWrapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Takes the five constructor dependencies only, so a presenter made here directly still lacks
     * the schedulers and logger that get() adds.
     */
    public static EarningTripDetailsPresenter newInstance(EarningTripDetailsInteractor interactor, FeatureFlagProvider featureFlagProvider, SparkLinkManager sparkLinkManager, DisclaimerMapper disclaimerMapper, DisclaimerResourceWrapper disclaimerResourceWrapper) {
        return new EarningTripDetailsPresenter(interactor, featureFlagProvider, sparkLinkManager, disclaimerMapper, disclaimerResourceWrapper);
    }
}
