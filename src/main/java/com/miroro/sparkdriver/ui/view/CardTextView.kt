/*
 * A compound card view that inflates a layout with a title, a description and a navigate icon. It
 * takes their initial text and visibility from its styled attributes at construction, and its two
 * setters later replace the title or description using string resource IDs.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.CardTextLayoutBinding
import com.miroro.sparkdriver.extensions.getString

class CardTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CardTextLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // Attribute indices within R.styleable.CardTextView
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.CardTextView, defStyleAttr, 0)

        // A missing string attribute returns null, and the text already in the inflated layout is
        // then left unchanged.
        styledAttrs.getString(0)?.let {
            binding.description.text = it
        }

        styledAttrs.getString(1)?.let {
            binding.title.text = it
        }

        // getBoolean falls back to false, so the title and the navigate icon stay hidden unless
        // their attributes are set to true.
        binding.title.visibility =
            if (styledAttrs.getBoolean(3, false)) View.VISIBLE
            else View.GONE

        binding.navigateIcon.visibility =
            if (styledAttrs.getBoolean(
                    2,
                    false
                )
            ) View.VISIBLE else View.GONE

        // Hands the TypedArray back for reuse; it must not be read after this call, so every
        // attribute read has to come before it.
        styledAttrs.recycle()
    }

    /**
     * Replaces the description, whether set from XML or earlier, with the text obtained from the
     * given string resource ID through the getString extension.
     */
    @JvmName("setDescription")
    fun setDescription(@StringRes description: Int) {
        binding.description.text = getString(description)
    }

    /**
     * Same as setDescription, but for the title; it does not change the title's visibility, so a
     * title that is hidden stays hidden.
     */
    @JvmName("setTitle")
    fun setTitle(@StringRes title: Int) {
        binding.title.text = getString(title)
    }
}
