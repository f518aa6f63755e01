/*
 * Builds StartShoppingInteractor objects for Dagger from thirteen providers, one per constructor
 * argument. The constructor or the static create method only stores the providers. get() pulls one
 * value from each provider in a fixed order and hands them to newInstance, which calls the
 * StartShoppingInteractor constructor directly. newInstance can also be called with ready objects,
 * without any providers. Nothing is cached here, so every get() asks each provider again and
 * constructs a new interactor; whether the dependencies themselves are shared depends on how each
 * provider is bound.
 */
package com.miroro.sparkdriver.shopper;

import android.content.Context;

import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.shopper.analytics.ShopperAnalytics;
import com.miroro.sparkdriver.shopper.notification.ShopperPreferencesData;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartShoppingInteractor_Factory implements Factory {
    /**
     * Holds one provider per dependency. None is read until get() runs, so building the factory
     * creates no dependency.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Shopper> shopperProvider;
    private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<ShopperAnalytics> shopperAnalyticsProvider;
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    private final Provider<ShopperPreferencesData> shopperPreferencesDataProvider;
    private final Provider<ActivityRepository> activityRepositoryProvider;
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<TaskDetailRepository> taskDetailRepositoryProvider;
    private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

    /**
     * Providers are assigned by position: provider through provider13 match the field order and
     * the StartShoppingInteractor constructor order. Each has a distinct type argument, so
     * swapping two of them fails to compile rather than wiring the wrong dependency.
     */
    public StartShoppingInteractor_Factory(Provider<Context> provider, Provider<Shopper> provider2, Provider<IAuthenticationRepository> provider3, Provider<DriverInteractor> provider4, Provider<TaskRepository> provider5, Provider<ShopperAnalytics> provider6, Provider<CurrentTripInteractor> provider7, Provider<ShopperPreferencesData> provider8, Provider<ActivityRepository> provider9, Provider<StopRepository> provider10, Provider<TaskDetailRepository> provider11, Provider<ChainingTripRepository> provider12, Provider<DateUtilsWrapper> provider13) {
        this.contextProvider = provider;
        this.shopperProvider = provider2;
        this.authenticationRepositoryProvider = provider3;
        this.driverInteractorProvider = provider4;
        this.taskRepositoryProvider = provider5;
        this.shopperAnalyticsProvider = provider6;
        this.currentTripInteractorProvider = provider7;
        this.shopperPreferencesDataProvider = provider8;
        this.activityRepositoryProvider = provider9;
        this.stopRepositoryProvider = provider10;
        this.taskDetailRepositoryProvider = provider11;
        this.chainingTripRepositoryProvider = provider12;
        this.dateUtilsWrapperProvider = provider13;
    }

    /**
     * Static entry point that does the same as the constructor. It adds no checks, so a null
     * provider is stored as given and only fails when get() dereferences it.
     */
    public static StartShoppingInteractor_Factory create(Provider<Context> provider, Provider<Shopper> provider2, Provider<IAuthenticationRepository> provider3, Provider<DriverInteractor> provider4, Provider<TaskRepository> provider5, Provider<ShopperAnalytics> provider6, Provider<CurrentTripInteractor> provider7, Provider<ShopperPreferencesData> provider8, Provider<ActivityRepository> provider9, Provider<StopRepository> provider10, Provider<TaskDetailRepository> provider11, Provider<ChainingTripRepository> provider12, Provider<DateUtilsWrapper> provider13) {
        return new StartShoppingInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Passes its arguments straight through in the same order with no null checks, so a caller
     * holding concrete objects, such as a test, can build an interactor without providers.
     */
    public static StartShoppingInteractor newInstance(Context context, Shopper shopper, IAuthenticationRepository iAuthenticationRepository, DriverInteractor driverInteractor, TaskRepository taskRepository, ShopperAnalytics shopperAnalytics, CurrentTripInteractor currentTripInteractor, ShopperPreferencesData shopperPreferencesData, ActivityRepository activityRepository, StopRepository stopRepository, TaskDetailRepository taskDetailRepository, ChainingTripRepository chainingTripRepository, DateUtilsWrapper dateUtilsWrapper) {
        return new StartShoppingInteractor(context, shopper, iAuthenticationRepository, driverInteractor, taskRepository, shopperAnalytics, currentTripInteractor, shopperPreferencesData, activityRepository, stopRepository, taskDetailRepository, chainingTripRepository, dateUtilsWrapper);
    }

    @Override
    public StartShoppingInteractor get() {
        // Each call resolves all thirteen providers left to right, from contextProvider to
        // dateUtilsWrapperProvider, before constructing anything. If one provider throws, the ones
        // after it are not asked and no interactor is made.
        return newInstance(
                this.contextProvider.get(),
                this.shopperProvider.get(),
                this.authenticationRepositoryProvider.get(),
                this.driverInteractorProvider.get(),
                this.taskRepositoryProvider.get(),
                this.shopperAnalyticsProvider.get(),
                this.currentTripInteractorProvider.get(),
                this.shopperPreferencesDataProvider.get(),
                this.activityRepositoryProvider.get(),
                this.stopRepositoryProvider.get(),
                this.taskDetailRepositoryProvider.get(),
                this.chainingTripRepositoryProvider.get(),
                this.dateUtilsWrapperProvider.get());
    }
}
