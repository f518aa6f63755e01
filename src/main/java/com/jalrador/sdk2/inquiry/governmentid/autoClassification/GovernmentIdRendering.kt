/*
 * Carries the text, style, navigation and callbacks for a government ID screen that is drawn with
 * the error layout. Its view factory inflates through ErrorScreenInflater and hands each binding,
 * together with this rendering, to GovernmentIdBindingRendering.
 */
package com.jalrador.sdk2.inquiry.governmentid.autoClassification

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdBindingRendering
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.shared.navigation.BackNavigation
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper

@OptIn(WorkflowUiExperimentalApi::class)
internal class GovernmentIdRendering(
    val title: String,
    val description: String?,
    val style: StepStyles.GovernmentIdStepStyle,
    val navigation: BackNavigation,
    val onBack: () -> Unit,
    val onSubmit: () -> Unit,
    val onHelp: () -> Unit,
) : AndroidViewRendering<GovernmentIdRendering> {
    /**
     * Because this factory captures the rendering, one is built per instance. Each inflation also
     * applies insets flags to the root view.
     */
    override val viewFactory: ViewFactory<GovernmentIdRendering> = LayoutRunner.bind(
        ErrorScreenInflater
    ) { binding ->
        WindowInsetsHelper.applyInsetsFlags(15, binding.rootView)
        GovernmentIdBindingRendering(binding, this, 1)
    }
}
