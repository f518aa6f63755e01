/*
 * Takes no dependencies: every get() and newInstance() call returns a new TimberWrapper, and
 * create() returns a new factory.
 */
package com.miroro.sparkdriver.comms.utils.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TimberWrapper for Dagger from its constructor arguments.
 */
public final class TimberWrapper_Factory implements Factory<TimberWrapper> {
    public TimberWrapper_Factory() {

    }

    @Override
    public TimberWrapper get() {
        return newInstance();
    }

    public static TimberWrapper_Factory create() {
        return new TimberWrapper_Factory();
    }

    public static TimberWrapper newInstance() {
        return new TimberWrapper();
    }
}
