/*
 * Sends a lifecycle observer callback to one of two static handlers, picked by the selector fixed
 * at construction: 0 passes a NetworkStatus to WebsocketChatProvider, and any other value passes a
 * ChatConfiguration to ChatActivity.
 */
package com.miroro.voice;

import androidx.lifecycle.Observer;

import com.miroro.voice.network.NetworkStatus;
import com.miroro.voice.view.chat.ChatActivity;
import com.miroro.voice.view.chat.ChatConfiguration;

public final class ForwardingObserver implements Observer {
    public final int selector;
    public final Object receiver;

    public ForwardingObserver(Object receiver, int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int selector = this.selector;
        Object receiver = this.receiver;
        // Both the receiver and the value are cast to the types the chosen handler expects.
        switch (selector) {
            case 0:
                WebsocketChatProvider.onNetworkStatusChanged((WebsocketChatProvider) receiver, (NetworkStatus) value);
                return;
            default:
                ChatActivity.onChatConfigurationChanged((ChatActivity) receiver, (ChatConfiguration) value);
                return;
        }
    }
}
