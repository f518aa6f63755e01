/*
 * Fills a ScanPickupDeleteToteActivity from three providers stored at construction or through
 * create. Each injectMembers call resolves every provider with get, sets the logger and analytics
 * manager through BaseActivity_MembersInjector's helpers, and then assigns the activity's
 * presenter, so inherited fields are filled before the subclass field.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanPickupDeleteToteActivity_MembersInjector implements MembersInjector<ScanPickupDeleteToteActivity> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<ScanPickupDeleteTotePresenter> presenterProvider;

    public ScanPickupDeleteToteActivity_MembersInjector(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<ScanPickupDeleteTotePresenter> presenter) {
        this.loggerProvider = logger;
        this.uiAnalyticsManagerProvider = uiAnalyticsManager;
        this.presenterProvider = presenter;
    }

    public static MembersInjector<ScanPickupDeleteToteActivity> create(Provider<LoggerContract> logger, Provider<UIAnalyticsManager> uiAnalyticsManager, Provider<ScanPickupDeleteTotePresenter> presenter) {
        return new ScanPickupDeleteToteActivity_MembersInjector(logger, uiAnalyticsManager, presenter);
    }

    /**
     * The order runs from the BaseActivity fields to the presenter; every provider is queried
     * again on each call, so injecting the same activity twice may assign different instances if a
     * provider is unscoped.
     */
    public void injectMembers(ScanPickupDeleteToteActivity instance) {
        BaseActivity_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Static entry that writes the presenter directly, with no null check, replacing whatever the
     * field held.
     */
    public static void injectPresenter(ScanPickupDeleteToteActivity instance, ScanPickupDeleteTotePresenter presenter) {
        instance.presenter = presenter;
    }
}
