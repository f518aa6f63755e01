package com.miroro.sparkdriver.data.model.common

import okhttp3.Response

/**
 * The call or the reading of its body failed.
 */
class DefaultNetworkException(url: String, response: Response?, cause: Throwable?) :
    DefaultException(url, response, null, cause)
