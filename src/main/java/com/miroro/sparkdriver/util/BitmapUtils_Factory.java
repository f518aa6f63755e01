/*
 * Dagger factory that creates a BitmapUtils from whatever Context the provider supplies.
 */
package com.miroro.sparkdriver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapUtils_Factory implements Factory<BitmapUtils> {
    private final Provider<Context> contextProvider;

    public BitmapUtils_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static BitmapUtils_Factory create(Provider<Context> provider) {
        return new BitmapUtils_Factory(provider);
    }

    public static BitmapUtils newInstance(Context context) {
        return new BitmapUtils(context);
    }

    /**
     * Each get builds a new BitmapUtils; the Context is fetched from the provider at that moment,
     * not when the factory is created.
     */
    @Override // javax.inject.Provider
    public BitmapUtils get() {
        return newInstance(this.contextProvider.get());
    }
}
