/*
 * A card showing an instruction title with either a close button or a refresh button, chosen by an
 * XML attribute. Close hides the whole card; refresh forwards to a listener registered through
 * setRefreshListener.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.card.MaterialCardView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TopInstructionsBlackBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class TopInstructionsBlackBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = TopInstructionsBlackBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Nullable, so refresh clicks before a listener is set, or after passing null, do nothing.
     */
    private var listener: RefreshClickListener? = null

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TopInstructionsBlackBgView, defStyleAttr, 0)
        val textValue = styledAttributes.getString(R.styleable.TopInstructionsBlackBgView_titleText)
        val refreshButtonVisible = styledAttributes.getBoolean(R.styleable.TopInstructionsBlackBgView_refreshButtonVisible, false)
        // A missing titleText attribute keeps the text from the inflated layout.
        textValue?.let { binding.titleText.text = it }

        if (refreshButtonVisible) {
            // Refresh mode replaces the close button, so the card cannot then be dismissed by the
            // user.
            binding.close.gone()
            binding.btnAction.visible()
        }
        styledAttributes.recycle()

        // gone() here acts on this card, hiding the whole view rather than just the button.
        binding.close.setOnClickListener { gone() }
        binding.btnAction.setOnClickListener { listener?.onRefreshButtonClicked() }
    }

    fun setRefreshListener(clickListener: RefreshClickListener?) {
        this.listener = clickListener
    }

    interface RefreshClickListener {
        fun onRefreshButtonClicked()
    }
}
