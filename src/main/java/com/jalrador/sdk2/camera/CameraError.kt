package com.jalrador.sdk2.camera

/** Failures of the camera itself, as the capture screens tell them apart. */
sealed class CameraError : Exception()

class NoSuitableCameraError : CameraError()

class NoActiveRecordingError : CameraError()

class RecordingTooLongError : CameraError()

class FinalizeRecordingError : CameraError()

class UnsupportedDevice : CameraError()

class RecordingInterrupted : CameraError()
