package com.jalrador.sdk2.inquiry.types.collected_data

/** Why an inquiry ended in an error, as handed to the host. */
enum class ErrorCode { NETWORK_ERROR, CAMERA_ERROR, PERMISSION_ERROR, NO_DISK_SPACE, CONFIGURATION_ERROR, INTEGRATION_ERROR, UNKNOWN }
