/*
 * Default UIConfiguration that passes each confirmation request to an InternalApiImpl dialog
 * creator and tags it as CONFIRMATION_DIALOG.
 */
package com.miroro.voice.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.miroro.voice.model.ConverseUIDialogData
import com.miroro.voice.utils.ConverseDialogType

public class UIConfigurationImpl : UIConfiguration {

    override fun showConfirmationDialog(
        context: Context,
        fragmentManager: FragmentManager,
        converseUiDialogData: ConverseUIDialogData
    ) {
        // A new InternalApiImpl is built on every call, and none is kept between dialogs.
        val internalApi = InternalApiImpl()
        internalApi.converseDialogCreator.showDialog(
            context, fragmentManager, converseUiDialogData, ConverseDialogType.CONFIRMATION_DIALOG
        )
    }
}
