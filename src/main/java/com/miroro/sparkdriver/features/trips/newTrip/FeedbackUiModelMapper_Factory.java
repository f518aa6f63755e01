/*
 * Supplies FeedbackUiModelMapper instances for dependency injection: create() hands out one shared
 * factory, while get() and newInstance() build a new mapper with no arguments on every call.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

import dagger.internal.Factory;

public final class FeedbackUiModelMapper_Factory implements Factory<FeedbackUiModelMapper> {
    @Override // javax.inject.Provider
    public FeedbackUiModelMapper get() {
        return newInstance();
    }

    public static FeedbackUiModelMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeedbackUiModelMapper newInstance() {
        return new FeedbackUiModelMapper();
    }

    public static final class InstanceHolder {
        /**
         * The shared factory is created when InstanceHolder is first loaded, which the first
         * create() call triggers.
         */
        private static final FeedbackUiModelMapper_Factory INSTANCE = new FeedbackUiModelMapper_Factory();

        private InstanceHolder() {
        }
    }
}
