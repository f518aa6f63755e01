/*
 * Holds a log's owning team, tags and extras; every add or set method returns a changed copy and
 * leaves the original as it was.
 */
package com.miroro.compassSDK.diagnostic.api

import com.miroro.inStoreMaps.glass.diagnostic.api.Team

/**
 * Wrapper for the common meta-data bundled with diagnostic logs
 */
data class DiagnosticMetaData(
    val owner: Team,
    val tags: List<String>,
    val extras: Map<String, Any?> = emptyMap()
) {
    // Constructor taking a single tag.
    constructor(owner: Team, tag: String, extras: Map<String, Any?> = emptyMap()) :
            this(owner, listOf(tag), extras)

    /**
     * Duplicates are kept: adding "x" to [x] gives [x, x].
     */
    fun addTag(tag: String): DiagnosticMetaData = copy(tags = tags + tag)

    /**
     * An existing key is overwritten, e.g. {a=1} with (a, 2) gives {a=2}.
     */
    fun addExtra(key: String, value: Any?): DiagnosticMetaData {
        val newMap = extras + (key to value)
        return copy(extras = newMap)
    }

    /**
     * On key clashes the passed map wins.
     */
    fun addExtras(extras: Map<String, Any?>): DiagnosticMetaData {
        val newMap = this.extras + extras
        return copy(extras = newMap)
    }

    fun setTag(tag: String): DiagnosticMetaData {
        return copy(tags = listOf(tag))
    }
    fun setTags(tags: List<String>): DiagnosticMetaData {
        return copy(tags = tags)
    }

    fun setExtras(extras: Map<String, Any?>): DiagnosticMetaData = copy(extras = extras)
}
