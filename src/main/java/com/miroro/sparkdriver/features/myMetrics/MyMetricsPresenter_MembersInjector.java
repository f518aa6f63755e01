/*
 * Injects the schedulers and logger members into an already-built MyMetricsPresenter. It delegates
 * to LifecyclePresenter_MembersInjector with values fetched from the stored providers when
 * injectMembers runs.
 */
package com.miroro.sparkdriver.features.myMetrics;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMetricsPresenter_MembersInjector implements MembersInjector<MyMetricsPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    /**
     * The constructor takes schedulers then logger, while the fields are declared logger first.
     */
    public MyMetricsPresenter_MembersInjector(Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        this.schedulersProvider = schedulers;
        this.loggerProvider = logger;
    }

    public static MembersInjector<MyMetricsPresenter> create(Provider<Schedulers> schedulers, Provider<LoggerContract> logger) {
        return new MyMetricsPresenter_MembersInjector(schedulers, logger);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyMetricsPresenter myMetricsPresenter) {
        // Schedulers are set before the logger, the same order MyMetricsPresenter_Factory.get
        // uses.
        LifecyclePresenter_MembersInjector.injectSchedulers(myMetricsPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(myMetricsPresenter, this.loggerProvider.get());
    }
}
