/*
 * A DefaultError with no message, distinguished from the other errors only by its class.
 */
package com.miroro.sparkdriver.data.model.common

class PendingActivityNotFoundException : DefaultError()
