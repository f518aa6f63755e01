package com.miroro.sparkdriver.data.model.common

import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo

/**
 * The app or the OS is too old for the services, or a newer app version is out.
 */
class VersionException(val type: Type) : DefaultError(type.name) {

    /** The texts and action shown for the exception, filled from the config response. */
    val configVersionInfo = ConfigVersionInfo()

    enum class Type {
        NEW_APP_VERSION,
        OUTDATED_APP_VERSION,
        OUTDATED_OS
    }
}
