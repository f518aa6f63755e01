/*
 * Supplies CustomerPasscodeValidationListItemMapper objects, which need no dependencies. create
 * always returns the one factory held by InstanceHolder, while get and newInstance build a new
 * mapper on every call.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper;

import dagger.internal.Factory;

public final class CustomerPasscodeValidationListItemMapper_Factory implements Factory<CustomerPasscodeValidationListItemMapper> {
    @Override
    public CustomerPasscodeValidationListItemMapper get() {
        return newInstance();
    }

    public static CustomerPasscodeValidationListItemMapper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CustomerPasscodeValidationListItemMapper newInstance() {
        return new CustomerPasscodeValidationListItemMapper();
    }

    /**
     * Defers creating INSTANCE until getInstance is first called, relying on JVM class
     * initialization, which runs once and is thread-safe.
     */
    public static final class InstanceHolder {
        private static final CustomerPasscodeValidationListItemMapper_Factory INSTANCE = new CustomerPasscodeValidationListItemMapper_Factory();

        private InstanceHolder() {}

        public static CustomerPasscodeValidationListItemMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
