/*
 * Keeps a schedulers provider and a logger provider. On each get() it builds an
 * AdditionalEarningsPresenter with no constructor arguments and then fills in both values, so the
 * presenter's constructor runs before either is set.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AdditionalEarningsPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class AdditionalEarningsPresenter_Factory implements Factory<AdditionalEarningsPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public AdditionalEarningsPresenter_Factory(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AdditionalEarningsPresenter get() {
        // newInstance always uses new, so every get() returns a fresh presenter.
        AdditionalEarningsPresenter instance = newInstance();
        // Both providers are asked again on every get(); whether presenters end up sharing one
        // Schedulers or logger depends on how those providers are bound.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static AdditionalEarningsPresenter_Factory create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new AdditionalEarningsPresenter_Factory(schedulersProvider, loggerProvider);
    }

    /**
     * Sets neither schedulers nor logger.
     */
    public static AdditionalEarningsPresenter newInstance() {
        return new AdditionalEarningsPresenter();
    }
}
