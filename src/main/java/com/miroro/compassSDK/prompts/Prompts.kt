package com.miroro.compassSDK.prompts

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.miroro.compassSDK.R

object Prompts {
    const val TAG = "Prompts"
    private const val WAIT_TIME_TO_DISPLAY_DIALOG = 100L

    /**
     * While false, the matching prompt returns without showing anything.
     */
    var displayLocationDialog = true
    var displayInternetDialog = true

    /**
     * Show a prompt in case yes is selected take you to the location settings of the device.
     *
     * @param context the context form where you want to show the dialog
     */
    fun promptLocationNeeded(context: Context, alertDialogBuilder: AlertDialog.Builder? = null) {
        // This is only false during the 100 ms after Yes, which suppresses a repeat prompt while
        // the settings screen opens.
        if (!displayLocationDialog) return

        // A caller-supplied builder replaces the default built from context.
        val builder = alertDialogBuilder ?: AlertDialog.Builder(context)
        builder.setTitle(R.string.location_not_enabled)
            .setMessage(R.string.location_enable)
            .setPositiveButton(R.string.compass_sdk_yes) { dialog, _ ->
                displayLocationDialog = false
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
                // Button clicks run on a looper thread, so myLooper() is non-null here, and the
                // flag is re-armed 100 ms later.
                Handler(Looper.myLooper()!!).postDelayed(
                    { displayLocationDialog = true },
                    WAIT_TIME_TO_DISPLAY_DIALOG
                )
            }.setNegativeButton(R.string.compass_sdk_no) { dialog, _ ->
                dialog.cancel()
                // The flag was never cleared on No; re-arming leaves it true.
                Handler(Looper.myLooper()!!).postDelayed(
                    { displayLocationDialog = true },
                    WAIT_TIME_TO_DISPLAY_DIALOG
                )
            }
            .show()
    }

    /**
     * Show a prompt in case yes is selected take you to the internet settings of the device.
     *
     * @param context the context form where you want to show the dialog
     */
    fun promptInternetNeeded(context: Context, alertDialogBuilder: AlertDialog.Builder? = null) {
        // Same suppression rules as the location prompt, but Yes opens Wi-Fi settings.
        if (!displayInternetDialog) return

        val builder = alertDialogBuilder ?: AlertDialog.Builder(context)
        builder.setTitle(R.string.network_connection_not_enabled)
            .setMessage(R.string.network_connection_enable)
            .setPositiveButton(R.string.compass_sdk_yes) { dialog, _ ->
                displayInternetDialog = false
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                dialog.dismiss()
                Handler(Looper.myLooper()!!).postDelayed(
                    ({ displayInternetDialog = true }),
                    WAIT_TIME_TO_DISPLAY_DIALOG
                )
            }.setNegativeButton(
                R.string.compass_sdk_no
            ) { dialog, _ ->
                dialog.dismiss()
                Handler(Looper.myLooper()!!).postDelayed(
                    ({ displayInternetDialog = true }),
                    WAIT_TIME_TO_DISPLAY_DIALOG
                )
            }.show()
    }
}
