/*
 * Unchecked exception that uses the default message "Required field is null" when given none.
 */
package com.miroro.sparkdriver.data.model

class DriverMissingExpectedValue(errorMsg: String? = null)
    : RuntimeException(errorMsg ?: "Required field is null")
