/*
 * Holds one provider per field. injectMembers reads both and sets the schedulers first, then the
 * logger. The schedulers go through the presenter's setter, while the logger is assigned as a
 * field.
 */
package com.miroro.sparkdriver.common;

import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two LifecyclePresenter fields, schedulers and logger, on a presenter built elsewhere.
 * The presenters' own injectors and factories call the static injectors.
 */
public final class LifecyclePresenter_MembersInjector<View> implements MembersInjector<LifecyclePresenter<View>> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * The first provider feeds the schedulers and the second feeds the logger, even though the
     * fields are declared in the opposite order.
     */
    public LifecyclePresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    /**
     * The caller fixes the View type; create only forwards both providers.
     */
    public static <View> MembersInjector<LifecyclePresenter<View>> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new LifecyclePresenter_MembersInjector<View>(provider, provider2);
    }

    public void injectMembers(LifecyclePresenter<View> lifecyclePresenter) {
        injectSchedulers(lifecyclePresenter, this.schedulersProvider.get());
        injectLogger(lifecyclePresenter, this.loggerProvider.get());
    }

    public static <View> void injectSchedulers(LifecyclePresenter<View> lifecyclePresenter, Schedulers schedulers) {
        // Goes through setSchedulers, so any logic in that setter runs during injection.
        lifecyclePresenter.setSchedulers(schedulers);
    }

    public static <View> void injectLogger(LifecyclePresenter<View> lifecyclePresenter, LoggerContract loggerContract) {
        lifecyclePresenter.logger = loggerContract;
    }
}
