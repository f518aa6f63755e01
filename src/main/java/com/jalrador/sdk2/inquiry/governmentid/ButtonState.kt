package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.shared.navigation.BackNavigation
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent
import kotlinx.parcelize.Parcelize

/** What the capture screen shows. */
sealed class ButtonState {
    /** What the capture screen is given to show. */
    sealed class GovernmentIdRenderingProps {
        /** Whether the manual capture button shows yet (it shows once the side's delay has passed). */
        enum class ManualCaptureMode { Hidden, Enabled }
    }

    /** The ID-type selection page: one row per ID type the user may pick. */
    class Rendering internal constructor(
        val title: String,
        val body: String,
        val listHeader: String,
        val disclaimer: String,
        val items: List<EnabledIdClass>,
        val styles: StepStyles.GovernmentIdStepStyle?,
        val selectPage: NextStep.GovernmentId.AssetConfig.SelectPage?,
        val enabled: Boolean,
        internal val navigation: BackNavigation,
        val hint: Int? = null,
        val hintColor: Int? = null,
        val onItemSelected: (GovernmentIdSelection) -> Unit,
        /** Back. */
        val primaryAction: () -> Unit,
        /** Cancel. */
        val secondaryAction: () -> Unit,
    )

    /** The review page of a captured side: accept it, or retake it. */
    class ReviewModel internal constructor(
        val imagePath: String,
        val subtitle: String,
        val overlayText: String,
        val disclaimerText: String,
        val acceptButtonText: String,
        val retryButtonText: String,
        /** The guide of the side's overlay. */
        val idClass: Overlay,
        val capturePage: NextStep.GovernmentId.AssetConfig.CapturePage?,
        val pictographBackend: IdClass,
        val countryCode: GovernmentIdSelection.IdSide,
        internal val backHandler: BackNavigation,
        val enabled: Boolean,
        val showProcessing: Boolean,
        val styles: StepStyles.GovernmentIdStepStyle?,
        val verticalArrangement: StyleElements.Axis,
        val message: String?,
        val onMessageDismissed: () -> Unit,
        val imageLoader: coil.ImageLoader,
        val onAccept: () -> Unit,
        val onRetry: () -> Unit,
        /** Back. */
        val firstCallback: () -> Unit,
        /** Cancel. */
        val secondCallback: () -> Unit,
    )

    /** The guide drawn over the camera preview for one side. */
    sealed class Overlay : Parcelable {
        @Parcelize object Barcode : Overlay()
        @Parcelize object Mrz : Overlay()
        @Parcelize object FaceWithText : Overlay()
        @Parcelize object CornersOnly : Overlay()
        @Parcelize object Blank : Overlay()

        /** An image the server names. */
        @Parcelize
        data class Custom internal constructor(internal val image: RemoteImageComponent) : Overlay()
    }
}
