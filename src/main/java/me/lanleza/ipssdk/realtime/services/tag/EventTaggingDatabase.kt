/*
 * Declares the storage contract for queued event tags: read all tags or a limited batch wrapped in
 * an Outcome, and save or remove a tag.
 */
package me.lanleza.ipssdk.realtime.services.tag

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord

interface EventTaggingDatabase : DiProvidable {
    suspend fun getAllTags(): Outcome<List<EventTagRecord>, Exception>
    suspend fun getTagsReadyToProcess(limit: Long): Outcome<List<EventTagRecord>, Exception>
    suspend fun saveTag(tagRecord: EventTagRecord)
    suspend fun removeTag(timestamp: Long)
}
