/*
 * Fills in the schedulers and logger that NotificationsPresenter receives through
 * LifecyclePresenter_MembersInjector. Both assignments are delegated to that injector; this class
 * sets no fields itself.
 */
package com.miroro.sparkdriver.features.inapp;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public NotificationsPresenter_MembersInjector(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        this.schedulersProvider = provider;
        this.loggerProvider = provider2;
    }

    public void injectMembers(NotificationsPresenter notificationsPresenter) {
        // Schedulers are set before the logger. Both values come from fresh provider lookups on
        // each call, so re-injecting a presenter overwrites both members.
        LifecyclePresenter_MembersInjector.injectSchedulers(notificationsPresenter, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(notificationsPresenter, this.loggerProvider.get());
    }

    public static MembersInjector<NotificationsPresenter> create(Provider<Schedulers> provider, Provider<LoggerContract> provider2) {
        return new NotificationsPresenter_MembersInjector(provider, provider2);
    }
}
