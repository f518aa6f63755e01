/*
 * Writes Android log lines only when the configured environment is STAGE.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

import android.util.Log

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.data.Environments

internal object Logger {

    fun logd(tag: String, msg:String) : Int {
        // Returns Log's result when written; otherwise, including when no config exists, it
        // returns -1 and logs nothing.
        return if (InternalCompassData.compassConfig?.env == Environments.STAGE) Log.d(tag, msg) else -1
    }

    fun loge(tag: String, msg:String) : Int {
        return if (InternalCompassData.compassConfig?.env == Environments.STAGE) Log.e(tag, msg) else -1
    }

    fun logi(tag: String, msg:String) : Int {
        return if (InternalCompassData.compassConfig?.env == Environments.STAGE) Log.i(tag, msg) else -1
    }
}
