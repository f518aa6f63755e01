/*
 * Builds CancelTripPresenter objects in two stages. get() first resolves five constructor
 * dependencies and passes them to newInstance: the cancel-trip interactor, feature flags, the
 * resource wrapper, chained-trip cancel analytics and the comms manager. It then gives the new
 * presenter schedulers and a logger through LifecyclePresenter_MembersInjector before returning
 * it. The seven providers are stored by the constructor or create and are queried only inside
 * get().
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.analytics.chaining.CancelChainedTripAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.help.wrapper.CancelTripResourceWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelTripPresenter_Factory implements Factory<CancelTripPresenter> {
    private final Provider<CancelTripInteractor> interactorProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<CancelTripResourceWrapper> resourceWrapperProvider;
    private final Provider<CancelChainedTripAnalyticsManager> cancelChainedTripAnalyticsManagerProvider;
    private final Provider<CommsManager> commsManagerProvider;
    /**
     * These two providers never reach the presenter's constructor. They feed only the member
     * injection step in get().
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * The first five providers map to constructor arguments and the last two to injection. All
     * types differ, so a mismatched order will not compile.
     */
    public CancelTripPresenter_Factory(Provider<CancelTripInteractor> provider, Provider<FeatureFlagProvider> provider2, Provider<CancelTripResourceWrapper> provider3, Provider<CancelChainedTripAnalyticsManager> provider4, Provider<CommsManager> provider5, Provider<Schedulers> provider6, Provider<LoggerContract> provider7) {
        this.interactorProvider = provider;
        this.featureFlagProvider = provider2;
        this.resourceWrapperProvider = provider3;
        this.cancelChainedTripAnalyticsManagerProvider = provider4;
        this.commsManagerProvider = provider5;
        this.schedulersProvider = provider6;
        this.loggerProvider = provider7;
    }

    /**
     * Providers are queried left to right, so the five constructor dependencies are resolved
     * before Schedulers and LoggerContract. If any provider throws, no presenter is returned.
     */
    @Override
    public CancelTripPresenter get() {
        CancelTripPresenter newInstance = newInstance(this.interactorProvider.get(), this.featureFlagProvider.get(), this.resourceWrapperProvider.get(), this.cancelChainedTripAnalyticsManagerProvider.get(), this.commsManagerProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static CancelTripPresenter_Factory create(Provider<CancelTripInteractor> provider, Provider<FeatureFlagProvider> provider2, Provider<CancelTripResourceWrapper> provider3, Provider<CancelChainedTripAnalyticsManager> provider4, Provider<CommsManager> provider5, Provider<Schedulers> provider6, Provider<LoggerContract> provider7) {
        return new CancelTripPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Calls only the constructor. Schedulers and logger stay unset unless the caller injects them
     * the way get() does.
     */
    public static CancelTripPresenter newInstance(CancelTripInteractor cancelTripInteractor, FeatureFlagProvider featureFlagProvider, CancelTripResourceWrapper cancelTripResourceWrapper, CancelChainedTripAnalyticsManager cancelChainedTripAnalyticsManager, CommsManager commsManager) {
        return new CancelTripPresenter(cancelTripInteractor, featureFlagProvider, cancelTripResourceWrapper, cancelChainedTripAnalyticsManager, commsManager);
    }
}
