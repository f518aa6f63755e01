/*
 * Holds the link targets used by the assistant, and each entry's uri can be replaced at runtime.
 */
package com.miroro.voice.utils

enum class SparkyCustomLinks(var uri: String) {
    PRIVACY_POLICY(
        uri = "https://corporate.shop.example/privacy-security/privacy-notice"
    ),
    TERMS_OF_USE(
        uri = "https://www.shop.example/help/article/terms-of-use"
    ),
    HELP_CENTER(
        uri = "https://www.shop.example/help"
    ),
    REVIEWS(
        uri = "https://www.shop.example/reviews/product/"
    ),
    OTHER(uri = "");

    fun getSparkyURI(): String {
        return uri
    }

    /**
     * Enum entries are single shared instances, so changing uri here affects every later reader of
     * that entry.
     */
    fun setSparkyURI(sparkyURI: String) {
        uri = sparkyURI
    }
}
