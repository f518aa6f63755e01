package com.miroro.sparkdriver.chaining.dropoff.ui.models

import io.reactivex.subjects.PublishSubject

/**
 * skipObserver - observer for the skip button
 * canSkipPhotoPOD - indicates that the photo POD verification can be skipped
 */
data class TakePhotoCheckListSettings(
        val skipObserver: PublishSubject<Unit>,
        val canSkipPhotoPOD: Boolean = false
)
