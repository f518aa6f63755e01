package com.jalrador.sdk2.camera

/**
 * Returns the whole match text; use the shared instance.
 */
class MatchValueGetter : (kotlin.text.f) -> String {
    override fun invoke(match: kotlin.text.f): String {
        return match.value
    }

    companion object {
        val instance = MatchValueGetter()
    }
}
