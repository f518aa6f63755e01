package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.DeactivatedAccountBoxBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.visible

/**
 * This class is used to generate the view responsible to display a msg to deactivated users,
 * The text to the support page is colored white on the view
 * This custom view that contain an view coupled binding [DeactivatedAccountBoxBinding]
 */
class DeactivatedDriverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DeactivatedAccountBoxBinding = DeactivatedAccountBoxBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     *  Setup the deactivate message, coloring the support text and creating a clicking listener
     *  on it
     * @param onClickAction the action to be run when support page is clicked
     */
    private fun setupMessage(onClickAction: (String) -> Unit) {
        // Makes the view visible on every call, including when it was hidden before.
        visible()
        val supportText = getString(R.string.faq_page)
        // supportText is inserted into the template, so the indexOf below finds it. If the same
        // text also appears earlier in the template, the spans land on that first occurrence.
        val message = getString(R.string.deactivated_secondary_user_msg, supportText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The callback receives the same faq_page string that is shown as the link text.
                onClickAction(getString(R.string.faq_page))
            }
        }
        val deactivateMessage = SpannableString(message)
        // If the template has no placeholder for supportText, this is -1 and setSpan throws.
        // Example: a supportText of length 8 starting at index 20 spans [20, 28).
        val startSpan = message.indexOf(supportText, 0)
        deactivateMessage.setSpan(
            clickableSpan,
            startSpan,
            startSpan + supportText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The color span covers exactly the same range as the clickable span.
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.white))

        deactivateMessage.setSpan(
            colorSpan,
            startSpan,
            startSpan + supportText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.deactivatedUserMsg.apply {
            text = deactivateMessage
            // Without LinkMovementMethod the ClickableSpan never receives taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     *  Show the deactivate message, coloring the support text and creating a clicking listener
     *  on it
     * @param onClickCallBack the action to be run when support page is clicked
     */
    fun showDeactivationMessage(onClickCallBack: (String) -> Unit) {
        setupMessage(onClickCallBack)
    }
}
