/*
 * Checks which camera, output size, frame-rate range and rotation CameraSelection.selectCamera
 * returns for a wanted facing, using cameras registered on Robolectric's CameraManager shadow.
 * Each test clears ids "0" and "1" and registers cameras built by camera() under those ids. It
 * then reads the primary choice and the backup sizes, or expects null when no camera faces the
 * wanted way.
 */
package com.jalrador.sdk2.camera.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Range;
import android.util.Size;
import com.jalrador.sdk2.camera.CameraProperties;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The camera the capture screens open, chosen from the device's cameras (Robolectric's camera
 * service stands in for the device).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSelectionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraManager cameraManager = context.getSystemService(CameraManager.class);

    /**
     * Builds characteristics through the Robolectric shadow. Every camera gets sensor orientation
     * 270, the backward-compatible capability and the fps ranges 15–60, 15–30 and 7–15, so cameras
     * differ only by facing and output sizes.
     */
    private static CameraCharacteristics camera(int facing, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[] {new Range<>(15, 60), new Range<>(15, 30), new Range<>(7, 15)});
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        // Sizes are added in the order given. The front test lists them unsorted, so the
        // descending order of the asserted backups comes from the selection.
        for (Size size : sizes) streams.addOutputSize(size);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        return characteristics;
    }

    /** The device here has the cameras each test gives it, in place of the host's (start/StandInCamera). */
    @Before
    public void noCameras() {
        // Both ids the tests register are cleared first, so each test sees only the cameras it
        // adds itself.
        shadowOf(cameraManager).removeCamera("0");
        shadowOf(cameraManager).removeCamera("1");
    }

    @Test
    public void frontCaptureTakesTheLargestFrontSizeUnder2000WithTwoBackups() {
        shadowOf(cameraManager).addCamera("0", camera(CameraMetadata.LENS_FACING_BACK, new Size(1920, 1080)));
        shadowOf(cameraManager).addCamera("1", camera(CameraMetadata.LENS_FACING_FRONT,
                new Size(640, 480), new Size(2048, 1536), new Size(1920, 1080), new Size(320, 240),
                new Size(1280, 720)));

        CameraChoices choices = CameraSelection.INSTANCE.selectCamera(context, CameraFacing.FRONT);

        CameraChoice primary = choices.getPrimaryChoice();
        assertEquals("1", primary.getId());
        // Of 2048x1536, 1920x1080, 1280x720, 640x480 and 320x240, the selection is expected to
        // pass over 2048x1536 and take 1920x1080. The next two smaller sizes follow as backups,
        // and 320x240 is left out.
        assertEquals(new Size(1920, 1080), primary.getSize());
        // Of the three ranges, 15–30 is expected, not the wider 15–60 or the lower 7–15.
        assertEquals(new Range<>(15, 30), primary.getTargetFpsRange());
        // The rotation equals the SENSOR_ORIENTATION of 270 set in camera().
        assertEquals(270, primary.getRotation());
        assertEquals(CameraProperties.FacingMode.User, primary.getSessionConfig().getFacingMode());
        List<Size> backups = new ArrayList<>();
        for (CameraChoice backup : choices.getBackupChoices()) backups.add(backup.getSize());
        assertEquals(List.of(new Size(1280, 720), new Size(640, 480)), backups);
    }

    @Test
    public void noCameraFacingTheWantedWayGivesNoChoice() {
        shadowOf(cameraManager).addCamera("0", camera(CameraMetadata.LENS_FACING_BACK, new Size(1920, 1080)));

        // Only a back camera exists, so asking for FRONT yields null rather than a choice of the
        // back camera.
        assertNull(CameraSelection.INSTANCE.selectCamera(context, CameraFacing.FRONT));
    }
}
