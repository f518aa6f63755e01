/*
 * Plays a short alert that combines a vibration with a raw sound resource chosen through Options.
 * play starts the vibration first and then the sound, and neither waits for the other to finish.
 * How the vibration is produced depends on the API level. Each MediaPlayer releases itself once
 * playback completes.
 */
package com.miroro.sparkdriver.util.wrapper

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RawRes
import com.miroro.sparkdriver.R
import javax.inject.Inject

/**
 * This duration is used only by the one-shot vibration on devices below API 31.
 */
private const val VIBRATION_TIME_IN_MILLIS: Long = 200L

class AlertManager @Inject constructor(private val context: Context) {

    enum class Options(val soundResource: Int) {
        ROUND_ROBIN(R.raw.round_robin_offer)
    }

    private fun playSound(@RawRes audio: Int) {
        // Each call creates a new player, so overlapping alerts play on separate players.
        val mediaPlayer: MediaPlayer = MediaPlayer.create(context, audio)
        mediaPlayer.setOnPreparedListener {
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
            }
            // The completion listener is registered only after the prepared callback has run; on
            // completion the player is stopped and released so it does not keep holding audio
            // resources.
            mediaPlayer.setOnCompletionListener { player ->
                player.stop()
                player.release()
            }
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun playVibration() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Returns without vibrating if the service is missing or is not a VibratorManager.
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager ?: return
            // If the default vibrator lacks the thud primitive, this branch produces no vibration
            // at all, and there is no fallback to a timed pulse.
            if (vibratorManager.defaultVibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_THUD)) {
                val effect1 = VibrationEffect.startComposition()
                    .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD)
                    .compose()
                val combinedEffect = CombinedVibration.createParallel(effect1)
                vibratorManager.vibrate(combinedEffect)
            }
        } else {
            // A missing vibrator service is tolerated through the safe cast and the null-safe
            // call.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(VIBRATION_TIME_IN_MILLIS)
        }
    }

    /**
     * Vibration is requested before the sound, and both return without waiting for the alert to
     * end.
     */
    fun play(option: Options) {
        playVibration()
        playSound(option.soundResource)
    }
}
