package com.jalrador.sdk2.camera.video

/** What the camera does with video: streams it, records it for upload, or neither. */
enum class VideoMode { Stream, Upload, None }
