/*
 * Each get() asks the TimberWrapper provider for a value and builds a new LogMessagesUtilV2 around
 * it. create and newInstance let callers build the factory or the object directly.
 */
package com.miroro.sparkdriver.comms.utils.log;

import com.miroro.sparkdriver.comms.utils.wrapper.TimberWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LogMessagesUtilV2 for Dagger from its constructor arguments.
 */
public final class LogMessagesUtilV2_Factory implements Factory<LogMessagesUtilV2> {
    private final Provider<TimberWrapper> timberProvider;

    public LogMessagesUtilV2_Factory(Provider<TimberWrapper> timberProvider) {
        this.timberProvider = timberProvider;
    }

    @Override
    public LogMessagesUtilV2 get() {
        return newInstance(timberProvider.get());
    }

    public static LogMessagesUtilV2_Factory create(Provider<TimberWrapper> timberProvider) {
        return new LogMessagesUtilV2_Factory(timberProvider);
    }

    public static LogMessagesUtilV2 newInstance(TimberWrapper timber) {
        return new LogMessagesUtilV2(timber);
    }
}
