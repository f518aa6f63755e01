/*
 * A cancelable confirmation dialog. `createInstance` puts string resource ids for the title,
 * message and two button labels into the fragment arguments, and `onViewCreated` reads them back.
 * Callers assign `confirmButtonHandler` and `cancelButtonHandler` after creating the dialog. Each
 * button dismisses the dialog and then calls its handler. The view binding exists only between
 * `onCreateView` and `onDestroyView`.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentDialogDigitalDeliveryTaskValidationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class DigitalDeliveryTaskValidationDialog: DialogFragment() {
    private var _binding: FragmentDialogDigitalDeliveryTaskValidationBinding? = null
    /**
     * Non-null accessor for the binding. The `!!` throws if it is read before `onCreateView` or
     * after `onDestroyView`, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The handlers are plain fields and are not kept in the arguments. A recreated instance
     * therefore has them null until they are set again, and its buttons then only dismiss.
     */
    var confirmButtonHandler: (() -> Unit)? = null
    var cancelButtonHandler: (() -> Unit)? = null

    companion object {
        const val TITLE_EXTRA = "DigitalDeliveryTaskValidationDialog.TITLE_EXTRA"
        const val TEXT_EXTRA = "DigitalDeliveryTaskValidationDialog.TEXT_EXTRA"
        const val CONFIRM_TEXT_EXTRA = "DigitalDeliveryTaskValidationDialog.CONFIRM_TEXT_EXTRA"
        const val CANCEL_TEXT_EXTRA = "DigitalDeliveryTaskValidationDialog.CANCEL_TEXT_EXTRA"

        fun createInstance(@StringRes title: Int,
                           @StringRes message: Int,
                           @StringRes confirmButtonText: Int,
                           @StringRes cancelButtonText: Int): DigitalDeliveryTaskValidationDialog = DigitalDeliveryTaskValidationDialog().withArgs {
                putInt(TITLE_EXTRA, title)
                putInt(TEXT_EXTRA, message)
                putInt(CONFIRM_TEXT_EXTRA, confirmButtonText)
                putInt(CANCEL_TEXT_EXTRA, cancelButtonText)
            }
    }
    override fun getTheme() = R.style.DialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `attachToRoot` is false because the dialog attaches the returned root view itself.
        _binding = FragmentDialogDigitalDeliveryTaskValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view be released; `binding` must not be read
        // after this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The `let` is skipped only when `arguments` is null. A missing key still yields 0 from
        // `getInt`, and that value is passed to `getString`.
        arguments?.getInt(TITLE_EXTRA)?.let {
            binding.digitalDeliveryTaskValidationDialogTitle.text = view.context.getString(it)
        }

        arguments?.getInt(TEXT_EXTRA)?.let {
            binding.digitalDeliveryTaskValidationDialogText.text = view.context.getString(it)
        }

        arguments?.getInt(CONFIRM_TEXT_EXTRA)?.let {
            binding.digitalDeliveryTaskValidationDialogConfirm.text = view.context.getString(it)
            binding.digitalDeliveryTaskValidationDialogConfirm.clickWithDebounce {
                // Dismissal is requested before the handler runs, so the handler is called while
                // the dialog is already closing.
                dismiss()
                confirmButtonHandler?.invoke()
            }
        }

        arguments?.getInt(CANCEL_TEXT_EXTRA)?.let {
            binding.digitalDeliveryTaskValidationDialogCancel.text = view.context.getString(it)
            binding.digitalDeliveryTaskValidationDialogCancel.clickWithDebounce {
                dismiss()
                cancelButtonHandler?.invoke()
            }
        }

        isCancelable = true
    }
}
