package com.milera

import com.facebook.react.bridge.ReactApplicationContext

/**
 * Builds the compass API the React Native module calls, bound to the module's React context.
 */
interface CompassRnInternalProvider {
    fun getInternalApi(reactContext: ReactApplicationContext): CompassRnApi
}
