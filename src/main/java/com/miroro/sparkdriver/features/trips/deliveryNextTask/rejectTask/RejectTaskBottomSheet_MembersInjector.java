/*
 * Completes a RejectTaskBottomSheet that was created elsewhere. Each injectMembers call takes one
 * logger and one presenter from the stored providers and writes them into the sheet: the logger
 * goes through the shared bottom-sheet injector, and the presenter is assigned directly.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask;

import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectTaskBottomSheet_MembersInjector implements MembersInjector<RejectTaskBottomSheet> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<RejectTaskPresenter> presenterProvider;

    public RejectTaskBottomSheet_MembersInjector(Provider<LoggerContract> loggerProvider, Provider<RejectTaskPresenter> presenterProvider) {
        this.loggerProvider = loggerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RejectTaskBottomSheet> create(Provider<LoggerContract> loggerProvider, Provider<RejectTaskPresenter> presenterProvider) {
        return new RejectTaskBottomSheet_MembersInjector(loggerProvider, presenterProvider);
    }

    /**
     * Assigns the field directly, so presenter on RejectTaskBottomSheet must stay visible to this
     * package. A null argument is stored as it is.
     */
    public static void injectPresenter(RejectTaskBottomSheet instance, RejectTaskPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(RejectTaskBottomSheet instance) {
        BottomSheet_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
