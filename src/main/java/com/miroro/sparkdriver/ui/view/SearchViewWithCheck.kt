/*
 * Provides a search bar that rests behind a checkable text view and expands into a text field,
 * with the same expand, clear and barcode flow as SearchView. Each tap on the checkbox toggles its
 * checked state and reports the new value through the listener. Collapsing is split between an
 * immediate constraint change and a reset posted to the view's message queue. Text changes reach
 * the listener either as non-empty text or as an empty-field signal.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.miroro.sparkdriver.databinding.SearchViewWithCheckboxBinding
import com.miroro.sparkdriver.extensions.clearText
import com.miroro.sparkdriver.extensions.closeKeyboard
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class SearchViewWithCheck @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SearchViewWithCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    private var isExpanded = false

    internal var listener: SearchViewWithCheckListener? = null

    init {
        binding.imgClear.setOnClickListener {
            onClearIconClicked()
        }

        binding.imgSearch.setOnClickListener {
            onSearchIconClicked()
        }

        binding.etSearch.addTextChangedListener(textWatcher())

        binding.checkbox.setOnClickListener {
            (it as CheckedTextView).toggle()
            listener?.onCheckedTextViewChange(it.isChecked)
        }
    }

    private fun onClearIconClicked() {
        isExpanded = false
        // The posted reset hides the clear icon, shows the checkbox, and hides, re-enables and
        // empties the field while closing the keyboard. It runs after the constraint change and
        // the listener call below.
        binding.searchRoot.post { resetClearedLayout(this) }
        ConstraintSet().apply {
            clone(binding.searchRoot)
            clear(binding.etSearch.id, ConstraintSet.START)
            applyTo(binding.searchRoot)
        }

        listener?.searchViewOnClearButtonClicked()
    }

    private fun onSearchIconClicked() {
        // Stops a repeat tap or barcode scan from redoing the expansion while the bar is open.
        if (isExpanded) return

        isExpanded = true
        binding.imgClear.visible()
        binding.checkbox.gone()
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
            // An empty field, whether typed or cleared in code, reports searchViewOnFieldEmpty
            // instead of passing an empty string.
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

    /**
     * Expanding first makes the field visible and focused; the field then stays disabled until the
     * clear reset sets isEnabled back to true.
     */
    fun onBarcodeNumberFound(barcodeNumber: String) {
        onSearchIconClicked()
        binding.etSearch.setText(barcodeNumber)
        binding.etSearch.disable()
    }

    interface SearchViewWithCheckListener {
        fun searchViewOnClearButtonClicked()
        fun searchViewOnTextChanged(text: String)
        fun searchViewOnFieldEmpty()
        fun onCheckedTextViewChange(isChecked: Boolean)
    }

    internal companion object {
        /**
         * Because the companion sits inside the class, it can reach the private binding of the
         * instance passed in.
         */
        fun resetClearedLayout(mSearchViewWithCheck: SearchViewWithCheck) {
            mSearchViewWithCheck.binding.imgClear.visibility = View.GONE
            mSearchViewWithCheck.binding.checkbox.visibility = View.VISIBLE
            mSearchViewWithCheck.binding.etSearch.apply {
                visibility = View.INVISIBLE
                isEnabled = true
                clearText()
                closeKeyboard()
            }
        }
    }
}
