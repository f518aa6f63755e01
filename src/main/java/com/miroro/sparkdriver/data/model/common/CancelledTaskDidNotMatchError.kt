/*
 * A DefaultError with no message or cause, so callers can tell it apart only by its type.
 */
package com.miroro.sparkdriver.data.model.common

class CancelledTaskDidNotMatchError : DefaultError()
