/*
 * Builds ChatNotificationWorker from the run's Context and WorkerParameters and a
 * ChatNotificationInteractor taken from one provider. get looks the interactor up on every call
 * and passes the three values to newInstance, the sole caller of the constructor.
 */
package com.miroro.sparkdriver.workManager.chat;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor;

import javax.inject.Provider;

/**
 * Builds ChatNotificationWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class ChatNotificationWorker_Factory {
    /**
     * Stored as a provider so the interactor is fetched for each worker, not once when this
     * factory is made.
     */
    private final Provider<ChatNotificationInteractor> chatNotificationInteractorProvider;

    public ChatNotificationWorker_Factory(Provider<ChatNotificationInteractor> chatNotificationInteractorProvider) {
        this.chatNotificationInteractorProvider = chatNotificationInteractorProvider;
    }

    public ChatNotificationWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, chatNotificationInteractorProvider.get());
    }

    public static ChatNotificationWorker_Factory create(Provider<ChatNotificationInteractor> chatNotificationInteractorProvider) {
        return new ChatNotificationWorker_Factory(chatNotificationInteractorProvider);
    }

    /**
     * Skips the provider, for callers that already hold an interactor.
     */
    public static ChatNotificationWorker newInstance(Context context, WorkerParameters params, ChatNotificationInteractor chatNotificationInteractor) {
        return new ChatNotificationWorker(context, params, chatNotificationInteractor);
    }
}
