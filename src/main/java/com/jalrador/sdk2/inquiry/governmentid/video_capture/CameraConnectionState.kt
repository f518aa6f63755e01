package com.jalrador.sdk2.inquiry.governmentid.video_capture

/** The state of the video stream's connection while an ID side is captured. */
enum class CameraConnectionState { Disconnected, Connecting, Connected }
