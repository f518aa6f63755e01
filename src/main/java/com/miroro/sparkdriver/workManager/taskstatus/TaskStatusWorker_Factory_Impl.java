/*
 * Holds one delegate factory that builds every worker. The static helpers wrap a single adapter so
 * that all lookups share it.
 */
package com.miroro.sparkdriver.workManager.taskstatus;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts TaskStatusWorker_Factory to the TaskStatusWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class TaskStatusWorker_Factory_Impl implements TaskStatusWorker.Factory {
    /**
     * Set once in the constructor; the adapter keeps no other state.
     */
    private final TaskStatusWorker_Factory delegateFactory;

    public TaskStatusWorker_Factory_Impl(TaskStatusWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TaskStatusWorker create(Context context, WorkerParameters params) {
        return delegateFactory.get(context, params);
    }

    /**
     * InstanceFactory returns the same adapter on every get(). This method and
     * createFactoryProvider differ only in the declared return type: Provider versus Dagger's
     * Factory.
     */
    public static Provider<TaskStatusWorker.Factory> create(TaskStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new TaskStatusWorker_Factory_Impl(delegateFactory));
    }

    public static Factory<TaskStatusWorker.Factory> createFactoryProvider(TaskStatusWorker_Factory delegateFactory) {
        return InstanceFactory.create(new TaskStatusWorker_Factory_Impl(delegateFactory));
    }
}
