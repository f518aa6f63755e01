package com.miroro.voice.network

/**
 * Base of every failure a [Result] can carry.
 */
abstract class Failure

/**
 * A failed service call; errorData is a ConverseError, a ConverseErrorCode or a message.
 */
class ServiceFailure(val errorData: Any?) : Failure()
