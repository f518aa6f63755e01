package com.miroro.sparkdriver.data.model

import java.util.Locale

/**
 * The platform a driver's app version was recorded for.
 */
enum class OSType {
    ANDROID,
    IOS,
    OTHER;

    companion object {
        fun getByValue(value: String?): OSType =
            values().firstOrNull { it.name == value?.uppercase(Locale.ENGLISH) } ?: OTHER
    }
}
