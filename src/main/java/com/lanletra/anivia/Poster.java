package com.lanletra.anivia;

/**
 * Sends a body with the given content type to a URL. A null result means the post failed.
 */
public interface Poster {
    /**
     * Carries no fields.
     */
    final class PostResult {
    }

    PostResult post(String url, String contentType, String body);
}
