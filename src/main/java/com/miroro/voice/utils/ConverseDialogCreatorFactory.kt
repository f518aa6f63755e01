/*
 * Turns a dialog type and its data into a concrete dialog and shows it. showConverseDialog takes
 * the dialog built by getConverseUIDialog and shows it through the given fragment manager. The
 * when over ConverseDialogType is exhaustive, so a new enum value will not compile until a branch
 * for it is added here. Both branches pass the same context and data.
 */
package com.miroro.voice.utils

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import com.miroro.voice.model.ConverseConfirmationDialog
import com.miroro.voice.model.ConverseErrorDialog
import com.miroro.voice.model.ConverseUIDialog
import com.miroro.voice.model.ConverseUIDialogData

internal object ConverseDialogCreatorFactory {

    @VisibleForTesting
    internal fun showConverseDialog(
        context: Context,
        dialog: ConverseDialogType,
        converseUiDialogData: ConverseUIDialogData,
        fragmentManager: FragmentManager
    ) {
        val converseUIDialog = getConverseUIDialog(dialog, context, converseUiDialogData)
        converseUIDialog.show(fragmentManager)
    }

    @VisibleForTesting
    internal fun getConverseUIDialog(
        dialog: ConverseDialogType,
        context: Context,
        converseUiDialogData: ConverseUIDialogData
    ): ConverseUIDialog = when (dialog) {
        ConverseDialogType.CONFIRMATION_DIALOG -> {
            ConverseConfirmationDialog(
                context = context,
                uiInputDialogData = converseUiDialogData
            )
        }
        ConverseDialogType.ERROR_DIALOG -> ConverseErrorDialog(
            context = context,
            uiInputDialogData = converseUiDialogData
        )
    }
}
