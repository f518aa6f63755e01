/*
 * Builds ContextAwareHelpWebViewPresenter objects. get() constructs one from a
 * ResourcesHubJsBridge and a WebViewAnalyticsManager, then sets schedulers and a logger on it
 * through LifecyclePresenter_MembersInjector. The four providers are stored when the factory is
 * created, and each get() queries all four and yields a new presenter.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAwareHelpWebViewPresenter_Factory implements Factory<ContextAwareHelpWebViewPresenter> {
    private final Provider<ResourcesHubJsBridge> resourcesHubJsBridgeProvider;
    private final Provider<WebViewAnalyticsManager> webViewAnalyticsManagerProvider;
    /**
     * Used only for member injection after construction, not passed to the presenter's
     * constructor.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public ContextAwareHelpWebViewPresenter_Factory(Provider<ResourcesHubJsBridge> provider, Provider<WebViewAnalyticsManager> provider2, Provider<Schedulers> provider3, Provider<LoggerContract> provider4) {
        this.resourcesHubJsBridgeProvider = provider;
        this.webViewAnalyticsManagerProvider = provider2;
        this.schedulersProvider = provider3;
        this.loggerProvider = provider4;
    }

    /**
     * Order matters: the instance must exist before the injector calls, and it is returned only
     * once both schedulers and logger are set. The two constructor dependencies are resolved
     * before Schedulers and LoggerContract.
     */
    @Override
    public ContextAwareHelpWebViewPresenter get() {
        ContextAwareHelpWebViewPresenter newInstance = newInstance(this.resourcesHubJsBridgeProvider.get(), this.webViewAnalyticsManagerProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static ContextAwareHelpWebViewPresenter_Factory create(Provider<ResourcesHubJsBridge> provider, Provider<WebViewAnalyticsManager> provider2, Provider<Schedulers> provider3, Provider<LoggerContract> provider4) {
        return new ContextAwareHelpWebViewPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Skips member injection, so a presenter made here lacks schedulers and logger until a caller
     * supplies them.
     */
    public static ContextAwareHelpWebViewPresenter newInstance(ResourcesHubJsBridge resourcesHubJsBridge, WebViewAnalyticsManager webViewAnalyticsManager) {
        return new ContextAwareHelpWebViewPresenter(resourcesHubJsBridge, webViewAnalyticsManager);
    }
}
