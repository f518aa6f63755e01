/*
 * Supplies OfferCountDownMapper objects through one shared factory that builds a new mapper on
 * every get() call.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import dagger.internal.Factory;

public final class OfferCountDownMapper_Factory implements Factory<OfferCountDownMapper> {

    @Override
    public OfferCountDownMapper get() {
        return newInstance();
    }

    public static OfferCountDownMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OfferCountDownMapper newInstance() {
        return new OfferCountDownMapper();
    }

    public static final class InstanceHolder {
        /**
         * Holder class idiom: the JVM creates INSTANCE once, on first access of InstanceHolder,
         * with class initialisation making this thread-safe without any locking here.
         */
        private static final OfferCountDownMapper_Factory INSTANCE = new OfferCountDownMapper_Factory();

        private InstanceHolder() {}
    }
}
