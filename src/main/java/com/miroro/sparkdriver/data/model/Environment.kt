/*
 * Enumerates six environment names and holds no settings of its own.
 */
package com.miroro.sparkdriver.data.model

enum class Environment {
    DEV,
    TEFLON,
    STG,
    MOCK,
    LOCAL,
    PROD
}
