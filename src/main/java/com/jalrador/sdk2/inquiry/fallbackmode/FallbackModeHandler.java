package com.jalrador.sdk2.inquiry.fallbackmode;

import kotlin.coroutines.d;

/**
 * Holds the fallback-mode flag and submits payloads to a base URL.
 */
public interface FallbackModeHandler {
    boolean isFallbackMode();

    void setFallbackMode(boolean value);

    Object submitRequest(String baseUrl, Object payload, d _cont);
}
