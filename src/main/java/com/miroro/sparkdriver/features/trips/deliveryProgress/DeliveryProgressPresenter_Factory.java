/*
 * Builds DeliveryProgressPresenter instances for Dagger in two stages. get first resolves nine
 * providers and constructs the presenter through newInstance. It then resolves the schedulers and
 * logger providers and sets them on the finished object through
 * LifecyclePresenter_MembersInjector. Those two values are not constructor arguments, so this
 * factory has not set them while the constructor runs, and a presenter made by newInstance alone
 * lacks them until something injects them. create and the constructor only store the eleven
 * providers; nothing is resolved before get.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryProgressPresenter_Factory implements Factory {
    private final Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider;
    private final Provider<ColdChainInteractor> coldChainInteractorProvider;
    private final Provider<DeliveryProgressInteractor> interactorProvider;
    private final Provider<DriverCommunicationInteractor> driverCommunicationInteractorProvider;
    /**
     * This is a Provider of FeatureFlagProvider, so its get returns the flag provider object
     * itself, not a flag value.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<FraudDetectionManager> fraudDetectionManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<LocationUtils> locationUtilsProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<ShuffleOrderAnalyticsManager> shuffleOrderAnalyticsManagerProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    /**
     * Parameters come in the order the presenter constructor takes its values, followed by
     * schedulers and logger. create mirrors this order, and both must be updated together with
     * newInstance when a dependency is added.
     */
    public DeliveryProgressPresenter_Factory(Provider<DeliveryProgressInteractor> interactorProvider,
            Provider<FeatureFlagProvider> featureFlagProvider,
            Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
            Provider<FraudDetectionManager> fraudDetectionManagerProvider,
            Provider<DriverCommunicationInteractor> driverCommunicationInteractorProvider,
            Provider<ShuffleOrderAnalyticsManager> shuffleOrderAnalyticsManagerProvider,
            Provider<ColdChainInteractor> coldChainInteractorProvider,
            Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider,
            Provider<LocationUtils> locationUtilsProvider, Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.fraudDetectionManagerProvider = fraudDetectionManagerProvider;
        this.driverCommunicationInteractorProvider = driverCommunicationInteractorProvider;
        this.shuffleOrderAnalyticsManagerProvider = shuffleOrderAnalyticsManagerProvider;
        this.coldChainInteractorProvider = coldChainInteractorProvider;
        this.coldChainAnalyticsManagerProvider = coldChainAnalyticsManagerProvider;
        this.locationUtilsProvider = locationUtilsProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DeliveryProgressPresenter get() {
        // The nine get calls run left to right in parameter order, from interactor to
        // locationUtils, before the presenter exists. If any provider throws here, construction
        // stops and no member injection happens.
        DeliveryProgressPresenter deliveryProgressPresenter = DeliveryProgressPresenter_Factory.newInstance(this.interactorProvider.get(), this.featureFlagProvider.get(), this.tripAnalyticsManagerProvider.get(), this.fraudDetectionManagerProvider.get(), this.driverCommunicationInteractorProvider.get(), this.shuffleOrderAnalyticsManagerProvider.get(), this.coldChainInteractorProvider.get(), this.coldChainAnalyticsManagerProvider.get(), this.locationUtilsProvider.get());
        // Schedulers are set before the logger. Both are set only after construction, so presenter
        // code that needs them has to run after get returns, not inside the constructor.
        LifecyclePresenter_MembersInjector.injectSchedulers(deliveryProgressPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(deliveryProgressPresenter, this.loggerProvider.get());
        // The presenter is returned only after both injections, so callers of get receive a fully
        // set up object, unlike callers of newInstance.
        return deliveryProgressPresenter;
    }

    /**
     * Static alternative to the constructor that takes the same eleven providers in the same
     * order.
     */
    public static DeliveryProgressPresenter_Factory create(Provider<DeliveryProgressInteractor> interactorProvider,
            Provider<FeatureFlagProvider> featureFlagProvider,
            Provider<TripAnalyticsManager> tripAnalyticsManagerProvider,
            Provider<FraudDetectionManager> fraudDetectionManagerProvider,
            Provider<DriverCommunicationInteractor> driverCommunicationInteractorProvider,
            Provider<ShuffleOrderAnalyticsManager> shuffleOrderAnalyticsManagerProvider,
            Provider<ColdChainInteractor> coldChainInteractorProvider,
            Provider<ColdChainAnalyticsManager> coldChainAnalyticsManagerProvider,
            Provider<LocationUtils> locationUtilsProvider, Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        return new DeliveryProgressPresenter_Factory(interactorProvider, featureFlagProvider,
                tripAnalyticsManagerProvider, fraudDetectionManagerProvider, driverCommunicationInteractorProvider,
                shuffleOrderAnalyticsManagerProvider, coldChainInteractorProvider, coldChainAnalyticsManagerProvider,
                locationUtilsProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Takes only the nine constructor values. Schedulers and logger are left to the caller to set,
     * as get does right after calling this.
     */
    public static DeliveryProgressPresenter newInstance(DeliveryProgressInteractor interactor,
            FeatureFlagProvider featureFlagProvider, TripAnalyticsManager tripAnalyticsManager,
            FraudDetectionManager fraudDetectionManager, DriverCommunicationInteractor driverCommunicationInteractor,
            ShuffleOrderAnalyticsManager shuffleOrderAnalyticsManager, ColdChainInteractor coldChainInteractor,
            ColdChainAnalyticsManager coldChainAnalyticsManager, LocationUtils locationUtils) {
        return new DeliveryProgressPresenter(interactor, featureFlagProvider, tripAnalyticsManager,
                fraudDetectionManager, driverCommunicationInteractor, shuffleOrderAnalyticsManager,
                coldChainInteractor, coldChainAnalyticsManager, locationUtils);
    }
}
