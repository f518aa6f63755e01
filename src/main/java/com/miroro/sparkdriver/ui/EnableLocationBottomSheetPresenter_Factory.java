/*
 * Creates EnableLocationBottomSheetPresenter objects. get fetches a SettingsRepository and an
 * AppLocationManager to call the constructor, then sets the presenter's schedulers and logger
 * through LifecyclePresenter_MembersInjector before returning it. Every get builds a new
 * presenter, and only the four providers are held between calls.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableLocationBottomSheetPresenter_Factory implements Factory {
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Constructor dependencies come first, settings repository then location manager, followed by
     * the two providers used for field injection.
     */
    public EnableLocationBottomSheetPresenter_Factory(Provider<SettingsRepository> provider, Provider<AppLocationManager> provider2, Provider<Schedulers> provider3, Provider<LoggerContract> provider4) {
        this.settingsRepositoryProvider = provider;
        this.appLocationManagerProvider = provider2;
        this.schedulersProvider = provider3;
        this.loggerProvider = provider4;
    }

    public static EnableLocationBottomSheetPresenter_Factory create(Provider<SettingsRepository> provider, Provider<AppLocationManager> provider2, Provider<Schedulers> provider3, Provider<LoggerContract> provider4) {
        return new EnableLocationBottomSheetPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Constructs without field injection; the result lacks schedulers and logger until
     * EnableLocationBottomSheetPresenter_MembersInjector or the same static setters run.
     */
    public static EnableLocationBottomSheetPresenter newInstance(SettingsRepository settingsRepository, AppLocationManager appLocationManager) {
        return new EnableLocationBottomSheetPresenter(settingsRepository, appLocationManager);
    }

    @Override
    public EnableLocationBottomSheetPresenter get() {
        // Both constructor arguments are fetched in argument order before the constructor runs;
        // the field setters follow, so the returned presenter has all four dependencies.
        EnableLocationBottomSheetPresenter newInstance = newInstance(this.settingsRepositoryProvider.get(), this.appLocationManagerProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }
}
