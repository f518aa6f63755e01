/*
 * Sets the two LifecyclePresenter members of an existing FeedbackPresenter for Dagger, drawing
 * schedulers and then the logger from their providers on each injectMembers call; unlike a
 * factory, it does not create the presenter.
 */
package com.miroro.sparkdriver.features.trips.feedback;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * Takes schedulers first and the logger second, the reverse of the field declarations; create
     * forwards its arguments in the same order.
     */
    public FeedbackPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    @Override
    public void injectMembers(FeedbackPresenter feedbackPresenter) {
        LifecyclePresenter_MembersInjector.injectSchedulers(feedbackPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(feedbackPresenter, this.loggerProvider.get());
    }

    public static MembersInjector<FeedbackPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new FeedbackPresenter_MembersInjector(provider, provider2);
    }
}
