/*
 * Sealed set of selfie capture failure kinds, so a when over them can be exhaustive; none carries
 * a message or data, only its type tells the cause.
 */
package com.jalrador.sdk2.camera

sealed class SelfieCaptureException : Exception() {
    class NoFaceError : SelfieCaptureException()

    class FaceNotCenteredError : SelfieCaptureException()

    class MultipleFacesError : SelfieCaptureException()

    class InvalidPoseError : SelfieCaptureException()

    class FaceTooFarError : SelfieCaptureException()

    class FaceTooCloseError : SelfieCaptureException()

    class IncompleteFaceError : SelfieCaptureException()

    class FaceDetectionUnsupportedError : SelfieCaptureException()
}
