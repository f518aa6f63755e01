package com.miroro.sparkdriver.data.model.common

import com.miroro.sparkdriver.data.model.notification.chaining.TaskData

/**
 * Tasks of the stop were cancelled after pickup; they are listed in [taskData].
 */
class PostPickupCancelledException(val taskData: List<TaskData>) :
    Exception("Tasks cancelled after pickup: ${taskData.size}")
