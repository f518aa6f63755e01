/*
 * Dagger members injector that fills the fields of an already constructed
 * DriverVehicleListActivity. It keeps one provider per dependency, and each injectMembers call
 * asks each provider once. The logger and analytics manager go to the base activity's injector,
 * and the presenter goes to this class's own static helper.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverVehicleListActivity_MembersInjector implements MembersInjector<DriverVehicleListActivity> {
    private final Provider<LoggerContract> loggerProvider;

    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    private final Provider<DriverVehicleListPresenter> presenterProvider;

    public DriverVehicleListActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
            Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
            Provider<DriverVehicleListPresenter> presenterProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DriverVehicleListActivity instance) {
        // Inherited fields are written through the base activity's injector, so this class itself
        // only writes the presenter field.
        BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<DriverVehicleListActivity> create(
            Provider<LoggerContract> loggerProvider,
            Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
            Provider<DriverVehicleListPresenter> presenterProvider) {
        return new DriverVehicleListActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
    }

    public static void injectPresenter(
            DriverVehicleListActivity instance, DriverVehicleListPresenter presenter) {
        // Plain field assignment, so the activity's presenter field must stay accessible from this
        // package; whatever the provider returned is stored unchanged.
        instance.presenter = presenter;
    }
}
