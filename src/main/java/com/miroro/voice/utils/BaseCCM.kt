/*
 * Holds a snapshot of the locally stored CCM properties, loaded once when the instance is built,
 * and returns an entry only when both the running OS API level and the fixed library version meet
 * that entry's minimums.
 */
package com.miroro.voice.utils

import android.content.Context
import android.os.Build
import com.miroro.voice.model.CCMData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class BaseCCM(val context: Context?, dispatcher: CoroutineDispatcher = Dispatchers.Default) {
    private var ccmProperties: Map<String, CCMData>? = null

    init {
        // Loads the cached CCM properties before the instance is used
        runBlocking(dispatcher) {
            ccmProperties = CCMManager.getCCMProperties(context)
        }
    }

    fun getCCMDataForKey(ccmKey: String): CCMData? {
        return ccmProperties?.get(ccmKey)?.let { ccm ->
            if (isValidOSVersion(ccm.minOSVersion) && isValidSDKVersion(ccm.minSDKVersion)) {
                ccm
            } else {
                null
            }
        }
    }

    fun isValidOSVersion(minOSVersion: String): Boolean {
        return compareVersions(getCurrentOSVersion(), minOSVersion) >= 0
    }

    fun isValidSDKVersion(minSDKVersion: String): Boolean {
        return compareVersions(getCurrentSDKVersion(), minSDKVersion) >= 0
    }

    /**
     * Missing segments count as "0", numeric pairs compare as numbers and others as text: "1.2" vs
     * "1.2.0" gives 0, "10" vs "9.1" is positive at the first segment, and "1.a" vs "1.b" compares
     * "a" with "b".
     */
    private fun compareVersions(current: String, minimum: String): Int {
        val a = current.split(".")
        val b = minimum.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { "0" }
            val y = b.getOrElse(i) { "0" }
            val nx = x.toIntOrNull()
            val ny = y.toIntOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }

    fun getCurrentOSVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun getCurrentSDKVersion(): String {
        return "24.4.10"
    }
}
