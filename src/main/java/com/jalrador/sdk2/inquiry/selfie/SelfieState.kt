package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties
import kotlinx.parcelize.Parcelize

/**
 * Where a selfie step stands. [backState] is the state that going back returns to (null: going back
 * leaves the step); [selfies] are the images captured so far.
 */
sealed class SelfieState : Parcelable {
    abstract val backState: SelfieState?
    open val selfies: List<SelfieCapture> get() = emptyList()

    /** A state that captures the pose [posesNeeded] starts with. */
    sealed class Capturing : SelfieState() {
        abstract val posesNeeded: List<SelfieCapture.PoseType>
        abstract val startSelfieTimestamp: Long
        abstract val cameraProperties: CameraProperties
    }

    /** The prompt page. */
    @Parcelize
    data class Idle(override val backState: SelfieState?) : SelfieState()

    /** The camera page, once the camera (and microphone) permissions are known. */
    @Parcelize
    data class ShowCamera(
        val cameraPermissionGranted: Boolean,
        val audioPermissionGranted: Boolean,
        override val backState: SelfieState?,
    ) : SelfieState()

    /** Waiting for the user to grant the permissions that are missing. */
    @Parcelize
    data class CheckPermissions(
        val cameraPermissionGranted: Boolean,
        val audioPermissionGranted: Boolean,
        override val backState: SelfieState?,
    ) : SelfieState()

    /**
     * The camera waits for what is still missing: the camera permission until [fromPermission], then
     * (for a video with sound) the microphone until [stream]; both are asked for through the
     * permission request. [isCountDown] and [processing] are cleared when the camera is reset to here.
     */
    @Parcelize
    data class WaitForCameraFeed(
        val isCountDown: Boolean = false,
        val processing: Boolean = false,
        val fromPermission: Boolean = false,
        val stream: Boolean = false,
        override val backState: SelfieState?,
    ) : SelfieState()

    /** A countdown before the next pose's capture, so the user can turn to it. */
    @Parcelize
    data class CountdownToCapture(
        val countDown: Int,
        override val selfies: List<SelfieCapture>,
        override val posesNeeded: List<SelfieCapture.PoseType>,
        val startCaptureTimestamp: Long,
        override val startSelfieTimestamp: Long,
        override val cameraProperties: CameraProperties,
        override val backState: SelfieState?,
    ) : Capturing()

    /** A pose was just taken; [previousState] is the capture state that goes on after it is shown. */
    @Parcelize
    data class PoseCaptured(
        override val selfies: List<SelfieCapture>,
        val previousState: SelfieState?,
        override val backState: SelfieState?,
    ) : SelfieState()

    /** Frames are checked for the pose; a frame that passes is taken. */
    @Parcelize
    data class StartCapture(
        override val selfies: List<SelfieCapture>,
        override val posesNeeded: List<SelfieCapture.PoseType>,
        val startCaptureTimestamp: Long,
        override val startSelfieTimestamp: Long,
        override val cameraProperties: CameraProperties,
        val selfieError: SelfieError?,
        override val backState: SelfieState?,
    ) : Capturing()

    /** Frames can't be checked: a countdown, then the user takes the pose's picture by hand. */
    @Parcelize
    data class CountdownToManualCapture(
        val countDown: Int,
        val selfieError: SelfieError?,
        override val cameraProperties: CameraProperties,
        override val posesNeeded: List<SelfieCapture.PoseType>,
        val startCaptureTimestamp: Long,
        val autoCaptureSupported: Boolean,
        override val startSelfieTimestamp: Long,
        override val backState: SelfieState?,
        override val selfies: List<SelfieCapture> = emptyList(),
    ) : Capturing()

    /** Every pose is taken: the selfies are sent to the server. */
    @Parcelize
    data class UploadSelfie(
        override val selfies: List<SelfieCapture>,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        override val backState: SelfieState?,
        val sessionId: String? = null,
    ) : SelfieState()

    /**
     * Every pose is taken while the camera records: after [minDurationMs] ([isDelayComplete]) the page
     * ends the recording, and once its file joins [selfies] ([isFinalizeComplete]) they are uploaded.
     */
    @Parcelize
    data class FinalizeLocalVideoCapture(
        override val selfies: List<SelfieCapture>,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        val minDurationMs: Long,
        override val backState: SelfieState?,
        val isDelayComplete: Boolean = false,
        val isFinalizeComplete: Boolean = false,
    ) : SelfieState()

    /** The poses and the recorded video are sent to the server; going back returns to [displayState]. */
    @Parcelize
    data class UploadVideo(
        override val selfies: List<SelfieCapture>,
        val sessionId: String?,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        val displayState: SelfieState?,
    ) : SelfieState() {
        override val backState: SelfieState? get() = displayState
    }
}
