/*
 * A DefaultError without a message or cause, identified by its type alone.
 */
package com.miroro.sparkdriver.data.model.common

class TaskInfoItemNotFoundException : DefaultError()
