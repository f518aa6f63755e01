/*
 * Builds the GovernmentIdRenderingProps for a capture screen from caller arguments and values read
 * off the workflow props. Set bits in the mask swap callbacks for no-op instances, turn flags off,
 * take the retry delay from props, or null out strings and tip settings. All other arguments, and
 * the values read from props, are forwarded unchanged.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.jalrador.sdk2.camera.CameraXController;
import com.jalrador.sdk2.camera.camera2.Camera2ManagerBuilder;
import com.jalrador.sdk2.camera.video.VideoCaptureFactory;
import com.jalrador.sdk2.inquiry.governmentid.capture.AutoCaptureLauncher;
import com.jalrador.sdk2.inquiry.governmentid.capture_tips.CaptureTipsConfig;
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass;
import com.jalrador.sdk2.inquiry.governmentid.video_capture.FinishRecordingAction;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles;
import com.jalrador.sdk2.inquiry.shared.navigation.BackNavigation;
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GovernmentIdRenderingPropsFactory {

    public static ButtonState.GovernmentIdRenderingProps create(
        GovernmentIdWorkflow.GovernmentIdWorkflowProps props,
            String displayTitle,
            String displayDescription,
            ButtonState.GovernmentIdRenderingProps.Option capturePrompt,
            ButtonState.Overlay overlay,
            IdClass idClass,
            GovernmentIdSelection.IdSide idSide,
            BackNavigation backNavigation,
            Function2 listCallback,
            kotlin.jvm.functions.a_2 onBack,
            kotlin.jvm.functions.a_2 onAbortFallback,
            boolean submitInProgress,
            List supportedIdClasses,
            GovernmentIdState fallbackState,
            int textTooSmallCounter,
            CameraXController.Factory cameraXControllerFactory,
            Camera2ManagerBuilder.Factory camera2ManagerBuilderFactory,
            AutoCaptureLauncher autoCaptureLauncher,
            Function1 handleCameraCheck,
            HandleCameraError handleCameraError,
            VideoCaptureFactory videoCaptureFactory,
            boolean isVideoAutoCaptureEnabled,
            boolean galleryUploadEnabled,
            FinishRecordingAction onTryAgain,
            kotlin.jvm.functions.a_2 onFallbackToLegacyUpload,
            kotlin.jvm.functions.a_2 onUseGallery,
            int secondsToTryAgain,
            String fallbackSteps,
            CaptureTipsConfig behaviorOverrides,
            LoadingIndicator lottieResource,
            int mask) {
        // Bits of mask mark arguments that take their default value
        Function2 actualListCallback = (mask & 0x100) != 0 ? NoOpListCallback.INSTANCE : listCallback;
        // Bit 0x20000 replaces the auto-capture launcher with NoOpSessionCallback, just as bit
        // 0x100 replaces the list callback with NoOpListCallback.
        Function2 actualCameraCallback = (mask & 0x20000) != 0 ? NoOpSessionCallback.INSTANCE : autoCaptureLauncher;
        // This value comes from the mask alone: it is true exactly when bit 0x200000 is set, and
        // no argument feeds it.
        boolean transientError = (mask & 0x200000) != 0;

        boolean externalCondition = (mask & 0x400000) != 0;
        // Bits 0x400000 and 0x800000 force video auto-capture and gallery upload off. When they
        // are clear, the passed booleans are used.
        boolean flag = !externalCondition ? isVideoAutoCaptureEnabled : false;

        boolean isFlagSet = (mask & 0x800000) != 0;
        boolean flag2 = !isFlagSet ? galleryUploadEnabled : false;

        // Bits 0x1000000 and 0x2000000 replace the try-again and legacy-upload callbacks with
        // NoOpFileCallback and NoOpCallback.
        Function2 actualFileCallback = (mask & 0x1000000) != 0 ? NoOpFileCallback.INSTANCE : onTryAgain;
        kotlin.jvm.functions.a_2 actualEndCallback = (mask & 0x2000000) != 0 ? NoOpCallback.INSTANCE : onFallbackToLegacyUpload;
        // Bit 0x8000000 takes the try-again delay from props.secondsToTryAgain instead of the
        // argument. Example: mask 0x8000100 uses the no-op list callback and the props delay, and
        // passes every other argument through.
        int maxRetriesReduced = (mask & 0x8000000) != 0 ? props.secondsToTryAgain : secondsToTryAgain;

        // Bits 0x10000000 and 0x20000000 make fallbackSteps and behaviorOverrides null.
        String adjustedResourceId = (mask & 0x10000000) != 0 ? null : fallbackSteps;
        CaptureTipsConfig adjustedLifecycleManager = (mask & 0x20000000) != 0 ? null : behaviorOverrides;
        // These six values come only from props and have no matching argument: workflow ID,
        // maximum recording length in milliseconds, capture page, capture-options switch, audio
        // recording switch and styles.
        String workflowId = props.workflow.id;
        long timeout = props.videoCaptureConfig.maxRecordingLengthMs;
        NextStep.GovernmentId.AssetConfig.CapturePage stepBody = props.assetConfig.getCapturePage();
        boolean maskAdditional = props.captureOptionsEnabled;
        boolean remainingAutoCaptureFlag = props.videoCaptureConfig.recordAudio;
        StepStyles.GovernmentIdStepStyle stepStyle = props.styles;
        // Arguments are positional, so this order must match the GovernmentIdRenderingProps
        // constructor. For instance, the gallery flag comes before the try-again callback, and the
        // capture page comes after the loading indicator.
        return new ButtonState.GovernmentIdRenderingProps(
            displayTitle,
                displayDescription,
                workflowId,
                capturePrompt,
                overlay,
                idClass,
                idSide,
                backNavigation,
                actualListCallback,
                onBack,
                onAbortFallback,
                submitInProgress,
                supportedIdClasses,
                fallbackState,
                textTooSmallCounter,
                stepStyle,
                actualCameraCallback,
                handleCameraCheck,
                handleCameraError,
                maxRetriesReduced,
                actualEndCallback,
                onUseGallery,
                videoCaptureFactory,
                flag2,
                actualFileCallback,
                transientError,
                timeout,
                flag,
                adjustedResourceId,
                adjustedLifecycleManager,
                lottieResource,
                stepBody,
                maskAdditional,
                remainingAutoCaptureFlag,
                cameraXControllerFactory,
                camera2ManagerBuilderFactory
        );
    }
}
