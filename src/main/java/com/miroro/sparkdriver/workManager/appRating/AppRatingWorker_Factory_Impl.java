/*
 * Turns AppRatingWorker_Factory, which needs a Context and WorkerParameters for each run, into an
 * AppRatingWorker.Factory object the graph can hold. The static methods wrap a new adapter in an
 * InstanceFactory whose get returns that same adapter each time.
 */
package com.miroro.sparkdriver.workManager.appRating;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts AppRatingWorker_Factory to the AppRatingWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class AppRatingWorker_Factory_Impl implements AppRatingWorker.Factory {
    private final AppRatingWorker_Factory delegateFactory;

    public AppRatingWorker_Factory_Impl(AppRatingWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public AppRatingWorker create(Context context, WorkerParameters params) {
        // Arguments go to the delegate unchanged and in the same order.
        return delegateFactory.get(context, params);
    }

    public static Provider<AppRatingWorker.Factory> create(AppRatingWorker_Factory delegateFactory) {
        return InstanceFactory.create(new AppRatingWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Differs from create above only in its declared return type.
     */
    public static Factory<AppRatingWorker.Factory> createFactoryProvider(AppRatingWorker_Factory delegateFactory) {
        return InstanceFactory.create(new AppRatingWorker_Factory_Impl(delegateFactory));
    }
}
