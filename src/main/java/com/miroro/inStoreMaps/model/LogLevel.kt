package com.miroro.inStoreMaps.model

enum class LogLevel{
    /**
     * Ordinals follow declaration order, DEBUG 0 to ERROR 3. Inserting a level shifts every later
     * ordinal.
     */
    DEBUG,
    /**
     * Normal Log Level used for information that users need when required.
     */
    INFO,
    /**
     * Log Level for Warnings in code that are not errors or may result in errors.
     */
    WARN,
    /**
     * Log Level for Errors.
     */
    ERROR
}
