package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent
import kotlinx.parcelize.Parcelize

/** What the capture screen shows. */
sealed class ButtonState {
    /** What the capture screen is given to show. */
    sealed class GovernmentIdRenderingProps {
        /** Whether the manual capture button shows yet (it shows once the side's delay has passed). */
        enum class ManualCaptureMode { Hidden, Enabled }
    }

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
