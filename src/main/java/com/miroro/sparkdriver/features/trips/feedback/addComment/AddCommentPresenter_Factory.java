/*
 * The schedulers and logger go in only after the no-argument constructor returns. So the
 * constructor cannot use them, and a presenter built by newInstance alone has neither until a
 * caller injects them.
 */
package com.miroro.sparkdriver.features.trips.feedback.addComment;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AddCommentPresenter for Dagger, then sets the LifecyclePresenter fields (schedulers, logger) through LifecyclePresenter_MembersInjector.
 */
public final class AddCommentPresenter_Factory implements Factory<AddCommentPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public AddCommentPresenter_Factory(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call yields a new presenter and asks each provider once, so the schedulers and logger
     * are whatever the providers return at that moment.
     */
    @Override
    public AddCommentPresenter get() {
        AddCommentPresenter instance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * The component calls this with its providers; they are stored and not called until get runs.
     */
    public static AddCommentPresenter_Factory create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new AddCommentPresenter_Factory(schedulersProvider, loggerProvider);
    }

    public static AddCommentPresenter newInstance() {
        return new AddCommentPresenter();
    }
}
