package com.miroro.compass.api.types

/**
 * Enum of error types for compass
 */
enum class ErrorType {
    /**
     * Carries no data; each constant is identified only by its name.
     */
    General,
    TestType
}
