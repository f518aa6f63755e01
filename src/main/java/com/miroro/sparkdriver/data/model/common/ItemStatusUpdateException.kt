/*
 * A marker DefaultError that holds no data beyond its own type.
 */
package com.miroro.sparkdriver.data.model.common

class ItemStatusUpdateException : DefaultError()
