/*
 * Hands dialog display to ConverseDialogCreatorFactory and adds no logic of its own.
 */
package com.miroro.voice.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.miroro.voice.model.ConverseUIDialogData
import com.miroro.voice.utils.ConverseDialogCreatorFactory
import com.miroro.voice.utils.ConverseDialogType

class ConverseDialogCreatorImpl : ConverseDialogCreator {
    override fun showDialog(
        context: Context, fragmentManager: FragmentManager,
        converseUiDialogData: ConverseUIDialogData, dialogType: ConverseDialogType
    ) {
        // The factory takes the type and data before the fragment manager, unlike the interface's
        // parameter order.
        ConverseDialogCreatorFactory.showConverseDialog(
            context, dialogType, converseUiDialogData,
            fragmentManager
        )
    }
}
