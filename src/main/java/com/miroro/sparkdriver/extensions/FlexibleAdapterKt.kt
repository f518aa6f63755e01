/*
 * Removes a FlexibleAdapter item by position, optionally delayed; when getItem yields null nothing
 * happens.
 */
package com.miroro.sparkdriver.extensions

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

fun FlexibleAdapter<IFlexible<*>>.removeItemWithDelay(
    position: Int,
    delay: Long = 0L,
    permanent: Boolean = true
) {
    getItem(position)?.also { removeItemWithDelay(it, delay, permanent) }
}
