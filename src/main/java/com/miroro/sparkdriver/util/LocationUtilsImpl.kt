/*
 * Detects locations that come from a mock provider and remembers the latest result. checkLocation
 * always records the result, while isFakeLocationDetected records and returns it only when the
 * flag is on. isLastKnownLocationSourceNonValid reports the stored value as the string "true" or
 * "false".
 */
package com.miroro.sparkdriver.util

import android.annotation.SuppressLint
import android.location.Location
import android.os.Build
import com.miroro.sparkdriver.wrapper.BuildWrapper

class LocationUtilsImpl(private val buildWrapper: BuildWrapper): LocationUtils {
    private var _isLastKnownLocationSourceNonValid: Boolean = false

    @SuppressLint("NewApi")
    private fun isFromMock(location: Location) =
        if (buildWrapper.osVersionSdk >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            location.isFromMockProvider
        }

    override fun checkLocation(location: Location) {
        _isLastKnownLocationSourceNonValid = isFromMock(location)
    }


    override fun isFakeLocationDetected(isFeatureFlagEnabled: Boolean, location: Location): Boolean {
       // With the flag off the method returns false and leaves the stored state unchanged.
       return if(!isFeatureFlagEnabled) {
            false
        } else {
            _isLastKnownLocationSourceNonValid = isFromMock(location)
            _isLastKnownLocationSourceNonValid
        }
    }

    override fun isLastKnownLocationSourceNonValid(): String = _isLastKnownLocationSourceNonValid.toString()
}
