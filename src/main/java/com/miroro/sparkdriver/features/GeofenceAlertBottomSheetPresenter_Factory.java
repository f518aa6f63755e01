/*
 * Creates GeofenceAlertBottomSheetPresenter instances in two stages. newInstance runs the
 * constructor with the location manager, fraud detection manager and fraud detection analytics
 * manager, and then get sets the schedulers and logger fields through
 * LifecyclePresenter_MembersInjector. get performs both stages on every call, while newInstance
 * alone returns a presenter whose schedulers and logger are still unset.
 */
package com.miroro.sparkdriver.features;

import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceAlertBottomSheetPresenter_Factory implements Factory<GeofenceAlertBottomSheetPresenter> {
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<FraudDetectionManager> fraudDetectionManagerProvider;
    private final Provider<FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public GeofenceAlertBottomSheetPresenter_Factory(Provider<AppLocationManager> appLocationManagerProvider, Provider<FraudDetectionManager> fraudDetectionManagerProvider, Provider<FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.fraudDetectionManagerProvider = fraudDetectionManagerProvider;
        this.chainingFraudDetectionAnalyticsManagerProvider = chainingFraudDetectionAnalyticsManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public GeofenceAlertBottomSheetPresenter get() {
        // Every get reads from each provider and constructs a new presenter, unless the component
        // wraps this factory in a caching provider.
        GeofenceAlertBottomSheetPresenter instance = newInstance(appLocationManagerProvider.get(), fraudDetectionManagerProvider.get(), chainingFraudDetectionAnalyticsManagerProvider.get());
        // These fields are set on the built instance, so this must come after construction;
        // skipping either call leaves that field unset on the returned presenter.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static GeofenceAlertBottomSheetPresenter_Factory create(Provider<AppLocationManager> appLocationManagerProvider, Provider<FraudDetectionManager> fraudDetectionManagerProvider, Provider<FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new GeofenceAlertBottomSheetPresenter_Factory(appLocationManagerProvider, fraudDetectionManagerProvider, chainingFraudDetectionAnalyticsManagerProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Runs the constructor only; a caller that uses this directly must inject schedulers and
     * logger itself, for example through GeofenceAlertBottomSheetPresenter_MembersInjector.
     */
    public static GeofenceAlertBottomSheetPresenter newInstance(AppLocationManager appLocationManager, FraudDetectionManager fraudDetectionManager, FraudDetectionAnalyticsManager chainingFraudDetectionAnalyticsManager) {
        return new GeofenceAlertBottomSheetPresenter(appLocationManager, fraudDetectionManager, chainingFraudDetectionAnalyticsManager);
    }
}
