package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.ui.ViewEnvironment
import com.jalrador.sdk2.inquiry.governmentid.ButtonState.GovernmentIdRenderingProps

/**
 * All rendering is delegated to the runner's render function; this class adds no logic.
 */
class CameraScreenRenderer(
  private val receiver: CameraScreenRunner,
) : (GovernmentIdRenderingProps, ViewEnvironment) -> Unit by receiver::render
