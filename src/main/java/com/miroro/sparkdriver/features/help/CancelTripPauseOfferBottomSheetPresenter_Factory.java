/*
 * Builds CancelTripPauseOfferBottomSheetPresenter objects whose constructor takes nothing. Their
 * only dependencies, schedulers and a logger, are set after construction through
 * LifecyclePresenter_MembersInjector, and each get() yields a new presenter.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelTripPauseOfferBottomSheetPresenter_Factory implements Factory<CancelTripPauseOfferBottomSheetPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public CancelTripPauseOfferBottomSheetPresenter_Factory(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    @Override
    public CancelTripPauseOfferBottomSheetPresenter get() {
        // Construction must come first because the injector calls need an existing instance. The
        // presenter is returned only after both values are set, so callers of get() never receive
        // it without them.
        CancelTripPauseOfferBottomSheetPresenter newInstance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static CancelTripPauseOfferBottomSheetPresenter_Factory create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new CancelTripPauseOfferBottomSheetPresenter_Factory(provider, provider2);
    }

    /**
     * Unlike get(), this leaves schedulers and logger unset, and a caller using it directly has to
     * inject them itself.
     */
    public static CancelTripPauseOfferBottomSheetPresenter newInstance() {
        return new CancelTripPauseOfferBottomSheetPresenter();
    }
}
