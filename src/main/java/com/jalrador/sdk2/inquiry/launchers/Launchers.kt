package com.jalrador.sdk2.inquiry.launchers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** The pickers a document step opens: the photo library ([defaultLauncher]) and the documents picker. */
class Launchers(
    val defaultLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val documentLauncher: ActivityResultLauncher<Array<String>>,
)
