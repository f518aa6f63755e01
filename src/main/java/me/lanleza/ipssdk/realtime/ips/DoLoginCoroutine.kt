/*
 * Finishes a login given its spaces: stores the user, refreshes the remote config, then prepares
 * the positioning engine, and either step can end the login early via onLoginProcessFailed. Only
 * when both succeed is the user shared with runtime data, content and event tagging, the login
 * flag cleared and onLogin called.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.Space
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.base.auth.ApiKey
import me.lanleza.ipssdk.base.auth.Domain
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.auth.Username
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.ips.ListenerException
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManager
import me.lanleza.positioningengine.support.engineManager.PositioningEngineCredentials

/**
 * Completes login: refreshes the remote config, prepares the positioning engine
 * and notifies the listener with the available spaces.
 */
internal suspend fun doLogin(
    spaces: List<Space>,
    candidate: Core.LoginCandidate,
    sessionId: String,
    listener: IPSLoginListener
) {
    CoreLogic.logger.d(CoreLogic.TAG, "onLogin() called " + "$spaces")
    val spacesList = spaces.map { it.toLanlezaSpace() }

    // The first space becomes the active one, so an empty spaces list throws
    // IndexOutOfBoundsException here.
    val user = User(
        Username(candidate.userName),
        ApiKey(candidate.apiKey),
        spaces,
        spaces[0],
        Domain(candidate.ipsName),
        sessionId,
        CoreLogic.timeProvider.currentTimeMillis
    )
    // Stored before the config refresh and not reset by either failure path below.
    CoreLogic.currentUser = user

    // Start time for the loginTimeGetConfig metric, reported in seconds once the refresh succeeds.
    val t1 = CoreLogic.timeProvider.currentTimeMillis

    when (val res = CoreLogic.remoteConfigManager.refresh(user)) {
        is Outcome.Failure -> {
            // Returns without clearing loginInProgress or calling onLogin; the listener hears of
            // the failure through onLoginProcessFailed.
            CoreLogic.onLoginProcessFailed(
                Error(res.value.message, 7, 1),
                listener
            )
            return
        }

        is Outcome.Success -> {
            val config = res.value
            CoreLogic.metric.i(CoreLogic.TAG, "loginTimeGetConfig", CoreLogic.timeProvider.timeIntervalSinceNowInSeconds(t1))

            // Expired navigation and engine data are pruned with the same day count before the new
            // config reaches positioning and navigation.
            CoreLogic.navigationManager.clearExpiredData(CoreLogic.remoteConfigManager.realTimeConfig.misc.dataExpirationTimeDays)
            CoreLogic.positioningEngineManager.clearExpiredData(CoreLogic.remoteConfigManager.realTimeConfig.misc.dataExpirationTimeDays)
            Positioning.onNewConfig(CoreLogic.remoteConfigManager.realTimeConfig.positioning)
            CoreLogic.navigationManager.onNewConfig(CoreLogic.remoteConfigManager.realTimeConfig.navigationConfig)

            // Built from the user above, so the engine is prepared for the first space.
            val credentials = PositioningEngineCredentials(
                user.apiKey,
                user.domain,
                user.space.id,
                user.sessionId,
                user.userName
            )

            // On success the current engine, if one is set, goes through EngineCollector as if a
            // flow had emitted it.
            when (val res = CoreLogic.positioningEngineManager.prepareEngine(credentials, config)) {
                is Outcome.Failure -> {
                    CoreLogic.onLoginProcessFailed(
                        Error(res.value.message, 7, 1),
                        listener
                    )
                    return
                }

                is Outcome.Success -> CoreLogic.positioningEngineManager.engine.value?.let { EngineCollector().emit(it) }
            }

            di.get(CommonRuntimeDataProvider::class).user = user
            Content.onUserUpdated(user)
            di.get(EventTaggingManager::class).init()
            // Automatic positioning runs while the config enables it with polygonal geofences.
            PositioningStopReasonCollector().emit(PreheatStopReasonResolver.resolve(preheatingEnabled = true, lockState = 1, remoteConfig = config))
        }
    }
    // Reached only after both the refresh and engine preparation succeed.
    CoreLogic.loginInProgress = false
    // An exception thrown by the app's onLogin is wrapped, logged to both the event log and the
    // logger, and not rethrown.
    try {
        listener.onLogin(spacesList)
    } catch (e: Exception) {
        val listenerException = ListenerException(listener::class.java.simpleName, e)
        CoreLogic.eLog.d(listener::class.java.simpleName, "Exception in application: ${listenerException.message}")
        CoreLogic.logger.e(listener::class.java.simpleName, "Exception in application: ${listenerException.message}")
    }
}
