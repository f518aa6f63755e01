/*
 * Sets the schedulers and logger that HealthCareSubsidyPresenter inherits from LifecyclePresenter,
 * reading one value from each stored provider every time injectMembers runs. No field specific to
 * this presenter is written here, and the providers are the only state the injector keeps.
 */
package com.miroro.sparkdriver.features.healthcare;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCareSubsidyPresenter_MembersInjector implements MembersInjector<HealthCareSubsidyPresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Same order as the engaged-hours presenter injector: schedulers first, then the logger, both
     * through LifecyclePresenter_MembersInjector.
     */
    public void injectMembers(HealthCareSubsidyPresenter healthCareSubsidyPresenter) {
        LifecyclePresenter_MembersInjector.injectSchedulers(healthCareSubsidyPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(healthCareSubsidyPresenter, this.loggerProvider.get());
    }

    public HealthCareSubsidyPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    public static MembersInjector<HealthCareSubsidyPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new HealthCareSubsidyPresenter_MembersInjector(provider, provider2);
    }
}
