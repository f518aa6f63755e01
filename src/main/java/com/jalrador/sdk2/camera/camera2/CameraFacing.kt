package com.jalrador.sdk2.camera.camera2

/**
 * Which way the wanted camera faces: FRONT is the selfie side, BACK the world side.
 */
enum class CameraFacing {
  FRONT,
  BACK,
}
