/*
 * Sets neither a message nor a cause, so callers must match this class directly.
 */
package com.miroro.sparkdriver.data.model.common

class InactiveNotificationNotFoundException : DefaultError()
