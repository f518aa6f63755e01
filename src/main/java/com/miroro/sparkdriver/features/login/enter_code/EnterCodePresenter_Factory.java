/*
 * Creates an EnterCodePresenter for Dagger: the password-recovery interactor goes through the
 * constructor, and schedulers and logger are then set through LifecyclePresenter_MembersInjector.
 * Each get() builds a new presenter.
 */
package com.miroro.sparkdriver.features.login.enter_code;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterCodePresenter_Factory implements Factory<EnterCodePresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<RecoveryPasswordInteractor> recoveryPasswordInteractorProvider;
    private final Provider<Schedulers> schedulersProvider;

    public EnterCodePresenter_Factory(Provider<RecoveryPasswordInteractor> recoveryPasswordInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.recoveryPasswordInteractorProvider = recoveryPasswordInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public EnterCodePresenter get() {
        // Construction must come before the two member injections, which write into this instance;
        // schedulers are set before the logger.
        EnterCodePresenter instance = newInstance(this.recoveryPasswordInteractorProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        return instance;
    }

    /**
     * A static entry point that only wraps the three providers; nothing is resolved until get() is
     * called.
     */
    public static EnterCodePresenter_Factory create(Provider<RecoveryPasswordInteractor> recoveryPasswordInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new EnterCodePresenter_Factory(recoveryPasswordInteractorProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Passes only the interactor, so a presenter made here lacks schedulers and logger until a
     * caller injects them, as get() does.
     */
    public static EnterCodePresenter newInstance(RecoveryPasswordInteractor recoveryPasswordInteractor) {
        return new EnterCodePresenter(recoveryPasswordInteractor);
    }
}
