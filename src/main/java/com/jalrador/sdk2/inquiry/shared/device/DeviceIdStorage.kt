package com.jalrador.sdk2.inquiry.shared.device

/**
 * Keeps the id this device was given by the inquiry server, across runs.
 */
interface DeviceIdStorage {
  fun setDeviceId(newDeviceId: String)

  fun getDeviceId(): String?
}
