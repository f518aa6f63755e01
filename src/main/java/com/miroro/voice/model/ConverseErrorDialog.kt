/*
 * Builds a one-button error dialog. A null title, image, message or positive button text is filled
 * from resources, and the positive listener is passed through.
 */
package com.miroro.voice.model

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.miroro.voice.R
import com.miroro.voice.view.ConverseBottomSheetDialog
import com.miroro.voice.view.showIfSafe

/**
 * Only the positive text and listener are copied. Any negative text or listener in the input is
 * dropped, and so are the two keys.
 */
internal class ConverseErrorDialog(private val context: Context, uiInputDialogData: ConverseUIDialogData) :
    ConverseUIDialog(
        converseUiDialogData = ConverseUIDialogData(
            title = uiInputDialogData.title
                ?: context.getString(R.string.converse_lib_error_ending_session),
            imageRes = uiInputDialogData.imageRes ?: R.drawable.converse_lib_ic_end_chat_error,
            message = uiInputDialogData.message
                ?: context.getString(R.string.converse_lib_end_chat_error_message),
            positiveButtonText = uiInputDialogData.positiveButtonText ?: context.getString(R.string.converse_lib_error_got_it),
            positiveButtonListener = uiInputDialogData.positiveButtonListener,
        )
    ) {

    override fun show(fragmentManager: FragmentManager) {
        // Shown the same way as the confirmation dialog: it cannot be cancelled and uses the same
        // fixed tag.
        ConverseBottomSheetDialog.newInstance(this)
            .apply { isCancelable = false }
            .showIfSafe(fragmentManager, context, "ConverseBottomSheetDialog")
    }
}
