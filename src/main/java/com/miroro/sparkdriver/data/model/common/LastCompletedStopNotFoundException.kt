/*
 * A DefaultError with a null message, recognised only through its class.
 */
package com.miroro.sparkdriver.data.model.common

class LastCompletedStopNotFoundException : DefaultError()
