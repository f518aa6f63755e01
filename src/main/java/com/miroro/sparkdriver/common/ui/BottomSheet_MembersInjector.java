/*
 * Fills the logger field of a BottomSheet for Dagger, taking a value from the provider each time
 * an instance is injected.
 */
package com.miroro.sparkdriver.common.ui;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheet_MembersInjector<T extends ViewBinding> implements MembersInjector<BottomSheet<T>> {
    private final Provider<LoggerContract> loggerProvider;

    public BottomSheet_MembersInjector(Provider<LoggerContract> provider) {
        this.loggerProvider = provider;
    }

    public static <T extends ViewBinding> MembersInjector<BottomSheet<T>> create(Provider<LoggerContract> provider) {
        return new BottomSheet_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so BottomSheet's logger field has to stay reachable from this
     * package.
     */
    public static <T extends ViewBinding> void injectLogger(BottomSheet<T> bottomSheet, LoggerContract loggerContract) {
        bottomSheet.logger = loggerContract;
    }

    /**
     * Reads the provider once per call, so each injected sheet gets whatever instance the provider
     * yields at that moment.
     */
    public void injectMembers(BottomSheet<T> bottomSheet) {
        injectLogger(bottomSheet, this.loggerProvider.get());
    }
}
