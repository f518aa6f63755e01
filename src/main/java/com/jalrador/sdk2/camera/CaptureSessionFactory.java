/*
 * Dagger factory that builds a new CameraOptions on every get call; Holder keeps one shared
 * factory instance.
 */
package com.jalrador.sdk2.camera;

public final class CaptureSessionFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final CaptureSessionFactory instance = new CaptureSessionFactory();
    }

    @Override
    public final Object get() {
        return new CameraOptions();
    }
}
