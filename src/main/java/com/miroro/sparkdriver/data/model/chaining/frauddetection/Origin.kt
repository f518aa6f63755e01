/*
 * The two values that the optional origin of a FraudDetectionRequest can take.
 */
package com.miroro.sparkdriver.data.model.chaining.frauddetection

enum class Origin {
    VALIDATE_PARKING, VALIDATE_HOME
}
