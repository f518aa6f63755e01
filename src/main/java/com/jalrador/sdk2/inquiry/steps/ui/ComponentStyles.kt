package com.jalrador.sdk2.inquiry.steps.ui

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import kotlinx.parcelize.Parcelize

/** A nested UI step's components and its step style. */
@Parcelize
data class ComponentStyles(
    val uiComponents: List<UiComponent>?,
    val componentStyles: StepStyles.UiStepStyle?,
) : Parcelable
