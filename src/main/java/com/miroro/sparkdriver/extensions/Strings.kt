/*
 * Joins items into a readable list. Middle items get a comma prefix and the last gets the and
 * text, so a, b, c becomes a, b and c. A single item is returned without any separator.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

internal fun List<String>.reduceToCommaSeparatedItems(resources: ResourceWrapper) =
    this.foldIndexed("") { index, string, s ->
        string.plus(
            when {
                (index == 0 || index != this.count() - 1) -> {
                    if (index > 0) resources.getString(R.string.comma_with_space) else ""
                }
                else -> {
                    resources.getString(R.string.and_with_spaces)
                }
            }
        ).plus(s)
    }
