/*
 * Turns a provider of TaskStatusInteractor into TaskStatusWorker instances. The Context and
 * WorkerParameters come from each call, and the interactor provider is the only dependency held.
 */
package com.miroro.sparkdriver.workManager.taskstatus;

import android.content.Context;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * Builds TaskStatusWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class TaskStatusWorker_Factory {
    private final Provider<TaskStatusInteractor> interactorProvider;

    public TaskStatusWorker_Factory(Provider<TaskStatusInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    /**
     * Resolves the interactor anew on every call, so each worker receives whatever the provider
     * returns then.
     */
    public TaskStatusWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, interactorProvider.get());
    }

    public static TaskStatusWorker_Factory create(Provider<TaskStatusInteractor> interactorProvider) {
        return new TaskStatusWorker_Factory(interactorProvider);
    }

    /**
     * For callers that already hold an interactor and need no provider.
     */
    public static TaskStatusWorker newInstance(Context context, WorkerParameters params, TaskStatusInteractor interactor) {
        return new TaskStatusWorker(context, params, interactor);
    }
}
