/*
 * Dagger factory that serves one of two objects, chosen by which constructor ran. The first
 * constructor sets kind 0 and returns a CameraStatsSource drawn from the stats provider. The
 * second sets kind 1 and returns an ImageHelper from the shared ImageHelperFactory. In both cases
 * the module is only null-checked.
 */
package com.jalrador.sdk2.camera;

import javax.inject.Provider;

import com.jalrador.sdk2.camera.stats.CameraStatsSource;
import com.jalrador.sdk2.inquiry.shared.SharedModule;
import com.jalrador.sdk2.inquiry.shared.image.ImageHelper;
import com.jalrador.sdk2.inquiry.shared.image.ImageHelperFactory;

public final class DependencyFactory implements dagger.internal.Factory {
    public final int kind;
    /**
     * Typed as Object because it holds the camera module for kind 0 and a SharedModule for kind 1;
     * get casts it back according to kind.
     */
    public final Object module;
    public final Provider provider;

    public DependencyFactory(androidx.camera.core.impl.utils.c cameraModule, dagger.internal.e statsProvider) {
        this.kind = 0;
        this.module = cameraModule;
        this.provider = statsProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Takes a CameraFactory from the stats provider through androidx.core.content.d.d.
                CameraFactory cameraFactory = androidx.core.content.d.d(this.provider);
                // The factory is used as is when it is already a dagger.a_2; otherwise it is
                // wrapped in dagger.internal.b before get is called on it.
                dagger.a_2 lazy = (Object) cameraFactory instanceof dagger.a_2 ? (dagger.a_2) (Object) cameraFactory
                        : new dagger.internal.b<>(cameraFactory);
                ((androidx.camera.core.impl.utils.c) this.module).getClass();
                // The value is cast to CameraStatsSource, so a different type from the factory
                // throws ClassCastException here.
                return (CameraStatsSource) lazy.get();
            // Every kind other than 0 takes this branch, including kind 1 from the second
            // constructor.
            default:
                ImageHelper imageHelper = (ImageHelper) this.provider.get();
                ((SharedModule) this.module).getClass();
                return imageHelper;
        }
    }

    public DependencyFactory(SharedModule sharedModule) {
        this.kind = 1;
        // The provider is always the shared ImageHelperFactory instance, whatever module is passed
        // in.
        ImageHelperFactory imageHelperFactory = ImageHelperFactory.Holder.instance;
        this.module = sharedModule;
        this.provider = imageHelperFactory;
    }
}
