package com.jalrador.sdk2.inquiry.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import kotlinx.parcelize.Parcelize

/**
 * State of the UI workflow.
 */
internal sealed class UiState : Parcelable {

    /**
     * Parcelize means every field must be parcelable, so that the whole state can be saved and
     * restored with the screen.
     */
    @Parcelize
    internal data class Displaying(
        val components: List<UiComponent>,
        /**
         * The name of the step.
         */
        val stepName: String,
        /**
         * Errors for components.
         */
        val componentErrors: List<UiComponentError> = emptyList(),
        val styles: StepStyles.UiStepStyle?,
        val error: String? = null,
        val nfcScan: NfcScan? = null,
        /**
         * Whether the inquiry is to be submitted automatically after all static components are
         * filled out.
         */
        val autoSubmit: Boolean = false,
        /**
         * Contains an action to be executed after a permission request result returns.
         */
        val pendingAction: PendingAction? = null,
        /**
         * Whether the user has been asked to grant gps permissions at least once this session.
         */
        val hasRequestedGpsPermissions: Boolean = false,
        /**
         * Whether the user is currently waiting for the system to respond with the gps permissions prompt.
         */
        val isRequestingGpsPermissions: Boolean = false,
        /**
         * Data for rendering custom components.
         */
        val componentParams: Map<String, ComponentParam>? = null,
        /**
         * Tracks which component triggered a request.
         */
        val triggeringComponent: UiComponent? = null,
        val requestPermissionKey: String = "0",

        val isSubmitting: Boolean = false,
    ) : UiState() {
        /**
         * The scanned component is wrapped so that it can be saved and restored as part of the
         * state.
         */
        @Parcelize
        data class NfcScan(val component: GovernmentIdNfcScanComponent) : Parcelable
    }

    /**
     * An action to be executed after a permission request result.
     */
    internal sealed interface PendingAction : Parcelable {
        /**
         * Holds the button component so that the verify flow can resume once the permission result
         * comes back.
         */
        @Parcelize
        data class VerifyReusablePersona(val verifyPersonaButtonComponent: VerifyPersonaButtonComponent) : PendingAction

        /**
         * Holds the sheet component so that the create flow can resume once the permission result
         * comes back.
         */
        @Parcelize
        data class CreateReusablePersona(val createPersonaSheetComponent: CreatePersonaSheetComponent) : PendingAction
    }
}
