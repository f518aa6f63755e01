/*
 * Singleton failure handler that drops any Throwable passed to it.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

internal object IgnoreFailureHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // ignore
  }
}
