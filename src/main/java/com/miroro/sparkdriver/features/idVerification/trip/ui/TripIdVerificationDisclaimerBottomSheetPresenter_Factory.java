/*
 * Builds TripIdVerificationDisclaimerBottomSheetPresenter instances for Dagger. The presenter is
 * constructed with no arguments. Its Schedulers and LoggerContract are then set through
 * LifecyclePresenter_MembersInjector, so these dependencies arrive after construction, not through
 * the constructor.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripIdVerificationDisclaimerBottomSheetPresenter_Factory implements Factory<TripIdVerificationDisclaimerBottomSheetPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public TripIdVerificationDisclaimerBottomSheetPresenter_Factory(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public TripIdVerificationDisclaimerBottomSheetPresenter get() {
        // Each call builds a new presenter and asks both providers again, so any sharing of the
        // schedulers or logger rests on how those providers are scoped. Both members are injected
        // before the instance is returned.
        TripIdVerificationDisclaimerBottomSheetPresenter instance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }

    public static TripIdVerificationDisclaimerBottomSheetPresenter_Factory create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new TripIdVerificationDisclaimerBottomSheetPresenter_Factory(provider, provider2);
    }

    /**
     * The presenter returned here has its LifecyclePresenter members still unset. A caller using
     * this directly must inject the schedulers and logger itself.
     */
    public static TripIdVerificationDisclaimerBottomSheetPresenter newInstance() {
        return new TripIdVerificationDisclaimerBottomSheetPresenter();
    }
}
