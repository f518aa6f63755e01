/*
 * Presents a document upload card with a title, description, icon, hint and upload button. Title
 * and description can come from XML attributes at inflation and later be replaced by setters. The
 * button click is handed to an IDocumentUploadView, which opens the upload bottom sheet.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.HealthcareSubsidyUploadViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.healthcare.IDocumentUploadView

class HealthCareUploadCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HealthcareSubsidyUploadViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HealthCareUploadCardView).apply {
            // Missing attributes yield null, so the layout's own text stays; the TypedArray is
            // recycled once both reads are done.
            getString(R.styleable.HealthCareUploadCardView_title)?.let(binding.tvTitle::setText)
            getString(R.styleable.HealthCareUploadCardView_description_text)?.let(binding.tvUploadDescription::setText)
            this.recycle()
        }
    }

    fun enableUploadBtn(enable: Boolean) {
        binding.uploadButton.isEnabled = enable
    }

    fun loadHealthCareCardIcon(url: String?) =
        binding.ivHealthcareCard.loadUrl(url)

    fun setDescription(description: String) = binding.tvUploadDescription.setText(description)

    fun setHintColor(@ColorRes color: Int = R.color.grey_aa) =
        binding.tvUploadHint.setTextColor(getColor(color))

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setUploadButtonClickListener(documentUploadView: IDocumentUploadView) {
        // Debounced, so rapid repeated taps are filtered before they reach
        // displayUploadBottomSheet.
        binding.uploadButton.clickWithDebounce {
            documentUploadView.displayUploadBottomSheet()
        }
    }

    fun setUploadHint(
        message: String, @ColorRes tintRes: Int = R.color.grey_aa
    ) {
        // The colour is applied before the hint is made visible, and omitting tintRes resets it to
        // grey_aa rather than keeping an earlier colour.
        setHintColor(tintRes)
        binding.tvUploadHint.visible()
        binding.tvUploadHint.text = message
    }

}
