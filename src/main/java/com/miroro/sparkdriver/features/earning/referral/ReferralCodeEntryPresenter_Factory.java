/*
 * Creates ReferralCodeEntryPresenter objects for the dependency graph. The presenter's constructor
 * takes only the referral interactor. The schedulers and logger that LifecyclePresenter declares
 * are assigned afterwards through its members injector. Each of the three Providers is asked for a
 * value on every get() call, so whether presenters share those objects depends on how the
 * Providers are bound.
 */
package com.miroro.sparkdriver.features.earning.referral;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ReferralCodeEntryPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class ReferralCodeEntryPresenter_Factory implements Factory<ReferralCodeEntryPresenter> {
    private final Provider<ReferralInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public ReferralCodeEntryPresenter_Factory(Provider<ReferralInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ReferralCodeEntryPresenter get() {
        // The object must exist before fields can be set on it, so construction comes first.
        ReferralCodeEntryPresenter instance = newInstance(interactorProvider.get());
        // The presenter's constructor cannot rely on schedulers or logger, because they are only
        // assigned here and on the next line.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    public static ReferralCodeEntryPresenter_Factory create(Provider<ReferralInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new ReferralCodeEntryPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * A presenter built here directly has no schedulers or logger until the caller injects them,
     * as get() does.
     */
    public static ReferralCodeEntryPresenter newInstance(ReferralInteractor interactor) {
        return new ReferralCodeEntryPresenter(interactor);
    }
}
