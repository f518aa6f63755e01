/*
 * Wraps the connect-with-bot and connect-with-agent event values as enum entries. fromValue
 * matches input ignoring case and returns null when nothing matches.
 */
package com.miroro.voice.utils

import com.miroro.voice.chatevent.EventType

enum class RestrictedWords(val value: String) {
    RESTRICTED_WORD_CONNECT_WITH_BOT(EventType.CONNECT_WITH_BOT.value),
    RESTRICTED_WORD_CONNECT_WITH_AGENT(EventType.CONNECT_WITH_AGENT.value);

    companion object {
        fun fromValue(inputText: String): RestrictedWords? {
            return values().find {
                it.value.equals(inputText, ignoreCase = true)
            }
        }
    }
}
