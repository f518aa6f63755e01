package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType

/* Written for the view bindings: the project names this view but had no class for it. */
/** Trip details row whose value is the status of a task. */
class TripDetailsStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TripDetailsBaseItemView(context, attrs, defStyleAttr) {

    fun setupStatusText(task: Task) {
        val status = TaskStatusType.getByValue(task.taskStatus)
        setValueText(status.name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() })
    }
}
