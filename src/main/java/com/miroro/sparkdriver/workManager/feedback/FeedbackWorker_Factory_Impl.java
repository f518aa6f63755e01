/*
 * Exposes FeedbackWorker_Factory through the FeedbackWorker.Factory interface, passing each create
 * call's Context and WorkerParameters straight to the delegate's get. The static create and
 * createFactoryProvider both return an InstanceFactory over one new adapter, differing only in
 * their declared return type, Provider versus Dagger Factory.
 */
package com.miroro.sparkdriver.workManager.feedback;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FeedbackWorker_Factory_Impl implements FeedbackWorker.Factory {
    private final FeedbackWorker_Factory delegateFactory;

    public FeedbackWorker_Factory_Impl(FeedbackWorker_Factory feedbackWorker_Factory) {
        this.delegateFactory = feedbackWorker_Factory;
    }

    @Override
    public FeedbackWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.get(context, workerParameters);
    }

    public static Provider<FeedbackWorker.Factory> create(FeedbackWorker_Factory feedbackWorker_Factory) {
        return InstanceFactory.create(new FeedbackWorker_Factory_Impl(feedbackWorker_Factory));
    }

    public static Factory<FeedbackWorker.Factory> createFactoryProvider(FeedbackWorker_Factory feedbackWorker_Factory) {
        return InstanceFactory.create(new FeedbackWorker_Factory_Impl(feedbackWorker_Factory));
    }
}
