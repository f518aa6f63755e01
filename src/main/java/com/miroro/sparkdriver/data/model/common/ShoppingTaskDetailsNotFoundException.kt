/*
 * Keeps the failed task ids and joins them with ", " to form the message; an empty list gives an
 * empty message.
 */
package com.miroro.sparkdriver.data.model.common

class ShoppingTaskDetailsNotFoundException(val failedTaskIds: List<String>) : DefaultError(failedTaskIds.joinToString())
