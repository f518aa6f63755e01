/*
 * A DefaultError with no message, so its type is all a handler receives.
 */
package com.miroro.sparkdriver.data.model.common

class NotEligibleForCancellationException : DefaultError()
