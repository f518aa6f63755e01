/*
 * Exposes the resourcehub deep link path, read from string resources through the injected
 * ResourceWrapper.
 */
package com.miroro.sparkdriver.features.home.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class DeeplinkPathsResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getResourcehub(): String = resourceWrapper.getString(R.string.deep_link_path_resourcehub)
}
