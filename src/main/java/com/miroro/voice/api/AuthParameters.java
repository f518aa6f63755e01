package com.miroro.voice.api;

/**
 * The signed-in user as the host app gives it to the chat: the token and its kind, and the
 * account and consumer ids sent with every request.
 */
public interface AuthParameters {
    String getAuthToken();

    String getAccountID();

    String getConsumerID();

    TokenType getTokenType();
}
