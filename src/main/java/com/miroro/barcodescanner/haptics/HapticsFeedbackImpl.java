/*
 * Keeps one shared instance that plays a short vibration and a sound on each triggerHaptics call.
 * enableScanFeedback stores the context and the configuration, using the default when given null,
 * then prepares the media player and the one-shot vibration effect. triggerHaptics does nothing
 * until feedback is enabled. disableScanFeedback turns triggering off and calls release, which
 * drops the player, vibrator, effect, context and configuration, so enableScanFeedback must run
 * again before feedback resumes.
 */
package com.miroro.barcodescanner.haptics;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

 /**
 * Implementation Haptics Feedback Engine for play sound and sensor effect.
 */

public class HapticsFeedbackImpl implements HapticsFeedback {
    /**
     * Created lazily by getInstance; the private constructor leaves every field unset until
     * enableScanFeedback runs.
     */
    private static HapticsFeedbackImpl instance = null;
    private Vibrator vibratorManager;
    private MediaPlayer mediaPlayer;
    private HapticsFeedbackConfig config;
    private VibrationEffect vibrationEffect;
    private Context appContext;
    private long vibrationDuration = 0;
    private boolean isHapticsEnabled;

    private HapticsFeedbackImpl() {
    }

    /**
     * Releases any earlier player first, so enabling again does not hold two players. A name
     * containing the default sound name is looked up as a raw resource in the app package, and
     * MediaPlayer.create returns a player that is ready to start. Any other name is treated as a
     * file path and prepared with prepareAsync, which returns before preparation finishes.
     * Failures are printed and leave the player null or unprepared.
     */
    private void createMedia() {
        try{
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Prepare the selected audio file
            if (config.getAudioFileName() != null) {
                if (config.getAudioFileName().contains("wm_default_haptics")) {
                    // Resource
                    int resId = appContext.getResources().getIdentifier(config.getAudioFileName(), "raw", appContext.getPackageName());
                    mediaPlayer = MediaPlayer.create(appContext, resId);
                } else {
                    // Path
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(config.getAudioFileName());
                    mediaPlayer.prepareAsync();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The duration in milliseconds comes from the haptic type: light 100, medium 300, heavy 500.
     * With no vibrator or a null type, no effect is built and vibrationDuration keeps its earlier
     * value.
     */
    private void createVibration() {
        vibratorManager = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibratorManager != null && vibratorManager.hasVibrator()) {
            try{
                if (config.getHapticType() != null) {
                    vibrationDuration = config.getHapticType().getFeedbackType();
                    if (vibrationDuration > 0) {
                        vibrationEffect = VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels any vibration still running before starting the prepared effect. The duration-only
     * call covers the case where a duration is set but no effect was built.
     */
    private void createVibrationEffect() {
        if (this.vibrationEffect != null) {
            vibratorManager.cancel();
            vibratorManager.vibrate(vibrationEffect);
        } else if (vibrationDuration > 0) {
            vibratorManager.vibrate(vibrationDuration);
        }
    }

    public static HapticsFeedbackImpl getInstance() {
        if (instance == null) {
            instance = new HapticsFeedbackImpl();
        }
        return instance;
    }

    private void playSound() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disableScanFeedback() {
        // Cleared before release, so later triggerHaptics calls stop before they reach the nulled
        // vibrator and player.
        isHapticsEnabled = false;
        // Clean up
        release();
    }

    @Override
    public void enableScanFeedback(Context context, HapticsFeedbackConfig config) {
        appContext = context;
        isHapticsEnabled = true;
        if (config == null) {
            this.config = HapticsFeedbackConfig.getDefaultConfig();
        } else {
            this.config = config;
        }
        createMedia();
        createVibration();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        vibratorManager = null;
        vibrationEffect = null;
        appContext = null;
        config = null;
    }

    /**
     * Vibration starts first, then the sound; both are skipped while feedback is disabled.
     */
    public void triggerHaptics() {
        if (isHapticsEnabled) {
            createVibrationEffect();
            playSound();
        }
    }
}
