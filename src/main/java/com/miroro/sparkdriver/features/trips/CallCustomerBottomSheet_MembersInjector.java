/*
 * Fills the injectable fields of a CallCustomerBottomSheet from three providers. injectMembers
 * asks each provider for a value on every call. It assigns the logger through
 * BottomSheet_MembersInjector, which handles that field for the bottom-sheet type, and then sets
 * presenter and tripAnalyticsManager directly. The static inject methods can also be called alone
 * to set a single field.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallCustomerBottomSheet_MembersInjector implements MembersInjector<CallCustomerBottomSheet> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<CallCustomerPresenter> presenterProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    public CallCustomerBottomSheet_MembersInjector(Provider<LoggerContract> loggerProvider,
                                                   Provider<CallCustomerPresenter> presenterProvider,
                                                   Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
        this.loggerProvider = loggerProvider;
        this.presenterProvider = presenterProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    }

    /**
     * Static entry point that takes the same provider order as the constructor: logger, presenter,
     * analytics.
     */
    public static MembersInjector<CallCustomerBottomSheet> create(Provider<LoggerContract> loggerProvider,
                                                   Provider<CallCustomerPresenter> presenterProvider,
                                                   Provider<TripAnalyticsManager> tripAnalyticsManagerProvider) {
        return new CallCustomerBottomSheet_MembersInjector(loggerProvider, presenterProvider, tripAnalyticsManagerProvider);
    }

    /**
     * Calls get() on every provider each time, so with unscoped providers each injection receives
     * new objects.
     */
    public void injectMembers(CallCustomerBottomSheet instance) {
        // The logger is set before the class's own fields, so it is already in place when
        // presenter and tripAnalyticsManager are assigned.
        BottomSheet_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        CallCustomerBottomSheet_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
        CallCustomerBottomSheet_MembersInjector.injectTripAnalyticsManager(instance, this.tripAnalyticsManagerProvider.get());
    }

    /**
     * Writes the field directly with no null check, so presenter must be visible from this
     * package.
     */
    public static void injectPresenter(CallCustomerBottomSheet instance, CallCustomerPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTripAnalyticsManager(CallCustomerBottomSheet instance, TripAnalyticsManager tripAnalyticsManager) {
        instance.tripAnalyticsManager = tripAnalyticsManager;
    }
}
