/*
 * Fills the injectable fields of a GeofenceAlertBottomSheet after it exists: the logger through
 * BottomSheet_MembersInjector, then uiAnalyticsManager, bitmapUtils and presenter through this
 * class's static methods. Each injectMembers call takes a fresh value from all four providers, so
 * a presenter comes from GeofenceAlertBottomSheetPresenter_Factory or whatever provider the
 * component supplies.
 */
package com.miroro.sparkdriver.features;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceAlertBottomSheet_MembersInjector implements MembersInjector<GeofenceAlertBottomSheet> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<BitmapUtils> bitmapUtilsProvider;
    private final Provider<GeofenceAlertBottomSheetPresenter> presenterProvider;

    public GeofenceAlertBottomSheet_MembersInjector(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<BitmapUtils> bitmapUtilsProvider, Provider<GeofenceAlertBottomSheetPresenter> presenterProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.bitmapUtilsProvider = bitmapUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GeofenceAlertBottomSheet> create(Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<BitmapUtils> bitmapUtilsProvider, Provider<GeofenceAlertBottomSheetPresenter> presenterProvider) {
        return new GeofenceAlertBottomSheet_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, bitmapUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(GeofenceAlertBottomSheet instance) {
        // The logger field belongs to the BottomSheet base type, so its injector sets it and this
        // class sets only the fields it declares.
        BottomSheet_MembersInjector.injectLogger(instance, loggerProvider.get());
        injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
        injectBitmapUtils(instance, bitmapUtilsProvider.get());
        // presenterProvider.get builds or fetches the presenter at this point, so any failure in
        // building it surfaces from injectMembers after the other three fields are already set.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so these fields must remain non-private for the static inject
     * methods to reach them.
     */
    public static void injectBitmapUtils(GeofenceAlertBottomSheet instance, BitmapUtils bitmapUtils) {
        instance.bitmapUtils = bitmapUtils;
    }

    public static void injectPresenter(GeofenceAlertBottomSheet instance,
            GeofenceAlertBottomSheetPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectUiAnalyticsManager(GeofenceAlertBottomSheet instance,
            UIAnalyticsManager uiAnalyticsManager) {
        instance.uiAnalyticsManager = uiAnalyticsManager;
    }
}
