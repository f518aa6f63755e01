/*
 * Function object giving the whole matched text of a MatchResult.
 */
package com.jalrador.sdk2.camera

class MatchValueGetter : (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {
        return match.value
    }

    companion object {
        val instance = MatchValueGetter()
    }
}
