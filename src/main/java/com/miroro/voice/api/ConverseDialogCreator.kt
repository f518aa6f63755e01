package com.miroro.voice.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.miroro.voice.model.ConverseUIDialogData
import com.miroro.voice.utils.ConverseDialogType

/**
 * Shows a predefined converse dialog of the kind given by dialogType, hosted through the supplied
 * fragment manager.
 */
interface ConverseDialogCreator {
    /**
     * @param converseUiDialogData to provide data required for converse dialog
     *
     * @see ConverseUIDialogData
     */
    fun showDialog(
        context: Context, fragmentManager: FragmentManager,
        converseUiDialogData: ConverseUIDialogData, dialogType: ConverseDialogType
    )
}
