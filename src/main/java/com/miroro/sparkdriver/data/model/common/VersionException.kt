package com.miroro.sparkdriver.data.model.common

/**
 * The app or the OS is too old for the services, or a newer app version is out.
 */
class VersionException(val type: Type) : DefaultError(type.name) {

    enum class Type {
        NEW_APP_VERSION,
        OUTDATED_APP_VERSION,
        OUTDATED_OS
    }
}
