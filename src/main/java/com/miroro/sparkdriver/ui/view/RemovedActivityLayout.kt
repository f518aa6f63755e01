/*
 * Fills a cancellation card that lists which activities were removed, showing the return section,
 * the shopping section or both according to the flags in RemovedActivities.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.databinding.PrePickupCancellationRemovedActivityCardBinding
import com.miroro.sparkdriver.extensions.visible

class RemovedActivityLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PrePickupCancellationRemovedActivityCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateData(data: RemovedActivities) {
        // When neither flag is set nothing is touched, so the header and both sections keep
        // whatever visibility the layout or an earlier call gave them.
        if (data.isReturnRemoved || data.isShoppingRemoved) {
            binding.impChanges.visible()
            binding.removedActivityTitle.visible()
            binding.includeReturnLayout.visibility = if (data.isReturnRemoved) View.VISIBLE else View.GONE
            binding.includeShoppingLayout.visibility = if (data.isShoppingRemoved) View.VISIBLE else View.GONE
        }
    }
}
