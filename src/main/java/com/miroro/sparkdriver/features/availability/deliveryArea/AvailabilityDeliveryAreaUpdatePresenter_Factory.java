/*
 * Builds AvailabilityDeliveryAreaUpdatePresenter in two stages: five dependencies go through its
 * constructor via newInstance, and then LifecyclePresenter_MembersInjector writes the schedulers
 * and logger into fields. The factory holds providers rather than values, so every get() call
 * pulls all seven dependencies again and returns a new presenter. Whether those dependencies are
 * shared between presenters depends on how each provider is scoped.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea;

import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.MapsSdkInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AvailabilityDeliveryAreaUpdatePresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class AvailabilityDeliveryAreaUpdatePresenter_Factory implements Factory<AvailabilityDeliveryAreaUpdatePresenter> {
    /**
     * Seven providers: the first five feed the constructor and the last two feed the injected
     * fields.
     */
    private final Provider<SparkLinkManager> sparkLinkManagerProvider;
    private final Provider<AvailabilityDeliveryAreaUpdateInteractor> interactorProvider;
    private final Provider<AvailabilityAnalyticsManager> availabilityAnalyticsManagerProvider;
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;
    private final Provider<MapsSdkInteractor> mapsSdkInteractorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public AvailabilityDeliveryAreaUpdatePresenter_Factory(Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<AvailabilityDeliveryAreaUpdateInteractor> interactorProvider, Provider<AvailabilityAnalyticsManager> availabilityAnalyticsManagerProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<MapsSdkInteractor> mapsSdkInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.sparkLinkManagerProvider = sparkLinkManagerProvider;
        this.interactorProvider = interactorProvider;
        this.availabilityAnalyticsManagerProvider = availabilityAnalyticsManagerProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
        this.mapsSdkInteractorProvider = mapsSdkInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AvailabilityDeliveryAreaUpdatePresenter get() {
        // Each provider is called once per get(), in this order, before the presenter exists.
        AvailabilityDeliveryAreaUpdatePresenter instance = newInstance(sparkLinkManagerProvider.get(), interactorProvider.get(), availabilityAnalyticsManagerProvider.get(), featureFlagProviderProvider.get(), mapsSdkInteractorProvider.get());
        // Field injection runs after construction, so the presenter's constructor sees the
        // schedulers and logger as unset.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        // Returns a new instance on each call with no caching here, so the caller decides how many
        // presenters exist.
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same seven providers in the same order.
     */
    public static AvailabilityDeliveryAreaUpdatePresenter_Factory create(Provider<SparkLinkManager> sparkLinkManagerProvider, Provider<AvailabilityDeliveryAreaUpdateInteractor> interactorProvider, Provider<AvailabilityAnalyticsManager> availabilityAnalyticsManagerProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<MapsSdkInteractor> mapsSdkInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new AvailabilityDeliveryAreaUpdatePresenter_Factory(sparkLinkManagerProvider, interactorProvider, availabilityAnalyticsManagerProvider, featureFlagProviderProvider, mapsSdkInteractorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds the presenter without the field injection that get() does, so its schedulers and
     * logger stay unset unless the caller injects them through LifecyclePresenter_MembersInjector.
     */
    public static AvailabilityDeliveryAreaUpdatePresenter newInstance(SparkLinkManager sparkLinkManager, AvailabilityDeliveryAreaUpdateInteractor interactor, AvailabilityAnalyticsManager availabilityAnalyticsManager, FeatureFlagProvider featureFlagProvider, MapsSdkInteractor mapsSdkInteractor) {
        return new AvailabilityDeliveryAreaUpdatePresenter(sparkLinkManager, interactor, availabilityAnalyticsManager, featureFlagProvider, mapsSdkInteractor);
    }
}
