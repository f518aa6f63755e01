/*
 * A mutable holder for dialog texts, an image resource, two button callbacks that receive the
 * showing BottomSheetDialogFragment, and two keys. Every field defaults to null, and the dialog
 * subclasses replace null texts and images with defaults.
 */
package com.miroro.voice.model

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConverseUIDialogData(
    var title: String? = null,
    var imageRes: Int? = null,
    var message: String? = null,
    var positiveButtonText: String? = null,
    var negativeButtonText: String? = null,
    var positiveButtonListener: ((BottomSheetDialogFragment) -> Unit)? = null,
    var negativeButtonListener: ((BottomSheetDialogFragment) -> Unit)? = null,
    var requestKey: String? = null,
    var bundleResultKey: String? = null
)
