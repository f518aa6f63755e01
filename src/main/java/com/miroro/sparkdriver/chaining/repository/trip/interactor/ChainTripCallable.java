/*
 * Defers one of two static calls until the Callable runs, with kind choosing the call and first
 * and second as its arguments.
 */
package com.miroro.sparkdriver.chaining.repository.trip.interactor;

import com.miroro.sparkdriver.features.chat.hub.ChatHubInteractor;
import com.miroro.sparkdriver.features.chat.hub.model.ChatHubModel;
import com.miroro.sparkdriver.features.chat.hub.ui.model.ChatHubItemUIModel;

import java.util.Set;
import java.util.concurrent.Callable;

public final class ChainTripCallable implements Callable {
    // Selects which call call() makes.
    public final int kind;
    public final Object first;
    public final Object second;

    public ChainTripCallable(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only kind 0 builds the source that marks stops cancelled, with first as a Set and second
        // as the CurrentChainTripInteractor. Any other kind maps a chat hub item, so first must
        // then be a ChatHubModel and second a ChatHubItemUIModel.
        switch (kind) {
            case 0:
                return CurrentChainTripInteractor.createUpdateStopAsCancelledSource((Set) first, (CurrentChainTripInteractor) second);
            default:
                return ChatHubInteractor.mapChatHubItem((ChatHubModel) first, (ChatHubItemUIModel) second);
        }
    }
}
