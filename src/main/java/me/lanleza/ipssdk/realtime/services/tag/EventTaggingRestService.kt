/*
 * Declares how a tag request is posted for a user and session, with the outcome reported through a
 * completion listener rather than a return value.
 */
package me.lanleza.ipssdk.realtime.services.tag

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest

/**
 * Keep stops code shrinking from removing or renaming this interface.
 */
@Keep
interface EventTaggingRestService : DiProvidable {
    suspend fun sendTagData(
        tagRequest: TagRequest,
        user: User,
        userSessionId: UserSessionId,
        listener: IPSCompletionListener,
    )

    fun sendTagDataJava(
        tagRequest: TagRequest,
        user: User,
        userSessionId: UserSessionId,
        listener: IPSCompletionListener,
    )
}
