/*
 * Lists the dialog kinds that ConverseDialogCreatorFactory builds: confirmation and error.
 */
package com.miroro.voice.utils

enum class ConverseDialogType {
    CONFIRMATION_DIALOG, ERROR_DIALOG
}
