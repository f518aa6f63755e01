/*
 * Wraps ActivityStatusWorker_Factory so the graph can inject ActivityStatusWorker.Factory, whose
 * create takes only a Context and WorkerParameters. The delegate does the four dependency lookups;
 * this class keeps no other state.
 */
package com.miroro.sparkdriver.workManager.chaining.activity;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts ActivityStatusWorker_Factory to the ActivityStatusWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class ActivityStatusWorker_Factory_Impl implements ActivityStatusWorker.Factory {
    private final ActivityStatusWorker_Factory delegateFactory;

    public ActivityStatusWorker_Factory_Impl(ActivityStatusWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ActivityStatusWorker create(Context context, WorkerParameters params) {
        // The delegate's get makes a new worker through newInstance on every call, with fresh
        // provider lookups.
        return delegateFactory.get(context, params);
    }

    public static Provider<ActivityStatusWorker.Factory> create(ActivityStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ActivityStatusWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Same as create above; both wrap a new adapter in an InstanceFactory that returns it on each
     * get.
     */
    public static Factory<ActivityStatusWorker.Factory> createFactoryProvider(ActivityStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ActivityStatusWorker_Factory_Impl(delegateFactory));
    }
}
