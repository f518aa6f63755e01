/*
 * Immutable holder for the session token and base URL that providers here read; the constructor
 * checks neither value for null.
 */
package com.jalrador.sdk2.inquiry.internal.network;

public final class ApiConfig {
    public final String sessionToken;
    public final String baseUrl;

    public ApiConfig(String sessionToken, String baseUrl) {
        this.sessionToken = sessionToken;
        this.baseUrl = baseUrl;
    }
}
