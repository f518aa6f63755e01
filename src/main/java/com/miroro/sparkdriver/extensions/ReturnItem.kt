/*
 * True when every return item is fully rejected; an empty list gives true.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.ReturnItem

fun List<ReturnItem>.hasAllItemsRejected(): Boolean = all { it.hasAllItemsRejected() }
