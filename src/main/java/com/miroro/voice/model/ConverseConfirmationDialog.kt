/*
 * Builds an end-chat confirmation dialog. Every title, image, message or button text the caller
 * leaves null is filled from a string or drawable resource, and both listeners are passed through.
 * show then hands the dialog to a bottom sheet that cannot be cancelled.
 */
package com.miroro.voice.model

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.miroro.voice.R
import com.miroro.voice.view.ConverseBottomSheetDialog
import com.miroro.voice.view.showIfSafe

/**
 * A new ConverseUIDialogData is built instead of changing the input. For example, an input with
 * only title set keeps that title and gets the default image, message and both button texts.
 * requestKey and bundleResultKey are not copied, so they stay null.
 */
internal class ConverseConfirmationDialog(private val context: Context, uiInputDialogData: ConverseUIDialogData) :
    ConverseUIDialog(
        converseUiDialogData = ConverseUIDialogData(
            title = uiInputDialogData.title
                ?: context.getString(R.string.converse_lib_end_chat),
            imageRes = uiInputDialogData.imageRes ?: R.drawable.converse_lib_ic_end_chat_confirmation,
            message = uiInputDialogData.message
                ?: context.getString(R.string.converse_lib_end_chat_confirmation_message),
            positiveButtonText = uiInputDialogData.positiveButtonText ?: context.getString(R.string.converse_lib_end_chat),
            negativeButtonText = uiInputDialogData.negativeButtonText
                ?: context.getString(R.string.converse_lib_end_chat_keep_chatting),
            positiveButtonListener = uiInputDialogData.positiveButtonListener,
            negativeButtonListener = uiInputDialogData.negativeButtonListener,
        )
    ) {

    override fun show(fragmentManager: FragmentManager) {
        // With isCancelable false, a back press or a tap outside does not dismiss the sheet.
        // showIfSafe gets the context and a fixed tag.
        ConverseBottomSheetDialog.newInstance(this)
            .apply { isCancelable = false }
            .showIfSafe(fragmentManager, context, "ConverseBottomSheetDialog")
    }
}
