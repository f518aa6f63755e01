/*
 * Builds OfferForecastPresenter in two steps: newInstance passes the busy-hours interactor, driver
 * interactor and UI mapper to the constructor, and get then assigns schedulers and logger as
 * fields. Five providers are stored, but only three feed the constructor, and the other two are
 * read only after the instance exists.
 */
package com.miroro.sparkdriver.features.offerForecast;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for OfferForecastPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class OfferForecastPresenter_Factory implements Factory<OfferForecastPresenter> {
    private final Provider<BusyHoursInteractor> interactorProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<OfferForecastUiMapper> offerForecastUiMapperProvider;
    /**
     * Schedulers and logger are kept apart from the constructor providers, since the presenter
     * receives them as fields after it is built.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public OfferForecastPresenter_Factory(Provider<BusyHoursInteractor> interactorProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<OfferForecastUiMapper> offerForecastUiMapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.offerForecastUiMapperProvider = offerForecastUiMapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OfferForecastPresenter get() {
        // At this point the presenter has its constructor arguments but neither schedulers nor
        // logger, so the next two lines must run before it is returned or used.
        OfferForecastPresenter instance = newInstance(interactorProvider.get(), driverInteractorProvider.get(), offerForecastUiMapperProvider.get());
        // Schedulers are set before the logger; both assignments happen after construction, so
        // nothing the constructor runs can see them.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static OfferForecastPresenter_Factory create(Provider<BusyHoursInteractor> interactorProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<OfferForecastUiMapper> offerForecastUiMapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new OfferForecastPresenter_Factory(interactorProvider, driverInteractorProvider, offerForecastUiMapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * A presenter from newInstance alone has no schedulers or logger, so a caller using it
     * directly must inject both through LifecyclePresenter_MembersInjector.
     */
    public static OfferForecastPresenter newInstance(BusyHoursInteractor interactor, DriverInteractor driverInteractor, OfferForecastUiMapper offerForecastUiMapper) {
        return new OfferForecastPresenter(interactor, driverInteractor, offerForecastUiMapper);
    }
}
