/*
 * Unlike the static-only injectors, this one also implements MembersInjector. It holds one
 * presenter provider, and on each injectMembers call it takes a presenter from the provider and
 * writes it to the activity's field.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a TripDetailsHomeActivity; the component sets the base activity fields
 * through their own injectors first.
 */
public final class TripDetailsHomeActivity_MembersInjector implements MembersInjector<TripDetailsHomeActivity> {
    private final Provider<TripDetailsPresenter> presenterProvider;

    public TripDetailsHomeActivity_MembersInjector(Provider<TripDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TripDetailsHomeActivity> create(Provider<TripDetailsPresenter> presenterProvider) {
        return new TripDetailsHomeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TripDetailsHomeActivity instance) {
        // Provider.get runs once per injection, so whether the activity gets a shared or a fresh
        // presenter depends on the provider's binding.
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(TripDetailsHomeActivity instance, TripDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
