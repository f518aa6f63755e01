/*
 * Supplies the String returned by ApplicationModule.provideIdTypeQuery() through the Factory
 * interface. get() forwards the held module to the static provideIdTypeQuery, which calls the
 * module and rejects a null result.
 */
package com.miroro.sparkdriver.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIdTypeQueryFactory implements Factory<String> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideIdTypeQueryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideIdTypeQuery(module);
    }

    public static ApplicationModule_ProvideIdTypeQueryFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideIdTypeQueryFactory(module);
    }

    public static String provideIdTypeQuery(ApplicationModule instance) {
        String idTypeQuery = instance.provideIdTypeQuery();
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers of get() never receive a null String.
        Preconditions.checkNotNullFromProvides(idTypeQuery);
        return idTypeQuery;
    }
}
