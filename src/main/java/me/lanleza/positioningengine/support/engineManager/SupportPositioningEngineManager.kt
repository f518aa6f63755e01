package me.lanleza.positioningengine.support.engineManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.ondevice.OnDevicePositioningEngine
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

/** The SDK core's positioning engine manager: gets the engine ready for a login and hands it out. */
internal interface SupportPositioningEngineManager : DiProvidable {
    /** The login the engine works for, once prepareEngine succeeded. */
    val credentials: PositioningEngineCredentials?

    /** The engine of the login, null before it. */
    val engine: StateFlow<PositioningEngine?>

    /** The engine session of the login, null before it. */
    val session: OnDeviceEngineSession?

    suspend fun prepareEngine(credentials: PositioningEngineCredentials, config: RemoteConfig): Outcome<Unit, SdkError>

    /** Drops engine data older than [days] days. */
    fun clearExpiredData(days: Int)
}

/**
 * Keeps the login's credentials and gives it an engine whose session is the login's. The engine
 * and its sensors are a device that this build does not have (OnDevicePositioningEngine stands
 * in), so no engine data is downloaded or stored, and there is nothing to expire.
 */
internal class SupportPositioningEngineManagerImpl(
    private val supportEngineUploadManager: SupportEngineUploadManager,
) : SupportPositioningEngineManager {
    @Volatile
    override var credentials: PositioningEngineCredentials? = null
        private set

    private val engineFlow = MutableStateFlow<PositioningEngine?>(null)
    override val engine: StateFlow<PositioningEngine?> get() = engineFlow

    @Volatile
    override var session: OnDeviceEngineSession? = null
        private set

    override suspend fun prepareEngine(credentials: PositioningEngineCredentials, config: RemoteConfig): Outcome<Unit, SdkError> {
        this.credentials = credentials
        session = OnDeviceEngineSession(credentials.sessionId, Double.MAX_VALUE)
        if (engineFlow.value == null) engineFlow.value = OnDevicePositioningEngine()
        return Outcome.Success(Unit)
    }

    override fun clearExpiredData(days: Int) = Unit
}
