/*
 * Wraps a pending call to ChatMessageDao_Impl.__saveAllChatMessages as a Kotlin one-argument
 * function, holding the dao, string and list until a continuation arrives.
 */
package com.miroro.voice.cache.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Captures a DAO call's arguments and runs it once the continuation is supplied.
public final class ChatMessageDaoCall implements Function1 {
    public final ChatMessageDao_Impl dao;
    public final String value;
    public final List items;

    public ChatMessageDaoCall(ChatMessageDao_Impl dao, String value, List items) {
        this.dao = dao;
        this.value = value;
        this.items = items;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The untyped argument is cast to Continuation, so passing any other object throws
        // ClassCastException.
        return ChatMessageDao_Impl.__saveAllChatMessages(this.dao, this.value, this.items, (Continuation) continuation);
    }
}
