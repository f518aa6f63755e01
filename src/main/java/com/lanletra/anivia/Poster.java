package com.lanletra.anivia;

/**
 * Sends a body with the given content type to a URL.
 */
public interface Poster {
    /**
     * Carries no fields.
     */
    final class PostResult {
    }

    PostResult post(String url, String body, String contentType);
}
