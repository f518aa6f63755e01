/*
 * A workflow Worker that first asks the network client for a one-time link code for the template
 * and persona. On the main dispatcher, it then launches a CustomTabsRequest for the inquiry URL
 * with that code and the component name appended. It waits for an IntResultFlow to finish before
 * reporting Complete. Each early failure emits an Error and ends the flow, so every run emits at
 * most one VerifyResult.
 */
package com.jalrador.sdk2.inquiry.ui

import android.net.Uri
import androidx.activity.result.d
import androidx.browser.customtabs.b
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.launchers.CustomTabsRequest
import com.jalrador.sdk2.inquiry.launchers.IntResultFlow
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage
import com.jalrador.sdk2.inquiry.ui.network.NetworkClient
import com.jalrador.sdk2.inquiry.ui.network.OneTimeLinkCodeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.B
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

class VerifyReusablePersonaWorker(
    private val activityLauncher: d<CustomTabsRequest>,
    private val deviceInfo: DeviceIdStorage,
    private val networkService: NetworkClient,
    private val personaId: String,
    private val templateId: String,
    private val inquiryUrl: String,
    private val componentName: String,
) : Worker<VerifyReusablePersonaWorker.VerifyResult> {
    /**
     * The single value a run emits: Complete once the result flow has finished, or Error carrying
     * the failure details.
     */
    sealed interface VerifyResult {
        data object Complete : VerifyResult

        data class Error(val errorInfo: InternalErrorInfo) :
            VerifyResult
    }

    /**
     * Builds a worker from the four per-request strings; the launcher, device storage and network
     * client are not parameters of create.
     */
    interface VerifyWorkerFactory {
        fun create(
            personaId: String,
            templateId: String,
            inquiryUrl: String,
            componentName: String
        ): VerifyReusablePersonaWorker
    }

    /**
     * Because of &&, the cast runs only after super's check returns true. Two workers with the
     * same inquiryUrl count as the same work even if their personaId, templateId or componentName
     * differ.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
        return super.doesSameWorkAs(otherWorker) &&
                (otherWorker as VerifyReusablePersonaWorker).inquiryUrl == this.inquiryUrl
    }

    override fun run(): Flow<VerifyResult> = flow {
        // Any Exception thrown by this call, not only a malformed body, is reported as the same
        // unknown error.
        val oneTimeLinkCodeResult = try {
            networkService.createOneTimeLinkCode(templateId, personaId)
        } catch (e: Exception) {
            emit(
                VerifyResult.Error(
                    InternalErrorInfo.UnknownErrorInfo("API response has unexpected shape.")
                )
            )
            return@flow
        }

        val res1 = oneTimeLinkCodeResult

        // An unsuccessful response is turned into an Error by toErrorInfo, and no link is opened.
        if (!res1.isSuccessful) {
            emit(VerifyResult.Error(res1.toErrorInfo()))
            return@flow
        }

        // A null body, null metadata or null code all lead to the same error below.
        val oneTimeLinkCode = (res1.body() as OneTimeLinkCodeResponse?)?.metadata?.oneTimeLinkCode

        if (oneTimeLinkCode == null) {
            emit(
                VerifyResult.Error(
                    InternalErrorInfo.UnknownErrorInfo("Expected oneTimeLinkCode but got null.")
                )
            )
            return@flow
        }

        // For code abc and component gov_id, the URL gains code=abc and component=gov_id as query
        // parameters. appendQueryParameter encodes each value, and any query already in inquiryUrl
        // is kept.
        withContext(Dispatchers.Main) {
            activityLauncher.b(
                CustomTabsRequest(
                    b.d().a(),
                    Uri.parse(inquiryUrl)
                        .buildUpon()
                        .appendQueryParameter("code", oneTimeLinkCode)
                        .appendQueryParameter("component", componentName)
                        .build()
                        .toString()
                )
            )
        }

        // Waits for the result flow to finish; its values are not used.
        B(IntResultFlow()).toList(ArrayList())
        // Complete is emitted only after toList returns. If the result flow throws or never
        // finishes, the worker emits nothing.
        emit(VerifyResult.Complete)
    }
}
