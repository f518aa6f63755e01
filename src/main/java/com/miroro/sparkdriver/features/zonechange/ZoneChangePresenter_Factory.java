/*
 * Dagger factory for ZoneChangePresenter that combines constructor injection with field injection.
 * get builds the presenter from the interactor provider. It then sets the schedulers and logger
 * through the lifecycle presenter injector before returning the presenter.
 */
package com.miroro.sparkdriver.features.zonechange;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneChangePresenter_Factory
implements Factory<ZoneChangePresenter> {
    private final Provider<ZoneChangeInteractor> zonesChangeInteractorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    @Override
    public ZoneChangePresenter get() {
        // newInstance supplies only the interactor. The schedulers and logger are set in the next
        // two steps, so a presenter made by calling newInstance alone does not have them set.
        ZoneChangePresenter zoneChangePresenter = ZoneChangePresenter_Factory.newInstance(this.zonesChangeInteractorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(zoneChangePresenter, this.schedulersProvider.get());
        // Both fields are injected before the presenter is returned, so callers of get never
        // receive a presenter without them.
        LifecyclePresenter_MembersInjector.injectLogger(zoneChangePresenter, this.loggerProvider.get());
        return zoneChangePresenter;
    }

    public ZoneChangePresenter_Factory(Provider<ZoneChangeInteractor> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        this.zonesChangeInteractorProvider = provider;
        this.schedulersProvider = provider2;
        this.loggerProvider = provider3;
    }

    public static ZoneChangePresenter_Factory create(Provider<ZoneChangeInteractor> provider, Provider<Schedulers> provider2, Provider<LoggerContract> provider3) {
        return new ZoneChangePresenter_Factory(provider, provider2, provider3);
    }

    public static ZoneChangePresenter newInstance(ZoneChangeInteractor zoneChangeInteractor) {
        return new ZoneChangePresenter(zoneChangeInteractor);
    }
}
