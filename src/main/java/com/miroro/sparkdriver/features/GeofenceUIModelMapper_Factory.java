/*
 * Supplies GeofenceUIModelMapper instances with no dependencies; every get call constructs a new
 * mapper, while create always returns one shared factory.
 */
package com.miroro.sparkdriver.features;

import dagger.internal.Factory;

public final class GeofenceUIModelMapper_Factory implements Factory<GeofenceUIModelMapper> {
    @Override
    public GeofenceUIModelMapper get() {
        return newInstance();
    }

    public static GeofenceUIModelMapper_Factory create() {
        // The holder class is loaded only on first use, so the single factory instance is created
        // lazily when create is first called.
        return InstanceHolder.INSTANCE;
    }

    public static GeofenceUIModelMapper newInstance() {
        return new GeofenceUIModelMapper();
    }

    /**
     * Holds the single factory instance.
     */
    public static final class InstanceHolder {
        private static final GeofenceUIModelMapper_Factory INSTANCE = new GeofenceUIModelMapper_Factory();

        private InstanceHolder() {
        }
    }
}
