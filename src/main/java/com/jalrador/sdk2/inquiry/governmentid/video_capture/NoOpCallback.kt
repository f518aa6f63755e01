/*
 * Singleton zero-argument callback; invoking it does nothing and returns Unit.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

internal object NoOpCallback : () -> Unit {
  override fun invoke() {
    // No op
  }
}
