/*
 * Fills the fields of an existing EngagedHoursFragment as Dagger's MembersInjector for that type.
 * The constructor, or create, stores five providers. injectMembers then takes one value from each
 * provider and writes it into the fragment. The map manager, map analytics manager, UI analytics
 * manager and logger go through BaseFragment_MembersInjector, and the presenter is set through
 * this class's own injectPresenter. Only the providers are kept between calls, so one injector can
 * serve many fragments.
 */
package com.miroro.sparkdriver.features.engagedHours;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngagedHoursFragment_MembersInjector implements MembersInjector<EngagedHoursFragment> {
    private final Provider<MapManager> mapManagerProvider;
    private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<EngagedHoursPresenter> presenterProvider;

    /**
     * Inherited base-fragment fields are written before the presenter, so they are already in
     * place once presenter is set. Each call asks every provider again through get(), and whether
     * a shared instance comes back depends on how that provider is bound.
     */
    public void injectMembers(EngagedHoursFragment engagedHoursFragment) {
        BaseFragment_MembersInjector.injectMapManager(engagedHoursFragment, this.mapManagerProvider.get());
        BaseFragment_MembersInjector.injectMapAnalyticsManager(engagedHoursFragment, this.mapAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectUiAnalyticsManager(engagedHoursFragment, this.uiAnalyticsManagerProvider.get());
        BaseFragment_MembersInjector.injectLogger(engagedHoursFragment, this.loggerProvider.get());
        injectPresenter(engagedHoursFragment, this.presenterProvider.get());
    }

    public EngagedHoursFragment_MembersInjector(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<EngagedHoursPresenter> provider5) {
        this.mapManagerProvider = provider;
        this.mapAnalyticsManagerProvider = provider2;
        this.uiAnalyticsManagerProvider = provider3;
        this.loggerProvider = provider4;
        this.presenterProvider = provider5;
    }

    public static MembersInjector<EngagedHoursFragment> create(Provider<MapManager> provider, Provider<MapAnalyticsManager> provider2, Provider<UIAnalyticsManager> provider3, Provider<LoggerContract> provider4, Provider<EngagedHoursPresenter> provider5) {
        return new EngagedHoursFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static, so a component can set the field without an injector instance. It stores whatever it
     * is given, and it needs the fragment's presenter field to be reachable from this package, so
     * that field cannot be private.
     */
    public static void injectPresenter(EngagedHoursFragment engagedHoursFragment, EngagedHoursPresenter engagedHoursPresenter) {
        engagedHoursFragment.presenter = engagedHoursPresenter;
    }
}
