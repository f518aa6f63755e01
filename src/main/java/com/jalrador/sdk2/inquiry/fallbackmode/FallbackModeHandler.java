package com.jalrador.sdk2.inquiry.fallbackmode;

import kotlin.coroutines.Continuation;

/**
 * Holds the fallback-mode flag and submits payloads to a base URL.
 */
public interface FallbackModeHandler {
    boolean isFallbackMode();

    void setFallbackMode(boolean value);

    Object submitRequest(String baseUrl, Object payload, Continuation<Object> _cont);
}
