/*
 * Produces TrainingWebViewPresenter for Dagger. The training interactor is the sole constructor
 * argument; get then injects schedulers and logger via LifecyclePresenter_MembersInjector before
 * handing the presenter out.
 */
package com.miroro.sparkdriver.features.training;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingWebViewPresenter_Factory implements Factory<TrainingWebViewPresenter> {
    private final Provider<TrainingCertificationInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    @Override
    public TrainingWebViewPresenter get() {
        // A fresh presenter is built on each get. Which interactor instance it receives depends on
        // how the interactor provider is scoped.
        TrainingWebViewPresenter result = newInstance(this.interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(result, this.schedulersProvider.get());
        // The logger is set only after schedulers, and both are set after construction, so neither
        // is visible inside the presenter's constructor.
        LifecyclePresenter_MembersInjector.injectLogger(result, this.loggerProvider.get());
        return result;
    }

    public TrainingWebViewPresenter_Factory(Provider<TrainingCertificationInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Forwards the three providers to the constructor unchanged, in the same order.
     */
    public static TrainingWebViewPresenter_Factory create(Provider<TrainingCertificationInteractor> interactorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new TrainingWebViewPresenter_Factory(interactorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds a presenter with only the interactor; schedulers and logger are not set by this
     * method.
     */
    public static TrainingWebViewPresenter newInstance(TrainingCertificationInteractor interactor) {
        return new TrainingWebViewPresenter(interactor);
    }
}
