/*
 * Keeps the CCM response as JSON in the library's local storage and broadcasts its properties to
 * collectors. syncCCM fetches from the network, stores the JSON, then emits; getCCMProperties
 * parses the stored copy back.
 */
package com.miroro.voice.utils

import android.content.Context
import com.miroro.voice.Converse
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.CCMData
import com.miroro.voice.model.CCMResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal object CCMManager {
    /**
     * Created with no replay or buffer, so emit waits until every current collector takes the
     * value, and a collector that subscribes later misses earlier emissions.
     */
    val ccmResponseFromNetwork: MutableSharedFlow<Map<String, CCMData>?> = MutableSharedFlow()

    private suspend fun notifyCCMPropertiesChange(ccmResponse: CCMResponse?) {
        ccmResponseFromNetwork.emit(ccmResponse?.properties)
    }

    suspend fun getCCMProperties(context: Context?): Map<String, CCMData>? {
        val ccm = getCCMResponseFromLocalStorage(context)
        return ccm?.properties
    }

    suspend fun getCCMResponseFromLocalStorage(context: Context?): CCMResponse? {
        return context?.run {
            Converse.config?.run {
                // Yields null when the context, the config or the stored value is null, or when
                // the stored text is blank.
                getFromLocalStorage(context, "lib_ccm_data_prefs_key")?.run {
                    if (isNotBlank()) JsonUtils.getObjectFromJson(CCMResponse::class.java, this)
                    else null
                }
            }
        }
    }

    suspend fun parseAndSaveCCMResponse(context: Context, ccmResponse: CCMResponse?) {
        val jsonString = JsonUtils.convertObjectToJsonString(CCMResponse::class.java, ccmResponse)
        saveCCMResponseInLocalStorage(context, jsonString)
    }

    suspend fun saveCCMResponseInLocalStorage(context: Context, ccmResponseJson: String?) {
        // A null JSON string is stored as an empty string, which the reader above treats as no
        // data.
        Converse.config?.saveToLocalStorage(context, "lib_ccm_data_prefs_key", ccmResponseJson.orEmpty())
    }

    suspend fun syncCCM(context: Context) {
        val internalApi = InternalApiImpl()
        val result = internalApi.ccmUseCase.getCCM()
        // A failed fetch returns without touching stored data or emitting.
        if (!result.isSuccess) return
        val ccmResponse = result.getOrNull()
        try {
            parseAndSaveCCMResponse(context, ccmResponse)
            notifyCCMPropertiesChange(ccmResponse)
        }catch (e: Exception) {
            CoroutineScope(Dispatchers.IO).launch {
                Converse.crashReportUseCase.sendCrashReport(context, e)
            }
        }
    }
}
