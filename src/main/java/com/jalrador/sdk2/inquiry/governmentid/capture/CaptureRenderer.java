/*
 * Turns the file paths of captured images into a capture result and decides how capture continues
 * for one government ID side. The renderer keeps the context, permission workflow, camera and
 * networking factories, and navigation manager it was built with. onImagesCaptured wraps each path
 * in a Frame and takes the optional ID selection from the capture target. It then either calls
 * CaptureUtils.startCapture, or, when the capture settings are enabled, builds a new Capture state
 * and wraps it in a StartCaptureAction for the render context.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture;

import android.content.Context;

import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.camera.CameraXController;
import com.jalrador.sdk2.camera.camera2.Camera2ManagerBuilder;
import com.jalrador.sdk2.inquiry.governmentid.CaptureSettings;
import com.jalrador.sdk2.inquiry.governmentid.CaptureTarget;
import com.jalrador.sdk2.inquiry.governmentid.CaptureTargetUtils;
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils;
import com.jalrador.sdk2.inquiry.governmentid.CapturedId;
import com.jalrador.sdk2.inquiry.governmentid.Frame;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdAnalyzeWorker;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdSelection;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow;
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHintDetector;
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState;
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver;
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorkflow;
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager;
import com.jalrador.sdk2.inquiry.webrtc.networking.WebRtcNetworkClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class CaptureRenderer {
    public final Context context;
    public final PermissionRequestWorkflow permissions;
    public final GovernmentIdAnalyzeWorker.Factory captureConfig;
    public final LiveHintDetector.Factory liveHintConfig;
    public final WebRtcNetworkClient.Factory webrtcConfig;
    public final CameraXController.Factory cameraConfig;
    public final Camera2ManagerBuilder.Factory camera2Config;
    public final NavigationStateManager navigation;

    public CaptureRenderer(Context context, PermissionRequestWorkflow permissions,
            GovernmentIdAnalyzeWorker.Factory captureConfig,
            LiveHintDetector.Factory liveHintConfig,
            WebRtcNetworkClient.Factory webrtcConfig, CameraXController.Factory cameraConfig,
            Camera2ManagerBuilder.Factory camera2Config, NavigationStateManager navigation) {
        this.context = context;
        this.permissions = permissions;
        this.captureConfig = captureConfig;
        this.liveHintConfig = liveHintConfig;
        this.webrtcConfig = webrtcConfig;
        this.cameraConfig = cameraConfig;
        this.camera2Config = camera2Config;
        this.navigation = navigation;
    }

    /**
     * If no branch applies, the method returns and nothing else happens. That covers a missing
     * selection for the first two branches together with settings that are not Enabled.
     */
    public static final void onImagesCaptured(CaptureRenderer renderer, GovernmentIdWorkflow.Props props,
            GovernmentIdState state, com.squareup.workflow1.n.a_2 renderContext,
            CapturedId.Side side, CaptureTarget target,
            VideoCaptureModeResolver videoCaptureModeResolver, CameraProperties cameraProperties,
            CapturedId.Source source, List paths) {
        Iterable iterable = (Iterable) paths;
        // The list is presized to the number of paths, or to 10 when the iterable's size isn't
        // known. Each element is cast to String, so a non-String entry throws a
        // ClassCastException. An empty list still yields a result, with no frames.
        ArrayList frames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String path : (Iterable<String>) iterable) {
            frames.add(new Frame(path));
        }
        String key = CaptureTargetUtils.key(target);
        CapturedId.Result result = new CapturedId.Result(frames, side, key, source, 48);
        GovernmentIdSelection selection;
        // An Unselected target gives no selection and a Selected target gives its stored
        // selection. Any other CaptureTarget subtype throws NoWhenBranchMatchedException.
        if (target instanceof CaptureTarget.Unselected) {
            selection = null;
        } else {
            if (!(target instanceof CaptureTarget.Selected)) {
                throw new NoWhenBranchMatchedException();
            }
            selection = ((CaptureTarget.Selected) target).selection;
        }
        // Video capture is checked first, so when both video and smart capture apply, only this
        // call runs. Both startCapture branches need a selection, so an Unselected target falls
        // through to the settings branch even when smartCaptureEnabled is true.
        if (videoCaptureModeResolver.needsVideoCapture(props) && selection != null) {
            CaptureUtils.startCapture(state, renderContext, props, result, selection, videoCaptureModeResolver,
                    cameraProperties, false, null, 0, null, 1920);
        } else if (props.smartCaptureEnabled && selection != null) {
            CaptureUtils.startCapture(state, renderContext, props, result, selection, videoCaptureModeResolver,
                    cameraProperties, false, null, 0, null, 1792);
        } else {
            CaptureSettings captureSettings = state.getCaptureSettings();
            CaptureSettings.Enabled enabledSettings;
            // Settings that are not the Enabled subtype become null, which skips the last branch
            // entirely.
            if (captureSettings instanceof CaptureSettings.Enabled) {
                enabledSettings = (CaptureSettings.Enabled) captureSettings;
            } else {
                enabledSettings = null;
            }
            if (enabledSettings != null) {
                // The new Capture state copies the current side, sides, index and uploaded IDs
                // from the old state and recomputes the capture sides from props and the enabled
                // config. It starts with the camera Disconnected and attaches a CaptureCallback
                // bound to this render context and resolver.
                GovernmentIdState.Capture nextState = new GovernmentIdState.Capture(enabledSettings,
                        state.getCurrentSide(), target, CaptureUtils.captureSides(props, enabledSettings.config),
                        state.getSides(), state.getSideIndex(), state.getUploadedIds(),
                        CameraConnectionState.Disconnected, props.config.captureOptions, null, false,
                        false, null, new CaptureCallback(renderContext, videoCaptureModeResolver), 7680);
                // The old state, target, result, new state and camera properties are bundled into
                // one StartCaptureAction, which is passed as the argument of a call chain on
                // renderContext.
                renderContext.b.c().d(androidx.camera.camera2.internal.compat.quirk.g.f(
                        new StartCaptureAction(state, target, result, nextState, cameraProperties)));
            }
        }
    }
}
