/*
 * Dagger members injector that sets the schedulers and logger on an existing ZoneChangePresenter
 * through the lifecycle presenter injector. It covers the same two fields that
 * ZoneChangePresenter_Factory sets after construction, so either path leaves both fields set.
 */
package com.miroro.sparkdriver.features.zonechange;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneChangePresenter_MembersInjector
implements MembersInjector<ZoneChangePresenter> {
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    public static MembersInjector<ZoneChangePresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new ZoneChangePresenter_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(ZoneChangePresenter zoneChangePresenter) {
        // Schedulers are set before the logger, and each provider is asked for one value per call.
        LifecyclePresenter_MembersInjector.injectSchedulers(zoneChangePresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(zoneChangePresenter, this.loggerProvider.get());
    }

    public ZoneChangePresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }
}
