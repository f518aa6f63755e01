package com.miroro.sparkdriver.data.model.common

/**
 * No stored task has the asked id; [failedTaskIds] names them when several were asked.
 */
class TaskNotFoundException(val failedTaskIds: List<String> = emptyList()) : DefaultError(failedTaskIds.joinToString())
