/*
 * Builds the SparkNow attention bottom-sheet presenter for Dagger: the resource wrapper provider
 * feeds the constructor, then the schedulers and logger providers are injected into the new
 * presenter through the lifecycle presenter members injector. create only stores the three
 * providers, and each get resolves all three and returns a separate presenter.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import javax.inject.Provider;

public final class SparkNowAttentionBottomSheetPresenter_Factory implements dagger.internal.Factory {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<HomeBottomSheetResourceWrapper> resourceWrapperProvider;
    private final Provider<Schedulers> schedulersProvider;

    public SparkNowAttentionBottomSheetPresenter_Factory(Provider<HomeBottomSheetResourceWrapper> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        this.resourceWrapperProvider = provider;
        this.schedulersProvider = provider2;
        this.loggerProvider = provider3;
    }

    @Override
    public SparkNowAttentionBottomSheetPresenter get() {
        // newInstance alone gives a presenter without schedulers or logger injected; get completes
        // it with the next two lines before returning it.
        SparkNowAttentionBottomSheetPresenter newInstance = newInstance(this.resourceWrapperProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public static SparkNowAttentionBottomSheetPresenter_Factory create(Provider<HomeBottomSheetResourceWrapper> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        SparkNowAttentionBottomSheetPresenter_Factory sparkNowAttentionBottomSheetPresenter_Factory = new SparkNowAttentionBottomSheetPresenter_Factory(provider, provider2, provider3);
        return sparkNowAttentionBottomSheetPresenter_Factory;
    }

    /**
     * Constructor-only path; code that calls this directly has to inject the schedulers and logger
     * itself, as get does.
     */
    public static SparkNowAttentionBottomSheetPresenter newInstance(HomeBottomSheetResourceWrapper homeBottomSheetResourceWrapper) {
        SparkNowAttentionBottomSheetPresenter sparkNowAttentionBottomSheetPresenter = new SparkNowAttentionBottomSheetPresenter(homeBottomSheetResourceWrapper);
        return sparkNowAttentionBottomSheetPresenter;
    }
}
