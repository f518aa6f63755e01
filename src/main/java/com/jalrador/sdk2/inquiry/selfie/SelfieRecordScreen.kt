package com.jalrador.sdk2.inquiry.selfie

/** What the selfie camera screen asks of its camera. */
internal object SelfieRecordScreen {
    sealed class TakePhoto {
        /** Takes a photo: its file's path goes to [onSuccess], a failure to [onError]. */
        class Capture(val onSuccess: (String) -> Unit, val onError: (Throwable) -> Unit) : TakePhoto()
    }
}
