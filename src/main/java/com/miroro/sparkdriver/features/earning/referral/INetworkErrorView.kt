package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.data.model.common.DefaultHttpException

/**
 * A screen that tells a client error (4xx), a server error (5xx) and any other failure apart.
 */
interface INetworkErrorView {
    fun showClientError()
    fun showServerError()
    fun showGenericError()
}

fun DefaultHttpException.isClientError(): Boolean = response?.code in 400..499

fun DefaultHttpException.isServerError(): Boolean = response?.code in 500..599
