package com.jalrador.sdk2.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService

/** A [DefaultLifecycleObserver] which shuts down the given executor when the lifecycle is destroyed. */
internal class CameraPreviewRebindObserver(
  private val executor: ExecutorService
) : DefaultLifecycleObserver {
  /**
   * Queued tasks still run, but the executor accepts no new work after destroy.
   */
  override fun onDestroy(owner: LifecycleOwner) = executor.shutdown()
}
