/*
 * Singleton error handler whose body discards every Throwable it receives.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

internal object IgnoreErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Ignore error
  }
}
