/*
 * Hook for showing a confirmation dialog, given a context, a fragment manager and the dialog data.
 */
package com.miroro.voice.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.miroro.voice.model.ConverseUIDialogData

public interface UIConfiguration {
    public fun showConfirmationDialog(
        context: Context,
        fragmentManager: FragmentManager,
        converseUiDialogData: ConverseUIDialogData
    )

}
