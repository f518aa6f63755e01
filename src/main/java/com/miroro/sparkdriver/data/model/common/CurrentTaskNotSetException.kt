/*
 * A DefaultError with no message, so its toString gives only the qualified class name.
 */
package com.miroro.sparkdriver.data.model.common

class CurrentTaskNotSetException : DefaultError()
