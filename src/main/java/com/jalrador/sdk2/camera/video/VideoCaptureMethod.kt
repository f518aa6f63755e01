package com.jalrador.sdk2.camera.video

/** How a step's video is captured: streamed live, recorded and uploaded, or not at all. */
enum class VideoCaptureMethod { Stream, Upload, None }
