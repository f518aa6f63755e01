/*
 * A DefaultError with a null message; callers match on its type.
 */
package com.miroro.sparkdriver.data.model.common

class ScannedItemNotFoundException : DefaultError()
