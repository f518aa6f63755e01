package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.ItemGuidedDeliveryInstructionBinding

/**
 * One row of [GuidedDeliveryInstructionView]: an icon, a title and the value it labels
 * (the access code or the preferred drop-off location).
 */
class GuidedDeliveryInstructionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemGuidedDeliveryInstructionBinding =
        ItemGuidedDeliveryInstructionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupView(@StringRes title: Int, description: String, @DrawableRes icon: Int) {
        binding.tvTitle.setText(title)
        binding.tvDescription.text = description
        binding.imgIcon.setImageResource(icon)
    }
}
