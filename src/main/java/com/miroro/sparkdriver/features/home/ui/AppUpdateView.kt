/*
 * Shows an update banner driven by a VersionException. setupLayout fills the text and button label
 * from configVersionInfo and makes the view visible only for NEW_APP_VERSION; it hides the view
 * for any other type or a null exception.
 */
package com.miroro.sparkdriver.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.databinding.AppUpdateViewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

/**
 * View to display on the home screen for an app update
 */
class AppUpdateView : LinearLayout {

    /**
     * Public, so callers can reach the inner views such as the update button.
     */
    val binding: AppUpdateViewBinding = AppUpdateViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, defStyleAttr = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Private; reached only through setupLayout once the exception type has been checked.
     */
    private fun setupView(exception: VersionException) {
        binding.updateText.setText(exception.configVersionInfo.messagingText)
        binding.updateButton.setText(exception.configVersionInfo.buttonText)
        visible()
    }

    fun setupLayout(exception: VersionException?) {
        exception?.let {
            when(exception.type) {
                VersionException.Type.NEW_APP_VERSION -> setupView(exception)
                else -> gone()
            }
        } ?: gone()
    }
}
