/*
 * Builds HelpPresenter objects from eleven providers. get() resolves nine constructor dependencies
 * and passes them to newInstance: among them are the help, chat, cancel-trip and driver
 * interactors, the notification repository, analytics and a resource wrapper. It then sets
 * schedulers and a logger through LifecyclePresenter_MembersInjector. The constructor and create
 * only store providers, so no dependency is resolved until get() runs, and each get() yields a new
 * presenter.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.help.wrapper.HelpResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<ChatAnalytics> chatAnalyticsProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<HelpInteractor> helpInteractorProvider;
    private final Provider<ChatInteractor> chatInteractorProvider;
    /**
     * If this provider is backed by CancelTripInteractor_Factory, each get() here also constructs
     * a new cancel-trip interactor together with that factory's eight dependencies.
     */
    private final Provider<CancelTripInteractor> cancelTripInteractorProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;
    private final Provider<HelpResourceWrapper> helpResourceWrapperProvider;
    /**
     * The last two providers supply only the injection after construction. The first nine line up,
     * in order, with the HelpPresenter constructor parameters.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * provider through provider11 map one to one onto the fields above. Since no two share a type,
     * a swapped pair will not compile, and nothing is checked for null here.
     */
    public HelpPresenter_Factory(Provider<FeatureFlagProvider> provider, Provider<ChatAnalytics> provider2, Provider<NotificationRepository> provider3, Provider<HelpInteractor> provider4, Provider<ChatInteractor> provider5, Provider<CancelTripInteractor> provider6, Provider<DriverInteractor> provider7, Provider<UIAnalyticsManager> provider8, Provider<HelpResourceWrapper> provider9, Provider<Schedulers> provider10, Provider<LoggerContract> provider11) {
        this.featureFlagProvider = provider;
        this.chatAnalyticsProvider = provider2;
        this.notificationRepositoryProvider = provider3;
        this.helpInteractorProvider = provider4;
        this.chatInteractorProvider = provider5;
        this.cancelTripInteractorProvider = provider6;
        this.driverInteractorProvider = provider7;
        this.uiAnalyticsManagerProvider = provider8;
        this.helpResourceWrapperProvider = provider9;
        this.schedulersProvider = provider10;
        this.loggerProvider = provider11;
    }

    /**
     * Java evaluates the newInstance arguments left to right, so the nine constructor dependencies
     * are resolved first, in field order, and Schedulers and LoggerContract last. A failing
     * provider ends the call before any presenter is returned.
     */
    @Override
    public HelpPresenter get() {
        HelpPresenter newInstance = newInstance(this.featureFlagProvider.get(), this.chatAnalyticsProvider.get(), this.notificationRepositoryProvider.get(), this.helpInteractorProvider.get(), this.chatInteractorProvider.get(), this.cancelTripInteractorProvider.get(), this.driverInteractorProvider.get(), this.uiAnalyticsManagerProvider.get(), this.helpResourceWrapperProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static HelpPresenter_Factory create(Provider<FeatureFlagProvider> provider, Provider<ChatAnalytics> provider2, Provider<NotificationRepository> provider3, Provider<HelpInteractor> provider4, Provider<ChatInteractor> provider5, Provider<CancelTripInteractor> provider6, Provider<DriverInteractor> provider7, Provider<UIAnalyticsManager> provider8, Provider<HelpResourceWrapper> provider9, Provider<Schedulers> provider10, Provider<LoggerContract> provider11) {
        return new HelpPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Builds the presenter without member injection, so callers who use this directly get a
     * presenter whose schedulers and logger are not set by this path.
     */
    public static HelpPresenter newInstance(FeatureFlagProvider featureFlagProvider, ChatAnalytics chatAnalytics, NotificationRepository notificationRepository, HelpInteractor helpInteractor, ChatInteractor chatInteractor, CancelTripInteractor cancelTripInteractor, DriverInteractor driverInteractor, UIAnalyticsManager uIAnalyticsManager, HelpResourceWrapper helpResourceWrapper) {
        return new HelpPresenter(featureFlagProvider, chatAnalytics, notificationRepository, helpInteractor, chatInteractor, cancelTripInteractor, driverInteractor, uIAnalyticsManager, helpResourceWrapper);
    }
}
