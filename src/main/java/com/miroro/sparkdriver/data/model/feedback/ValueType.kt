package com.miroro.sparkdriver.data.model.feedback

/**
 * The kind of answer a survey question takes.
 */
enum class ValueType {
    INT,
    BOOLEAN
}
