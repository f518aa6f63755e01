package com.miroro.sparkdriver.util

import android.webkit.URLUtil

/**
 * Checks addresses before a screen opens them.
 */
class URLUtilWrapper {

    fun isValidUrl(url: String?): Boolean = URLUtil.isValidUrl(url)
}
