/*
 * Inflates a layout containing one TextView and turns two substrings of a combined notice text
 * into clickable links, one for the privacy policy and one for the terms of use. A click is passed
 * to the listener set through `callbackSparkyAssistantListener` when there is one; otherwise the
 * link's URI is opened with ACTION_VIEW. The spans are created in the constructor, but the
 * listener is read only when a click happens, so it can be set after construction.
 */
package com.miroro.voice.view.sparky

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.miroro.voice.R
import com.miroro.voice.api.SparkyAssistantListener
import com.miroro.voice.utils.SparkyCustomLinks

/*
 * SparkyAssistantPrivacyTermsView is a custom linear layout that will show privacy policy and terms of use link
 */
class SparkyAssistantPrivacyTermsView : LinearLayout {
    /**
     * This holds the most recently created span, which is the terms-of-use span once setup has
     * finished.
     */
    @VisibleForTesting
    lateinit var clickableSpan: ClickableSpan
    @VisibleForTesting(
        otherwise = VisibleForTesting.PACKAGE_PRIVATE
    )
    var sparkyAssistantListener: SparkyAssistantListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet, 0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(
            R.layout.converse_lib_sparky_privacy_terms_layout,
            this,
            true
        ).also { setupPrivacyTerms(it) }
    }

    internal fun callbackSparkyAssistantListener(callback: SparkyAssistantListener?) {
        sparkyAssistantListener = callback
    }

    @VisibleForTesting
    internal fun createSpan(type: SparkyCustomLinks) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The listener is read at click time rather than captured when the span is created.
            if (sparkyAssistantListener != null) {
                sparkyAssistantListener?.onURLClick(type)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(type.getSparkyURI()))
                context.startActivity(intent)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupPrivacyTerms(view: View) {
        val privacyNoticeAndTermsText: TextView =
            view.findViewById(R.id.converse_lib_privacy_notice_textview)
        val textString =
            view.resources.getString(R.string.converse_lib_sparky_privacy_notice_and_terms)
        val finalText = SpannableString(textString)

        // `clickableSpan` is reassigned for each link; the local copies keep each span for its own
        // `setSpan` call.
        clickableSpan = createSpan(type = SparkyCustomLinks.PRIVACY_POLICY)
        val privacyNoticeClickableSpan = clickableSpan

        // The range is found with `indexOf` in the combined string, so only the first occurrence
        // is linked, and the privacy-notice string must appear in it, because a -1 start makes
        // `setSpan` throw.
        finalText.setSpan(
            privacyNoticeClickableSpan,
            textString.indexOf(view.resources.getString(R.string.converse_lib_sparky_privacy_notice)),
            textString.indexOf(view.resources.getString(R.string.converse_lib_sparky_privacy_notice)) + view.resources.getString(
                R.string.converse_lib_sparky_privacy_notice
            ).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        clickableSpan = createSpan(type = SparkyCustomLinks.TERMS_OF_USE)

        val termsSpan = clickableSpan

        // The same rule applies to the terms string: its first occurrence in the combined text
        // gets the terms span.
        finalText.setSpan(
            termsSpan,
            textString.indexOf(view.resources.getString(R.string.converse_lib_sparky_terms)),
            textString.indexOf(view.resources.getString(R.string.converse_lib_sparky_terms)) + view.resources.getString(
                R.string.converse_lib_sparky_terms
            ).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacyNoticeAndTermsText.text = finalText
        // Without LinkMovementMethod the spans would still be drawn, but touches would not reach
        // `ClickableSpan.onClick`.
        privacyNoticeAndTermsText.movementMethod = LinkMovementMethod.getInstance()
    }
}
