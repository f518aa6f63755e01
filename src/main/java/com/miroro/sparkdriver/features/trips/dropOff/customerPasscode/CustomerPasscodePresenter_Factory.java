/*
 * Builds CustomerPasscodePresenter instances for Dagger: get creates one through the no-argument
 * constructor, then fills its inherited schedulers and logger from the two providers, so each call
 * yields a new presenter with both members set.
 */
package com.miroro.sparkdriver.features.trips.dropOff.customerPasscode;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPasscodePresenter_Factory implements Factory<CustomerPasscodePresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public CustomerPasscodePresenter_Factory(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    @Override
    public CustomerPasscodePresenter get() {
        // Uses the static newInstance, which runs only the constructor; the two injections below
        // have to follow before the presenter is returned.
        CustomerPasscodePresenter newInstance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static CustomerPasscodePresenter_Factory create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new CustomerPasscodePresenter_Factory(provider, provider2);
    }

    /**
     * Returns a presenter whose schedulers and logger are still unset; only get fills them.
     */
    public static CustomerPasscodePresenter newInstance() {
        return new CustomerPasscodePresenter();
    }
}
