/*
 * Returns the Bitmap from ApplicationModule.providePickupSpotImage as an injectable value. get()
 * and the static providePickupSpotImage follow the same path: call the module, then check for
 * null.
 */
package com.miroro.sparkdriver.di;

import android.graphics.Bitmap;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidePickupSpotImageFactory implements Factory<Bitmap> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidePickupSpotImageFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Bitmap get() {
        return providePickupSpotImage(module);
    }

    public static ApplicationModule_ProvidePickupSpotImageFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePickupSpotImageFactory(module);
    }

    public static Bitmap providePickupSpotImage(ApplicationModule instance) {
        Bitmap bitmap = instance.providePickupSpotImage();
        // A null Bitmap from the module raises NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(bitmap);
        return bitmap;
    }
}
