/*
 * Provides a search bar that rests as an items summary and expands into a text field. Tapping the
 * search icon hides the summary, shows the field and clear icon and anchors the field's start to
 * the search icon. Tapping clear undoes this, partly at once and partly in a posted reset. Text
 * edits reach the listener either as non-empty text or as an empty-field signal.
 * onBarcodeNumberFound expands the bar, fills in a scanned number and locks the field until clear
 * is tapped.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.miroro.sparkdriver.databinding.SearchViewBinding
import com.miroro.sparkdriver.extensions.clearText
import com.miroro.sparkdriver.extensions.closeKeyboard
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.visible

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Guards onSearchIconClicked so a second tap or a barcode scan while open does not repeat the
     * expansion.
     */
    private var isExpanded = false

    internal var listener: SearchViewListener? = null

    init {
        binding.imgClear.setOnClickListener { onClearIconClicked() }
        binding.imgSearch.setOnClickListener { onSearchIconClicked() }
        binding.etSearch.addTextChangedListener(textWatcher())
    }

    private fun onClearIconClicked() {
        isExpanded = false
        // The visibility reset runs in a later message on the UI thread, after the constraint
        // change below and the listener call have already run.
        binding.searchRoot.post { resetClearedState(binding) }
        ConstraintSet().apply {
            clone(binding.searchRoot)
            clear(binding.etSearch.id, ConstraintSet.START)
            applyTo(binding.searchRoot)
        }

        listener?.searchViewOnClearButtonClicked()
    }

    private fun onSearchIconClicked() {
        if (isExpanded) return

        isExpanded = true
        binding.imgClear.visible()
        binding.itemsValue.gone()
        binding.itemsQuantity.gone()
        binding.etSearch.visible()
        binding.etSearch.requestFocus()
        ConstraintSet().apply {
            clone(binding.searchRoot)
            connect(binding.etSearch.id, ConstraintSet.START, binding.imgSearch.id, ConstraintSet.END)
            applyTo(binding.searchRoot)
        }
    }

    private fun textWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Not needed
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any change that leaves the field empty, including one made in code, reports
            // searchViewOnFieldEmpty instead of passing an empty string.
            if (s.isEmpty()) {
                listener?.searchViewOnFieldEmpty()
            } else {
                listener?.searchViewOnTextChanged(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Not needed
        }
    }

    fun isEmpty() = binding.etSearch.text.isEmpty()

    fun onBarcodeNumberFound(barcodeNumber: String) {
        // Expansion runs first so the field is visible and focused; if the bar is already open,
        // only the text is set.
        onSearchIconClicked()
        binding.etSearch.setText(barcodeNumber)
        // The field stays disabled until resetClearedState re-enables it after clear is tapped.
        binding.etSearch.disable()
    }

    fun setItemsInfo(itemsTotalValue: String, itemsTotalQtd: String) {
        binding.itemsValue.text = itemsTotalValue
        binding.itemsQuantity.text = itemsTotalQtd
    }

    interface SearchViewListener {
        fun searchViewOnClearButtonClicked()
        fun searchViewOnTextChanged(text: String)
        fun searchViewOnFieldEmpty()
    }

    internal companion object {
        /**
         * Takes the binding as a parameter because the companion object has no instance of its own
         * to reach.
         */
        fun resetClearedState(mBinding: SearchViewBinding) {
            mBinding.imgClear.gone()
            mBinding.itemsValue.visible()
            mBinding.itemsQuantity.visible()
            mBinding.etSearch.apply {
                invisible()
                clearText()
                closeKeyboard()
                enable()
            }
        }
    }
}
