/*
 * Dagger factory for HardwareUtil, which needs no dependencies, so a single factory instance is
 * shared by every caller.
 */
package com.miroro.sparkdriver.util;

import dagger.internal.Factory;

public final class HardwareUtil_Factory implements Factory<HardwareUtil> {

    /**
     * The holder class defers creating that shared factory until create is first called, and class
     * initialisation creates it exactly once.
     */
    public static final class InstanceHolder {
        private static final HardwareUtil_Factory INSTANCE = new HardwareUtil_Factory();

        private InstanceHolder() {
        }

        public static HardwareUtil_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static HardwareUtil_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static HardwareUtil newInstance() {
        return new HardwareUtil();
    }

    @Override // javax.inject.Provider
    public HardwareUtil get() {
        return newInstance();
    }
}
