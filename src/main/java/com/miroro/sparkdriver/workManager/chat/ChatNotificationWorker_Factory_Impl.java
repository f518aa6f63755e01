/*
 * Gives code that holds ChatNotificationWorker.Factory a way to build workers with only a Context
 * and WorkerParameters, while the interactor lookup stays in ChatNotificationWorker_Factory. The
 * static methods wrap one new adapter in an InstanceFactory whose get returns it each time.
 */
package com.miroro.sparkdriver.workManager.chat;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts ChatNotificationWorker_Factory to the ChatNotificationWorker.Factory interface; create() forwards the context and
 * worker parameters to the delegate.
 */
public final class ChatNotificationWorker_Factory_Impl implements ChatNotificationWorker.Factory {
    private final ChatNotificationWorker_Factory delegateFactory;

    public ChatNotificationWorker_Factory_Impl(ChatNotificationWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ChatNotificationWorker create(Context context, WorkerParameters params) {
        // The delegate's get fetches the interactor and makes a new worker on each call.
        return delegateFactory.get(context, params);
    }

    public static Provider<ChatNotificationWorker.Factory> create(ChatNotificationWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ChatNotificationWorker_Factory_Impl(delegateFactory));
    }

    /**
     * Identical to create except for its Factory return type.
     */
    public static Factory<ChatNotificationWorker.Factory> createFactoryProvider(ChatNotificationWorker_Factory delegateFactory) {
        return InstanceFactory.create(new ChatNotificationWorker_Factory_Impl(delegateFactory));
    }
}
