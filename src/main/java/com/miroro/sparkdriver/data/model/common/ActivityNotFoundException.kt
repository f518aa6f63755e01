/*
 * Carries the given activity id, which may be null, as the exception message.
 */
package com.miroro.sparkdriver.data.model.common

class ActivityNotFoundException(activityId: String?) : DefaultError(activityId)
