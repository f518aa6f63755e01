/*
 * Factory overloads that build Material Snackbars without showing them, optionally tinting the bar
 * background, adding an action button and coloring its text. Color arguments are resource ids
 * resolved through the snackbar's own context with ContextCompat.getColor.
 */
package com.miroro.sparkdriver.extensions

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat.getColor
import com.google.android.material.snackbar.Snackbar

class SnackBar {

    companion object {
        fun make(view: View, text: String, duration: Int): Snackbar {
            return Snackbar.make(view, text, duration)
        }

        /**
         * This overload always tints the background and adds no action.
         */
        fun make(
            view: View,
            text: String,
            duration: Int,
            @ColorRes color: Int
        ): Snackbar {
            val snackBar = Snackbar.make(view, text, duration)
            snackBar.view
                .setBackgroundColor(getColor(snackBar.context, color))

            return snackBar
        }

        fun make(
            view: View,
            text: String,
            duration: Int,
            @StringRes actionTextId: Int,
            onClickListener: View.OnClickListener?,
            @ColorRes actionTextColor: Int? = null,
            @ColorRes backgroundColor: Int? = null
        ): Snackbar {
            val snackBar = Snackbar.make(view, text, duration)

            // A null backgroundColor or actionTextColor leaves the Material default in place.
            backgroundColor?.let {
                snackBar.view.setBackgroundColor(
                    getColor(
                        snackBar.context,
                        it
                    )
                )
            }

            // The label is read from the given view's resources, and Snackbar.setAction hides the
            // action button when the listener is null.
            snackBar.setAction(view.resources.getString(actionTextId), onClickListener)
            actionTextColor?.let {
                snackBar.setActionTextColor(
                    getColor(
                        snackBar.context,
                        it
                    )
                )
            }

            return snackBar
        }
    }
}
