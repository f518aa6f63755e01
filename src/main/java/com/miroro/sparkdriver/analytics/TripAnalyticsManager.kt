package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.coreutils.extensions.snakeToLowerCamelCase

const val LEGACY_CALL_REASON_NUMBER_EMPTY = "phone number is empty from SMS api"

/**
 * contactType and template go through snakeToLowerCamelCase, while templateType keeps the raw enum
 * name.
 */
fun CustomerContact.toMap() = mapOf(
    "taskId" to taskId,
    "orderId" to orderId,
    "contactType" to contactType.toString().snakeToLowerCamelCase(),
    "template" to template.snakeToLowerCamelCase(),
    "isSMSEnabled" to isSMSEnabled,
    "templateType" to tripTemplateType.name,
    "legacyReason" to legacyReason,
    "phoneNumber" to phoneNumber
)
