/*
 * Lifecycle observer that acts only when its owner is destroyed, by throwing an exception.
 */
package com.jalrador.sdk2.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class CameraViewAttachObserver() : DefaultLifecycleObserver {

  override fun onDestroy(owner: LifecycleOwner) {
    throw NullPointerException()
  }
}
