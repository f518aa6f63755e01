package com.jalrador.sdk2.inquiry.steps.ui

import android.view.View
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/** A component of a UI step with the view shown for it. */
class UiComponentItem(@JvmField val component: UiComponent, @JvmField val view: View)
