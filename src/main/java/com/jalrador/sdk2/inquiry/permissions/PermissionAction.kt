package com.jalrador.sdk2.inquiry.permissions

/** How a permission request ended: the permission asked for and whether it was granted. */
data class PermissionAction(val permission: PermissionType, val status: PermissionEventType)

enum class PermissionEventType { PermissionGranted, PermissionRejected }
