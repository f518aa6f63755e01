package com.miroro.sparkdriver.data.model.common

import okhttp3.Response

/**
 * The response could not be understood, for example an error body that is not the expected JSON.
 */
class DefaultUnexpectedErrorResponseException(url: String, response: Response?, cause: Throwable?) :
    DefaultException(url, response, null, cause)
