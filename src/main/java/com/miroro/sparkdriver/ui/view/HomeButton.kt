/*
 * Builds a labelled icon button whose icon and text come from HomeButton XML attributes read once
 * at construction.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.HomeButtonViewBinding

class HomeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HomeButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HomeButton, defStyleAttr, 0).apply {
            // Falls back to phone_blue_100 when icon_resource is absent; a missing text attribute
            // gives null, which the label shows as empty text.
            val iconResource =
                this.getResourceId(R.styleable.HomeButton_icon_resource, R.drawable.phone_blue_100)
            binding.imgIcon.setImageResource(iconResource)
            binding.tvLabel.text = this.getText(R.styleable.HomeButton_text)
            this.recycle()
        }
    }

}
