package com.jalrador.sdk2.inquiry.governmentid.video_capture;

import com.jalrador.sdk2.camera.video.VideoCaptureMethod;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator;
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.WebRtcModuleLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * This utility decides which {@link VideoCaptureMethod} should be used.
 */
public final class VideoCaptureModeResolver {
  public LoadingIndicator rtcSession;

  /**
   * Only Stream and Upload need capture. None, whatever the reason, means no video.
   */
  public final boolean needsVideoCapture(GovernmentIdWorkflow.Props props) {
    VideoCaptureMethod method = resolveCaptureMode(props);
    return method == VideoCaptureMethod.Stream || method == VideoCaptureMethod.Upload;
  }

  public final boolean isRtcConnected() {
    // With no session set, this reports not connected.
    return rtcSession != null && rtcSession.isConnected();
  }

  /**
   * Decides which {@link VideoCaptureMethod} can be used.
   *
   * <ol>
   * <li>If the step doesn't accept video, return `None`.
   * <li>If `Stream` is the first configured method but the WebRTC module isn't available,
   * return `Upload` when it is configured, else `None`.
   * <li>If the session no longer allows retrying WebRTC and `Upload` is configured, return `Upload`.
   * <li>If no connection is pending, return the first configured method (or `None`).
   * <li>Otherwise return `None`.
   * </ol>
   */
  public final VideoCaptureMethod resolveCaptureMode(GovernmentIdWorkflow.Props props) {
    VideoCaptureConfig videoCaptureConfig = props.getVideoCaptureConfig();

    List<VideoCaptureMethod> stepConfig = videoCaptureConfig.getVideoCaptureMethods();

    boolean stepSupportsVideo =
        videoCaptureConfig.getEnabledCaptureFileTypes().contains(NextStep.GovernmentId.CaptureFileType.Video);
    if (!stepSupportsVideo) return VideoCaptureMethod.None;

    // With no session set, nothing is pending and retrying is allowed, so the first configured
    // method is used unless the first branch applies.
    boolean hasPendingRtcConnection =
        rtcSession != null && rtcSession.hasPendingConnection();
    boolean shouldRetryWebRtc = rtcSession == null || rtcSession.shouldRetryWebRtc();

    // Streaming is configured first but the WebRTC module is not available.
    if (CollectionsKt.firstOrNull(stepConfig) == VideoCaptureMethod.Stream &&
        !WebRtcModuleLoader.isModuleAvailable.getValue()) {
      if (stepConfig.contains(VideoCaptureMethod.Upload)) return VideoCaptureMethod.Upload;
      return VideoCaptureMethod.None;
    } else if (!shouldRetryWebRtc && stepConfig.contains(VideoCaptureMethod.Upload)) {
      return VideoCaptureMethod.Upload;
    } else if (!hasPendingRtcConnection) {
      // Null for an empty method list, which maps to None below.
      VideoCaptureMethod nextAllowedAttemptMethod =
          CollectionsKt.firstOrNull(stepConfig);
      return (nextAllowedAttemptMethod != null) ? nextAllowedAttemptMethod : VideoCaptureMethod.None;
    } else {
      return VideoCaptureMethod.None;
    }
  }
}
