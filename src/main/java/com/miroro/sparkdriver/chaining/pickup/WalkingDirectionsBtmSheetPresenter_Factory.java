/*
 * Builds WalkingDirectionsBtmSheetPresenter objects for Dagger. The presenter's constructor takes
 * no arguments, so get() creates it through newInstance() and then sets its Schedulers and
 * LoggerContract through LifecyclePresenter_MembersInjector. Each get() call yields a new
 * presenter.
 */
package com.miroro.sparkdriver.chaining.pickup;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkingDirectionsBtmSheetPresenter_Factory implements Factory<WalkingDirectionsBtmSheetPresenter> {
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<LoggerContract> loggerProvider;

    public WalkingDirectionsBtmSheetPresenter_Factory(
            Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public WalkingDirectionsBtmSheetPresenter get() {
        // newInstance() alone returns a presenter with neither schedulers nor logger set; the two
        // injection calls that follow complete it before it is returned.
        WalkingDirectionsBtmSheetPresenter instance = newInstance();
        LifecyclePresenter_MembersInjector.injectSchedulers(
                instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(
                instance, loggerProvider.get());
        return instance;
    }

    public static WalkingDirectionsBtmSheetPresenter_Factory create(
            Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        return new WalkingDirectionsBtmSheetPresenter_Factory(
                schedulersProvider, loggerProvider);
    }

    public static WalkingDirectionsBtmSheetPresenter newInstance() {
        return new WalkingDirectionsBtmSheetPresenter();
    }
}
