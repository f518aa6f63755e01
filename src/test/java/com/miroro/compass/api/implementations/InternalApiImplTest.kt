package com.miroro.compass.api.implementations

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.models.CompassProgress
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.CompassState
import com.miroro.compass.api.types.SiteTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Compass start-up checks the app's configuration and credentials before it asks the server for
 * the store's config; a refused start leaves the SDK uninitialized.
 */
@RunWith(RobolectricTestRunner::class)
class InternalApiImplTest {
    private val errors = mutableListOf<CompassError>()
    private val listener = object : CompassStatusListener {
        override fun onError(error: CompassError) {
            errors += error
        }
        override fun onMapLoaded(mapLoaded: Boolean) {}
        override fun onProgress(initProgress: CompassProgress) {}
        override fun onStatus(state: CompassState) {}
    }

    private fun auth(account: String) = object : AuthParameters {
        override val accountID = account
        override val consumerID = "consumer"
        override val authToken = "token"
        override val tokenType = TokenType.USER
    }

    @Test
    fun startUpIsRefusedForAnInvalidStoreOrAccount() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(InternalApiImpl.initializeAndStart(auth("account"), CompassConfiguration("US", 0, SiteTypes.Store), app, listener))
        assertFalse(InternalApiImpl.initializeAndStart(auth(""), CompassConfiguration("US", 100, SiteTypes.Store), app, listener))

        assertEquals(listOf(CompassErrorType.ConfigError, CompassErrorType.AuthError), errors)
        assertFalse(InternalCompassData.initialized)
        assertFalse(InternalCompassData.initializing)
        // Until a start succeeds, the API answers nothing.
        assertNull(InternalApiImpl.getLocation("asset-1"))
    }
}
