/*
 * Drives a bottom sheet that lists selectable options for an input-select component, with an
 * optional search field that filters them. The layout is inflated lazily into the coordinator
 * layout on first use, and the bottom-sheet behavior and its state listener are set up on the
 * first show only. Each show builds a fresh adapter and wires the toolbar, search and
 * outside-touch handlers to it. It also stores a selection callback that fires once: on a
 * single-select tap, or with the adapter's selected items when the sheet reaches the hidden state.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.modal.BottomSheetHideClickListener
import com.jalrador.sdk2.inquiry.shared.getHostActivity
import com.jalrador.sdk2.inquiry.shared.hideKeyboard
import com.jalrador.sdk2.inquiry.shared.ui.BottomSheetSetup.setUpBottomSheet
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputSelectBottomSheetBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler.applyTextStyle
import kotlinx.coroutines.MainScope

internal class InputSelectSheet(coordinatorLayout: CoordinatorLayout) {
    private val root: ViewGroup = coordinatorLayout

    /**
     * Inflation attaches the sheet to the coordinator layout, so the first read of binding adds
     * the views to the screen.
     */
    private val lazyBinding = lazy { InputSelectBottomSheetBinding.inflate(LayoutInflater.from(root.context), root, true) }
    val binding: InputSelectBottomSheetBinding
        get() = lazyBinding.value
    private var sheetInitialized = false
    var stateCallback: ((Int) -> Unit)? = null
    private var searchWatcher: TextWatcher? = null

    // Hides the sheet and reports whether it was still open
    val isSheetOpen: Boolean
        get() {
            // Checking isInitialized first means this getter never inflates the layout, and it
            // returns false before the first show.
            return if (lazyBinding.isInitialized()) {
                val sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
                root.context.hideKeyboard()
                root.postDelayed({ sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }, 100L)
                // The hide is posted 100 ms later, so this comparison still sees the state from
                // before the hide.
                sheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN
            } else {
                false
            }
        }

    /**
     * Switches the header between the title and the search field; showBackArrow only matters while
     * search is on, otherwise the close icon is used.
     */
    fun setSearchMode(isOn: Boolean, showBackArrow: Boolean) {
        if (isOn) {
            // Turn Search mode on
            binding.title.visibility = View.GONE
            binding.searchInputLayout.visibility = View.VISIBLE
            // Group 0 of the toolbar menu is hidden while searching and shown again when search
            // ends.
            binding.toolbar.menu.setGroupVisible(0, false)
            binding.searchInput.requestFocus()

            // Show the keyboard so that user can start typing
            val context = binding.searchInput.context
            // If no host activity or focused view is found, no keyboard is requested.
            context.getHostActivity()?.currentFocus?.let { view ->
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        } else {
            // Turn Search mode off
            binding.searchInput.context.hideKeyboard()
            binding.searchInputLayout.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.toolbar.menu.setGroupVisible(0, true)
            // Once show has attached its watcher, clearing the text here also resets the adapter's
            // filter query.
            binding.searchInput.setText("")
        }

        if (isOn && showBackArrow) {
            binding.toolbar.setNavigationIcon(R.drawable.pi2_shared_arrow_back_24)
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.pi2_shared_close_icon)
        }
    }

    fun show(component: InputSelectComponent, onSelected: (List<OptionItem>) -> Unit) {
        // The guard adds the behavior setup and state listener once per sheet, so later shows
        // reuse them instead of stacking listeners.
        if (!sheetInitialized) {
            sheetInitialized = true
            val sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
            sheetBehavior.setUpdateImportantForAccessibilityOnSiblings(true)
            setUpBottomSheet(sheetBehavior, NoOpAction, binding.bottomSheet, binding.sheetContent, binding.touchOutside)

            sheetBehavior.addBottomSheetCallback(
                BottomSheetStateListener(this)
            )
        }

        // Kept in a local var so it can be nulled after firing; the tap handler and stateCallback
        // share it, so the selection is delivered at most once per show.
        var callback: ((List<OptionItem>) -> Unit)? = onSelected
        // Search starts on only when there is no label. Example: label "Country" opens with the
        // title and close icon, and the search menu item later turns search on with a back arrow;
        // a blank label opens straight into search with the close icon.
        val isSearchEnabled = component.label.isNullOrBlank()
        val showBackArrow = !isSearchEnabled
        val sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        val adapter = OptionsAdapter(binding.optionsList.context, component.options, component.style, component.isMultiSelect, component.selectedOptions, { option ->
            if (!component.isMultiSelect) {
                callback?.invoke(listOf(option))
                callback = null
                // Read only for its side effect: it hides the keyboard and schedules the sheet to
                // hide.
                isSheetOpen
            }
        })

        // Replaced on each show, so state changes only reach the latest call's callback; on hide
        // it delivers whatever the adapter has selected, which for multi-select is the final
        // result.
        stateCallback = {
            if (it == BottomSheetBehavior.STATE_HIDDEN) {
                callback?.invoke(adapter.selectedItems.toList().toList())
                callback = null
                root.context.hideKeyboard()
            }
        }

        // Put the sheet in search mode if a label is not provided
        setSearchMode(isSearchEnabled, showBackArrow)

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_search_select) {
                setSearchMode(true, showBackArrow)
                true
            } else {
                false
            }
        }

        binding.title.text = component.label

        binding.optionsList.adapter = adapter

        binding.touchOutside.setOnClickListener(BottomSheetHideClickListener(sheetBehavior, 2))

        component.style?.let {
            applyTextStyle(binding.title, it.textBasedStyle)

            it.baseBackgroundColorValue?.let { colorValue ->
                binding.sheetContent.setBackgroundColor(colorValue)
                binding.optionsList.setBackgroundColor(colorValue)
            }

            it.baseBorderColorValue?.let { colorValue ->
                binding.divider.setBackgroundColor(colorValue)
            }

            it.headerCancelButtonColor?.let { colorValue ->
                binding.toolbar.setNavigationIconTint(colorValue)
                binding.searchInputLayout.setEndIconTintList(ColorStateList.valueOf(colorValue))
            }

            it.textColorValue?.let { colorValue ->
                val alphaColor = ColorUtils.setAlphaComponent(colorValue, 128)
                val alphaTextColorStateList = ColorStateList.valueOf(alphaColor)
                binding.searchInput.setHintTextColor(alphaTextColorStateList)
                binding.searchInput.setTextColor(colorValue)
            }
        }

        binding.optionsList.layoutManager = LinearLayoutManager(binding.container.context)
        binding.optionsList.setHasFixedSize(true)
        // Removes the watcher from the previous show so typing only filters the current adapter.
        searchWatcher?.let { binding.searchInput.removeTextChangedListener(it) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                adapter.filterQuery = editable.toString()
                adapter.filterOptions()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        }.also { searchWatcher = it })
        binding.toolbar.setNavigationOnClickListener(
            InputSelectToggleClickListener(this, showBackArrow)
        )

        // Clearing the text after the new watcher is attached resets the filter to an empty query.
        binding.searchInput.setText("")
        binding.bottomSheet.translationY = 0f
        // Expansion is posted 100 ms later. In search mode it waits for the keyboard through
        // RunAfterKeyboardShown, which still expands after one second if no keyboard inset
        // appears.
        root.postDelayed({
            // In search mode the sheet expands once the keyboard is shown
            if (isSearchEnabled) {
                RunAfterKeyboardShown(MainScope(), this) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }.run()
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }, 100L)
    }
}
