/*
 * Fills the two injectable fields of an AppLifecycleTracker from providers. injectMembers asks
 * each Provider for its current value and passes it to a public static setter that writes the
 * field directly. The static setters can also be called without an injector instance.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.features.version.ConfigVersionInteractor;
import com.miroro.sparkdriver.sharedprefs.AppStatusInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLifecycleTracker_MembersInjector implements MembersInjector<AppLifecycleTracker> {
    private final Provider<ConfigVersionInteractor> interactorProvider;
    private final Provider<AppStatusInteractor> appStatusInteractorProvider;

    public AppLifecycleTracker_MembersInjector(Provider<ConfigVersionInteractor> provider, Provider<AppStatusInteractor> provider2) {
        this.interactorProvider = provider;
        this.appStatusInteractorProvider = provider2;
    }

    public static MembersInjector<AppLifecycleTracker> create(Provider<ConfigVersionInteractor> provider, Provider<AppStatusInteractor> provider2) {
        return new AppLifecycleTracker_MembersInjector(provider, provider2);
    }

    /**
     * Interactor is set first, then the app status interactor; both get() calls run here and not
     * in the constructor, so a provider is first queried only when a tracker is injected.
     */
    public void injectMembers(AppLifecycleTracker appLifecycleTracker) {
        injectInteractor(appLifecycleTracker, this.interactorProvider.get());
        injectAppStatusInteractor(appLifecycleTracker, this.appStatusInteractorProvider.get());
    }

    /**
     * Plain field write with no null check; whatever value is passed in is stored as is.
     */
    public static void injectInteractor(AppLifecycleTracker appLifecycleTracker, ConfigVersionInteractor configVersionInteractor) {
        appLifecycleTracker.interactor = configVersionInteractor;
    }

    public static void injectAppStatusInteractor(AppLifecycleTracker appLifecycleTracker, AppStatusInteractor appStatusInteractor) {
        appLifecycleTracker.appStatusInteractor = appStatusInteractor;
    }
}
