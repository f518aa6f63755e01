/*
 * Creates ReferralStatusPresenter objects with the same two-step wiring as the code-entry
 * presenter. The referral interactor goes into the constructor, then schedulers and logger are
 * assigned to LifecyclePresenter's fields. The constructor and create() only store the three
 * Providers. The Providers are queried inside get(), one value each per call.
 */
package com.miroro.sparkdriver.features.earning.referral;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ReferralStatusPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class ReferralStatusPresenter_Factory implements Factory<ReferralStatusPresenter> {
    private final Provider<ReferralInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public ReferralStatusPresenter_Factory(Provider<ReferralInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ReferralStatusPresenter get() {
        // A fresh presenter is built on every get(), and nothing here caches the result.
        ReferralStatusPresenter instance = newInstance(interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static ReferralStatusPresenter_Factory create(Provider<ReferralInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ReferralStatusPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Code that calls this directly gets a presenter without schedulers or logger, and has to
     * inject those itself as get() does.
     */
    public static ReferralStatusPresenter newInstance(ReferralInteractor interactor) {
        return new ReferralStatusPresenter(interactor);
    }
}
