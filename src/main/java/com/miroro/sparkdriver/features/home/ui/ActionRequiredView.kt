/*
 * Custom LinearLayout showing an icon, a title, a message and a chevron, filled first from XML
 * attributes and later by setters. The constructor chain applies the styled attributes and then
 * hides the whole view, so callers must make it visible themselves. The title and message setters
 * only show their own text child, which undoes the hiding applied when that attribute was absent.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ViewActionRequiredBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class ActionRequiredView : LinearLayout {

    /**
     * Initialised after the super call and before the secondary constructor body runs, so
     * setAttributes can already use the binding.
     */
    private var binding: ViewActionRequiredBinding =
        ViewActionRequiredBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, defStyleAttr = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttributes(context, attrs, defStyleAttr)
        gone()
    }

    /**
     * Resolves the resource through the getString extension before showing the message child.
     */
    fun setMessageText(@StringRes messageResId: Int) {
        binding.messageText.apply {
            visible()
            text = getString(messageResId)
        }
    }

    fun setTitleText(@StringRes titleResId: Int) {
        binding.titleText.apply {
            visible()
            text = getString(titleResId)
        }
    }

    fun setMessageText(message: String) {
        binding.messageText.apply {
            visible()
            text = message
        }
    }

    fun setTitleText(title: String) {
        binding.titleText.apply {
            visible()
            text = title
        }
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ActionRequiredView, defStyle, 0)

        setIcon(ta.getResourceId(R.styleable.ActionRequiredView_iconDr, 0))
        val titleText = ta.getText(R.styleable.ActionRequiredView_titleText)
        // An absent title or message attribute hides that child; the matching setter later makes
        // it visible again.
        if (titleText != null) {
            binding.titleText.text = titleText
            visible()
        } else binding.titleText.gone()

        val messageText = ta.getText(R.styleable.ActionRequiredView_messageText)
        if (messageText != null) binding.messageText.text = messageText
        else binding.messageText.gone()

        // Typed arrays must be recycled once all attributes are read.
        ta.recycle()
    }

    private fun setIcon(iconDr: Int) { binding.icon.setImageResource(iconDr) }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden chevron frees its space in the row.
     */
    fun setupNavigation(isVisible: Boolean = true) {
        binding.chevronButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
