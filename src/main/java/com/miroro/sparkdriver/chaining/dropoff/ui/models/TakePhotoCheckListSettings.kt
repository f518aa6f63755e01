package com.miroro.sparkdriver.chaining.dropoff.ui.models

import io.reactivex.subjects.f

/**
 * skipObserver - observer for the skip button
 * canSkipPhotoPOD - indicates that the photo POD verification can be skipped
 */
data class TakePhotoCheckListSettings(
        val skipObserver: f<Unit>,
        val canSkipPhotoPOD: Boolean = false
)
