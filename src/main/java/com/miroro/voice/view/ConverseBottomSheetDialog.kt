/*
 * A bottom sheet dialog that shows an optional title, message, image and up to two buttons taken
 * from a ConverseUIDialog. newInstance copies the texts and the image into the fragment arguments
 * and the click listeners into properties. onViewCreated reads the arguments back to fill each
 * view and show or hide it. Error dialogs get their own title and message colours. A button
 * without a listener just dismisses the sheet.
 */
package com.miroro.voice.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.voice.R
import com.miroro.voice.model.ConverseErrorDialog
import com.miroro.voice.model.ConverseUIDialog

/**
 * Dialog class to create Lib dialog
 */
internal class ConverseBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        const val IS_ERROR_DIALOG = "IS_ERROR_DIALOG"
        const val DISPLAY_IMAGE = "DISPLAY_IMAGE"
        const val DISPLAY_TEXT = "DISPLAY_TEXT"
        const val DISPLAY_TITLE = "DISPLAY_TITLE"
        const val POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT"
        const val NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT"

        fun newInstance(uiDialog: ConverseUIDialog): ConverseBottomSheetDialog {
            val args = Bundle()
            val bottomSheetDialog = ConverseBottomSheetDialog()
            uiDialog.converseUiDialogData.apply {
                // Only non-null fields are put into the Bundle; a missing key later makes setText
                // or setActionButton hide that view.
                positiveButtonText?.let { args.putString(POSITIVE_BUTTON_TEXT, it) }
                negativeButtonText?.let { args.putString(NEGATIVE_BUTTON_TEXT, it) }
                title?.let { args.putString(DISPLAY_TITLE, it) }
                message?.let { args.putString(DISPLAY_TEXT, it) }
                imageRes?.let { args.putInt(DISPLAY_IMAGE, it) }
            }

            // The flag is set only for ConverseErrorDialog; when it is absent, getBoolean reads
            // false in setErrorDialog.
            if (uiDialog is ConverseErrorDialog) {
                args.putBoolean(IS_ERROR_DIALOG, true)
            }
            bottomSheetDialog.arguments = args
            uiDialog.converseUiDialogData.let {
                it.positiveButtonListener?.let {
                    bottomSheetDialog.onPositiveButtonClickListener = it
                }
                it.negativeButtonListener?.let {
                    bottomSheetDialog.onNegativeButtonClickListener = it
                }
            }
            return bottomSheetDialog
        }
    }

    /**
     * Receives this fragment so the listener can dismiss it itself; when the listener is null, a
     * click simply dismisses.
     */
    var onNegativeButtonClickListener: ((BottomSheetDialogFragment) -> Unit)? = null
    var onPositiveButtonClickListener: ((BottomSheetDialogFragment) -> Unit)? = null

    /**
     * setup LMD dialog style
     * @param savedInstanceState the previous state of dialog
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the framework builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.ConverseLibAppBottomSheetDialogTheme)
    }

    /**
     * inflate the layout for the dialog
     * @param inflater
     * @param container the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState the previous state of the fragment dialog
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // changes the background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.converse_lib_dialog, container, false)
    }

    /**
     * set the behaviour of bottom sheet Dialog
     */
    override fun onStart() {
        super.onStart()
        // The fragment view's parent is the sheet container carrying the BottomSheetBehavior; from
        // throws if no such behavior is attached.
        val parent = requireView().parent as View
        // Forces the sheet fully open each time it starts instead of stopping at a partial height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * perform initialisation that requires the inflated view
     *  or restore fragment's state
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState the last saved  instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and message are filled before setErrorDialog because it recolours those same
        // views.
        val dialogText =
            setText(view.findViewById<TextView>(R.id.messageTV), DISPLAY_TEXT)
        setImage(view)
        val dialogTitle = setText(view.findViewById<TextView>(R.id.titleTV), DISPLAY_TITLE)
        setErrorDialog(dialogTitle, dialogText)
        // The top button is wired to the negative action and the bottom button to the positive
        // one.
        val actionButtonTop = setActionButton(view.findViewById(R.id.actionButtonTop), NEGATIVE_BUTTON_TEXT)
        val actionButtonBottom = setActionButton(view.findViewById(R.id.actionButtonBottom), POSITIVE_BUTTON_TEXT)
        actionButtonTop.setOnClickListener { onNegativeButtonClick(it) }
        actionButtonBottom.setOnClickListener { onPositiveButtonClick(it) }
    }

    private fun onNegativeButtonClick(view: View) {
        // invoke returns Unit, which is non-null, so dismiss runs only when no listener is set.
        this.onNegativeButtonClickListener?.invoke(this) ?: dismiss()

    }

    private fun onPositiveButtonClick(view: View) {
        this.onPositiveButtonClickListener?.invoke(this) ?: dismiss()
    }

    private fun setActionButton(view: Button, key: String): Button {
        // Any stored string, even an empty one, makes the button visible.
        arguments?.getString(key)?.let {
            view.visible()
            view.text = it
        } ?: view.gone()
        return view
    }

    private fun setErrorDialog(titleTV: TextView, messageTv: TextView) {
        with(arguments) {
            // When arguments are null or the flag is false, the layout's colours stay; getColor
            // with a null theme resolves the plain colour resources.
            if (this != null && getBoolean(IS_ERROR_DIALOG)) {
                titleTV.setTextColor(
                    resources.getColor(
                        R.color.converse_lib_lmd_error_dialog_text_color,
                        null
                    )
                )
                messageTv.setTextColor(
                    resources.getColor(
                        R.color.converse_lib_chat_input_hint_color,
                        null
                    )
                )
            }
        }
    }

    private fun setImage(view: View): ImageView {
        val view = view.findViewById<ImageView>(R.id.imageView)
        // The view is hidden only when there are no arguments. When DISPLAY_IMAGE is absent,
        // getInt yields 0 and that 0 is passed to setImageResource.
        arguments.apply {
            if (this == null) {
                view.gone()
                return@apply
            }
            view.setImageResource(getInt(DISPLAY_IMAGE))
        }
        return view
    }

    /**
     * Returns the same view so onViewCreated can pass it on to setErrorDialog.
     */
    private fun setText(view: TextView, key: String): TextView {
        arguments?.getString(key)?.let {
            view.visible()
            view.text = it
        } ?: view.gone()
        return view
    }
}
