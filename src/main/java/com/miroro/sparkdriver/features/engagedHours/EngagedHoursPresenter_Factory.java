/*
 * Builds EngagedHoursPresenter instances in two stages. The constructor receives only the
 * interactor, and then the schedulers and logger are set as fields through
 * LifecyclePresenter_MembersInjector. create wraps the three providers, get runs both stages, and
 * newInstance covers only the constructor stage.
 */
package com.miroro.sparkdriver.features.engagedHours;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagedHoursPresenter_Factory implements Factory<EngagedHoursPresenter> {
    private final Provider<EngagedHoursInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    @Override
    public EngagedHoursPresenter get() {
        // The schedulers and logger are injected only after construction, so the presenter's
        // constructor cannot use them. An object made with newInstance alone keeps those fields
        // unset until they are injected.
        EngagedHoursPresenter newInstance = newInstance(this.interactorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    public EngagedHoursPresenter_Factory(Provider<EngagedHoursInteractor> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        this.interactorProvider = provider;
        this.schedulersProvider = provider2;
        this.loggerProvider = provider3;
    }

    public static EngagedHoursPresenter_Factory create(Provider<EngagedHoursInteractor> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        return new EngagedHoursPresenter_Factory(provider, provider2, provider3);
    }

    public static EngagedHoursPresenter newInstance(EngagedHoursInteractor engagedHoursInteractor) {
        return new EngagedHoursPresenter(engagedHoursInteractor);
    }
}
