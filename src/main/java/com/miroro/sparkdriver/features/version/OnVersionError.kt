package com.miroro.sparkdriver.features.version

/**
 * Told by the version check when the app's version is refused (mandatory or optional update) and
 * when it is good again.
 */
interface OnVersionError {
    fun onVersionError(isMandatoryUpdate: Boolean)

    fun onDismissVersionError()
}
