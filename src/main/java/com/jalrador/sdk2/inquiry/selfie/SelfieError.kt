/*
 * Maps a failed frame analysis to the reason the capture screen shows. from() matches each known
 * capture exception type to one constant and folds anything else, including unrelated throwables,
 * into Unknown.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.camera.SelfieCaptureException

/** Why a selfie frame can't be taken, as the capture screen tells the user. */
enum class SelfieError {
    NoFace, FaceNotCentered, MultipleFaces, IncorrectPose, FaceTooFar, FaceTooClose, IncompleteFace,
    /**
     * FaceDetectionUnsupported is the one error the workflow answers by switching to a manual
     * capture countdown instead of showing a hint.
     */
    FaceDetectionUnsupported, Unknown;

    companion object {
        /** The reason a frame analysis failed. */
        fun from(error: Throwable): SelfieError = when (error) {
            is SelfieCaptureException.NoFaceError -> NoFace
            is SelfieCaptureException.FaceNotCenteredError -> FaceNotCentered
            is SelfieCaptureException.MultipleFacesError -> MultipleFaces
            is SelfieCaptureException.InvalidPoseError -> IncorrectPose
            is SelfieCaptureException.FaceTooFarError -> FaceTooFar
            is SelfieCaptureException.FaceTooCloseError -> FaceTooClose
            is SelfieCaptureException.IncompleteFaceError -> IncompleteFace
            is SelfieCaptureException.FaceDetectionUnsupportedError -> FaceDetectionUnsupported
            else -> Unknown
        }
    }
}
