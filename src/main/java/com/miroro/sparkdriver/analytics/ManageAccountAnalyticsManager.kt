/*
 * Logs the account-deletion flow in four stages: eligibility check, reason-code fetch, delete-code
 * sending and the deletion itself. Each stage has a "requested", a "result" and an error event
 * that share one event name. Every event that carries details puts them as a single map under the
 * key "data", built by the private setup helpers or inline. The class holds only the Analytics
 * instance, so the caller decides the order of calls.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountStatus
import com.miroro.sparkdriver.data.model.manageAccount.DeleteDriverAccountRequest
import com.miroro.sparkdriver.extensions.toMap
import com.lanletra.anivia.Event as c

class ManageAccountAnalyticsManager(private val analytics: Analytics) {

    /**
     * Builds the eligibility payload. It always holds driverUserId and adds the eligibility flag
     * and reason only when a status is given. Example: a status with isEligibleForDeletion false
     * gives driverUserId, isEligibleForAccountDeletion "false" and reason.
     */
    private fun setupDeleteAccountEligibilityData(
        driverUserId: String,
        deleteAccountStatus: DeleteAccountStatus? = null
    ) = mutableMapOf<String, Any?>(
        "driverUserId" to driverUserId,
    ).apply {
        deleteAccountStatus?.let {
            // The flag is converted with toString, so it is stored as text rather than as its
            // original type.
            put("isEligibleForAccountDeletion", it.isEligibleForDeletion.toString())
            put("reason", it.reason)
        }
    }

    /**
     * Converts each reason code with the toMap extension and nests the list under "reasonCodes".
     * An empty input gives an empty list, not a missing key.
     */
    private fun setupDeleteAccountReasonCodeData(
        reasonCodes: List<DeleteAccountReasonCode>
    ) = mapOf(
        "reasonCodes" to reasonCodes.map { it.toMap() }
    )

    /**
     * Puts the request's deleteCode, updatedBy and reasonCode together with the user id in one
     * map. The requested, result and error events for deletion all send this same map.
     */
    private fun setupDriverDeleteAccountData(
        driverUserId: String,
        deleteDriverAccountRequest: DeleteDriverAccountRequest
    ) = mapOf(
        "deleteCode" to deleteDriverAccountRequest.deleteCode,
        "updatedBy" to deleteDriverAccountRequest.updatedBy,
        "reasonCode" to deleteDriverAccountRequest.reasonCode,
        "driverUserId" to driverUserId
    )

    /**
     * Log Get Driver Delete Request Eligibility
     */

    fun logDeleteAccountEligibilityRequested(
        driverUserId: String
    ) {
        val event = analytics.buildEvent(
            event = "deleteAccountEligibility",
            action = "requested"
        ).also {
            // No status is passed, so the payload holds only driverUserId.
            it.putValue(setupDeleteAccountEligibilityData(driverUserId), "data")
        }
        track(event)
    }

    fun logDeleteAccountEligibilityResult(
        driverUserId: String,
        deleteAccountStatus: DeleteAccountStatus?
    ) {
        val event = analytics.buildEvent(
            event = "deleteAccountEligibility",
            action = "result"
        ).also {
            // A null status gives the same id-only payload as the requested event.
            it.putValue(
                setupDeleteAccountEligibilityData(
                    driverUserId,
                    deleteAccountStatus
                ), "data"
            )
        }
        track(event)
    }

    fun logDeleteAccountEligibilityError(driverUserId: String, throwable: Throwable) {
        // The arguments are positional, so they must stay in buildErrorEvent's parameter order.
        // The same holds for the other error events in this class.
        val event = analytics.buildErrorEvent(
            throwable,
            "deleteAccountEligibility",
            "Error while checking driver eligibility for Account deletion"
        ).also {
            // Sends the same id-only payload as the requested event.
            it.putValue(setupDeleteAccountEligibilityData(driverUserId), "data")
        }
        track(event)
    }

    /**
     * Log Get Delete Account Reason Codes
     */

    fun logFetchDeleteAccountReasonCodesRequested() {
        val event = analytics.buildEvent(
            event = "deleteAccountReasonCodes",
            action = "requested"
        )
        track(event)
    }

    fun logFetchDeleteAccountReasonCodesResult(reasonCodes: List<DeleteAccountReasonCode>) {
        val event = analytics.buildEvent(
            event = "deleteAccountReasonCodes",
            action = "result"
        ).also {
            it.putValue(setupDeleteAccountReasonCodeData(reasonCodes), "data")
        }
        track(event)
    }

    fun logFetchDeleteAccountReasonCodesError(throwable: Throwable) {
        val event = analytics.buildErrorEvent(
            throwable,
            "deleteAccountReasonCodes",
            "Error while fetching reason codes"
        )
        track(event)
    }

    /**
     * Log Send Delete Code
     */

    fun logSendDeleteCodeRequested(driverUserId: String, notificationType: String) {
        // Each send-delete-code method builds the same two-key map inline, so a key change must be
        // made in all three.
        val event = analytics.buildEvent(
            event = "sendDeleteCode",
            action = "requested"
        ).also {
            it.putValue(
                mapOf(
                    "driverUserId" to driverUserId,
                    "notificationType" to notificationType
                ), "data"
            )
        }
        track(event)
    }

    fun logSendDeleteCodeResult(driverUserId: String, notificationType: String) {
        val event = analytics.buildEvent(
            event = "sendDeleteCode",
            action = "result"
        ).also {
            it.putValue(
                mapOf(
                    "driverUserId" to driverUserId,
                    "notificationType" to notificationType
                ), "data"
            )
        }
        track(event)
    }

    fun logSendDeleteCodeError(
        driverUserId: String,
        notificationType: String,
        throwable: Throwable
    ) {
        val event = analytics.buildErrorEvent(
            throwable,
            "sendDeleteCode",
            "Error while sending delete code"
        ).also {
            it.putValue(
                mapOf(
                    "driverUserId" to driverUserId,
                    "notificationType" to notificationType
                ), "data"
            )
        }
        track(event)
    }

    /**
     * Log Delete Account
     */

    fun logDriverDeleteAccountRequested(
        driverUserId: String,
        deleteDriverAccountRequest: DeleteDriverAccountRequest
    ) {
        val event = analytics.buildEvent(
            event = "deleteAccount",
            action = "requested"
        ).also {
            it.putValue(
                setupDriverDeleteAccountData(driverUserId, deleteDriverAccountRequest),
                "data"
            )
        }
        track(event)
    }

    fun logDriverDeleteAccountResult(
        driverUserId: String,
        deleteDriverAccountRequest: DeleteDriverAccountRequest
    ) {
        val event = analytics.buildEvent(
            event = "deleteAccount",
            action = "result"
        ).also {
            it.putValue(
                setupDriverDeleteAccountData(driverUserId, deleteDriverAccountRequest),
                "data"
            )
        }
        track(event)
    }

    fun logDriverDeleteAccountError(
        driverUserId: String,
        deleteDriverAccountRequest: DeleteDriverAccountRequest,
        throwable: Throwable
    ) {
        val event = analytics.buildErrorEvent(
            throwable,
            "deleteAccount",
            "Error while deleting driver account"
        ).also {
            it.putValue(
                setupDriverDeleteAccountData(driverUserId, deleteDriverAccountRequest),
                "data"
            )
        }
        track(event)
    }

    /**
     * The expression body returns whatever analytics.track returns.
     */
    private fun track(s: c) = analytics.track(s)
}
