/*
 * Dagger factory for AvailableOffersPresenter that uses twelve providers. get builds the presenter
 * through newInstance from ten of them. It then hands the other two, schedulers and logger, to
 * LifecyclePresenter_MembersInjector, so the presenter has them only after both inject calls have
 * run. newInstance takes just the ten constructor arguments and does not supply schedulers or
 * logger; only get adds them.
 */
package com.miroro.sparkdriver.features.offers.available;

import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper;
import com.miroro.sparkdriver.chaining.offer.AvailableOfferCardMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.util.DeviceUtil;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableOffersPresenter_Factory implements Factory<AvailableOffersPresenter> {
    private final Provider<AvailableOfferCardMapper> availableOfferCardMapperProvider;
    private final Provider<AvailableOffersInteractor> interactorProvider;
    private final Provider<ChainAvailableOffersInteractor> chainInteractorProvider;
    /**
     * Despite its name, it yields AvailableOffersAnalytics, which becomes the presenter's third
     * constructor argument.
     */
    private final Provider<AvailableOffersAnalytics> tripAnalyticsManagerProvider;
    private final Provider<BoosterOfferInteractor> boosterOfferInteractorProvider;
    private final Provider<CommsManager> commsManagerProvider;
    private final Provider<DeviceUtil> deviceUtilProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    /**
     * A Provider of a FeatureFlagProvider; calling its get yields the flag provider itself, the
     * fifth constructor argument.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<ChainOfferMapper> chainOfferMapperProvider;

    @Override
    public AvailableOffersPresenter get() {
        // Arguments follow newInstance's order, not the field order: interactor, chain interactor,
        // analytics, booster, flags, driver, card mapper, chain mapper, comms, device util.
        AvailableOffersPresenter newInstance = newInstance(this.interactorProvider.get(), this.chainInteractorProvider.get(), this.tripAnalyticsManagerProvider.get(), this.boosterOfferInteractorProvider.get(), this.featureFlagProvider.get(), this.driverInteractorProvider.get(), this.availableOfferCardMapperProvider.get(), this.chainOfferMapperProvider.get(), this.commsManagerProvider.get(), this.deviceUtilProvider.get());
        // This injection happens after construction, so these two members are present only once
        // get has passed this point.
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        // The logger is injected second; the presenter returned below has both members set.
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    /**
     * The first ten parameters are the constructor dependencies in newInstance order, followed by
     * schedulers (11) and logger (12).
     */
    public AvailableOffersPresenter_Factory(Provider<AvailableOffersInteractor> provider, Provider<ChainAvailableOffersInteractor> provider2, Provider<AvailableOffersAnalytics> provider3, Provider<BoosterOfferInteractor> provider4, Provider<FeatureFlagProvider> provider5, Provider<DriverInteractor> provider6, Provider<AvailableOfferCardMapper> provider7, Provider<ChainOfferMapper> provider8, Provider<CommsManager> provider9, Provider<DeviceUtil> provider10, Provider<Schedulers> provider11, Provider<LoggerContract> provider12) {
        this.interactorProvider = provider;
        this.chainInteractorProvider = provider2;
        this.tripAnalyticsManagerProvider = provider3;
        this.boosterOfferInteractorProvider = provider4;
        this.featureFlagProvider = provider5;
        this.driverInteractorProvider = provider6;
        this.availableOfferCardMapperProvider = provider7;
        this.chainOfferMapperProvider = provider8;
        this.commsManagerProvider = provider9;
        this.deviceUtilProvider = provider10;
        this.schedulersProvider = provider11;
        this.loggerProvider = provider12;
    }

    /**
     * Only forwards to the constructor, so each call yields a separate factory.
     */
    public static AvailableOffersPresenter_Factory create(Provider<AvailableOffersInteractor> provider, Provider<ChainAvailableOffersInteractor> provider2, Provider<AvailableOffersAnalytics> provider3, Provider<BoosterOfferInteractor> provider4, Provider<FeatureFlagProvider> provider5, Provider<DriverInteractor> provider6, Provider<AvailableOfferCardMapper> provider7, Provider<ChainOfferMapper> provider8, Provider<CommsManager> provider9, Provider<DeviceUtil> provider10, Provider<Schedulers> provider11, Provider<LoggerContract> provider12) {
        return new AvailableOffersPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Callers of this method directly get a presenter built without the schedulers and logger that
     * get injects.
     */
    public static AvailableOffersPresenter newInstance(AvailableOffersInteractor availableOffersInteractor, ChainAvailableOffersInteractor chainAvailableOffersInteractor, AvailableOffersAnalytics availableOffersAnalytics, BoosterOfferInteractor boosterOfferInteractor, FeatureFlagProvider featureFlagProvider, DriverInteractor driverInteractor, AvailableOfferCardMapper availableOfferCardMapper, ChainOfferMapper chainOfferMapper, CommsManager commsManager, DeviceUtil deviceUtil) {
        return new AvailableOffersPresenter(availableOffersInteractor, chainAvailableOffersInteractor, availableOffersAnalytics, boosterOfferInteractor, featureFlagProvider, driverInteractor, availableOfferCardMapper, chainOfferMapper, commsManager, deviceUtil);
    }
}
