/*
 * Wraps a possibly null exception as its cause and reuses that exception's message; a null cause
 * gives a null message.
 */
package com.miroro.sparkdriver.data.model.common

class CredentialException(cause: Exception?) : DefaultError(cause?.message, cause)
