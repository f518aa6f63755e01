/*
 * Singleton zero-argument action; invoking it has no effect at all.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

internal object NoOpAction : () -> Unit {
  override fun invoke() {
    // no op
  }
}
