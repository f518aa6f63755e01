/*
 * A DefaultError without a message or cause, so its stack trace is the only context it gives.
 */
package com.miroro.sparkdriver.data.model.common

class EmptyTaskListException : DefaultError()
