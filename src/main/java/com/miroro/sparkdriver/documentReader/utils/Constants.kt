/*
 * Holds the text labels used to describe camera hardware, and the lookup tables that map camera2
 * and ImageFormat integer constants to those labels. Each table is an array of pairs searched
 * linearly with find, so the first pair whose integer matches wins. Anything unlisted falls back
 * to UNKNOWN in the caller. The labels repeat the platform constant names, so the JSON output uses
 * the same names as the camera2 API.
 */
package com.miroro.sparkdriver.documentReader.utils

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata

/**
 * Returned in place of JSON when the CameraManager exposes an empty id list; NO_CAMERA_MANAGER is
 * returned when the manager itself is null.
 */
const val NO_CAMERA_AVAILABLE = "NO CAMERA AVAILABLE"
const val NO_CAMERA_MANAGER = "NO CAMERA MANAGER"
const val BACK_CAMERA = "BACK CAMERA"
const val FRONT_CAMERA = "FRONT CAMERA"
const val EXTERNAL_CAMERA = "EXTERNAL CAMERA"
const val INFO_SUPPORTED_HARDWARE_LEVEL_3 = "INFO_SUPPORTED_HARDWARE_LEVEL_3"
const val INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL = "INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL"
const val INFO_SUPPORTED_HARDWARE_LEVEL_FULL = "INFO_SUPPORTED_HARDWARE_LEVEL_FULL"
const val INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY = "INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY"
const val INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED = "INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED"
/**
 * Fallback label for any lens facing, hardware level or image format that no table entry matches.
 */
const val UNKNOWN = "UNKNOWN"
const val DEPTH16 = "DEPTH16"
const val DEPTH_JPEG = "DEPTH_JPEG"
const val DEPTH_POINT_CLOUD = "DEPTH_POINT_CLOUD"
const val FLEX_RGBA_8888 = "FLEX_RGBA_8888"
const val FLEX_RGB_888 = "FLEX_RGB_888"
const val HEIC = "HEIC"
const val JPEG = "JPEG"
const val NV16 = "NV16"
const val NV21 = "NV21"
const val PRIVATE = "PRIVATE"
const val RAW10 = "RAW10"
const val RAW12 = "RAW12"
const val RAW_PRIVATE = "RAW_PRIVATE"
const val RAW_SENSOR = "RAW_SENSOR"
const val RGB_565 = "RGB_565"
const val Y8 = "Y8"
const val YUV_420_888 = "YUV_420_888"
const val YUV_422_888 = "YUV_422_888"
const val YUV_444_888 = "YUV_444_888"
const val YUY2 = "YUY2"
const val YV12 = "YV12"

/**
 * InlinedApi is suppressed because these static final int constants are copied into the code at
 * compile time, so reading them does not touch newer platform classes on older devices.
 */
@SuppressLint("InlinedApi")
val cameraTypes = arrayOf(
    Pair(CameraCharacteristics.LENS_FACING_BACK, BACK_CAMERA),
    Pair(CameraCharacteristics.LENS_FACING_FRONT, FRONT_CAMERA),
    Pair(CameraCharacteristics.LENS_FACING_EXTERNAL, EXTERNAL_CAMERA),
)

/**
 * Order has no effect while the platform values are distinct, since find returns the first equal
 * key.
 */
@SuppressLint("InlinedApi")
val hardwareLevels = arrayOf(
    Pair(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3,
        INFO_SUPPORTED_HARDWARE_LEVEL_3
    ),
    Pair(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL,
        INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL
    ),
    Pair(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
        INFO_SUPPORTED_HARDWARE_LEVEL_FULL
    ),
    Pair(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY,
        INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    ),
    Pair(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
        INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
    ),
)

/**
 * A reported output format missing from this table still has its sizes listed; only its name
 * becomes UNKNOWN.
 */
@SuppressLint("InlinedApi")
val imageFormatTypes = arrayOf(
    Pair(ImageFormat.DEPTH16, DEPTH16),
    Pair(ImageFormat.DEPTH_JPEG, DEPTH_JPEG),
    Pair(ImageFormat.DEPTH_POINT_CLOUD, DEPTH_POINT_CLOUD),
    Pair(ImageFormat.FLEX_RGBA_8888, FLEX_RGBA_8888),
    Pair(ImageFormat.FLEX_RGB_888, FLEX_RGB_888),
    Pair(ImageFormat.HEIC, HEIC),
    Pair(ImageFormat.JPEG, JPEG),
    Pair(ImageFormat.NV16, NV16),
    Pair(ImageFormat.NV21, NV21),
    Pair(ImageFormat.PRIVATE, PRIVATE),
    Pair(ImageFormat.RAW10, RAW10),
    Pair(ImageFormat.RAW12, RAW12),
    Pair(ImageFormat.RAW_PRIVATE, RAW_PRIVATE),
    Pair(ImageFormat.RAW_SENSOR, RAW_SENSOR),
    Pair(ImageFormat.RGB_565, RGB_565),
    Pair(ImageFormat.Y8, Y8),
    Pair(ImageFormat.YUV_420_888, YUV_420_888),
    Pair(ImageFormat.YUV_422_888, YUV_422_888),
    Pair(ImageFormat.YUV_444_888, YUV_444_888),
    Pair(ImageFormat.YUY2, YUY2),
    Pair(ImageFormat.YV12, YV12),
)
