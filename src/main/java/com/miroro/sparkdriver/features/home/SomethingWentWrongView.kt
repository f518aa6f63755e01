/*
 * Compound view that inflates its layout into itself and exposes a retry button hook and settable
 * warning text.
 */
package com.miroro.sparkdriver.features.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.ViewSomethingWentWrongBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class SomethingWentWrongView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    private val binding = ViewSomethingWentWrongBinding.inflate(LayoutInflater.from(context), this, true)

    fun retryClickListener(doOnClick: () -> Unit) {
        binding.retryButton.clickWithDebounce {
            doOnClick()
        }
    }

    /**
     * message is a string resource id, not text. setText(Int) looks it up, so an Int that is not a
     * valid resource id throws Resources.NotFoundException.
     */
    fun setMessage(message: Int) {
        binding.textWarning.setText(message)
    }
}
