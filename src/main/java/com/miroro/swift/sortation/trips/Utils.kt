/*
 * Gives scan screens short sound feedback, optionally preceded by a vibration, and cleans raw
 * scanner output. Both feedback methods go through playSoundAudio, which vibrates first if asked,
 * then creates a player for the raw resource and releases it when playback completes.
 * extractBarcode stands alone.
 */
package com.miroro.swift.sortation.trips

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import com.miroro.sparkdriver.R
import java.util.regex.Pattern

class Utils {
    companion object {
        fun playScanErrorAudioFeedback(
                activity: Activity,
                hasVibration: Boolean = false
        ) {
            // Vibration is off unless the caller passes true.
            playSoundAudio(activity, R.raw.scan_error, hasVibration)
        }

        fun playScanSuccessAudioFeedback(
                activity: Activity,
                hasVibration: Boolean = false
        ) {
            playSoundAudio(activity, R.raw.scan_successful, hasVibration)
        }

        private fun playSoundAudio(activity: Activity, audio: Int, hasVibration: Boolean) {
            if (hasVibration) {
                playVibration(activity)
            }
            // A new player is created on every call, and each one releases itself in its
            // completion listener.
            val mediaPlayer = MediaPlayer.create(activity, audio)
            mediaPlayer.setOnPreparedListener {
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
                // release the player once the sound has finished
                mediaPlayer.setOnCompletionListener { player ->
                    player.stop()
                    player.release()
                }
            }
        }

        private fun playVibration(activity: Activity) {
            // The cast is nullable, so the vibration is skipped when no vibrator service is
            // returned.
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            vibrator?.vibrate(VIBRATION_TIME_IN_MILLIS)
        }

        fun extractBarcode(scannedValue: String): String {
            // Removes every Unicode separator or control character, and each literal "]C1" or
            // "]c1", anywhere in the input. For example, "]C1AB 12\n" becomes "AB12".
            val extractPattern = Pattern.compile("($INVISIBLE_CONTROL_CHAR_CHECK|$BARCODE_ID_CHECK)")
            return extractPattern.matcher(scannedValue).replaceAll("")
        }
    }
}
