package com.miroro.compassrnimpl

import androidx.fragment.app.Fragment
import com.milera.CompassRnApi
import com.milera.CompassRnInternalProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.miroro.compass.fragments.CompassMapFragment

class CompassRnInternalProviderImpl : CompassRnInternalProvider {
    /**
     * Each call builds a new MileRaImpl bound to the given React context.
     */
    override fun getInternalApi(reactContext: ReactApplicationContext): CompassRnApi {
        return MileRaImpl(reactContext)
    }

    /**
     * Returns a new fragment on every call; no instance is shared.
     */
    fun getMapFragment(): Fragment {
        return CompassMapFragment()
    }
}
