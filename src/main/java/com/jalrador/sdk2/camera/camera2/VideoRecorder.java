/*
 * Sets up a MediaRecorder that encodes H.264 MP4 video from a persistent input surface into a
 * timestamped cache file, optionally with AAC microphone audio. The constructor creates the
 * surface, an initial output file and the recorder. configureAndPrepare then applies settings in
 * the order MediaRecorder requires and calls prepare, leaving starting and stopping to callers.
 * The bitrate is chosen from the pixel count, and the audio sample rate by probing the device.
 */
package com.jalrador.sdk2.camera.camera2;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Size;
import android.view.Surface;


import com.jalrador.sdk2.camera.AudioConfiguration;
import com.jalrador.sdk2.camera.SampleRates;
import com.jalrador.sdk2.inquiry.shared.ContextUtilsKt;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoRecorder {
    public final Context context;
    public final CameraChoice cameraInfo;
    public final int frameRate;
    public final int orientation;
    public final boolean audioEnabled;
    public MediaRecorder mediaRecorder;
    public final Surface inputSurface;
    public File outputFile;
    public boolean recording;

    public Function0<Unit> onRecordingFinished;

    public VideoRecorder(
            final Context context,
            final CameraChoice cameraInfo,
            final int frameRate,
            final int orientation,
            final boolean audioEnabled
    ) {
        this.context = context;
        this.cameraInfo = cameraInfo;
        this.frameRate = frameRate;
        this.orientation = orientation;
        this.audioEnabled = audioEnabled;

        // A persistent surface can be reused across recorder preparations, so the camera can keep
        // drawing into the same surface.
        this.inputSurface = MediaCodec.createPersistentInputSurface();
        this.outputFile = createOutputFile();
        // Android 12 and later have a MediaRecorder constructor taking a Context; older releases
        // only have the no-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.mediaRecorder = new MediaRecorder(context);
        } else {
            this.mediaRecorder = new MediaRecorder();
        }
    }

    public final File createOutputFile() {
        return new File(this.context.getCacheDir(),
                "video_recording_" + System.currentTimeMillis() + ".mp4");
    }

    public final void configureAndPrepare(boolean shouldCreateNewFile) throws IOException {
        // A false flag swaps in a new timestamped file; a true flag keeps the current outputFile.
        if (!shouldCreateNewFile) {
            this.outputFile = createOutputFile();
        }

        // Audio needs both a microphone and the caller's setting; otherwise no audio source or
        // encoder is set.
        boolean shouldRecordAudio = ContextUtilsKt.hasMicrophone(context) && audioEnabled;
        // Sources must be set before setOutputFormat, and the encoder, size and rate after it, or
        // MediaRecorder throws IllegalStateException.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        if (shouldRecordAudio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoFrameRate(frameRate);
        mediaRecorder.setVideoSize(cameraInfo.getSize().getWidth(), cameraInfo.getSize().getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // Ensure video bitrate makes sense for given resolution
        Size videoSize = cameraInfo.getSize();
        int videoPixels = videoSize.getWidth() * videoSize.getHeight();
        // Thresholds on pixel count: 640x480 (307200) gets 500000 bps, 1280x720 (921600) gets
        // 1500000, 1920x1080 (2073600) gets 3000000, and anything above 3686400 pixels gets
        // 10000000.
        int videoBitrate =
                videoPixels <= 172800 ? 400000 :
                        videoPixels <= 409920 ? 500000 :
                                videoPixels <= 921600 ? 1500000 :
                                        videoPixels <= 2073600 ? 3000000 :
                                                videoPixels <= 3686400 ? 6000000 :
                                                        10000000;
        mediaRecorder.setVideoEncodingBitRate(videoBitrate);

        if (shouldRecordAudio) {
            // Find an audio sample rate supported by this device
            AudioConfiguration sampleRate = null;
            // The first rate in SampleRates order that yields a valid minimum buffer and an
            // initialized mono 16-bit AudioRecord wins; rates that throw or fail are skipped.
            for (int sampleRateInHz : SampleRates.supportedSampleRates) {
                AudioRecord recorder = null;
                try {
                    // Check if device supports recording at this sample rate
                    int bufferSize = AudioRecord.getMinBufferSize(
                            sampleRateInHz,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT
                    );
                    if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                        continue;
                    }

                    // Verify that a recorder can be initialized with this configuration
                    recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.release();
                        sampleRate = new AudioConfiguration(sampleRateInHz, bufferSize);
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    continue;
                } catch (SecurityException e) {
                    continue;
                } finally {
                    if (recorder != null) {
                        recorder.release();
                    }
                }
            }
            // If no rate passed, the sampling rate and channel count stay at the recorder's
            // defaults while AAC is still selected.
            if (sampleRate != null) {
                // Only set the sampling rate if a supported rate was found
                mediaRecorder.setAudioSamplingRate(sampleRate.sampleRateInHz);
                mediaRecorder.setAudioChannels(1);
            }
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        // Degrees stored in the MP4 so players rotate the video; values other than 0, 90, 180 or
        // 270 make MediaRecorder throw.
        mediaRecorder.setOrientationHint(orientation);
        Surface surface = this.inputSurface;
        if (surface == null) {
            surface = mediaRecorder.getSurface();
        }
        mediaRecorder.setInputSurface(surface);
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
        // prepare throws IOException, passed to the caller, when the output file cannot be opened
        // or the settings are rejected.
        mediaRecorder.prepare();
    }
}
