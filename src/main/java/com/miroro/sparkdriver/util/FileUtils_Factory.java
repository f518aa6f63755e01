/*
 * Dagger factory that creates a FileUtils from the Context its provider returns.
 */
package com.miroro.sparkdriver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtils_Factory implements Factory<FileUtils> {
    private final Provider<Context> contextProvider;

    public FileUtils_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FileUtils_Factory create(Provider<Context> provider) {
        return new FileUtils_Factory(provider);
    }

    public static FileUtils newInstance(Context context) {
        return new FileUtils(context);
    }

    /**
     * Builds a new FileUtils on every call, reading the Context from the provider at call time.
     */
    @Override // javax.inject.Provider
    public FileUtils get() {
        return newInstance(this.contextProvider.get());
    }
}
