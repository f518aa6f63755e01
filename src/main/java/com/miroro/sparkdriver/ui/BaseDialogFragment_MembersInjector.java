/*
 * Sets the logger field of a BaseDialogFragment from a single LoggerContract provider;
 * injectMembers queries the provider on each call and delegates to the static injectLogger, which
 * writes the field directly.
 */
package com.miroro.sparkdriver.ui;

import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
    private final Provider<LoggerContract> loggerProvider;

    public BaseDialogFragment_MembersInjector(Provider<LoggerContract> provider) {
        this.loggerProvider = provider;
    }

    public static MembersInjector<BaseDialogFragment> create(Provider<LoggerContract> provider) {
        return new BaseDialogFragment_MembersInjector(provider);
    }

    public void injectMembers(BaseDialogFragment baseDialogFragment) {
        injectLogger(baseDialogFragment, this.loggerProvider.get());
    }

    /**
     * Public and static, so callers can set the field without building an injector.
     */
    public static void injectLogger(BaseDialogFragment baseDialogFragment, LoggerContract loggerContract) {
        baseDialogFragment.logger = loggerContract;
    }
}
