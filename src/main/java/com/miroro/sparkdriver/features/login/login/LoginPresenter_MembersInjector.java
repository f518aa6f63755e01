/*
 * Dagger members injector that fills in the schedulers and logger of an already constructed
 * LoginPresenter through LifecyclePresenter_MembersInjector, resolving each provider once per
 * injectMembers call.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;

    public LoginPresenter_MembersInjector(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public void injectMembers(LoginPresenter instance) {
        // Schedulers are injected before the logger, and each call fetches a value from its
        // provider, so injecting the same instance twice sets the members again.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    }

    public static MembersInjector<LoginPresenter> create(Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new LoginPresenter_MembersInjector(schedulersProvider, loggerProvider);
    }
}
