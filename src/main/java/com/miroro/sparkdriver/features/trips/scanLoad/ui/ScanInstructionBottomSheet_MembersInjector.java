/*
 * Fills a ScanInstructionBottomSheet with a logger, set through BottomSheet_MembersInjector's
 * static helper, and then its own presenter field, both taken from providers kept since
 * construction.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui;

import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanInstructionBottomSheet_MembersInjector implements MembersInjector<ScanInstructionBottomSheet> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<ScanInstructionPresenter> presenterProvider;

    public ScanInstructionBottomSheet_MembersInjector(Provider<LoggerContract> logger, Provider<ScanInstructionPresenter> presenter) {
        this.loggerProvider = logger;
        this.presenterProvider = presenter;
    }

    public static MembersInjector<ScanInstructionBottomSheet> create(Provider<LoggerContract> logger, Provider<ScanInstructionPresenter> presenter) {
        return new ScanInstructionBottomSheet_MembersInjector(logger, presenter);
    }

    /**
     * The inherited logger is written first and the presenter second; each call asks both
     * providers again through get.
     */
    public void injectMembers(ScanInstructionBottomSheet instance) {
        BottomSheet_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Static, so the presenter can be assigned without an injector; the argument is stored
     * unchecked and replaces any earlier value.
     */
    public static void injectPresenter(ScanInstructionBottomSheet instance, ScanInstructionPresenter presenter) {
        instance.presenter = presenter;
    }
}
