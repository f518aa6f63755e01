/*
 * Rendering for the screen where the user chooses between camera capture and upload. It carries
 * the screen's texts, capture options, styling, assets and navigation state, and the callbacks the
 * screen calls. Its view factory inflates ReviewLayoutBinding and passes it to a
 * ChooseCaptureMethodBinder built around this same instance, so the binder reads exactly these
 * values.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.view.View
import androidx.annotation.DrawableRes
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.governmentid.databinding.ReviewLayoutBinding
import com.jalrador.sdk2.inquiry.network.dto.government_id.CaptureOptionNativeMobile
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState

internal data class ChooseCaptureMethodView(
    val captureOptions: List<CaptureOptionNativeMobile>,
    val title: String,
    val body: String,
    val cameraText: String,
    val uploadButtonText: String,
    val navigationState: NavigationState,
    val onCameraCaptureClick: () -> Unit,
    val onUploadClick: () -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit,
    val error: String?,
    val onErrorDismissed: () -> Unit,
    val styles: StepStyles.GovernmentIdStepStyle?,
    val pictographAsset: UiComponentConfig.RemoteImage?,
    @DrawableRes val localAsset: Int
) : AndroidViewRendering<ChooseCaptureMethodView> {
    lateinit var view: View

    /**
     * Both view and viewFactory are declared in the body, so they are not part of the data class's
     * equals, hashCode or copy. A copy runs the constructor again and so gets a new factory bound
     * to the new instance.
     */
    override val viewFactory: ViewFactory<ChooseCaptureMethodView> =
        LayoutRunner.bind(ReviewLayoutBinding::inflate, ChooseCaptureMethodBinder(this))
}
