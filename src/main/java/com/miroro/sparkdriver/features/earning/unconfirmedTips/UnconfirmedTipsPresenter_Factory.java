/*
 * Creates UnconfirmedTipsPresenter objects, whose constructor takes no arguments. The factory
 * therefore holds only the two Providers that LifecyclePresenter's injected fields need. Each
 * get() builds a new presenter and then assigns schedulers and logger to it.
 */
package com.miroro.sparkdriver.features.earning.unconfirmedTips;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UnconfirmedTipsPresenter (the shape Dagger writes: the component calls newInstance with its
 * constructor arguments; get() also sets LifecyclePresenter's injected fields).
 */
public final class UnconfirmedTipsPresenter_Factory implements Factory<UnconfirmedTipsPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public UnconfirmedTipsPresenter_Factory(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UnconfirmedTipsPresenter get() {
        // With an empty constructor, all of this presenter's dependencies arrive through the two
        // field assignments that follow.
        UnconfirmedTipsPresenter instance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Only stores the Providers; nothing is fetched until get().
     */
    public static UnconfirmedTipsPresenter_Factory create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new UnconfirmedTipsPresenter_Factory(schedulersProvider, loggerProvider);
    }

    /**
     * A presenter returned from here alone has neither schedulers nor logger set.
     */
    public static UnconfirmedTipsPresenter newInstance() {
        return new UnconfirmedTipsPresenter();
    }
}
