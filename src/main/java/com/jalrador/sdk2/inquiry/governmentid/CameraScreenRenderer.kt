/*
 * Makes CameraScreenRunner's render usable as a function value by delegating the function type to
 * the receiver's render method.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.ui.ViewEnvironment
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.Screen.Capture

internal class CameraScreenRenderer(
  private val receiver: CameraScreenRunner,
) : (Capture, ViewEnvironment) -> Unit by receiver::render
