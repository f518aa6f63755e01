package com.miroro.sparkdriver.data.model.common

import com.miroro.sparkdriver.data.model.ServiceErrorResponse
import okhttp3.Response

/**
 * The service answered with an unsuccessful status and an error body.
 */
class DefaultHttpException(url: String, response: Response?, serviceErrorResponse: ServiceErrorResponse?) :
    DefaultException(url, response, serviceErrorResponse)
