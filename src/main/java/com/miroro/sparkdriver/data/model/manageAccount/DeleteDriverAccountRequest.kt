package com.miroro.sparkdriver.data.model.manageAccount

/**
 * Body of the account deletion call: the code the driver received, the chosen reason and who asked.
 */
data class DeleteDriverAccountRequest(
    val deleteCode: String,
    val reasonCode: String,
    val updatedBy: String
)
