/*
 * Fills the dependency fields of an EnableLocationBottomSheet for Dagger, keeping one Provider per
 * dependency and pulling a value from each when injectMembers runs. The presenter and logger are
 * written through the shared dialog-fragment injector. The location and permission managers go
 * through this class's own static setters, which the trip sheet's injector also calls.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableLocationBottomSheet_MembersInjector implements MembersInjector<EnableLocationBottomSheet> {
    private final Provider<EnableLocationBottomSheetPresenter> presenterProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<PermissionManager> permissionManagerProvider;

    /**
     * Each provider is read once per call, in a fixed order: presenter and logger first through
     * the base injector, then the location and permission managers. Injecting the same sheet twice
     * calls every get() again.
     */
    public void injectMembers(EnableLocationBottomSheet enableLocationBottomSheet) {
        DialogFragmentViewBinding_MembersInjector.injectPresenter(enableLocationBottomSheet, this.presenterProvider.get());
        DialogFragmentViewBinding_MembersInjector.injectLogger(enableLocationBottomSheet, this.loggerProvider.get());
        injectAppLocationManager(enableLocationBottomSheet, this.appLocationManagerProvider.get());
        injectPermissionManager(enableLocationBottomSheet, this.permissionManagerProvider.get());
    }

    public EnableLocationBottomSheet_MembersInjector(Provider<EnableLocationBottomSheetPresenter> presenterProvider, Provider<LoggerContract> loggerProvider, Provider<AppLocationManager> appLocationManagerProvider, Provider<PermissionManager> permissionManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.loggerProvider = loggerProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    /**
     * The factory takes the same four providers in the same order as the constructor; since all
     * four types differ, a swapped argument fails to compile.
     */
    public static MembersInjector<EnableLocationBottomSheet> create(Provider<EnableLocationBottomSheetPresenter> presenterProvider, Provider<LoggerContract> loggerProvider, Provider<AppLocationManager> appLocationManagerProvider, Provider<PermissionManager> permissionManagerProvider) {
        return new EnableLocationBottomSheet_MembersInjector(presenterProvider, loggerProvider, appLocationManagerProvider, permissionManagerProvider);
    }

    /**
     * Assigns the field directly, so the field must be visible from this package; a null argument
     * is stored as is.
     */
    public static void injectAppLocationManager(EnableLocationBottomSheet enableLocationBottomSheet, AppLocationManager appLocationManager) {
        enableLocationBottomSheet.appLocationManager = appLocationManager;
    }

    public static void injectPermissionManager(EnableLocationBottomSheet enableLocationBottomSheet, PermissionManager permissionManager) {
        enableLocationBottomSheet.permissionManager = permissionManager;
    }
}
