/*
 * Sends the app's event tags to the server for the logged-in user, either at once or through a
 * database queue, chosen on each call by the remote config. sendEventTag fails at once without a
 * user; otherwise, on a single-thread scope, it either posts the tag or stores it, reports
 * success, and sends the queue when online. init keeps one connectivity collector that sends the
 * queue on each online report while caching is on. Queue sends run under one mutex and read at
 * most BATCH_SIZE ready tags. Tags the server accepted are removed, and the rest are marked FAILED
 * with one more retry.
 */
package me.lanleza.ipssdk.realtime.services.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.services.tag.model.EventTag
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord
import me.lanleza.ipssdk.realtime.services.tag.model.TagPosition
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest
import me.lanleza.ipssdk.realtime.services.tag.model.TagSendingStatus

/** Sends the app's event tags for the logged-in user; with caching on, tags wait in the database until they are sent. */
interface EventTaggingManager : DiProvidable {
    /** Called at login: sends the stored tags now and whenever the device comes back online. */
    fun init()

    /**
     * The listener learns the result from the server call or, with caching on, as soon as the tag
     * is stored.
     */
    fun sendEventTag(tag: EventTag, listener: IPSCompletionListener)
}

internal class EventTaggingManagerImpl(
    private val eventTaggingRestService: EventTaggingRestService,
    private val eventTaggingDatabase: EventTaggingDatabase,
    coroutineContextProvider: CoroutineContextProvider,
    private val networkManager: NetworkManager,
    private val runtimeDataProvider: CommonRuntimeDataProvider,
    private val remoteConfigManager: RemoteConfigManager,
    private val elog: ELog,
    private val logger: Logger,
) : EventTaggingManager {
    /**
     * Every launch here runs on this one thread, but a suspended send lets another launch run in
     * between.
     */
    private val scope = CoroutineScope(coroutineContextProvider.newSingleThreadCoroutineContext())
    private var connectivityJob: Job? = null
    /**
     * Makes queue sends from the connectivity collector and from sendEventTag run one after
     * another over the stored records.
     */
    private val sending = Mutex()

    /**
     * Read on every use, so a new remote config applies from the next tag or connectivity report.
     */
    private val cachingEnabled get() = remoteConfigManager.realTimeConfig.misc.eventTagsCachingEnabled

    override fun init() {
        // Calling init again replaces the earlier collector, so only one collector is ever
        // running.
        connectivityJob?.cancel()
        connectivityJob = scope.launch {
            // isConnected() also offers .value, so collect receives the current state first, and
            // init sends the queue at once if the device is already online.
            networkManager.isConnected().collect { connected ->
                if (connected && cachingEnabled) sendStoredTags()
            }
        }
    }

    override fun sendEventTag(tag: EventTag, listener: IPSCompletionListener) {
        val user = runtimeDataProvider.user
        // Nothing is stored or launched here, and the error reaches the listener on the caller's
        // thread.
        if (user == null) {
            listener.onError(Error("Log in before sending event tags", 1, 1))
            return
        }
        scope.launch {
            if (!cachingEnabled) {
                // Nothing is stored on this path, so a failure reaches only the listener.
                eventTaggingRestService.sendTagData(tag.toTagRequest(), user, runtimeDataProvider.userSessionId, listener)
                return@launch
            }
            // The tag is stored first, so a failed send leaves it for the next connection.
            eventTaggingDatabase.saveTag(EventTagRecord(tag, spaceId = user.space.id))
            // Success is reported once the tag is stored, before any server send.
            listener.onCompleted()
            // While offline, the tag waits for the collector started by init.
            if (networkManager.isConnected().value) sendStoredTags()
        }
    }

    /** Sends the stored tags of the logged-in user's space, one send at a time; a sent tag is removed, a failed one kept with one more retry. */
    private suspend fun sendStoredTags(): Unit = sending.withLock {
        // The user is read again inside the lock, so a logout before this point sends nothing.
        val user = runtimeDataProvider.user ?: return
        // A failed query sends nothing, and at most BATCH_SIZE records come back.
        val records = (eventTaggingDatabase.getTagsReadyToProcess(BATCH_SIZE) as? Outcome.Success)?.value ?: return
        for (record in records) {
            // A record with no space is sent for the current user, and a record of another space
            // stays stored.
            if (record.spaceId != null && record.spaceId != user.space.id) continue
            val error = send(record.tag, user)
            if (error == null) {
                // The stored tag is identified by its timestamp.
                eventTaggingDatabase.removeTag(record.tag.timestamp)
            } else {
                logger.e(TAG, "event tag ${record.tag.eventTag} not sent: ${error.message}")
                elog.e(TAG, "event tag not sent", mapOf("errorMessage" to error.message, "retries" to record.retries + 1))
                // For example, a record with 2 retries is saved as FAILED with 3, which is also
                // the count logged above.
                eventTaggingDatabase.saveTag(record.copy(status = TagSendingStatus.FAILED, retries = record.retries + 1))
            }
        }
    }

    /** Sends one tag; null when the server took it. The service calls the listener before it returns. */
    private suspend fun send(tag: EventTag, user: User): IPSError? {
        var failure: IPSError? = null
        eventTaggingRestService.sendTagData(tag.toTagRequest(), user, runtimeDataProvider.userSessionId, object : IPSCompletionListener {
            override fun onCompleted() = Unit
            override fun onError(error: IPSError) {
                failure = error
            }
        })
        // Stays null when onCompleted ran.
        return failure
    }

    /**
     * Maps the tag to the request body, using the type's value string; a missing position stays
     * null.
     */
    private fun EventTag.toTagRequest() = TagRequest(
        eventTag = eventTag,
        eventType = type.value,
        ts = timestamp,
        delta = delta,
        position = position?.let { TagPosition(it.x, it.y, it.z, it.accuracy, it.lockProgress, it.travelDistance) }
    )

    private companion object {
        const val TAG = "EventTaggingManager"
        // Tags beyond 50 wait for the next queue send.
        const val BATCH_SIZE = 50L
    }
}
