/*
 * Dagger members injector that fills the fields of an existing ZoneChangeActivity from three
 * providers. injectMembers first sets the logger and the UI analytics manager through the base
 * activity injector, then sets the zone change presenter. It draws one value from each provider
 * per call.
 */
package com.miroro.sparkdriver.features.zonechange;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneChangeActivity_MembersInjector
implements MembersInjector<ZoneChangeActivity> {
    private final Provider<ZoneChangePresenter> zoneChangePresenterProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * The parameter order here (logger, analytics, presenter) differs from the order of the field
     * declarations. Callers must pass the providers in the parameter order.
     */
    public static MembersInjector<ZoneChangeActivity> create(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2, Provider<ZoneChangePresenter> provider3) {
        return new ZoneChangeActivity_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ZoneChangeActivity zoneChangeActivity) {
        BaseActivity_MembersInjector.injectLogger(zoneChangeActivity, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(zoneChangeActivity, this.uiAnalyticsManagerProvider.get());
        ZoneChangeActivity_MembersInjector.injectZoneChangePresenter(zoneChangeActivity, this.zoneChangePresenterProvider.get());
    }

    public ZoneChangeActivity_MembersInjector(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2, Provider<ZoneChangePresenter> provider3) {
        this.loggerProvider = provider;
        this.uiAnalyticsManagerProvider = provider2;
        this.zoneChangePresenterProvider = provider3;
    }

    /**
     * Writes the package-visible field directly with no checks, so whatever value is passed,
     * including null, becomes the activity's presenter.
     */
    public static void injectZoneChangePresenter(ZoneChangeActivity zoneChangeActivity, ZoneChangePresenter zoneChangePresenter) {
        zoneChangeActivity.zoneChangePresenter = zoneChangePresenter;
    }
}
