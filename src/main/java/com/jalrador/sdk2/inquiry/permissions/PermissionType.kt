package com.jalrador.sdk2.inquiry.permissions

import android.Manifest

/** The runtime permissions the SDK's steps ask for, with their manifest names. */
enum class PermissionType(val manifestName: String) {
    Camera(Manifest.permission.CAMERA),
    RecordAudio(Manifest.permission.RECORD_AUDIO),
}
