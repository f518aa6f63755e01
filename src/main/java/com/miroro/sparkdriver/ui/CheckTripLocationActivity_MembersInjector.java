/*
 * Injects a CheckTripLocationActivity with two fields inherited from BaseActivity and two of its
 * own, a trip location presenter and a location analytics manager. injectMembers fetches each
 * value from its provider. It sets the inherited pair through the static setters of
 * BaseActivity_MembersInjector, then its own pair through the setters here. The activity and this
 * injector share the view binding type parameter VB.
 */
package com.miroro.sparkdriver.ui;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTripLocationActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<CheckTripLocationActivity<VB>> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;
    private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Providers arrive as logger, UI analytics, presenter, location analytics; the first two match
     * the constructor order of BaseActivity_MembersInjector.
     */
    public CheckTripLocationActivity_MembersInjector(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2, Provider<CheckTripLocationPresenter> provider3, Provider<LocationAnalyticsManager> provider4) {
        this.loggerProvider = provider;
        this.uiAnalyticsManagerProvider = provider2;
        this.tripLocationPresenterProvider = provider3;
        this.locationAnalyticsManagerProvider = provider4;
    }

    public static <VB extends ViewBinding> MembersInjector<CheckTripLocationActivity<VB>> create(Provider<LoggerContract> provider, Provider<UIAnalyticsManager> provider2, Provider<CheckTripLocationPresenter> provider3, Provider<LocationAnalyticsManager> provider4) {
        return new CheckTripLocationActivity_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Base fields are set first, so the logger and UI analytics are already assigned when the
     * presenter and location analytics fields are written; every call queries all four providers
     * again.
     */
    public void injectMembers(CheckTripLocationActivity<VB> checkTripLocationActivity) {
        BaseActivity_MembersInjector.injectLogger(checkTripLocationActivity, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(checkTripLocationActivity, this.uiAnalyticsManagerProvider.get());
        injectTripLocationPresenter(checkTripLocationActivity, this.tripLocationPresenterProvider.get());
        injectLocationAnalyticsManager(checkTripLocationActivity, this.locationAnalyticsManagerProvider.get());
    }

    /**
     * The presenter comes from whatever provider was passed in; if that is
     * CheckTripLocationPresenter_Factory, each injection gets a newly built presenter.
     */
    public static <VB extends ViewBinding> void injectTripLocationPresenter(CheckTripLocationActivity<VB> checkTripLocationActivity, CheckTripLocationPresenter checkTripLocationPresenter) {
        checkTripLocationActivity.tripLocationPresenter = checkTripLocationPresenter;
    }

    public static <VB extends ViewBinding> void injectLocationAnalyticsManager(CheckTripLocationActivity<VB> checkTripLocationActivity, LocationAnalyticsManager locationAnalyticsManager) {
        checkTripLocationActivity.locationAnalyticsManager = locationAnalyticsManager;
    }
}
