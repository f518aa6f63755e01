/*
 * Dagger members injector for EnableTripLocationBottomSheet, which the parameter type of the
 * reused setters shows is an EnableLocationBottomSheet. It writes the same four fields as the
 * parent sheet's injector by calling that injector's static setters, then adds a location
 * analytics manager that the parent's injector does not set.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableTripLocationBottomSheet_MembersInjector implements MembersInjector<EnableTripLocationBottomSheet> {
    private final Provider<EnableLocationBottomSheetPresenter> presenterProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

    /**
     * Follows the parent's order (presenter, logger, location manager, permission manager) and
     * sets the analytics manager last. The presenter provider yields
     * EnableLocationBottomSheetPresenter, the same type the plain sheet receives. Handing the trip
     * sheet to the parent's setters compiles only because it is a subtype of
     * EnableLocationBottomSheet.
     */
    public void injectMembers(EnableTripLocationBottomSheet enableTripLocationBottomSheet) {
        DialogFragmentViewBinding_MembersInjector.injectPresenter(enableTripLocationBottomSheet, this.presenterProvider.get());
        DialogFragmentViewBinding_MembersInjector.injectLogger(enableTripLocationBottomSheet, this.loggerProvider.get());
        EnableLocationBottomSheet_MembersInjector.injectAppLocationManager(enableTripLocationBottomSheet, this.appLocationManagerProvider.get());
        EnableLocationBottomSheet_MembersInjector.injectPermissionManager(enableTripLocationBottomSheet, this.permissionManagerProvider.get());
        injectLocationAnalyticsManager(enableTripLocationBottomSheet, this.locationAnalyticsManagerProvider.get());
    }

    public EnableTripLocationBottomSheet_MembersInjector(Provider<EnableLocationBottomSheetPresenter> presenterProvider, Provider<LoggerContract> loggerProvider, Provider<AppLocationManager> appLocationManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.loggerProvider = loggerProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    }

    /**
     * The factory mirrors the constructor's five-argument order and returns a new injector on each
     * call.
     */
    public static MembersInjector<EnableTripLocationBottomSheet> create(Provider<EnableLocationBottomSheetPresenter> presenterProvider, Provider<LoggerContract> loggerProvider, Provider<AppLocationManager> appLocationManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider) {
        return new EnableTripLocationBottomSheet_MembersInjector(presenterProvider, loggerProvider, appLocationManagerProvider, permissionManagerProvider, locationAnalyticsManagerProvider);
    }

    /**
     * Only the trip-specific setter lives here; the inherited fields go through
     * EnableLocationBottomSheet_MembersInjector, so both sheets share one write path for them.
     */
    public static void injectLocationAnalyticsManager(EnableTripLocationBottomSheet enableTripLocationBottomSheet, LocationAnalyticsManager locationAnalyticsManager) {
        enableTripLocationBottomSheet.locationAnalyticsManager = locationAnalyticsManager;
    }
}
