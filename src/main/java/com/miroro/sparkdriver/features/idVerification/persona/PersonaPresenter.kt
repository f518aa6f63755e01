/*
 * Runs one identity inquiry for a driver: onInquiryData checks and stores the driver data, builds
 * launch parameters, starts analytics and the timer, then asks the view to launch the flow.
 * onInquiryResult routes the flow's result to a cancel, complete or error handler. Each handler
 * sends an end event and then calls a view callback. A completed, non-declined result first
 * reports the status through the interactor before the view moves on. The handlers read the stored
 * inquiryData and the timer, so onInquiryData must run first; without stored data, a Complete
 * result stops after logging.
 */
package com.miroro.sparkdriver.features.idVerification.persona

import android.os.Parcelable
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.PersonaFlowType
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaFieldsManager
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaTimeManager
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.Fields
import com.jalrador.sdk2.inquiry.InquiryResponse

class PersonaPresenter(
    private val interactor: PersonaInteractor,
    private val environmentManager: PersonaEnvironmentManager,
    private val fieldsManager: PersonaFieldsManager,
    private val timeManager: PersonaTimeManager,
    private val personaAnalytics: PersonaAnalytics,
) : LifecyclePresenter<IPersonaView>() {

    /**
     * Set only when both type checks in onInquiryData pass. While it is null, the cancel and error
     * handlers skip analytics and the complete handler returns early.
     */
    private var inquiryData: DriverInquiryData? = null

    /**
     * The cache clear is not awaited. Failures are logged in doOnError, and the empty error
     * callback in subscribe absorbs them, so a failed clear never blocks the launch.
     */
    private fun clearCache() =
        autoDispose(
            interactor.clearCache()
                .applySchedulers()
                .doOnError { logger.printErrorLog(TAG, it, "Error clearing driver cache") }
                .subscribe({}, {})
        )

    /**
     * Returns without side effects on null input, on a Parcelable that is not DriverInquiryData,
     * or on a flow type that is not PersonaFlowType. In those cases nothing is stored, tracked or
     * launched.
     */
    fun onInquiryData(driverInquiryData: Parcelable?) {
        if (driverInquiryData !is DriverInquiryData) return
        val flowType = driverInquiryData.flowType
        if (flowType !is PersonaFlowType) return
        // Stored before launch so the result handlers can read the flow type and driverUUID.
        inquiryData = driverInquiryData

        val templateId = flowType.templateId
        val environment: Environment = environmentManager.environment

        val fields: Fields = fieldsManager.wrapRequiredFields(
            driverInquiryData.firstName,
            driverInquiryData.lastName,
            driverInquiryData.phoneNo,
            driverInquiryData.market,
            driverInquiryData.email
        )

        personaAnalytics.startPersonaSdk(driverInquiryData.flowType.analyticsValue)
        // The timer starts here, before the launch. Every result handler reads its spent time, and
        // the status report reads its start time.
        timeManager.startCountTime()
        clearCache()
        // If the view is null, no flow is launched, even though the start event and the timer have
        // already run.
        view?.launchPersonaInquiryFlow(
            templateId = templateId,
            environment = environment,
            fields = fields,
            referenceId = driverInquiryData.driverUUID
        )
    }

    fun onInquiryResult(inquiryResponse: InquiryResponse) {
        when (inquiryResponse) {
            is InquiryResponse.Complete -> handleInquiryComplete(inquiryResponse)

            is InquiryResponse.Cancel -> handleInquiryCancel(inquiryResponse)

            is InquiryResponse.Error -> handleInquiryError(inquiryResponse)
        }
    }

    private fun handleInquiryCancel(inquiryCancel: InquiryResponse.Cancel) {
        logger.printLog(TAG, "session: ${inquiryCancel.sessionToken} - id: ${inquiryCancel.inquiryId}")

        // Without stored data the end event is skipped, but the view is still dismissed.
        inquiryData?.let { data ->
            personaAnalytics.endPersonaSdk(
                idVerificationType = data.flowType.analyticsValue,
                personaCallback = "cancel",
                idVerificationTimeSpentInMs = timeManager.getSpentTimeInMs(),
                inquiryId = inquiryCancel.inquiryId,
            )
        }

        view?.onDismissedFlow()
    }

    private fun handleInquiryComplete(inquiryComplete: InquiryResponse.Complete) {
        logger.printLog(TAG, "status: ${inquiryComplete.status} - id: ${inquiryComplete.inquiryId}")

        // Unlike cancel and error, missing data ends the method here: no analytics and no view
        // callback.
        val data = inquiryData ?: return

        personaAnalytics.endPersonaSdk(
            idVerificationType = data.flowType.analyticsValue,
            personaCallback = "complete",
            idVerificationTimeSpentInMs = timeManager.getSpentTimeInMs(),
            inquiryId = inquiryComplete.inquiryId,
            inquiryStatus = inquiryComplete.status
        )

        // Only the exact lowercase string "declined" takes the declined path. Any other status,
        // including null-free strings with other casing, goes to the status report.
        if (inquiryComplete.status == "declined") {
            view?.onDeclinedFlow()
        } else {
            sendIdVerificationCompleteStatus(data, inquiryComplete.inquiryId)
        }
    }

    private fun handleInquiryError(inquiryError: InquiryResponse.Error) {
        logger.printErrorLog(TAG, null, "debugMessage: ${inquiryError.debugMessage}")
        logger.printErrorLog(TAG, null, "errorCode: ${inquiryError.errorCode}")
        logger.printErrorLog(TAG, null, "cause: ${inquiryError.cause}")

        // Only debugMessage is attached here. inquiryId and inquiryStatus keep their null
        // defaults, so they are left out of the event.
        inquiryData?.let { data ->
            personaAnalytics.endPersonaSdk(
                idVerificationType = data.flowType.analyticsValue,
                personaCallback = "error",
                idVerificationTimeSpentInMs = timeManager.getSpentTimeInMs(),
                debugMessage = inquiryError.debugMessage,
            )
        }

        view?.onDismissedFlow()
    }

    /**
     * The order of events is: the "requested" event, then the request carrying the start time,
     * then the success or error event. After that, doFinally calls onCompleteFlow. doFinally also
     * runs if autoDispose disposes the request.
     */
    private fun sendIdVerificationCompleteStatus(inquiryData: DriverInquiryData, inquiryId: String) {
        personaAnalytics.sendIdVerificationStatusRequested(inquiryData.flowType.analyticsValue, inquiryId)
        autoDispose(
            interactor.sendIdVerificationCompleteStatus(
                inquiryData.flowType,
                inquiryData.driverUUID,
                inquiryId,
                timeManager.getStartTimeInUTC()
            )
                .applySchedulers()
                // The flow moves on whether or not the status report succeeded
                .doFinally {
                    view?.onCompleteFlow(inquiryData, inquiryId, timeManager.getStartTimeInUTC())
                }
                .subscribe(
                    {
                        personaAnalytics.sendIdVerificationStatusSuccess(inquiryData.flowType.analyticsValue, inquiryId)
                    },
                    {
                        logger.printErrorLog(TAG, it, "Error on POST for Id verification status")
                        personaAnalytics.sendIdVerificationStatusError(inquiryData.flowType.analyticsValue, inquiryId, it)
                    }
                )
        )
    }

    companion object {
        private const val TAG = "ID_VERIFICATION"
    }
}
