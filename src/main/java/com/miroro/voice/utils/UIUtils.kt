/*
 * Provides helpers that copy text to the clipboard and build alert dialogs for camera permission
 * and for flagged content. showAppSettingsDialog builds the settings dialog from
 * getAppSettingsAlertDialog, wires its positive button to navigateToAppSettings, and shows it.
 * Both dialogs are non-cancelable and use the same listener that only dismisses, so they close
 * only through their buttons.
 */
package com.miroro.voice.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.voice.R

object UIUtils {

    /**
     * Any button given this listener closes the dialog it belongs to and does nothing else.
     */
    private fun dismissAlertDialog(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { di, _ -> di.dismiss() }
    }

    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Copied Text" is the clip's label, not its content, and setting it replaces whatever was
        // on the clipboard.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns an unbound function reference, so the caller must invoke it with the sheet to
     * dismiss.
     */
    fun dismissDialog():  (BottomSheetDialogFragment) -> Unit {
        return BottomSheetDialogFragment::dismiss
    }

    fun getAppSettingsAlertDialog(
        context: Context,
        positiveButtonClickListener: DialogInterface.OnClickListener
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.converse_lib_camera_permission_required)
            .setMessage(R.string.converse_lib_camera_permission_app_settings_message)
            .setPositiveButton(
                R.string.converse_lib_camera_go_to_settings,
                positiveButtonClickListener
            )
            .setNegativeButton(R.string.converse_lib_cancel_button, dismissAlertDialog())
            .setCancelable(false)
            .create()
    }

    fun getNsFwAlertDialog(context: Context): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.converse_lib_nsfw_title)
            .setMessage(R.string.converse_lib_nsfw_description)
            .setPositiveButton(R.string.converse_lib_nsfw_dialog_ok, dismissAlertDialog())
            .setCancelable(false)
            .create()
    }

    fun navigateToAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Produces a "package:<name>" URI so the settings screen opens this app's own details
        // page.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    fun showAppSettingsDialog(context: Context, fragment: Fragment) {
        UIUtils.getAppSettingsAlertDialog(
            context,
            DialogInterface.OnClickListener { _, _ ->
                navigateToAppSettings(context)
            }
        ).show()
    }

}
