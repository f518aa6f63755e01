package com.jalrador.sdk2.camera

/**
 * Returns the whole match text, just as MatchValueGetter does.
 */
class GroupValueGetter : (kotlin.text.f) -> String {
    override fun invoke(match: kotlin.text.f): String {
        return match.value
    }

    companion object {
        val instance = GroupValueGetter()
    }
}
