package com.miroro.sparkdriver.common.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.ui.NoDragBottomSheetBehavior
import com.miroro.sparkdriver.util.log.LoggerContract

/**
 * Base class of all bottom sheet dialog fragments created in the app. By default a sheet is
 * forced open over its whole content and cannot be dragged away; with peeking
 * (isPeekingEnabled or canPeekScreen) it keeps the dialog's own behaviour, showing at its peek
 * height and draggable.
 */
abstract class BottomSheet<out T : ViewBinding>(
    isCancelable: Boolean = true,
    isPeekingEnabled: Boolean = false,
    canPeekScreen: Boolean = false
) : BottomSheetDialogFragment(), IBottomSheet {

    private val peeking: Boolean = isPeekingEnabled || canPeekScreen

    /**
     * An unique tag which will be used for [show] method and later when this
     * fragment to be retrieved from [FragmentManager]
     *
     * @return unique tag
     */
    abstract val uniqueTag: String

    /**
     * Must be assigned before first use; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logger: LoggerContract

    /**
     * Inflates content for this bottom sheet
     *
     * @param inflater LayoutInflater
     * @param parent nullable ViewGroup
     * @param attachToParent true/false
     * @return content ViewBinding
     */
    abstract fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
        attachToParent: Boolean
    ): T

    /**
     * Generic binding delegate
     */
    private var _binding: T? = null

    /**
     * Generic binding delegate getter
     */
    val binding: T
        get() = _binding!!

    /**
     * Applies the constructor flag to the DialogFragment property. When false, back press and
     * outside taps do not dismiss the sheet.
     */
    init {
        this.isCancelable = isCancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        // Passing true would add the view twice.
        _binding = inflateBinding(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view hierarchy along with the fragment's view. Reading binding after this
        // throws, because of the !! in the getter.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Override this method to setup your own view
     */
    abstract fun setupView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView runs only once the view exists, so subclasses can use binding safely inside
        // it.
        setupView()
        // in order to fit content to the whole height of the screen
        if (!peeking) {
            dialog?.run { forceViewFitInScreen(this, view) }
        }
    }

    override fun dismissBottomSheet() {
        dismiss()
    }

    /**
     * Shows this bottom sheet and add it to the [fragmentManager]
     *
     * @param fragmentManager instance of [FragmentManager]
     */
    fun show(fragmentManager: FragmentManager) {
        // Using uniqueTag means findFragmentByTag(uniqueTag) can find this sheet again later.
        show(fragmentManager, uniqueTag)
    }
    /**
     * Forces to fit the content height to the whole height of the screen
     *
     * @param dialog instance of [Dialog]
     */
    private fun forceViewFitInScreen(dialog: Dialog, view: View) {
        // since dialog is not the parent of it's content
        dialog.setOnShowListener {
            // This runs when the dialog is shown, by which point the content is attached. The cast
            // throws if the view has no parent.
            val parent = view.parent as View
            val p = parent.layoutParams
            // Only CoordinatorLayout params can carry a behavior. For any other parent type,
            // nothing changes.
            val layoutParams = p as? CoordinatorLayout.LayoutParams
            layoutParams?.run {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    applyLayoutConfig(bottomSheet, this)
                }
            }
        }
    }

    /**
     * Sets [NoDragBottomSheetBehavior] as a [CoordinatorLayout.LayoutParams]'s behavior so user can't
     * dismiss the bottom sheet by simply drag it to the bottom of the screen
     */
    private fun applyLayoutConfig(
        bottomSheet: View,
        layoutParams: CoordinatorLayout.LayoutParams
    ) {
        // ask for another layout to make sure getHeight works fine!
        bottomSheet.requestLayout()
        // Starts expanded and cannot be hidden. The peek height equals the sheet's current height,
        // so collapsing still shows the whole sheet.
        val behavior = NoDragBottomSheetBehavior<View>().apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED
            this.peekHeight = bottomSheet.height
            this.isHideable = false
        }
        layoutParams.behavior = behavior
    }
}
